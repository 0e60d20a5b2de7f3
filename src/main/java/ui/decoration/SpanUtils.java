/*
 * Makes items of one view type span a whole row in grid and staggered-grid RecyclerViews. For a
 * GridLayoutManager, applyFullSpanByType wraps the current span lookup once. For a
 * StaggeredGridLayoutManager, setFullSpanForPosition has to be applied to each holder whose params
 * are already staggered-grid params. Any other layout manager or params type is left untouched.
 */
package ui.decoration;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpanUtils {

    public static void applyFullSpanByType(RecyclerView rv, RecyclerView.Adapter adapter, int viewType) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) lm;
            // The existing lookup is captured before it is replaced, so other positions keep their
            // sizes; calling this twice nests one wrapper inside another.
            GridLayoutManager.SpanSizeLookup originalListener =
                    gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(
                    new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (adapter.getItemViewType(position) == viewType) {
                                // The span count is read on every lookup, so a later change to it
                                // is followed.
                                return gridLayoutManager.getSpanCount();
                            }
                            // Fall back to original span size logic
                            if (originalListener != null) {
                                return originalListener.getSpanSize(position);
                            }
                            // One span is the fallback when there was no earlier lookup.
                            return 1;
                        }
                    });
        }
    }

    public static void setFullSpanForPosition(
            RecyclerView.ViewHolder holder, RecyclerView.Adapter adapter, int viewType) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params =
                    (StaggeredGridLayoutManager.LayoutParams) lp;
            // The type is looked up from the holder's layout position at the time of the call.
            int currentViewType = adapter.getItemViewType(holder.getLayoutPosition());
            // Set to false for other types too, so a recycled holder drops a full span left from
            // earlier use.
            params.setFullSpan(currentViewType == viewType);
        }
    }
}
