/*
 * Shows a paged list of gift dealings with other users, sorted by amount sent or by amount
 * received, under one sticky header that shows the current sort and toggles it when tapped. The
 * refresh layout drives loading. A pull-to-refresh resets offset to 0 and asks the presenter for
 * the first page, and load-more asks for the page at the current offset. The presenter answers
 * through showDealings or showDealingsError. showDealings merges each page into items, moves
 * offset and tells the refresh layout whether more data exists. The adapter reads items directly,
 * and a data observer redraws the sticky header after every list change.
 */
package app.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import image.ImageUrlUtils;
import app.ui.BaseFragment;
import app.binding.DealingsDetailBinding;
import app.binding.FragmentBillDealingsBinding;
import app.binding.ItemBillDealingsHeaderBinding;
import app.contract2.BillDealingsContract;
import io.reactivex.functions.Consumer;
import recycler.BaseRecyclerAdapter.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.presenter2.BillPresenter;
import sticky.StickyHeaderAdapter;
import sticky.StickyHeaderDecoration;
import sticky.StickyHeaderTouchListener;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.NumberUtils;
import app.util2.RoomNavigator;
import app.util2.ViewClicks;

import com.lorvovex.voicefun.userCenter.bean.BillDealingsBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift dealings list, sorted by either amount sent or amount received. Tapping the sticky header
 * toggles the sort.
 */
public class BillDealingsFragment extends BaseFragment<FragmentBillDealingsBinding> implements BillDealingsContract.BillDealingsView {
    /**
     * Every request uses this page size, and offset moves forward by the same step while more
     * pages remain.
     */
    private static final int PAGE_SIZE = 100;
    private BillDealingsContract.BillDealingsPresenter presenter;
    /**
     * Holds SORT_SEND or SORT_RECEIVE. It is sent with every request and read by both the header
     * tap handler and the header holder, and it stays 0 until initViews applies the receive sort.
     */
    private int sortType;
    private static final int SORT_SEND = 2;
    private static final int SORT_RECEIVE = 4;
    private BillAdapter adapter;
    /**
     * Number of items already requested from the server. It is reset to 0 whenever a fresh load
     * starts.
     */
    private int offset;
    /**
     * Owned by the fragment and read by BillAdapter by index. Only showDealings changes it, and
     * each change is followed by notifyDataSetChanged.
     */
    private List<BillDealingsBean.ListBean> items = new ArrayList<>();

