package comment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * Lets the user drag to reorder and reports each move to ItemMoveListener. Swipe is not used.
 */
public class DragSortCallback  extends ItemTouchHelper.Callback {
    private static final String KEY_DRAG = "drag";

    private ItemMoveListener itemTouchListener;

    /**
     * Passes the positions of the dragged item and its target to the listener.
     *
     * @param recyclerView the list being dragged in
     * @param viewHolder   the dragged item
     * @param target       the item it is dragged over
     * @return always true
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // The listener must be set before dragging, or this throws NullPointerException.
        itemTouchListener.onMove(from, to);
        // Returning true marks the move as accepted on every call; the listener must reorder its
        // data to match.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    /**
     * set listener
     *
     * @param itemTouchListener
     */
    public void setItemTouchListener(ItemMoveListener itemTouchListener) {
        this.itemTouchListener = itemTouchListener;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    /**
     * Grid layouts get the wider flag set, other layouts the narrower one.
     *
     * @param recyclerView
     * @param viewHolder
     * @return
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlag;
        if ((recyclerView.getLayoutManager() instanceof GridLayoutManager)
                || (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager)) {
            // 15 adds two more directions to 3, so grid items can be dragged sideways as well as
            // vertically.
            dragFlag = 15;
        } else {
            dragFlag = 3;
        }
        // The second argument, swipe, is 0, so swiping is turned off.
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlag, 0);
    }

    public interface ItemMoveListener {

        /**
         * item move
         *
         * @param fromPosition
         * @param targetPosition
         */
        void onMove(int fromPosition, int targetPosition);

    }

}
