/*
 * Top is negative above the baseline, so top to bottom spans the full line: top -30 with bottom 8
 * gives 38 pixels.
 */
package emoticon;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * Sizes emoticons to the text they sit in.
 */
public class EmoticonUtils {

    /**
     * The line height of the view's font in pixels, the size an inline emoticon is drawn at.
     */
    public static int getFontSize(TextView textView) {
        Paint.FontMetricsInt fm = textView.getPaint().getFontMetricsInt();
        return fm.bottom - fm.top;
    }
}
