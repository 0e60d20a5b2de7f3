/*
 * Flies a gift icon from a given screen position onto a target view, then pulses the target.
 * startFly stores the bitmap and both points, then calls show(). prepareContent reads those fields
 * to place the icon and runs a 500 ms shrink-and-move animation. When that animation ends, the
 * target view is scaled to 1.3 and back over 1000 ms, and the dialog dismisses itself.
 */
package ui.room;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.lorvovex.voicefun.R;

import java.util.ArrayList;
import java.util.List;

import app.dialog3.PreparedDialog;

import app.binding.PopupFirstGiftBinding;

public class GiftFlyDialog extends PreparedDialog<PopupFirstGiftBinding> {

    private Bitmap bitmap;

    private View endView;
    private ScreenPoint startPoint, endPoint;

    public GiftFlyDialog(@NonNull Context context) {
        super(context, R.style.RoomMatchDialog);
    }


    /**
     * getLocationOnScreen fills the view's top-left corner in absolute screen pixels.
     */
    private ScreenPoint computeScreenPoint(View view) {
        int[] ints = new int[2];
        view.getLocationOnScreen(ints);
        return ScreenPoint.of(ints);
    }

    @Override
    public void prepareContent() {
        // Depends on startFly having set startPoint, endPoint and bitmap beforehand; otherwise
        // these fields are null.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.ivIcon.getLayoutParams();
        // Only the start y goes into the margin; the icon's starting x comes from the layout.
        layoutParams.setMargins(0, startPoint.y, 0, 0);
        binding.ivIcon.setLayoutParams(layoutParams);
        binding.ivIcon.setImageBitmap(bitmap);

        List<Animator> animators = new ArrayList<>();
        animators.add(ObjectAnimator.ofFloat(binding.ivIcon, "scaleX", 1f, 0f));
        animators.add(ObjectAnimator.ofFloat(binding.ivIcon, "scaleY", 1f, 0f));

        // The icon travels by the screen distance plus or minus half the bitmap size; for example,
        // start (100,800), end (300,200) and an 80x80 bitmap give translationX 300-100+40=240 and
        // translationY 200-800-40=-640.
        animators.add(ObjectAnimator.ofFloat(binding.ivIcon, "translationX", 0, endPoint.x - startPoint.x + bitmap.getWidth() / 2));
        animators.add(ObjectAnimator.ofFloat(binding.ivIcon, "translationY", 0, endPoint.y - startPoint.y - bitmap.getHeight() / 2));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // The target view lies outside this dialog, so its 1000 ms pulse keeps running after
            // dismiss() is called right after it starts.
            @Override
            public void onAnimationEnd(Animator animation) {
                // pulse the target view once the icon has arrived
                List<Animator> animators = new ArrayList<>();
                animators.add(ObjectAnimator.ofFloat(endView, "scaleY", 1f, 1.3f, 1f));
                animators.add(ObjectAnimator.ofFloat(endView, "scaleX", 1f, 1.3f, 1f));

                AnimatorSet set = new AnimatorSet();
                set.setDuration(1000);
                set.setInterpolator(new LinearInterpolator());
                set.playTogether(animators);
                set.start();
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    @Override
    public PopupFirstGiftBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return PopupFirstGiftBinding.inflate(inflater, parent, false);
    }

    public void startFly(int startX, int startY, Bitmap bitmap, View endView) {
        this.bitmap = bitmap;
        this.endView = endView;
        startPoint = ScreenPoint.of(new int[]{startX, startY});
        endPoint = computeScreenPoint(endView);

        show();
    }

    /**
     * Holds x and y from indices 0 and 1 of a screen-location array; an array shorter than two
     * elements throws.
     */
    public static class ScreenPoint {
        public int x, y;

        public ScreenPoint(int[] intArr) {
            x = intArr[0];
            y = intArr[1];
        }

        public static ScreenPoint of(int[] arr) {
            return new ScreenPoint(arr);
        }
    }
}
