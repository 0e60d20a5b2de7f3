/*
 * Shows a confirmation dialog that cannot be closed by touching outside it. A click on
 * tvCloseButtom reaches accept through ViewClicks, and accept calls the confirm listener.
 * Dismissing the dialog then calls the optional dismiss callback.
 */
package dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import app.dialog3.BaseDialog;
import app.dialog3.MessageDialog;
import app.binding.RoomLongClickDialogBinding;
import app.util2.ViewClicks;

import io.reactivex.functions.Consumer;

public class ConfirmDialog extends BaseDialog<RoomLongClickDialogBinding> implements Consumer<View> {

    private MessageDialog.OnConfirmListener confirmListener;
    private DismissCallback dismissCallback;
    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void accept(View view) throws Exception {
        // setConfirmListener must be called before the button can be clicked, because no null
        // check is done here. The dialog does not close itself, so closing is left to the
        // listener.
        confirmListener.onConfirm();
    }

    @Override
    public void bindEvents() {
        setCanceledOnTouchOutside(false);
        ViewClicks.clicks(binding.tvCloseButtom, this);
    }

    @Override
    public Animation getExitAnimation() {
        return null;
    }

    @Override
    public RoomLongClickDialogBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return RoomLongClickDialogBinding.inflate(inflater,parent,false);
    }

    public void setConfirmListener(MessageDialog.OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void dismiss() {
        // The callback runs only after the base dismissal has finished, and only if one has been
        // set.
        super.dismiss();
        if (dismissCallback != null) {
            dismissCallback.onDismissed();
        }
    }

    public void setDismissCallback(DismissCallback callback) {
        this.dismissCallback = callback;
    }

    public interface DismissCallback {
        void onDismissed();
    }
}
