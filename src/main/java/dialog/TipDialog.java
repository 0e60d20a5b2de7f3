/*
 * Shows a text dialog that closes only through its close icon, with a placeholder view shown
 * instead when the content is empty.
 */
package dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.binding.RulesDialogBinding;
import app.dialog3.BaseDialog;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

public class TipDialog extends BaseDialog<RulesDialogBinding> implements Consumer<View> {

    public TipDialog(@NonNull Context context) {
        super(context);
        // Touching outside does not close it; ivClose is the only way out.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void accept(View view) throws Exception {
        dismiss();
    }

    public void setContent(String content) {
        // Null or empty content shows tvNull; any other text hides it with GONE.
        binding.tvNull.setVisibility(TextUtils.isEmpty(content) ? View.VISIBLE : View.GONE);
        binding.tvContent.setText(content);
    }

    @Override
    public RulesDialogBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return RulesDialogBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void bindEvents() {
        ViewClicks.clicks(binding.ivClose, this);
    }
}
