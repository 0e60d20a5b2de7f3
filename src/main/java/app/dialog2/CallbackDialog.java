/*
 * A two-button confirmation whose outcome is passed through an optional Callback. Both buttons
 * route to accept, which runs the callback only for the confirm id and then always dismisses.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;

import androidx.annotation.NonNull;

import app.binding.DialogDelCommentConfirmBinding;
import app.dialog3.BaseDialog;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

/**
 * Delete-comment confirmation; the confirm button runs the callback, both buttons dismiss.
 */
public class CallbackDialog extends BaseDialog<DialogDelCommentConfirmBinding> implements Consumer<View> {
    private Callback callback;

    public CallbackDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public DialogDelCommentConfirmBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DialogDelCommentConfirmBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void bindEvents() {
        ViewClicks.clicks(binding.btnCancel, this);
        ViewClicks.clicks(binding.btnConfirm, this);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(View view) throws Exception {
        // Matched by resource id, not by view reference. With no callback set, confirm behaves
        // like cancel.
        if (view.getId() == R.id.btn_confirm && callback != null) {
            callback.onConfirm();
        }
        // Runs after the callback, so the dialog is still showing while onConfirm runs.
        dismiss();
    }

    public interface Callback {

        void onConfirm();
    }
}
