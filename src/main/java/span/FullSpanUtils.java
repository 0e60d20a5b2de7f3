/*
 * Adjusts span sizes so that rows of one view type fill the whole row. There are two paths: grid
 * lists wrap the span lookup once, and staggered lists set a flag on each holder as it is bound or
 * attached.
 */
package span;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Makes the rows of one view type span the whole width of a grid or staggered grid list.
 */
public class FullSpanUtils {

    /**
     * For a GridLayoutManager: rows of viewType take every column, the others keep the span the
     * previous lookup gave them.
     */
    public static void applyFullSpanByType(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int viewType) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other layout manager is left unchanged.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            // The lookup already installed is kept, so other rows keep their spans. A lookup set
            // after this call replaces the wrapper.
            GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (adapter.getItemViewType(position) == viewType) {
                        return grid.getSpanCount();
                    }
                    // With no earlier lookup, every other row takes one column. For example, with
                    // spanCount 3 the matching rows take 3 columns and all others take 1.
                    return previous != null ? previous.getSpanSize(position) : 1;
                }
            });
        }
    }

    /**
     * For a StaggeredGridLayoutManager: an attached holder of viewType is laid out full span.
     */
    public static void setFullSpanForPosition(RecyclerView.ViewHolder holder, RecyclerView.Adapter<?> adapter, int viewType) {
        // The layout position is -1 for a holder that is not laid out yet. The range check also
        // keeps getItemViewType inside the adapter's bounds.
        int position = holder.getLayoutPosition();
        if (position < 0 || position >= adapter.getItemCount() || adapter.getItemViewType(position) != viewType) {
            return;
        }
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Only staggered grid layout params carry the full-span flag. Under other layouts the
        // holder is left as it is.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }
}
