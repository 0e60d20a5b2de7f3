/*
 * Shows a title, a message and cancel/confirm buttons, set up through chainable setters that write
 * straight into the inflated binding. Click routing is attached in prepareContent, which
 * PreparedDialog.show runs before each display. Every routed click goes through accept, which
 * calls the matching listener and then dismisses the dialog. setCallback is a shortcut that
 * installs both listeners from one object.
 */
package app.dialog3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvovex.voicefun.R;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import app.binding.DialogTitleCommonConfirmBinding;

import app.util2.AppUtils;
import app.util2.ShapeBuilder;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

public class ActionDialog extends PreparedDialog<DialogTitleCommonConfirmBinding> implements Consumer<View> {
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    public ActionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void prepareContent() {
        // Runs on every show rather than once, because PreparedDialog.show calls prepareContent
        // before the window opens; this dialog is the Consumer that receives each click.
        ViewClicks.clicks(binding.cancelText, this);
        ViewClicks.clicks(binding.confirmText, this);
    }


    @Override
    public DialogTitleCommonConfirmBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DialogTitleCommonConfirmBinding.inflate(inflater, viewGroup, false);
    }

    public TextView getCancelView() {
        return binding.cancelText;
    }

    public TextView getConfirmView() {
        return binding.confirmText;
    }

    public TextView getMessageView() {
        return binding.confirmMessageText;
    }

    public ActionDialog setCancelResId(int resId) {
        binding.cancelText.setText(resId);
        return this;
    }

    public ActionDialog setCancelText(String text) {
        binding.cancelText.setText(text);
        return this;
    }

    public ActionDialog setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    /**
     * The title gets a background with rounded top corners and the confirm button a fully rounded
     * one, both in the same color.
     */
    public void setBackgroundColor(@ColorInt int mBgColorValue) {
        ShapeBuilder.create().topLeftRadius(12.0F).topRightRadius(12.0F).solidColor(mBgColorValue).into(binding.titleText);
        ShapeBuilder.create().radius(20.0F).solidColor(mBgColorValue).into(binding.confirmText);

    }

    public ActionDialog setConfirmResId(int resId) {
        binding.confirmText.setText(resId);
        return this;
    }

    public ActionDialog setConfirmText(String text) {
        binding.confirmText.setText(text);
        return this;
    }

    public ActionDialog setConfirmColor(int colorValue) {
        // colorValue is a color resource id resolved through AppUtils.getColor2, unlike
        // ConfirmDialog.setConfirmColor, which takes a ready color int.
        binding.confirmText.setTextColor(AppUtils.getColor2(colorValue));
        return this;
    }

    public ActionDialog setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public ActionDialog setMessageResId(int resId) {
        binding.confirmMessageText.setText(resId);
        return this;
    }

    public ActionDialog setMessageText(String text) {
        binding.confirmMessageText.setText(text);
        return this;
    }

    @Override
    public void accept(View v) throws Exception {
        // The listener runs before dismiss, so it can still read the dialog's views. A click whose
        // id matches neither button calls no listener but still closes the dialog, and a missing
        // listener never stops the dismissal.
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            if (cancelListener != null) {
                cancelListener.onCancel(this);
            }
        } else if (id == R.id.tv_confirm) {
            if (confirmListener != null) {
                confirmListener.onConfirm(this);
            }
        }
        dismiss();
    }

    /**
     * Unlike the other setters it returns nothing, so it ends a call chain.
     */
    public void setTitleText(String text) {
        binding.titleText.setText(text);
    }

    /**
     * Takes a resource id, like setConfirmColor.
     */
    public ActionDialog setTitleColor(int colorValue) {
        binding.titleText.setTextColor(AppUtils.getColor2(colorValue));
        return this;
    }

    public void showCancelButton() {
        binding.cancelText.setVisibility(View.VISIBLE);
    }

    /**
     * One callback for both buttons.
     */
    public ActionDialog setCallback(ActionCallback callback) {
        // Replaces any listeners set earlier and drops the dialog argument. callback must be
        // non-null, since it is only dereferenced when a button is clicked.
        setConfirmListener(dialog -> callback.onConfirm());
        setCancelListener(dialog -> callback.onCancel());
        return this;
    }

    /**
     * Argument-free form of the two listener interfaces below, adapted by setCallback.
     */
    public interface ActionCallback {

        void onConfirm();

        void onCancel();
    }

    public interface OnCancelListener {

        void onCancel(ActionDialog dialog);
    }

    public interface OnConfirmListener {

        void onConfirm(ActionDialog dialog);
    }

}
