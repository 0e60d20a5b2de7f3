/*
 * Wraps a subclass's list so that, while the empty flag is set, the whole list is replaced by a
 * single full-size FailedView; otherwise each adapter call is passed to the abstract content
 * methods. The flag decides the count and view type, the view type decides which holder is
 * created, and the holder's class decides how it is bound.
 */
package media;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.common.views.FailedView;

import androidx.annotation.NonNull;

public abstract class FailedStateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Content view types from subclasses must differ from this value, or onCreateViewHolder would
     * build a failed view for them.
     */
    private static final int FAILED_VIEW_TYPE = 0x1111;
    private boolean empty;


    /**
     * Only stores the flag; the caller still has to notify the adapter so the list is rebuilt.
     */
    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    @Override
    public int getItemCount() {
        if (empty) {
            return 1;
        }
        return getContentCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (empty) {
            return FAILED_VIEW_TYPE;
        }
        return getContentViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FailedViewHolder) {
            ((FailedViewHolder) holder).retry();
        } else {
            bindContent(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FAILED_VIEW_TYPE) {
            FailedView view = new FailedView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
            // Hook for subclasses, run once for each created failed view before it is wrapped in
            // its holder.
            setupFailedView(view);
            return new FailedViewHolder(view);
        }
        return createContentHolder(parent, viewType);
    }

    public void setupFailedView(FailedView failedView) {
    }

    public abstract RecyclerView.ViewHolder createContentHolder(@NonNull ViewGroup parent, int viewType);

    public abstract int getContentCount();

    public abstract int getContentViewType(int position);

    public abstract void bindContent(@NonNull RecyclerView.ViewHolder holder, int position);


    public class FailedViewHolder extends RecyclerView.ViewHolder {

        public FailedView failedView;

        public FailedViewHolder(@NonNull View itemView) {
            super(itemView);
            failedView = (FailedView) itemView;
        }

        public void retry() {
            failedView.showEmptyView();
        }
    }
}
