/*
 * Connects a GestureDetector to a RecyclerView's touch stream. A single tap is passed to the
 * decoration's hit test. When a header is hit, the listener gets the header view, its adapter
 * position and its id, and the tap is consumed. Without a listener, every event passes through to
 * the list.
 */
package sticky;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps on the sticky headers a StickyHeaderDecoration draws over a RecyclerView.
 */
public class StickyHeaderTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnHeaderClickListener {
        void onHeaderClick(View header, int position, long headerId);
    }

    private final RecyclerView recyclerView;
    private final StickyHeaderDecoration decoration;
    private final GestureDetector gestureDetector;
    private OnHeaderClickListener listener;

    public StickyHeaderTouchListener(final RecyclerView recyclerView, final StickyHeaderDecoration decoration) {
        this.recyclerView = recyclerView;
        this.decoration = decoration;
        // Only a single tap reports a click; scrolls and long presses are ignored.
        this.gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int position = decoration.findHeaderPositionUnder(recyclerView, e.getX(), e.getY());
                // Returning false lets the event reach the list when no header is hit.
                if (position == RecyclerView.NO_POSITION || listener == null) {
                    return false;
                }
                View header = decoration.getHeaderView(recyclerView, position);
                listener.onHeaderClick(header, position, getStickyAdapter().getHeaderId(position));
                // The header is drawn over the list rather than being a child of it, so the click
                // sound is played on the list.
                recyclerView.playSoundEffect(android.view.SoundEffectConstants.CLICK);
                // The same up event is then handed to the header view's own touch handling.
                header.onTouchEvent(e);
                return true;
            }
        });
    }

    /**
     * The adapter whose headers are drawn; the recycler view's adapter unless overridden.
     */
    @SuppressWarnings("rawtypes")
    public StickyHeaderAdapter getStickyAdapter() {
        return (StickyHeaderAdapter) recyclerView.getAdapter();
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
        // The detector sees events only while a listener is set.
        if (listener != null && gestureDetector.onTouchEvent(e)) {
            return true;
        }
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView view, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
