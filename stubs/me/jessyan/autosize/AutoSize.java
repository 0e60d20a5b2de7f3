// Stand-in for AndroidAutoSize by JessYanCoding (not served): sets the display density of an
// activity and of the application so that the screen's width (or height) is the given number of dp.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSize {

    private AutoSize() {
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        int screenSize = isBaseOnWidth ? system.widthPixels : system.heightPixels;
        float targetDensity = screenSize / sizeInDp;
        float targetScaledDensity = targetDensity * (system.scaledDensity / system.density);
        int targetDensityDpi = (int) (targetDensity * DisplayMetrics.DENSITY_DEFAULT);
        setDensity(activity.getResources().getDisplayMetrics(), targetDensity, targetDensityDpi, targetScaledDensity);
        setDensity(activity.getApplication().getResources().getDisplayMetrics(), targetDensity, targetDensityDpi, targetScaledDensity);
    }

    private static void setDensity(DisplayMetrics metrics, float density, int densityDpi, float scaledDensity) {
        metrics.density = density;
        metrics.densityDpi = densityDpi;
        metrics.scaledDensity = scaledDensity;
    }
}
