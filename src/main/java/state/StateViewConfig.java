/*
 * Configures and draws one decoration through a builder. onDrawOver finds the nearest header at or
 * above the first visible row, binds it into a private holder and paints it over the rows. It also
 * records where the header was drawn, and a lazily added touch listener uses that record to
 * hit-test taps. getItemOffsets and onDraw handle the optional dividers and the empty text
 * independently of the pinned header.
 */
package state;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener2.ViewListener;

/**
 * Decoration of a grouped list: pins the header row (the adapter's rows of one view type) of the
 * topmost visible group at the top until the next header pushes it up. A tap on the child with
 * the click id inside the pinned header goes to the listener's onViewHidden(view, id, position).
 * Optionally draws a divider under the other rows (and under the last one with includeEdge), and
 * an empty text while the list has no rows.
 */
public class StateViewConfig extends RecyclerView.ItemDecoration {

    private final int headerViewType;
    private final boolean includeEdge;
    private final Drawable divider;
    private final boolean showEmpty;
    private final String emptyText;
    private final int clickId;
    private final ViewListener listener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * A single holder, made on the first draw and rebound to whichever header is pinned. It is
     * separate from the list's own recycled rows.
     */
    private RecyclerView.ViewHolder stickyHolder;
    /**
     * Reset to NO_POSITION at the start of every onDrawOver, so clickedView reports nothing while
     * no header is pinned.
     */
    private int stickyPosition = RecyclerView.NO_POSITION;
    /**
     * The vertical offset used at the last draw: 0, or negative while the next header pushes this
     * one up. clickedView uses it to map a tap onto the header.
     */
    private int stickyTop;
    /**
     * The list the touch listener was last added to, so that repeated draws add the listener only
     * once per list.
     */
    private RecyclerView touchTarget;

    private StateViewConfig(Builder builder) {
        headerViewType = builder.headerViewType;
        includeEdge = builder.includeEdge;
        divider = builder.divider;
        showEmpty = builder.showEmpty;
        emptyText = builder.emptyText;
        clickId = builder.clickId;
        listener = builder.listener;
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 14sp converted to pixels using the system display metrics.
        textPaint.setTextSize(14 * android.content.res.Resources.getSystem().getDisplayMetrics().scaledDensity);
    }

    private boolean isHeader(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter != null && position >= 0 && position < adapter.getItemCount()
                && adapter.getItemViewType(position) == headerViewType;
    }