    /**
     * Both result callbacks call this first, so whichever spinner started the request, refresh or
     * load-more, is stopped.
     */
    private void finishLoading() {
        // Can be reached after the view is gone, so a missing layout is skipped.
        if (binding.refreshLayout == null) {
            return;
        }
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * The field is set before autoRefresh because the refresh listener and the header holder read
     * sortType when they run.
     */
    private void applySortType(int sortType) {
        this.sortType = sortType;
        binding.refreshLayout.autoRefresh();
    }

    public static BillDealingsFragment newInstance() {
        return new BillDealingsFragment();
    }

    @Override
    public void showDealingsError(int result) {
        finishLoading();
        // The result code is passed to AppUtils unchanged, and the list keeps whatever it already
        // showed.
        AppUtils.showRequestError(result);
    }

    @Override
    public void showDealings(BillDealingsBean data) {
        finishLoading();
        // A null result or a total of 0 clears the list and shows the error view.
        if (data == null || data.getTotal() == 0) {
            offset = 0;
            items.clear();
            adapter.notifyDataSetChanged();
            binding.failedView.showEmptyView();
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // offset == 0 means a fresh load, so old items are dropped before the page is appended.
        if (offset == 0) {
            items.clear();
        }
        binding.failedView.hideEmptyView();
        // Last page: the total fits inside offset + PAGE_SIZE. For example, with a total of 80 and
        // an offset of 0, the list is complete after one page of 80.
        if (data.getTotal() <= offset + PAGE_SIZE) {
            if (data.getList() != null) {
                offset = data.getList().size();
            }
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // More pages remain. For example, a total of 250 at offset 0 moves offset to 100, then
            // 200, and the third response meets the last-page test because 250 <= 300.
            offset += PAGE_SIZE;
            binding.refreshLayout.setEnableLoadMore(true);
        }
        // Throws if getList() is null, because addAll rejects null.
        items.addAll(data.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        presenter = new BillPresenter(this);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The assignment offset = 0 runs inline, so both the request and the next
                // showDealings see a fresh load.
                presenter.loadDealings(sortType, offset = 0, PAGE_SIZE);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more requests the next page from the current offset.
                presenter.loadDealings(sortType, offset, PAGE_SIZE);
            }
        });
        // The adapter is built before the sticky decoration and the touch listener because both
        // take it, and before the first refresh fills items.
        adapter = new BillAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        StickyHeaderDecoration decoration = new StickyHeaderDecoration(adapter);
        binding.recyclerView.addItemDecoration(decoration);
        // The sticky header is drawn by the decoration and is not a child view, so this listener
        // maps taps on it to the header click listener set below.
        StickyHeaderTouchListener touchListener = new StickyHeaderTouchListener(binding.recyclerView, decoration) {
            @Override
            public StickyHeaderAdapter getStickyAdapter() {
                return adapter;
            }
        };
        touchListener.setOnHeaderClickListener(new StickyHeaderTouchListener.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(View header, int position, long headerId) {
                // Any sortType other than send or receive ignores header taps.
                switch (sortType) {
                    case SORT_SEND:
                        applySortType(SORT_RECEIVE);
                        break;
                    case SORT_RECEIVE:
                        applySortType(SORT_SEND);
                        break;
                }
            }
        });
        binding.recyclerView.addOnItemTouchListener(touchListener);
        // Only onChanged is overridden, which is enough here because every update in this fragment
        // goes through notifyDataSetChanged.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                //需要让头部刷新
                decoration.refreshHeaders();
            }
        });
        // Receive order is the default, and applying it triggers the first refresh.
        applySortType(SORT_RECEIVE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume under the same page name, so analytics see each
        // period the page is visible.
        MobclickAgent.onPageEnd("BillFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BillFragment");
    }

    @Override
    public FragmentBillDealingsBinding createBinding(LayoutInflater mInflater, ViewGroup mContainer) {
        return FragmentBillDealingsBinding.inflate(mInflater, mContainer, false);
    }

    /**
     * Rows come straight from the fragment's items. The same adapter also supplies the single
     * sticky header to the decoration.
     */
    public class BillAdapter extends RecyclerView.Adapter<BillViewHolder> implements StickyHeaderAdapter<BaseViewHolder> {

        @Override
        public long getHeaderId(int i) {
            // All rows share header id 0, so there is a single sticky header over the whole list.
            return 0;
        }

        @Override
        public BaseViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
            return new SortHeaderViewHolder(ItemBillDealingsHeaderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }

        @Override
        public void bindSticky(BaseViewHolder holder, int position) {
            // The position is passed as the item too. The header holder ignores both and reads
            // sortType instead.
            holder.bind(position, position);
        }

        @NonNull
        @Override
        public BillViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new BillViewHolder(DealingsDetailBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BillViewHolder billViewHolder, int i) {
            BillDealingsBean.ListBean itemBean = items.get(i);
            billViewHolder.bind(itemBean, i);
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }
    }

    /**
     * Binds one dealing: the other user's avatar and nickname, plus the received and sent worth
     * formatted with no decimals into string resources.
     */
    public class BillViewHolder extends BaseViewHolder<BillDealingsBean.ListBean, DealingsDetailBinding> {

        public BillViewHolder(DealingsDetailBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bind(BillDealingsBean.ListBean item, int position) {
            ImageUtils.displayUrlWithDef(binding.ivUserPic, ImageUrlUtils.buildUrl(item.getToUser().getHeadPic()), com.lorvovex.voicefun.R.mipmap.ic_pic_default_oval);
            binding.tvUserName.setText(item.getToUser().getNickName());
            binding.tvReceiveGiftNum.setText(String.format(getString(com.lorvovex.voicefun.R.string.receive_coin), NumberUtils.format(item.getRevenueWorth(), 0)));
            binding.tvSendGiftNum.setText(String.format(getString(com.lorvovex.voicefun.R.string.send_coin), NumberUtils.format(item.getCostWorth(), 0)));
            // The avatar and the name both open the other user's page with the argument 10. The
            // handlers are set again on every bind and capture this row's item.
            ViewClicks.clicks(binding.ivUserPic, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomNavigator.openUserApplyPage(getContext(), item.getToUser().getUserId(), 10);
                }
            });
            ViewClicks.clicks(binding.tvUserName, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    RoomNavigator.openUserApplyPage(getContext(), item.getToUser().getUserId(), 10);
                }
            });
        }


    }

    /**
     * The header text depends only on sortType. A value other than the two sort constants matches
     * no case and leaves the previous text in place.
     */
    public class SortHeaderViewHolder extends BaseViewHolder<Integer, ItemBillDealingsHeaderBinding> {

        public SortHeaderViewHolder(ItemBillDealingsHeaderBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bind(Integer item, int position) {
            switch (sortType) {
                case SORT_SEND:
                    binding.tvSortType.setText("送礼从多到少");
                    break;
                case SORT_RECEIVE:
                    binding.tvSortType.setText("收礼从多到少");
                    break;
            }
        }
    }
}
