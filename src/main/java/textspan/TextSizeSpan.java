/*
 * Draws a run of text at a fixed size, and optionally in a set colour, while it keeps the host
 * line's baseline. Both draw and getSize go through createPaint. The width reported for layout is
 * then measured with the same size that drawing uses.
 */
package textspan;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import app.util2.LogUtil;

public class TextSizeSpan extends ReplacementSpan {

    private float textSize;
    /**
     * White means "keep the host colour", so passing Color.WHITE explicitly also leaves the colour
     * unchanged.
     */
    private int color = Color.WHITE;

    public TextSizeSpan(float textSize) {
        this.textSize = textSize;
    }


    public TextSizeSpan(float textSize, int textColor) {
        this.textSize = textSize;
        this.color = textColor;
    }

    private TextPaint createPaint(Paint paint) {
        // Works on a copy so that changing size and colour does not alter the paint used for the
        // rest of the text.
        TextPaint tp = new TextPaint(paint);
        tp.setFakeBoldText(false);
        if (color != Color.WHITE) {
            tp.setColor(color);
        }
        tp.setTextSize(textSize);
        return tp;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        CharSequence stext = text.subSequence(start, end);
        TextPaint cusPaint = createPaint(paint);
        Paint.FontMetricsInt fm = cusPaint.getFontMetricsInt();
        LogUtil.debugLog("VerticalCenterSpan", "y:" + y + " descent:" + fm.descent + " ascent:" + fm.ascent + " bottom:" + bottom + " top:" + top);
        // Draws at the host baseline y, so a larger size rises above a smaller one and is not
        // centred. The metrics logged above do not affect where the text lands.
        canvas.drawText(stext.toString(), x, y, cusPaint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        CharSequence stext = text.subSequence(start, end);
        TextPaint cusPaint = createPaint(paint);
        // The width is cut down to an int. The metrics argument is not touched, so the line height
        // still comes from the host paint.
        return (int) cusPaint.measureText(stext.toString());
    }
}
