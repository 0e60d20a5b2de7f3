/*
 * Lays out, draws and hit-tests headers taken from a StickyHeaderAdapter. getItemOffsets reserves
 * space above the first row of each group. onDrawOver paints one header per visible group, at the
 * position getHeaderTop computes. findHeaderPositionUnder repeats that computation so that taps
 * match what is drawn. Headers are created, bound, measured and laid out outside the list, then
 * cached by id in headerCache, which getItemOffsets, drawing and hit-testing all share.
 */
package sticky;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws the headers of a StickyHeaderAdapter: each group's header takes space above the group's
 * first row, and the header of the topmost visible group stays pinned at the top until the next
 * group's header pushes it away. Headers are made once per header id and kept until
 * invalidateHeaders / refreshHeaders.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Rows with this id take no header space and draw no header.
     */
    public static final long NO_HEADER_ID = -1L;

    @SuppressWarnings("rawtypes")
    private final StickyHeaderAdapter adapter;
    /**
     * Keyed by header id. Two separate groups with the same id therefore share one holder, bound
     * for whichever position created it.
     */
    private final Map<Long, RecyclerView.ViewHolder> headerCache = new HashMap<>();

    @SuppressWarnings("rawtypes")
    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Drops the made headers, so they are made and bound again from the adapter's current data.
     */
    public void invalidateHeaders() {
        headerCache.clear();
    }

    public void refreshHeaders() {
        invalidateHeaders();
    }

    private boolean hasHeader(int position) {
        // Row 0 starts a group whenever it has a header. Later rows start one only when their id
        // differs from the row above.
        if (position == 0) {
            return adapter.getHeaderId(0) != NO_HEADER_ID;
        }
        long id = adapter.getHeaderId(position);
        return id != NO_HEADER_ID && id != adapter.getHeaderId(position - 1);
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long key = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headerCache.get(key);
        if (holder == null) {
            // Created and bound only on a cache miss. Later calls with the same id return the
            // holder bound earlier, even if the adapter's data has changed since.
            holder = adapter.onCreateHeaderViewHolder(parent);
            View header = holder.itemView;
            adapter.onBindHeaderViewHolder(holder, position);
            // The layout manager's width: the list's own is still 0 while it first lays out in its measure pass.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getLayoutManager().getWidth(), View.MeasureSpec.EXACTLY);
            // UNSPECIFIED mode lets the header take its natural height; the size passed with that
            // mode does not limit it.
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(), lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(), lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT);
            header.measure(childWidth, childHeight);
            // Laid out at 0,0 and never attached; onDrawOver positions it by translating the
            // canvas.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerCache.put(key, holder);
        }
        return holder;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int headerHeight = 0;
        if (position != RecyclerView.NO_POSITION && hasHeader(position)) {
            // The first row of each group gets a top inset equal to its header's height, which
            // makes room for the header drawn there.
            headerHeight = getHeader(parent, position).itemView.getHeight();
        }
        outRect.set(0, headerHeight, 0, 0);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        long previousHeaderId = NO_HEADER_ID;
        for (int layoutPos = 0; layoutPos < count; layoutPos++) {
            View child = parent.getChildAt(layoutPos);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            long headerId = adapter.getHeaderId(position);
            // Only the first visible row of each header id draws a header; later rows of the same
            // group are skipped.
            if (headerId == NO_HEADER_ID || headerId == previousHeaderId) {
                continue;
            }
            previousHeaderId = headerId;
            View header = getHeader(parent, position).itemView;
            canvas.save();
            int left = child.getLeft();
            int top = getHeaderTop(parent, child, header, position, layoutPos);
            canvas.translate(left, top);
            // Records the drawn position on the header view itself, since it has no real position
            // in the list.
            header.setTranslationX(left);
            header.setTranslationY(top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Where a header is drawn: above its group's first row, or pinned at the top for the first
     * visible row, pushed up by the next group's header.
     */
    private int getHeaderTop(RecyclerView parent, View child, View header, int adapterPos, int layoutPos) {
        int headerHeight = header.getHeight();
        // Default position: directly above the row, inside the inset that getItemOffsets reserved.
        int top = ((int) child.getY()) - headerHeight;
        if (layoutPos == 0) {
            int count = parent.getChildCount();
            long currentId = adapter.getHeaderId(adapterPos);
            for (int i = 1; i < count; i++) {
                int adapterPosHere = parent.getChildAdapterPosition(parent.getChildAt(i));
                if (adapterPosHere != RecyclerView.NO_POSITION && adapter.getHeaderId(adapterPosHere) != currentId) {
                    View next = parent.getChildAt(i);
                    // Uses the next group's first visible row: its y minus both header heights.
                    // For example, with two 40px headers and that row at y 60, the result is -20,
                    // so the pinned header slides up by 20.
                    int offset = ((int) next.getY()) - (headerHeight + getHeader(parent, adapterPosHere).itemView.getHeight());
                    if (offset < 0) {
                        return offset;
                    }
                    break;
                }
            }
            // Otherwise the first row's header is pinned at 0 instead of scrolling above the list.
            top = Math.max(0, top);
        }
        return top;
    }

    /**
     * The adapter position whose header is drawn under the point (x, y), or NO_POSITION.
     */
    public int findHeaderPositionUnder(RecyclerView parent, float x, float y) {
        long previousHeaderId = NO_HEADER_ID;
        for (int layoutPos = 0; layoutPos < parent.getChildCount(); layoutPos++) {
            View child = parent.getChildAt(layoutPos);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            long headerId = adapter.getHeaderId(position);
            if (headerId == NO_HEADER_ID || headerId == previousHeaderId) {
                continue;
            }
            previousHeaderId = headerId;
            View header = getHeader(parent, position).itemView;
            int top = getHeaderTop(parent, child, header, position, layoutPos);
            int left = child.getLeft();
            // Uses the same position as onDrawOver. The bounds include the top and left edges and
            // exclude the right and bottom edges.
            if (x >= left && x < left + header.getWidth() && y >= top && y < top + header.getHeight()) {
                return position;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Returns the cached header for this position's id, creating it if needed.
     */
    public View getHeaderView(RecyclerView parent, int position) {
        return getHeader(parent, position).itemView;
    }
}
