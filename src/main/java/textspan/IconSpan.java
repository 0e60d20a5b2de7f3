/*
 * An image span that always passes ALIGN_BOTTOM to CenteredImageSpan, so callers supply only the
 * drawable.
 */
package textspan;

import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import app.text.ait.CenteredImageSpan;

/**
 * Draws an icon in place of its text, centred on the line.
 */
public class IconSpan extends CenteredImageSpan {

    public IconSpan(Drawable drawable) {
        super(drawable, DynamicDrawableSpan.ALIGN_BOTTOM);
    }
}
