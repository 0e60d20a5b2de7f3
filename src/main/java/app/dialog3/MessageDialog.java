/*
 * Single-button alert: its text is set through chainable setters, and the OK view is wired once
 * from BaseDialog's constructor. Any click on it calls the optional listener and then dismisses
 * the dialog.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.binding.DialogCommonAlertView;

import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

public class MessageDialog extends BaseDialog<DialogCommonAlertView> implements Consumer<View> {

    private OnConfirmListener confirmListener;

    public MessageDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public DialogCommonAlertView createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DialogCommonAlertView.inflate(inflater, viewGroup, false);
    }

    @Override
    public void bindEvents() {
        ViewClicks.clicks(binding.tvOk, this);
    }

    /**
     * The same alert text view that setTitleText and setTitleResId write to.
     */
    public TextView getTitleView() {
        return binding.tvAlertText;
    }

    public MessageDialog setTitleResId(int resId) {
        binding.tvAlertText.setText(resId);
        return this;
    }

    public MessageDialog setTitleText(String text) {
        binding.tvAlertText.setText(text);
        return this;
    }

    public MessageDialog setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public MessageDialog setConfirmText(String confirmText) {
        binding.tvOk.setText(confirmText);
        return this;
    }

    @Override
    public void accept(View v) throws Exception {
        // Only the OK view is routed here, so the id isn't checked; the listener runs before the
        // exit animation starts.
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }

    public interface OnConfirmListener {

        void onConfirm();
    }
}
