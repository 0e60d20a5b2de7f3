/*
 * Builds SpannableStrings that color or resize part of a string, plus a helper that finds the
 * position of the last non-digit character.
 */
package app.util2;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.ColorInt;

public class SpanUtils {
    /**
     * Colors from start to the end of the text; start must lie within 0 to text.length().
     */
    public static SpannableString colorText(String text, @ColorInt int textColor, int start) {
        return colorRange(text, textColor, start, text.length());
    }

    public static SpannableString colorRange(String text, @ColorInt int textColor, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        // EXCLUSIVE_EXCLUSIVE spans do not grow when text is inserted at their edges.
        spannableString.setSpan(new ForegroundColorSpan(textColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Returns the index of the last non-digit char, e.g. 2 for "abc123". If there is none, as in
     * "123" or "", it returns 0, the same result as when only the first char is a non-digit.
     */
    public static int lastNonDigitIndex(String source) {
        int index = 0;
        for (int i = 0; i < source.length(); i++) {
            char value = source.charAt(i);
            if (!Character.isDigit(value)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * proportion scales the text size from start to the end, e.g. 0.5f halves it.
     */
    public static SpannableString sizeText(String text, float proportion, int start) {
        return sizeRange(text, proportion, start, text.length());
    }

    public static SpannableString sizeRange(String text, float proportion, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
