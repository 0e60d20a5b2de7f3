/*
 * Image span that draws its drawable either resting on the text baseline or vertically centred on
 * the line's font metrics. The centred mode is used whenever the alignment is anything other than
 * ALIGN_BASELINE.
 */
package app.text.ait;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(@NonNull Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        // The save/restore pair keeps the translation from leaking into later drawing on the
        // shared canvas.
        canvas.save();

        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            // Starting from bottom minus the drawable's height, subtracting descent lifts its
            // bottom onto the baseline.
            transY -= paint.getFontMetricsInt().descent;
        } else {
            Paint.FontMetricsInt f = paint.getFontMetricsInt();
            // Centres on the midpoint between ascent and descent. With baseline y=100, ascent -30,
            // descent 8 and a 20px drawable: (108+70)/2=89 and 89-10=79, so it spans 79..99.
            transY = (y + f.descent + y + f.ascent) / 2 - (b.getBounds().bottom / 2);
        }

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    public CenteredImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }
}
