/*
 * Tracks one gesture at a time from the raw screen Y of ACTION_DOWN. Movement beyond the system
 * touch slop turns the gesture into a drag that moves the view. The release either reports a click
 * or decides between closing the card and springing it back. The callback hears every release,
 * with isClick true only for an ACTION_UP that was never dragged.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets the user drag a card up and down; let go after dragging it up by half its height and,
 * when the callback allows it, the card is closed; otherwise it springs back. A touch that does
 * not move is a click.
 */
public class DragTouchListener implements View.OnTouchListener {

    public interface Callback {

        void onTouchEvent(View view, Boolean isClick);

        void onCloseClick(View view);

        boolean canDismiss();
    }

    private final View view;
    private final Callback callback;
    private final int touchSlop;
    private float downY;
    private boolean dragging;

    public DragTouchListener(View view, Callback callback) {
        this.view = view;
        this.callback = callback;
        this.touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Computed before the switch for every action. On ACTION_DOWN it uses the previous
        // gesture's downY, but it is not read there.
        float dy = event.getRawY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Clamped to zero or below, so the view only follows upward drags; a downward
                    // drag leaves it in place.
                    view.setTranslationY(Math.min(0, dy));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    callback.onTouchEvent(v, event.getActionMasked() == MotionEvent.ACTION_UP);
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        v.performClick();
                    }
                } else {
                    callback.onTouchEvent(v, false);
                    // Example: a 200 px card dragged up 120 px gives -dy 120, which is more than
                    // 100, so it closes if canDismiss allows it; a 90 px drag springs back
                    // instead.
                    if (-dy > view.getHeight() / 2f && callback.canDismiss()) {
                        callback.onCloseClick(v);
                    } else {
                        view.animate().translationY(0).start();
                    }
                }
                dragging = false;
                return true;
            default:
                return false;
        }
    }
}
