/*
 * Confirm/cancel dialog whose button clicks are wired once, from BaseDialog's constructor through
 * bindEvents, and routed through accept to per-button listeners. Chainable setters write text and
 * colors straight into the binding, and getters expose the three text views for further styling.
 * autoDismiss decides whether a click also closes the dialog.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;

import app.binding.DialogCommonConfirmBinding;

import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

public class ConfirmDialog extends BaseDialog<DialogCommonConfirmBinding> implements Consumer<View> {
    private OnCancelListener cancelListener;
    private OnConfirmListener confirmListener;
    /**
     * This initializer runs after BaseDialog's constructor has already called bindEvents; only
     * accept reads the field, so that order does no harm.
     */
    private boolean autoDismiss = true;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public DialogCommonConfirmBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DialogCommonConfirmBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void bindEvents() {
        ViewClicks.clicks(binding.tvCancel, this);
        ViewClicks.clicks(binding.tvConfirm, this);
    }

    public TextView getCancelView() {
        return binding.tvCancel;
    }


    public TextView getConfirmView() {
        return binding.tvConfirm;
    }


    public TextView getMessageView() {
        return binding.tvConfirmText;
    }

    /**
     * With false, clicks only notify listeners, and the dialog stays open until dismiss is called.
     */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public ConfirmDialog setCancelResId(int resId) {
        binding.tvCancel.setText(resId);
        return this;
    }

    public ConfirmDialog setCancelText(String text) {
        binding.tvCancel.setText(text);
        return this;
    }

    public ConfirmDialog setCancelColor(int color) {
        // color is a resolved color int passed straight to setTextColor, not a resource id as in
        // ActionDialog.
        binding.tvCancel.setTextColor(color);
        return this;
    }

    public ConfirmDialog setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmDialog setConfirmResId(int resId) {
        binding.tvConfirm.setText(resId);
        return this;
    }

    public ConfirmDialog setConfirmText(String text) {
        binding.tvConfirm.setText(text);
        return this;
    }

    public ConfirmDialog setConfirmColor(int color) {
        binding.tvConfirm.setTextColor(color);
        return this;
    }

    public ConfirmDialog setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public ConfirmDialog setMessageResId(int resId) {
        binding.tvConfirmText.setText(resId);
        return this;
    }

    public ConfirmDialog setMessageText(String text) {
        binding.tvConfirmText.setText(text);
        return this;
    }

    @Override
    public void accept(View v) throws Exception {
        int id = v.getId();
        // Listeners receive this dialog before any dismissal, so with autoDismiss false a listener
        // can check input and call dismiss itself. Clicks on other ids call nothing but still obey
        // autoDismiss.
        if (id == R.id.tv_cancel) {
            if (cancelListener != null) {
                cancelListener.onCancel(this);
            }
        } else if (id == R.id.tv_confirm) {
            if (confirmListener != null) {
                confirmListener.onConfirm(this);
            }
        }
        if (autoDismiss) {
            dismiss();
        }
    }

    public interface OnCancelListener {

        void onCancel(ConfirmDialog dialog);
    }

    public interface OnConfirmListener {

        void onConfirm(ConfirmDialog dialog);
    }

}
