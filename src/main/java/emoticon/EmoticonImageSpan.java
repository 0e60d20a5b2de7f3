/*
 * Adds nothing to ImageSpan; its distinct type alone lets getSpans select these spans.
 */
package emoticon;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * The image span of one emoticon, so emoticon spans can be found and cleared apart from others.
 */
public class EmoticonImageSpan extends ImageSpan {

    public EmoticonImageSpan(Drawable drawable) {
        super(drawable);
    }
}
