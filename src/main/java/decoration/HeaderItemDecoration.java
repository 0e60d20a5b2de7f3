package decoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pins the header row of the topmost visible section at the top of a RecyclerView. Header rows are
 * the adapter's rows of one view type; the pinned copy is pushed up by the next header as it
 * scrolls in. Optionally draws a 1 px divider under the other rows and reports taps on the pinned
 * header.
 */
public class HeaderItemDecoration extends RecyclerView.ItemDecoration {

    public interface OnHeaderClickListener {
        void onHeaderClick(View header, int position);
    }

    private final int headerViewType;
    private final boolean dividerEnabled;
    private final OnHeaderClickListener headerClickListener;
    private final Paint dividerPaint = new Paint();

    private RecyclerView.ViewHolder stickyHolder;
    private int stickyPosition = RecyclerView.NO_POSITION;
    private int stickyTop;
    private RecyclerView touchTarget;

    private HeaderItemDecoration(Builder builder) {
        this.headerViewType = builder.headerViewType;
        this.dividerEnabled = builder.dividerEnabled;
        this.headerClickListener = builder.headerClickListener;
        dividerPaint.setColor(Color.parseColor("#1AFFFFFF"));
    }

    private boolean isHeader(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter != null && position >= 0 && position < adapter.getItemCount()
                && adapter.getItemViewType(position) == headerViewType;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (dividerEnabled && position != RecyclerView.NO_POSITION && !isHeader(parent, position)) {
            outRect.set(0, 0, 0, 1);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!dividerEnabled) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && !isHeader(parent, position)) {
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, dividerPaint);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        stickyPosition = RecyclerView.NO_POSITION;
        if (parent.getChildCount() == 0) {
            return;
        }
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        int headerPosition = firstPosition;
        while (headerPosition >= 0 && !isHeader(parent, headerPosition)) {
            headerPosition--;
        }
        if (headerPosition < 0) {
            return;
        }
        View header = bindStickyHeader(parent, headerPosition);
        // The next section's header, once it reaches the pinned one, pushes it up.
        int top = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && isHeader(parent, position)) {
                top = Math.min(0, child.getTop() - header.getHeight());
                break;
            }
        }
        stickyTop = top;
        stickyPosition = headerPosition;
        canvas.save();
        canvas.translate(parent.getPaddingLeft(), top);
        header.draw(canvas);
        canvas.restore();
        if (headerClickListener != null && touchTarget != parent) {
            touchTarget = parent;
            parent.addOnItemTouchListener(new HeaderTouchListener());
        }
    }

    @SuppressWarnings("unchecked")
    private View bindStickyHeader(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (stickyHolder == null) {
            stickyHolder = adapter.createViewHolder(parent, headerViewType);
        }
        adapter.bindViewHolder(stickyHolder, position);
        View header = stickyHolder.itemView;
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    /**
     * A press that starts on the pinned header is kept from the rows under it and reported when
     * it is released.
     */
    private class HeaderTouchListener extends RecyclerView.SimpleOnItemTouchListener {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            return e.getActionMasked() == MotionEvent.ACTION_DOWN && onStickyHeader(e);
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_UP && onStickyHeader(e)) {
                headerClickListener.onHeaderClick(stickyHolder.itemView, stickyPosition);
            }
        }

        private boolean onStickyHeader(MotionEvent e) {
            return stickyPosition != RecyclerView.NO_POSITION && stickyHolder != null
                    && e.getY() >= stickyTop && e.getY() <= stickyTop + stickyHolder.itemView.getHeight();
        }
    }

    public static class Builder {
        private final int headerViewType;
        private boolean dividerEnabled = true;
        private OnHeaderClickListener headerClickListener;

        public Builder(int headerViewType) {
            this.headerViewType = headerViewType;
        }

        public Builder setDividerEnabled(boolean dividerEnabled) {
            this.dividerEnabled = dividerEnabled;
            return this;
        }

        public Builder setHeaderClickListener(OnHeaderClickListener headerClickListener) {
            this.headerClickListener = headerClickListener;
            return this;
        }

        public HeaderItemDecoration build() {
            return new HeaderItemDecoration(this);
        }
    }
}
