/*
 * Shows a tip popup above an anchor view, with a fade-in when shown and a fade-out when dismissed.
 * The popup is focusable and has a background, so outside touches and Back go through dismiss().
 * That override animates the container to transparent over 200 ms, then closes the window itself
 * through finishDismiss.
 */
package ui.room;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import app.binding.FirstUpMicTipBinding;

import app.util2.DensityUtils;

public class MenuPopup extends PopupWindow {

    private FirstUpMicTipBinding binding;

    public MenuPopup(Context context) {
        super(context);
        setupViews(context);
    }

    private void setupViews(Context context) {
        binding = FirstUpMicTipBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.getRoot());
        setFocusable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets every touch pass through to the popup's normal handling.
                return false;
            }
        });
        setBackgroundDrawable(new BitmapDrawable());
    }

    private void finishDismiss() {
        super.dismiss();
    }

    @Override
    public void dismiss() {
        // fade out first, then really dismiss
        binding.container.animate().alphaBy(1f).alpha(0f).setDuration(200).start();
        // The delay matches the 200 ms fade, so the window closes just as the content turns
        // transparent.
        binding.container.postDelayed(() -> {
            finishDismiss();
        }, 200);
    }

    public void showAbove(View view) {
        int[] ints = new int[2];
        view.getLocationOnScreen(ints);
        int dx = DensityUtils.dp2px(110.0F);
        int dy = DensityUtils.dp2px(9.0F);
        // The popup's left edge sits 110 dp left of the anchor's centre, and its top sits one
        // anchor height plus 9 dp above the anchor's top; for example, with the anchor at
        // (500,1200) sized 100x100, dx 330 and dy 27, it shows at (220,1073).
        showAtLocation(view, Gravity.NO_GRAVITY, ints[0] - dx + view.getWidth() / 2, ints[1] - view.getHeight() - dy);
        binding.container.animate().alphaBy(0f).alpha(1f).setDuration(200).start();
    }

}
