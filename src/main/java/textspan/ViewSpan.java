/*
 * Lets a View be drawn inline in text. The constructor measures and lays out the view once at a
 * fixed size. getSize then reports that width and sets the line metrics to the view's height, and
 * draw centres the view vertically in the line.
 */
package textspan;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.ReplacementSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class ViewSpan extends ReplacementSpan {

    private View view;


    /**
     * view 需要指定固定宽高度
     */
    public ViewSpan(@NonNull View view, int width, int height) {
        // The view is not attached to a window, so it is measured and laid out here; without this
        // its bounds would stay zero and nothing would be drawn.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        this.view = view;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        canvas.save();
        // Centres the view within the line: a line with top 0 and bottom 60 and a view 40 high
        // gives a vertical offset of 10, using integer division.
        canvas.translate(x, ((bottom - top - view.getBottom()) / 2) + top);
        view.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Rect bounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            // The metrics are replaced so that the line is as tall as the view. For a 40-pixel
            // view and a font 16 high, viewBounds is 20 and centerOffset is 4, giving ascent -24
            // and descent 16. That is 40 in total, shifted up by a quarter of the font height.
            int fontBounds = fm.bottom - fm.top;
            int viewBounds = (bounds.bottom - bounds.top) / 2;
            int centerOffset = fontBounds / 4;
            fontMetricsInt.ascent = -(viewBounds + centerOffset);
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = viewBounds - centerOffset;
            fontMetricsInt.descent = fontMetricsInt.bottom;
        }
        // The layout starts at x = 0, so the right edge equals the fixed width.
        return bounds.right;
    }
}
