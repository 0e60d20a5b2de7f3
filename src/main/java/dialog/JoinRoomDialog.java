package dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import org.libpag.PAGView;

import app.binding.SlicePagAnimationBinding;
import app.dialog3.PreparedDialog;
import app.util2.PagUtils;

public class JoinRoomDialog extends PreparedDialog<SlicePagAnimationBinding> {

    /**
     * True if the next time the show request is fired, this should actually
     * show the dialog. False otherwise (including after the dialog was dismissed).
     */
    private static boolean shouldShow = false;

    public JoinRoomDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Shows the dialog if the next time the show request is fired, this should actually
     * show the dialog (otherwise, nothing happens). The request state is reset when the
     * dialog is dismissed.
     *
     * @param context Context for the showing request
     */
    public static void showIfRequested(Context context) {
        // Does not reset the flag itself, so repeated calls before a dismiss each create and show
        // a new dialog.
        if (shouldShow) {
            new JoinRoomDialog(context).show();
        }
    }

    /**
     * Requests the next call to {@link #showIfRequested(Context)} to actually display this
     * dialog.
     */
    public static void requestShow() {
        shouldShow = true;
    }

    @Override
    public SlicePagAnimationBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return SlicePagAnimationBinding.inflate(inflater, parent, false);
    }

    @Override
    public void prepareContent() {
        setCanceledOnTouchOutside(false);
        binding.pag.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView pagView) {}

            @Override
            public void onAnimationEnd(PAGView pagView) {
                // The animation plays once (see the loop count below), so the dialog closes itself
                // when it ends. A cancelled animation leaves it open.
                dismiss();
            }

            @Override
            public void onAnimationCancel(PAGView pagView) {}

            @Override
            public void onAnimationRepeat(PAGView pagView) {}
        });
        PagUtils.setLoopCount(binding.pag, 1);
        PagUtils.playAsset(binding.pag, "room/join_room_animation.pag");
    }

    @Override
    public void dismiss() {
        // The flag is cleared before the base dismiss, so the next show request has to call
        // requestShow again.
        shouldShow = false;
        super.dismiss();
    }

    @Override
    public Animation getEnterAnimation() {
        return null;
    }

    @Override
    public Animation getExitAnimation() {
        return null;
    }
}
