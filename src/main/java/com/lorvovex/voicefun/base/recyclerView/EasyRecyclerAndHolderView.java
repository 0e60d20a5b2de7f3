/*
 * RelativeLayout that hosts a RecyclerView, optionally wrapped in a SmartRefreshLayout, with
 * optional top and bottom holder views pinned around it, all produced by a ViewHolderFactory.
 * Layout flags come from XML attributes, the setters or the Builder, and are read only when
 * setHolderFactory runs buildView, so they must be set first. Items live in a raw list that
 * callers change through add, remove and page methods; only some of these notify the adapter.
 * Pull-to-refresh and load-more events from the SmartRefreshLayout pass through this view to an
 * external OnRefreshListener, and setPageData tracks the paging offset and ends load-more when the
 * total is reached.
 */
package com.lorvovex.voicefun.base.recyclerView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.common.views.FailedView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import sticky.StickyHeaderDecoration;

import java.util.ArrayList;
import java.util.List;

import recycler.BaseRecyclerAdapter;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class EasyRecyclerAndHolderView extends EasySuperView implements BaseRecyclerAdapter.OnRefreshListener,
        BaseRecyclerAdapter.FinishLoadingCallback {

    /**
     * Backing item list, untyped so any objects can be stored; setList swaps in the caller's list.
     */
    private List list = new ArrayList();
    /**
     * Set by every add-type method and never cleared here; it only gates updateFailedView, so the
     * empty view stays hidden until data has changed once.
     */
    private boolean dataSetChanged;
    private BaseRecyclerAdapter.ItemAdapter adapter;
    private RecyclerView recyclerView;
    private FailedView failedView;
    private BaseRecyclerAdapter.OnRefreshListener onRefreshListener;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * The layout flags from here down are read only in createContentView, so changing them after
     * setHolderFactory has no effect on the built view.
     */
    private boolean reverseLayout;
    private int gridCount;
    private boolean autoLoadMore;
    private boolean useSmartRefresh = false;
    private BaseRecyclerAdapter.ViewHolderFactory holderFactory;
    /**
     * Paging offset kept by setPageData; callers read it through getIndex when requesting the next
     * page.
     */
    private int index;
    private boolean enableLoadMore;
    private int pageSize = 10;
    /**
     * Fixed ids given to the bottom and top holder views so the content view can use ABOVE and
     * BELOW rules that point at them.
     */
    public int bottomViewId = 2378;
    private int topViewId = 1234;
    private boolean horizontal;
    private BaseRecyclerAdapter.BaseViewHolder topTagHolderView;
    private BaseRecyclerAdapter.BaseViewHolder bottomHolderView;
    private List<BaseRecyclerAdapter.ConvertViewHolder> arrayConvertViewHolders;

    public EasyRecyclerAndHolderView(@NonNull Context context) {
        // attrs is null here, so readAttributes sets no layout params; callers must set params
        // before setHolderFactory, as Builder.build does.
        this(context, null);
    }

    public void init() {

    }

    private View createContentView(BaseRecyclerAdapter.ViewHolderFactory holderFactory) {
        RecyclerView.LayoutManager layout;
        recyclerView = new RecyclerView(getContext());
        // Grid takes precedence: gridCount 3 with horizontal true still gives a 3-column vertical
        // grid, and reverseLayout applies only to the linear managers.
        if (gridCount > 1) {
            layout = new GridLayoutManager(getContext(), gridCount);
        } else if (horizontal) {
            layout = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                    reverseLayout);
        } else {
            layout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                    reverseLayout);
        }
        recyclerView.setLayoutManager(layout);
        // Requires layout params on this view; without them getLayoutParams() is null here. The
        // same params object is later given to the SmartRefreshLayout and extended by buildView.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getLayoutParams().width, getLayoutParams().height);
        recyclerView.setLayoutParams(layoutParams);
        adapter = new BaseRecyclerAdapter.ItemAdapter(this);
        recyclerView.setAdapter(adapter);
        // The sticky decoration and its observer are installed only when the factory supplies a
        // sticky header. Each adapter change type is then forwarded to the factory together with
        // the decoration.
        if (getHolderFactory().getStickyHeader(this) != null) {
            StickyHeaderDecoration decoration = new StickyHeaderDecoration(adapter);
            recyclerView.addItemDecoration(decoration);
            // forward adapter changes to the holder factory so it can update the sticky headers
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    getHolderFactory().onAdapterChanged(decoration);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    getHolderFactory().onItemRangeChanged(decoration, positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    getHolderFactory().onItemRangeChanged(decoration, positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    getHolderFactory().onItemRangeInserted(decoration, positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    getHolderFactory().onItemRangeMoved(decoration, fromPosition, toPosition, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    getHolderFactory().onItemRangeRemoved(decoration, positionStart, itemCount);
                }
            });
        }
        // With smart refresh, the RecyclerView is nested inside the refresh layout and the wrapper
        // is returned, so buildView positions and adds the wrapper instead. Its refresh and
        // load-more callbacks go through this view's own onRefresh and onLoadMore.
        if (useSmartRefresh) {
            smartRefreshLayout = new SmartRefreshLayout(getContext());
            smartRefreshLayout.setLayoutParams(layoutParams);
            smartRefreshLayout.setEnableAutoLoadMore(autoLoadMore);
            smartRefreshLayout.setEnableLoadMore(enableLoadMore);
            smartRefreshLayout.addView(recyclerView);
            smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    EasyRecyclerAndHolderView.this.onLoadMore(EasyRecyclerAndHolderView.this, refreshLayout);

                }
            });
            smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    EasyRecyclerAndHolderView.this.onRefresh(EasyRecyclerAndHolderView.this, refreshLayout);
                }
            });
            return smartRefreshLayout;
        }

        return recyclerView;
    }

    public EasyRecyclerAndHolderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerAndHolderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before init(), so an override of init sees the XML flags; the super
        // constructor has already looked up the BaseActivity.
        readAttributes(context, attrs);
        init();
    }

    private void markDataChanged() {
        dataSetChanged = true;
    }

    /**
     * Entries of the styleable array are read by index; the defaults are gridCount 1, autoLoadMore
     * true and false for all the other flags. Layout params are also built from attrs here, which
     * createContentView later depends on.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.X);
            setLayoutParams(new RelativeLayout.LayoutParams(getContext(), attrs));
            useSmartRefresh = t.getBoolean(3, false);
            gridCount = t.getInt(2, 1);
            horizontal = t.getBoolean(0, false);
            reverseLayout = t.getBoolean(5, false);
            autoLoadMore = t.getBoolean(4, true);
            enableLoadMore = t.getBoolean(1, false);
            t.recycle();
        }
    }

    /**
     * Order matters: the content view must exist before the top and bottom holders add BELOW and
     * ABOVE rules to its params. The params are then reapplied, and the content view is added
     * last. Each call creates new views and a new adapter.
     */
    public void buildView() {
        View contentView = createContentView(getHolderFactory());
        RelativeLayout.LayoutParams recyclerViewParames = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        addTopTagHolderView(recyclerViewParames);
        addBottomHolderView(recyclerViewParames);
        contentView.setLayoutParams(recyclerViewParames);
        addView(contentView);
    }

    private void addTopTagHolderView(RelativeLayout.LayoutParams param) {
        // A null holder from the factory means no top area, and the content view then starts at
        // the parent's top.
        topTagHolderView = holderFactory.createTopHolder(0, this);
        if (topTagHolderView != null) {
            topTagHolderView.attach(this);
            View view = topTagHolderView.itemView;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            view.setLayoutParams(params);
            view.setId(topViewId);
            addView(view);
            // The content view is placed below the pinned top view, so the list never slides under
            // it.
            param.addRule(RelativeLayout.BELOW, view.getId());
        }
    }

    private void addBottomHolderView(RelativeLayout.LayoutParams recyclerViewParames) {
        // Same contract as the top holder: null means the content view runs to the parent's
        // bottom.
        bottomHolderView = holderFactory.createBottomHolder(0, this);
        if (bottomHolderView != null) {
            bottomHolderView.attach(this);
            View view = bottomHolderView.itemView;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            view.setLayoutParams(params);
            view.setId(bottomViewId);
            addView(view);
            recyclerViewParames.addRule(RelativeLayout.ABOVE, view.getId());
        }
    }

    /**
     * Unlike add, this notifies the adapter immediately, so the adapter must exist
     * (setHolderFactory called). It does not mark data changed.
     */
    public void clearData() {
        list.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks data changed but does not notify; the caller must follow with notifyDataChanged or
     * notifyItemInserted.
     */
    public void add(Object t) {
        markDataChanged();
        list.add(t);
    }

    /**
     * A null or empty list still marks data changed and still notifies, which refreshes an
     * otherwise unchanged list.
     */
    public void appendData(List data) {
        markDataChanged();
        if (data != null && data.size() > 0)
            list.addAll(data);
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike its neighbours this has no null check, so it needs the adapter from setHolderFactory.
     */
    public void notifyItemChanged(int position) {
        adapter.notifyItemChanged(position);
    }

    public void notifyItemInserted(int dataPosition) {
        if (adapter != null) {
            adapter.notifyItemInserted(dataPosition);
        }
    }

    /**
     * Positions are list indexes with no offset for header views; an out-of-range position throws
     * as List.get does.
     */
    public Object getItem(int position) {
        return getList().get(position);
    }

    public void notifyItemRemoved(int dataPosition) {
        if (adapter != null) {
            adapter.notifyItemRemoved(dataPosition);
        }
    }

    /**
     * Shows the empty view when empty and hides it otherwise, but only after data has been changed
     * at least once.
     */
    public void updateFailedView(boolean empty) {
        // Before any data change the call is ignored, so the first empty state does not flash the
        // empty view.
        if (!dataSetChanged)
            return;
        if (failedView == null)
            return;
        if (empty) {
            failedView.showEmptyView();
            failedView.setVisibility(VISIBLE);
        } else {
            failedView.hideEmptyView();
            failedView.setVisibility(GONE);
        }

    }

    /**
     * Inserts at position 0, shifting all existing items by one; no adapter notification.
     */
    public void addToHead(Object t) {
        markDataChanged();
        list.add(0, t);
    }

    /**
     * Returns the index found before removal, or -1 if absent. For [a, b, a], removeData(a)
     * returns 0 and leaves [b, a], because remove takes the first equal element. Neither marks
     * data changed nor notifies.
     */
    public int removeData(Object t) {
        int i = list.indexOf(t);
        if (i >= 0)
            list.remove(t);
        return i;
    }

    /**
     * Returns the removed item, throws on an index out of range, and does not notify the adapter.
     */
    public Object removeDataAt(int dataPosition) {
        return list.remove(dataPosition);
    }

    /**
     * Unlike appendData, there is no null check and no notification.
     */
    public void addAllData(List datas) {
        markDataChanged();
        list.addAll(datas);
    }

    public boolean isEmpty() {
        return list.size() == 0;
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * Current item count of the backing list.
     */
    public int getDateSize() {
        return list.size();
    }

    public FailedView getFailedView() {
        return failedView;
    }

    public int getIndex() {
        return index;
    }

    public void setOnRefreshListener(BaseRecyclerAdapter.OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Clears and refills in one step; appendData sends the single notifyDataSetChanged.
     */
    public void setNewDate(List data) {
        markDataChanged();
        list.clear();
        appendData(data);
    }

    /**
     * Binds data at position 0 into the bottom holder; does nothing when the factory made none.
     */
    public void addBottomData(Object data) {
        if (bottomHolderView != null) {
            bottomHolderView.bindData(data, 0);
        }
    }

    public void addTopData(Object data) {
        if (topTagHolderView != null) {
            topTagHolderView.bindData(data, 0);
        }
    }

    @Override
    public void onRefresh(@NonNull EasyRecyclerAndHolderView easyRecyclerView, RefreshLayout refreshLayout) {
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(easyRecyclerView, refreshLayout);
        }
    }

    @Override
    public void onLoadMore(@NonNull EasyRecyclerAndHolderView easyRecyclerView, RefreshLayout refreshLayout) {
        if (onRefreshListener != null) {
            onRefreshListener.onLoadMore(easyRecyclerView, refreshLayout);
        }
    }

    @Override
    public void finishLoading() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishLoadMore();
            smartRefreshLayout.finishRefresh();
        }
    }

    /** Ends the refresh (and load-more) animation; same as finishLoading. */
    public void finishRefresh() {
        finishLoading();
    }

    public void setGridLayoutCount(int size) {
        // Installs a new GridLayoutManager, so any span lookup set earlier is lost and must be set
        // again. Needs the RecyclerView from setHolderFactory.
        getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), size));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        getRecyclerView().setLayoutManager(layout);
    }

    /**
     * Only applied when the current manager is a grid; for a linear manager the lookup is silently
     * ignored.
     */
    public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                ((GridLayoutManager) layoutManager).setSpanSizeLookup(spanSizeLookup);
            }
        }
    }

    public List getList() {
        return list;
    }

    public int getPageSize() {
        return pageSize;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Applies one page: index 0 replaces the list and starts index over, any other index appends,
     * then index advances by pageSize or load more ends.
     */
    public void setPageData(PageBean pageBean) {
        // A null pageBean (a success with no data) reads as an empty first page.
        if (pageBean == null)
            pageBean = new PageBean();
        // An empty total resets the offset even if the page claims a later index.
        if (pageBean.getTotal() == 0) {
            index = 0;
        }
        if (pageBean.getIndex() == 0) {
            index = 0;
            setNewDate(pageBean.getList());
        } else {
            appendData(pageBean.getList());
        }
        // Load-more ends once the total fits within the current offset plus one page.
        if (pageBean.getTotal() <= index + getPageSize()) {
            if (pageBean.getList() != null)
                index = pageBean.getList().size();
            if (getSmartRefreshLayout() != null) {
                getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
            }
        } else {
            index += getPageSize();
            if (getSmartRefreshLayout() != null) {
                getSmartRefreshLayout().setEnableLoadMore(true);
            }
        }
        // Stops whichever animation brought this page in, refresh or load-more.
        finishLoading();
    }

    /**
     * Calls autoRefresh, which starts the refresh animation and fires the refresh listener; it
     * does nothing without smart refresh.
     */
    public void finishRefreshing() {
        if (getSmartRefreshLayout() != null) {
            getSmartRefreshLayout().autoRefresh();
        }
    }

    /**
     * Attaches the factory, stores it and builds the view tree. The adapter, RecyclerView and
     * refresh layout exist only after this, and every layout flag must be set before it. Returns
     * this for chaining.
     */
    public EasyRecyclerAndHolderView setHolderFactory(BaseRecyclerAdapter.ViewHolderFactory holdeFactory) {
        holdeFactory.attach(this);
        this.holderFactory = holdeFactory;
        buildView();
        return this;
    }

    public BaseRecyclerAdapter.BaseViewHolder getTopTagHolderView() {
        return topTagHolderView;
    }

    public BaseRecyclerAdapter.BaseViewHolder getBottomHolderView() {
        return bottomHolderView;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * The caller's list becomes the backing list itself, so later changes through either reference
     * are shared; the adapter is not notified.
     */
    public void setList(List list) {
        this.list = list;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * This and the following flag setters change only fields, so they affect the next buildView
     * and not an existing SmartRefreshLayout.
     */
    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    public void setMloadSmartRefreshLayout(boolean mloadSmartRefreshLayout) {
        this.useSmartRefresh = mloadSmartRefreshLayout;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /**
     * buildView overwrites this field with the factory's holder, so a value set before
     * setHolderFactory is discarded.
     */
    public void setTopTagHolderView(BaseRecyclerAdapter.BaseViewHolder topTagHolderView) {
        this.topTagHolderView = topTagHolderView;
    }

    public void setBottomHolderView(BaseRecyclerAdapter.BaseViewHolder bottomHolderView) {
        this.bottomHolderView = bottomHolderView;
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    public BaseRecyclerAdapter.ViewHolderFactory getHolderFactory() {
        return holderFactory;
    }

    public void setFailedView(FailedView failedView) {
        this.failedView = failedView;
    }

    public void setReverseLayout(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
    }

    public List<BaseRecyclerAdapter.ConvertViewHolder> getArrayConvertViewHolders() {
        return arrayConvertViewHolders;
    }

    /**
     * Synchronized lazy creation of the holder list; each holder is attached to this view before
     * it is stored. Returns this for chaining.
     */
    public synchronized EasyRecyclerAndHolderView addConvertViewHolder(BaseRecyclerAdapter.ConvertViewHolder convertView) {
        convertView.attach(this);
        if (arrayConvertViewHolders == null) {
            arrayConvertViewHolders = new ArrayList<>();
        }
        arrayConvertViewHolders.add(convertView);
        return this;
    }

    /**
     * Shows the no-network view only when the list has no items; it never hides it.
     */
    public void showNoNetView() {
        // Unlike updateFailedView, this ignores whether data has changed and checks only the item
        // count.
        if (failedView != null) {
            if (getList().size() == 0) {
                failedView.showNoNetView();
                failedView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Collects layout flags and copies them onto a new view in build. autoLoadMore defaults to
     * true to match the XML default. The setters return void, so calls cannot be chained.
     */
    public static class Builder {
        private boolean useSmartRefresh;
        private boolean reverseLayout;
        private int gridCount;
        private boolean enableLoadMore;
        private boolean autoLoadMore = true;
        private Context context;
        private boolean horizontal;


        private Builder() {
        }

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Uses the private no-argument constructor and sets the context afterwards; the result is
         * the same as the public constructor.
         */
        public static Builder create(Context context) {
            Builder builder = new Builder();
            builder.setContext(context);
            return builder;
        }

        private void setContext(Context context) {
            this.context = context;
        }

        public void setUseSmartRefresh(boolean useSmartRefresh) {
            this.useSmartRefresh = useSmartRefresh;
        }

        public void setReverseLayout(boolean reverseLayout) {
            this.reverseLayout = reverseLayout;
        }

        public void setGridCount(int gridCount) {
            this.gridCount = gridCount;
        }

        public void setEnableLoadMore(boolean enableLoadMore) {
            this.enableLoadMore = enableLoadMore;
        }

        public void setAutoLoadMore(boolean autoLoadMore) {
            this.autoLoadMore = autoLoadMore;
        }

        public void setHorizontal(boolean horizontal) {
            this.horizontal = horizontal;
        }

        public EasyRecyclerAndHolderView build() {
            EasyRecyclerAndHolderView recyclerView = new EasyRecyclerAndHolderView(context);
            // Sets MATCH_PARENT params so createContentView has params to copy; the returned view
            // still needs setHolderFactory before it shows anything.
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            applyUseSmartRefresh(recyclerView, useSmartRefresh);
            // A gridCount of 0, the unset default, maps to 1, which selects a linear layout.
            applyGridCount(recyclerView, gridCount == 0 ? 1 : gridCount);
            applyHorizontal(recyclerView, horizontal);
            applyReverseLayout(recyclerView, reverseLayout);
            applyAutoLoadMore(recyclerView, autoLoadMore);
            applyEnableLoadMore(recyclerView, enableLoadMore);
            return recyclerView;
        }
    }

    /**
     * These static helpers write a private flag on the given view and return the value passed in;
     * Builder.build uses them to reach the private fields.
     */
    public static boolean applyUseSmartRefresh(EasyRecyclerAndHolderView easyRecyclerView, boolean useSmartRefresh) {
        easyRecyclerView.useSmartRefresh = useSmartRefresh;
        return useSmartRefresh;
    }

    public static boolean applyReverseLayout(EasyRecyclerAndHolderView easyRecyclerView, boolean reverseLayout) {
        easyRecyclerView.reverseLayout = reverseLayout;
        return reverseLayout;
    }

    public static int applyGridCount(EasyRecyclerAndHolderView easyRecyclerView, int gridCount) {
        easyRecyclerView.gridCount = gridCount;
        return gridCount;
    }

    public static boolean applyEnableLoadMore(EasyRecyclerAndHolderView easyRecyclerView, boolean enableLoadMore) {
        easyRecyclerView.enableLoadMore = enableLoadMore;
        return enableLoadMore;
    }

    public static boolean applyAutoLoadMore(EasyRecyclerAndHolderView easyRecyclerView, boolean autoLoadMore) {
        easyRecyclerView.autoLoadMore = autoLoadMore;
        return autoLoadMore;
    }

    public static boolean applyHorizontal(EasyRecyclerAndHolderView easyRecyclerView, boolean horizontal) {
        easyRecyclerView.horizontal = horizontal;
        return horizontal;
    }
}
