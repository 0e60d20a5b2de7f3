/*
 * Confirmation dialog for a batch decomposition: it shows a count text and either a
 * caller-supplied message or a default two-line warning with a highlighted phrase, and it reports
 * a confirm click to a ConfirmListener. prepareContent copies message and countText into the
 * views, so callers set them before it runs. DecomposeListDialog does this before calling show().
 * Confirm and cancel both dismiss the dialog.
 */
package app.decompose;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lorvovex.voicefun.R;

import app.binding.DialogBatchDecomposeSuccessBinding;
import app.dialog3.PreparedDialog;
import io.reactivex.functions.Consumer;
import app.util2.AppUtils;
import app.util2.ShapeBuilder;
import app.util2.ViewClicks;

public class DecomposeDialog extends PreparedDialog<DialogBatchDecomposeSuccessBinding> implements Consumer<View> {
    private ConfirmListener listener;
    /**
     * Stored and returned by setName/getName; nothing in this dialog displays it.
     */
    private String name;
    private String countText;
    private String message;

    public DecomposeDialog(@NonNull Context context) {
        super(context);
    }

    public static DecomposeDialog create(Activity activity) {
        return new DecomposeDialog(activity);
    }

    @Override
    public void prepareContent() {
        // Default message; the characters at indices 6 through 11 (the end index 12 is exclusive)
        // are drawn in colour c_be1818.
        SpannableString stringSpan = new SpannableString("当前分解中有超绝稀有五星头像挂件，\n你确定要进行批量分解吗？");
        stringSpan.setSpan(new ForegroundColorSpan(AppUtils.getColor2(R.color.c_be1818)), 6, 12,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A non-empty message replaces the default text entirely, so the highlight only appears
        // when message is null or empty.
        if (!TextUtils.isEmpty(message)) {
            binding.tvNotifyContent.setText(message);
        } else {
            binding.tvNotifyContent.setText(stringSpan);
        }
        setCanceledOnTouchOutside(false);
        binding.tvDecomposeNum.setText(countText);
        // The dialog itself is the click Consumer for both buttons; accept tells them apart by
        // view id.
        ViewClicks.clicks(binding.tvConfirm, this);
        ViewClicks.clicks(binding.tvCancel, this);
    }


    @Override
    public void accept(View v) throws Exception {
        int id = v.getId();
        if (id == R.id.id_tv_cancel) {
            dismiss();
        } else if (id == R.id.id_tv_confirm) {
            // The dialog is already dismissed when onConfirm runs; with a null listener, confirm
            // behaves like cancel.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    @Override
    public DialogBatchDecomposeSuccessBinding createBinding(LayoutInflater inflater, ViewGroup root) {
        DialogBatchDecomposeSuccessBinding binding = DialogBatchDecomposeSuccessBinding.inflate(inflater, root, false);
        // Gives the root view a 1-unit c_333f5c stroke, a c_010827 fill and a 16-unit corner
        // radius.
        ShapeBuilder builder = ShapeBuilder.create();
        builder.setStroke(1.0F, R.color.c_333f5c);
        builder.setSolidColor(R.color.c_010827).setRadius(16.0F).into(binding.getRoot());
        return binding;
    }

    public String getName() {
        return name;
    }


    public void setCountText(String countText) {
        this.countText = countText;
    }

    public void setConfirmText(String s) {
        // Writes straight into the binding instead of a field, so binding must already exist when
        // this is called.
        binding.tvConfirm.setText(s);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
