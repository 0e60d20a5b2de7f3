/*
 * LinkMovementMethod variant that fires ClickableSpans on touch and records on a CommentTextView
 * that a span took the touch. DOWN or UP on a span selects or clicks it and is consumed. DOWN or
 * UP elsewhere clears the selection, runs the parent handling, and still reports the event
 * unconsumed. All other actions go to Touch for scrolling.
 */
package app.text.ait;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.lorvovex.voicefun.common.publish.text.CommentTextView;

public class CommentLinkMovementMethod extends LinkMovementMethod {

    /**
     * Public lazily created shared instance, returned by getInstance.
     */
    public static CommentLinkMovementMethod instance;

    public static CommentLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new CommentLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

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

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                }
                // Set on both DOWN and UP over a span and never reset here, so the view has to
                // clear it itself.
                if(widget instanceof CommentTextView){
                    ((CommentTextView)widget).linkClicked = true;
                }
                return true;
            }
            Selection.removeSelection(buffer);
            // The parent's result is ignored, so this branch always returns false and the view
            // keeps its own tap handling.
            super.onTouchEvent(widget, buffer, event);
            return false;
        }
        // Move and cancel events go straight to Touch, which scrolls the text, instead of to the
        // parent's link handling.
        return Touch.onTouchEvent(widget, buffer, event);
    }
}
