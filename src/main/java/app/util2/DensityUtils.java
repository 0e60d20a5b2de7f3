/*
 * Every conversion reads the application's DisplayMetrics on each call, so results follow later
 * density or orientation changes; the alias methods all forward to dp2px.
 */
package app.util2;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.lorvovex.voicefun.base.application.App;

/**
 * Converts dp and sp to pixels and reads the screen size, from the application's display
 * metrics.
 */
public class DensityUtils {

    private static DisplayMetrics metrics() {
        return App.appContext.getResources().getDisplayMetrics();
    }

    /**
     * Rounds to the nearest pixel.
     */
    public static int dp2px(float dp) {
        // applyDimension multiplies by density, e.g. 10dp at density 2.75 is 27.5, which rounds to
        // 28 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()));
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dipToPx(float dp) {
        return dp2px(dp);
    }

    public static int toPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int spToPx(float sp) {
        // Uses the scaled density, so the user's font size setting makes the result larger than
        // dp2px gives for the same number.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics()));
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
