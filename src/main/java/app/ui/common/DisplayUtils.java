package app.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.mobile.auth.R;

import androidx.annotation.ColorInt;

/**
 * 显示工具类
 */
public class DisplayUtils {
    /**
     * 获取当前 Context 的 dp2px 值
     * @param context 上下文
     * @param dpValue dp 单位值
     * @return px 单位值
     */
    public static float dp2px(Context context, float dpValue) {
        // densityDpi is an int, and 160 dpi is the baseline where 1 dp equals 1 px.
        float density = context.getResources().getDisplayMetrics().densityDpi;
        // Dividing by the float 160 keeps the fraction, so 10 dp at 480 dpi gives 10 * 3.0 = 30
        // px.
        return dpValue * (density / 160);
    }

    /**
     * 获取当前 Context 的 px2dp 值
     * @param context 上下文
     * @param pxValue px 单位值
     * @return dp 单位值
     */
    public static float px2dp(Context context, float pxValue) {
        float density = context.getResources().getDisplayMetrics().densityDpi;
        // Inverse of dp2px: 30 px at 480 dpi gives 30 / 3.0 = 10 dp.
        return pxValue / (density / 160);
    }

    /**
     * 获取主题强调色
     * @param context 上下文
     * @return 强调色
     */
    @ColorInt
    public static int getColorAccent(Context context) {
        TypedValue outValue = new TypedValue();
        // Looks up a single theme attribute; the index passed to getColor below matches its
        // position in this array.
        TypedArray arr = context.obtainStyledAttributes(outValue.data,
                new int[]{R.attr.colorAccent});

        // Falls back to 0 when the attribute is not set in the theme.
        int result = arr.getColor(0, 0);
        // Recycle the TypedArray after reading, before returning, so it goes back to the shared
        // pool.
        arr.recycle();
        return result;
    }

    /**
     * 获取主题控件高亮颜色
     * @param context 上下文
     * @return 控件高亮颜色
     */
    public static int getColorControlHighlight(Context context) {
        TypedValue outValue = new TypedValue();
        // Same lookup as getColorAccent, for the highlight attribute, but without the ColorInt
        // annotation.
        TypedArray arr = context.obtainStyledAttributes(outValue.data,
                new int[]{R.attr.colorControlHighlight});

        // Returns 0 when the theme does not define the attribute.
        int result = arr.getColor(0, 0);
        arr.recycle();
        return result;
    }

    /**
     * 获取主题主要色调
     * @param context 上下文
     * @return 主要色调
     */
    @ColorInt
    public static int getColorPrimary(Context context) {
        TypedValue outValue = new TypedValue();
        // Same lookup pattern, for the primary color attribute.
        TypedArray arr = context.obtainStyledAttributes(outValue.data,
                new int[]{R.attr.colorPrimary});

        // Returns 0 when the attribute is not set.
        int result = arr.getColor(0, 0);
        arr.recycle();
        return result;
    }

    /**
     * 获取主题深色主要色调
     * @param context 上下文
     * @return 深色主要色调
     */
    @ColorInt
    public static int getColorPrimaryDark(Context context) {
        TypedValue outValue = new TypedValue();
        // Same lookup pattern, for the dark primary color attribute.
        TypedArray arr = context.obtainStyledAttributes(outValue.data,
                new int[]{R.attr.colorPrimaryDark});

        // Returns 0 when the attribute is not set.
        int result = arr.getColor(0, 0);
        arr.recycle();
        return result;
    }
}
