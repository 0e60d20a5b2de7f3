/*
 * Turns touches on a TextView into ClickableSpan clicks, either as a touch listener or as a
 * movement method, without link scrolling. Both paths map the touch to a character offset through
 * the layout and fire the first span there on ACTION_UP. Claiming ACTION_DOWN on a span keeps the
 * gesture so the UP arrives.
 */
package app.text.ait;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class ClickableMovementMethod extends BaseMovementMethod implements View.OnTouchListener {
    private static ClickableMovementMethod instance;

    /**
     * Lazily creates one shared instance that later calls reuse.
     */
    public static ClickableMovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableMovementMethod();
        }
        return instance;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        // Clears any selection when attached, so no highlight shows before a touch.
        Selection.removeSelection(text);
    }

    /**
     * Process touch events on {@link TextView}.
     *
     * @param v     TextView which should process touch events.
     * @param event Touch event.
     * @return {boolean} Status which indicate whether some action happened on {@link ClickableSpan}.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // The listener must be attached to a TextView, or this cast fails.
        TextView textView = (TextView) v;

        CharSequence text = textView.getText();
        if (text instanceof Spanned) {
            Spanned buffer = (Spanned) text;
            int action = event.getAction();
            if ((action == MotionEvent.ACTION_UP) || (action == MotionEvent.ACTION_DOWN)) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Converts view coordinates to layout coordinates by removing padding and adding
                // scroll. A touch at x=120 with 20px padding and scrollX 0 maps to 100.
                x -= textView.getTotalPaddingLeft();
                y -= textView.getTotalPaddingTop();
                x += textView.getScrollX();
                y += textView.getScrollY();
                Layout layout = textView.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                // Only spans covering the touched offset are returned, and only the first one is
                // used.
                ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
                if (links.length == 0) {
                    // Returning false for untouched text leaves the event to the view's normal
                    // handling.
                    return false;
                } else if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(textView);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length > 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                }
                return true;
            }

            // Touches outside any span clear that highlight and go unconsumed; other actions such
            // as moves are not handled here.
            Selection.removeSelection(buffer);
        }

        return false;
    }
}