    private boolean hasDivider(RecyclerView parent, int position) {
        if (divider == null || position == RecyclerView.NO_POSITION || isHeader(parent, position)) {
            return false;
        }
        // The last row gets a divider only when includeEdge is set. For example, with 5 rows,
        // positions 0 to 3 get one (unless they are headers) and position 4 gets one only with
        // includeEdge.
        return includeEdge || position < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Reserves the divider's intrinsic height below the row; onDraw paints the divider into
        // that gap.
        outRect.set(0, 0, 0, hasDivider(parent, position) ? divider.getIntrinsicHeight() : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // The empty text needs showEmpty, a non-empty text, and no adapter or no rows. In that
        // case dividers are not drawn.
        if (showEmpty && !TextUtils.isEmpty(emptyText) && (adapter == null || adapter.getItemCount() == 0)) {
            // Drawn at the list's centre; drawText treats y as the baseline, so the text sits just
            // above the middle.
            canvas.drawText(emptyText, parent.getWidth() / 2f, parent.getHeight() / 2f, textPaint);
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(parent, parent.getChildAdapterPosition(child))) {
                // Fills the gap getItemOffsets left under the child, across the child's width.
                divider.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + divider.getIntrinsicHeight());
                divider.draw(canvas);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        stickyPosition = RecyclerView.NO_POSITION;
        if (parent.getChildCount() == 0) {
            return;
        }
        // Starts at the first attached child and walks back through adapter positions to the
        // nearest header, which may already be scrolled off screen. A child without an adapter
        // position gives -1, and then nothing is pinned.
        int headerPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        while (headerPosition >= 0 && !isHeader(parent, headerPosition)) {
            headerPosition--;
        }
        if (headerPosition < 0) {
            return;
        }
        View header = bindStickyHeader(parent, headerPosition);
        int top = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > headerPosition && isHeader(parent, position)) {
                // The next header on screen pushes the pinned one up. For example, with a 40px
                // header and the next header's top at 25, top is -15; from 40 upward, top stays 0.
                top = Math.min(0, child.getTop() - header.getHeight());
                break;
            }
        }
        stickyTop = top;
        stickyPosition = headerPosition;
        canvas.save();
        // The holder is laid out at 0,0, so translating by the left padding and top places it. It
        // is painted over the rows, never added to the list.
        canvas.translate(parent.getPaddingLeft(), top);
        header.draw(canvas);
        canvas.restore();
        // Added on the first draw that pins a header, and again only if the decoration is drawn on
        // a different list.
        if (listener != null && touchTarget != parent) {
            touchTarget = parent;
            parent.addOnItemTouchListener(new HeaderTouchListener());
        }
    }

    @SuppressWarnings("unchecked")
    private View bindStickyHeader(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (stickyHolder == null) {
            // Created once with headerViewType and reused for every later header, so all header
            // rows must bind into that one type.
            stickyHolder = adapter.createViewHolder(parent, headerViewType);
        }
        adapter.bindViewHolder(stickyHolder, position);
        View header = stickyHolder.itemView;
        // The list's content width, which matches the left-padding offset applied when drawing.
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        // A fixed layout height is used exactly. Wrap or match heights are measured unbounded, so
        // the header takes its content height.
        int heightSpec = lp != null && lp.height > 0
                ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    /**
     * The view with the click id in the pinned header, when the point (in list coordinates) falls
     * on it; null otherwise.
     */
    private View clickedView(MotionEvent e) {
        if (stickyPosition == RecyclerView.NO_POSITION || stickyHolder == null) {
            return null;
        }
        View target = stickyHolder.itemView.findViewById(clickId);
        if (target == null || target.getVisibility() != View.VISIBLE) {
            return null;
        }
        Rect rect = new Rect();
        target.getDrawingRect(rect);
        ((ViewGroup) stickyHolder.itemView).offsetDescendantRectToMyCoords(target, rect);
        // The target's rect is first moved into header coordinates, then shifted by the same
        // padding and stickyTop used for drawing. This gives list coordinates to compare with the
        // event.
        rect.offset(touchTarget.getPaddingLeft(), stickyTop);
        return rect.contains((int) e.getX(), (int) e.getY()) ? target : null;
    }

    private class HeaderTouchListener extends RecyclerView.SimpleOnItemTouchListener {
        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            // Only a down on the click target is intercepted. After that, the rest of the gesture
            // comes to onTouchEvent instead of going to the rows.
            return e.getActionMasked() == MotionEvent.ACTION_DOWN && clickedView(e) != null;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                // The up must land on the target as well; lifting the finger elsewhere reports
                // nothing.
                View target = clickedView(e);
                if (target != null) {
                    // The position is the pinned header's adapter position as of the last draw.
                    listener.onViewHidden(target, clickId, stickyPosition);
                }
            }
        }
    }

    public static class Builder {
        private final int headerViewType;
        private boolean includeEdge;
        private Drawable divider;
        private boolean showEmpty;
        private String emptyText;
        /**
         * Stays NO_ID unless set; findViewById then returns null, so taps are never intercepted.
         */
        private int clickId = View.NO_ID;
        private ViewListener listener;

        public Builder(int headerViewType) {
            this.headerViewType = headerViewType;
        }

        public Builder includeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public Builder divider(Drawable divider) {
            this.divider = divider;
            return this;
        }

        public Builder setShowEmpty(boolean showEmpty) {
            this.showEmpty = showEmpty;
            return this;
        }

        public Builder setEmptyText(String emptyText) {
            this.emptyText = emptyText;
            return this;
        }

        public Builder setClickId(int clickId) {
            this.clickId = clickId;
            return this;
        }

        public Builder setListener(ViewListener listener) {
            this.listener = listener;
            return this;
        }

        public StateViewConfig build() {
            return new StateViewConfig(this);
        }
    }
}
