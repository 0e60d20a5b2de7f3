/*
 * Shows a title and a description with cancel and confirm buttons, wired once in bindEvents and
 * reported to a single Callback2. Unlike the sibling dialogs, a click never dismisses it, so the
 * callback or the caller must close it.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;

import app.binding.DialogTitleBarBinding;

import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

public class ButtonDialog extends BaseDialog<DialogTitleBarBinding> implements Consumer<View> {
    private Callback2 callback;

    public ButtonDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public DialogTitleBarBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DialogTitleBarBinding.inflate(inflater, viewGroup, false);
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }


    public void setCancelText(String cancelText) {
        binding.tvCancel.setText(cancelText);
    }

    public void setConfirmText(String confirmText) {
        binding.tvConfirm.setText(confirmText);
    }

    public void setContent(String title, String desc) {
        binding.tvTitle.setText(title);
        binding.tvDesc.setText(desc);
    }

    @Override
    public void accept(View view) throws Exception {
        // The field is copied to a local so the null check and the call use the same reference;
        // with no callback, clicks are ignored.
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            Callback2 callback = ButtonDialog.this.callback;
            if (callback != null) {
                callback.onCancel();
            }
        } else if (id == R.id.tv_confirm) {
            Callback2 callback = ButtonDialog.this.callback;
            if (callback != null) {
                callback.onConfirm();
            }
        }
    }

    @Override
    public void bindEvents() {
        // Called from BaseDialog's constructor, when binding is already set but the callback field
        // still holds its default null.
        ViewClicks.clicks(binding.tvCancel, this);
        ViewClicks.clicks(binding.tvConfirm, this);
    }

    public interface Callback2 {

        void onConfirm();

        void onCancel();
    }
}
