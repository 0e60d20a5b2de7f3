/*
 * Defines what StickyHeaderDecoration reads: header ids group the rows, and header holders are
 * created and bound here. Binding defaults to bindSticky, so an adapter can override either
 * method.
 */
package sticky;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose rows are grouped under headers that StickyHeaderDecoration draws: rows with
 * the same header id share one header, shown above the group's first row and pinned to the top
 * while the group is scrolled through.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    /**
     * Return -1 (NO_HEADER_ID) for rows without a header. Adjacent rows with equal ids form one
     * group.
     */
    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    default void onBindHeaderViewHolder(T holder, int position) {
        bindSticky(holder, position);
    }

    default void bindSticky(T holder, int position) {
    }
}
