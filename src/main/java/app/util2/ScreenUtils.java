/*
 * Changes status bar flags and colors on an activity's window and returns a few measures. The flag
 * methods read the decor view's current system UI flags and change only their own bits, so calls
 * combine in any order.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling for an activity's window, and screen measures.
 */
public class ScreenUtils {

    /**
     * With translucent on, the content is laid out under the status bar and the bar is drawn
     * transparent; with it off, the content starts below the bar again.
     */
    public static void setTranslucentStatusBar(Activity activity, boolean translucent) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        // The status bar color is ignored while FLAG_TRANSLUCENT_STATUS is set and is only drawn
        // when the window draws system bar backgrounds, so both flags are fixed before any color
        // is applied.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (translucent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Turning translucent off leaves the status bar color as it was, including transparent
            // from an earlier call.
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        decorView.setSystemUiVisibility(flags);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * Paints the status bar black at the given alpha (0 = fully transparent, 255 = opaque).
     */
    public static void setStatusBarAlpha(Activity activity, int alpha) {
        // For example alpha 128 gives a half-opaque black bar.
        activity.getWindow().setStatusBarColor(Color.argb(alpha, 0, 0, 0));
    }

    /**
     * Light means dark icons on a light bar.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        // The light status bar flag does not exist before Android 6.0, so older versions keep
        // their icons.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Context context) {
        // Reads the framework's status_bar_height dimension by name; 0 when it is not found.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static int getScreenWidth() {
        return DensityUtils.getScreenWidth();
    }

    public static int dp2px(float dp) {
        return DensityUtils.dp2px(dp);
    }
}
