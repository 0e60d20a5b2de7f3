/*
 * Shows one page of bill records at a time in a pull-to-refresh list, and draws each record
 * according to the list type given to newInstance. The fragment implements the view side of a
 * presenter contract. Pull, load-more and the retry tap each ask the presenter for a slice
 * starting at offset. The presenter answers through showBills or showBillEmpty, which update
 * offset, the adapter rows and the refresh footer. The inner adapter holds the rows. Its holder
 * reads currentType to choose among three layouts, and type 0 is split further by each record's
 * foreign type code.
 */
package app.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.binding.BillItemBinding;
import app.binding.BillListBinding;
import app.contract2.BillContract;
import app.manager.GoodsManager;
import app.presenter2.BillListPresenter;
import app.ui.BaseFragment;
import app.util2.AppUtils;
import app.util2.GsonUtils;
import app.util2.ImageUtils;
import app.util2.NumberUtils;
import app.util2.RoomNavigator;
import app.util2.TimeUtils;
import app.util2.ViewClicks;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.common.views.FailedView;
import com.lorvovex.voicefun.userCenter.bean.BillRespBean;
import com.umeng.analytics.MobclickAgent;

import image.ImageUrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import json.JsonObjectMap;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.functions.Consumer;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Lists one type of bill records, paged from the presenter, and keeps offset in step with the rows
 * already shown.
 */
public class BillFragment extends BaseFragment<BillListBinding> implements BillContract.BillView {
    private BillAdapter adapter;
    private BillContract.BillPresenter presenter;
    /**
     * Rows asked for per request; it is also the step added to offset while the server reports
     * more records.
     */
    private static final int PAGE_SIZE = 100;
    /**
     * Start index of the next load-more request; it is reset to 0 by a pull, a retry or an empty
     * answer.
     */
    private int offset;
    /**
     * Set only by newInstance. It is sent with every request and chooses the row layout in
     * BillViewHolder.bind.
     */
    private int currentType;

    /**
     * Ends both the header and footer spinners, since a single answer may come from a pull or from
     * a load-more.
     */
    private void finishRefreshing() {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * The type is put straight into the field rather than into the fragment arguments.
     */
    public static BillFragment newInstance(int type) {
        BillFragment fragment = new BillFragment();
        fragment.currentType = type;
        return fragment;
    }

    /**
     * Applies one page from the presenter, either appending it or replacing the list when offset
     * is 0.
     */
    @Override
    public void showBills(BillRespBean dto) {
        finishRefreshing();
        // A missing answer or a total of zero counts as empty: the rows are cleared, the empty
        // note is shown and load-more is closed.
        if (dto == null || dto.getTotal() == 0) {
            offset = 0;
            adapter.clear();
            binding.failedView.showEmptyView();
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // Offset is 0 only after a pull or retry, so the page replaces the old rows instead of
        // being appended.
        if (offset == 0) {
            adapter.clear();
        }
        binding.failedView.hideEmptyView();
        // Example with a total of 250: offset 0 moves to 100 and then to 200. At offset 200, 250
        // is not more than 300, so this is the last page.
        if (dto.getTotal() <= offset + PAGE_SIZE) {
            if(dto.getList()!=null){
            // On the last page offset becomes the size of this page's list, for example 50 in the
            // case above.
            offset = dto.getList().size();
            }
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // More records remain, so the next load-more starts one page further on and the footer
            // stays enabled.
            offset += PAGE_SIZE;
            binding.refreshLayout.setEnableLoadMore(true);
        }

        // Rows are added after the footer state is set. A null list adds nothing but still
        // refreshes the view.
        adapter.addData(dto.getList());
    }

    /**
     * Called when a request fails. It clears the rows and shows the no-network note, which the
     * retry callback listens to.
     */
    @Override
    public void showBillEmpty() {
        finishRefreshing();
        offset = 0;
        adapter.clear();
        binding.failedView.showNoNetView();
    }

    /**
     * Builds the presenter, listeners and adapter, then starts the first load.
     */
    @Override
    public void initViews() {
        presenter = new BillListPresenter(this);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull always restarts at the first page, so showBills will replace the rows.
                offset = 0;
                presenter.loadBills(0, PAGE_SIZE, currentType);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses the offset that the previous showBills moved forward.
                presenter.loadBills(offset, PAGE_SIZE, currentType);
            }
        });
        adapter = new BillAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.failedView.hideEmptyView();
        // A tap on the empty or no-network note loads the first page again, as a pull does.
        binding.failedView.setFailedCallback(new FailedView.FailedCallback() {
            @Override
            public void onRetry() {
                offset = 0;
                presenter.loadBills(0, PAGE_SIZE, currentType);
            }
        });
        // autoRefresh runs the pull listener, which needs the presenter and the adapter, so this
        // call must come last.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * This call and onPageStart in onResume mark when this page is visible for the analytics
     * library.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BillFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BillFragment");
    }

    @Override
    public BillListBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return BillListBinding.inflate(inflater, container, false);
    }

    /**
     * Holds the shown rows in order; the list is created on the first addData.
     */
    public class BillAdapter extends RecyclerView.Adapter<BillViewHolder> {
        private List<BillRespBean.BillDetailBean> items;

        /**
         * Appends the given rows and redraws the whole list. A null argument only makes sure the
         * backing list exists.
         */
        public void addData(List<BillRespBean.BillDetailBean> items) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }

            if (items != null) {
                this.items.addAll(items);
            }

            notifyDataSetChanged();
        }

        /**
         * Does nothing before the first addData, because items is still null then.
         */
        public void clear() {
            if (items == null) {
                return;
            }
            items.clear();
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull BillViewHolder holder, int position) {
            holder.bind(items.get(position), position);
        }

        @Override
        public @NonNull
        BillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BillViewHolder(BillItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so the view can be drawn before any data arrives.
            return items == null ? 0 : items.size();
        }
    }

    /**
     * Draws one bill row. Every view it changes is set again on each bind, because holders are
     * reused for other records.
     */
    public class BillViewHolder extends BaseViewHolder<BillRespBean.BillDetailBean, BillItemBinding> {

        public BillViewHolder(BillItemBinding itemBinding) {
            super(itemBinding);
        }

        /**
         * Resets the shared views to a default state first, then fills them according to
         * currentType. Any other type leaves only the date and these defaults.
         */
        @Override
        public void bind(final BillRespBean.BillDetailBean currentItem, int pos) {
            binding.itemDateTv.setText(TimeUtils.formatTime(currentItem.getCreateTime()));
            binding.itemMeiCountTv.setVisibility(View.GONE);
            binding.itemMeiPicIv.setVisibility(View.GONE);
            binding.itemGiftIv.setVisibility(View.VISIBLE);
            binding.itemGiftNumTv.setVisibility(View.VISIBLE);
            // Type 0 uses the foreign type code. Types 1 and 2 are gift records with a tappable
            // other user.
            switch (currentType) {
                case 0:
                    setupForeignTypeView(currentItem);
                    break;
                case 1:
                    // Tapping the user name opens that user's page with the fixed argument 10.
                    binding.itemMsgTv.setEnabled(true);
                    binding.itemMsgTv.setText(currentItem.getToUser().getNickName());
                    ViewClicks.clicks(binding.itemMsgTv, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            RoomNavigator.openUserApplyPage(getContext(), currentItem.getToUser().getUserId(), 10);
                        }
                    });
                    // Shows the consumed amount with the minus format, or 0 when the record has no
                    // consume goods.
                    binding.itemCountTv.setText(String.format(getString(R.string.sub_d), currentItem.getConsumeGoods() != null ? currentItem.getConsumeGoods().getGoodsNum() : 0));
                    // Looks up the gift in the local goods catalog by type and id, and uses the
                    // default picture when it is not found.
                    GoodsItemBean bean = GoodsManager.getInstance().getGoods(currentItem.getGoods().getGoodsType(), currentItem.getGoods().getGoodsId());
                    if (bean != null) {
                        ImageUtils.displayObjectDefaultPic(binding.itemGiftIv, ImageUrlUtils.getFullUrl(bean.goodsIoc));
                    } else {
                        binding.itemGiftIv.setImageResource(R.mipmap.ic_default_main);
                    }
                    // The consumed currency picks the small icon: type 100 gives the coin, type 2
                    // gives the catalog icon, and any other type hides the icon but keeps its
                    // space.
                    switch (currentItem.getConsumeGoods() != null ? currentItem.getConsumeGoods().getGoodsType() : 0) {
                        case 100:
                            binding.itemPicIv.setVisibility(View.VISIBLE);
                            binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);
                            break;
                        case 2:
                            binding.itemPicIv.setVisibility(View.VISIBLE);
                            GoodsItemBean bean1 = GoodsManager.getInstance().getGoods(currentItem.getConsumeGoods().getGoodsType(), currentItem.getConsumeGoods().getGoodsId());
                            if (bean1 != null) {
                                ImageUtils.displayObjectDefaultPic(binding.itemPicIv, ImageUrlUtils.getFullUrl(bean1.goodsIoc));
                            } else {
                                binding.itemGiftIv.setImageResource(R.mipmap.ic_default_main);
                            }
                            break;
                        default:
                            binding.itemPicIv.setVisibility(View.INVISIBLE);
                            break;
                    }
                    // Shows the gift count with the times format.
                    binding.itemGiftNumTv.setText(String.format(getString(R.string.x_d), currentItem.getGoods().getGoodsNum()));
                    HashMap goodsNumInfo = currentItem.getGoodsNumInfo();
                    if (goodsNumInfo == null) {
                        binding.ivGraffitiFlag.setVisibility(View.GONE);
                        break;
                    }
                    // The graffiti mark shows only when isHandPainted is exactly 1.0. A missing
                    // map or key hides it, and the cast expects a Double.
                    Object flag = goodsNumInfo.get("isHandPainted");
                    if (flag == null) {
                        binding.ivGraffitiFlag.setVisibility(View.GONE);
                        break;
                    }
                    if ((double) flag == 1.0) {
                        binding.ivGraffitiFlag.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivGraffitiFlag.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    binding.itemMsgTv.setEnabled(true);
                    binding.itemMsgTv.setText(currentItem.getToUser().getNickName());
                    ViewClicks.clicks(binding.itemMsgTv, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            RoomNavigator.openUserApplyPage(getContext(), currentItem.getToUser().getUserId(), 10);
                        }
                    });
                    binding.itemMeiCountTv.setVisibility(View.VISIBLE);
                    binding.itemMeiPicIv.setVisibility(View.VISIBLE);
                    // The income is the count of the first revenue goods, or 0 when the list is
                    // null or empty.
                    int num = 0;
                    if (currentItem.getRevenueGoods() != null && currentItem.getRevenueGoods().size() != 0) {
                        num = currentItem.getRevenueGoods().get(0).getGoodsNum();

                    }

                    // The same income number fills both the extra count view and the main count
                    // view, with the plus format.
                    binding.itemMeiCountTv.setText(String.format(getString(R.string.add_d), num));
                    binding.itemCountTv.setText(String.format(getString(R.string.add_d), num));
                    binding.itemPicIv.setImageResource(R.mipmap.ic_diamonds);
                    GoodsItemBean bean2 = GoodsManager.getInstance().getGoods(currentItem.getGoods().getGoodsType(), currentItem.getGoods().getGoodsId());
                    if (bean2 != null) {
                        ImageUtils.displayObjectDefaultPic(binding.itemGiftIv, ImageUrlUtils.getFullUrl(bean2.getGoodsIoc()));
                    } else {
                        binding.itemGiftIv.setImageResource(R.mipmap.ic_default_main);
                    }
                    binding.itemGiftNumTv.setText(String.format(getString(R.string.x_d), currentItem.getGoods().getGoodsNum()));
                    // Same graffiti rule as type 1, applied to this record's map.
                    HashMap goodsNumInfo2 = currentItem.getGoodsNumInfo();
                    if (goodsNumInfo2 == null) {
                        binding.ivGraffitiFlag.setVisibility(View.GONE);
                        break;
                    }
                    Object flag2 = goodsNumInfo2.get("isHandPainted");
                    if (flag2 == null) {
                        binding.ivGraffitiFlag.setVisibility(View.GONE);
                        break;
                    }
                    if ((double) flag2 == 1.0) {
                        binding.ivGraffitiFlag.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivGraffitiFlag.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Fills the row for type 0 using the record's foreign type string. The gift views start
         * hidden and the name is not tappable. A code that matches no branch keeps only these
         * defaults.
         */
        private void setupForeignTypeView(BillRespBean.BillDetailBean currentItem) {
            binding.itemGiftIv.setVisibility(View.GONE);
            binding.itemGiftNumTv.setVisibility(View.GONE);
            binding.itemPicIv.setVisibility(View.VISIBLE);
            binding.itemMsgTv.setEnabled(false);
            // equals is called on the code, so each type 0 record is expected to carry a non-null
            // foreign type.
            if (currentItem.getForeignType().equals("2")) {
                // The money value is divided by 100, so 1250.0 becomes 12.5 before it is formatted
                // with two decimals.
                double price = (double) currentItem.getGoodsNumInfo().get("money") / 100;
                binding.itemMsgTv.setText(String.format(getString(R.string.text_recharge_money), NumberUtils.formatDecimal(price, 2)));
                binding.itemCountTv.setText(String.format(getString(R.string.add_d), currentItem.getGoodsNum()));
                binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);
            } else if (currentItem.getForeignType().equals("5")) {
                binding.itemMsgTv.setText(String.format(getString(R.string.text_exchange_coin), currentItem.getGoodsNum() + ""));
                int num = 0;
                // Searches the goods list for type 101 and shows its count with the minus format
                // and the diamond icon. For example, entries of type 100 and of type 101 with
                // count 30 show minus 30.
                for (JsonObjectMap goodsNumInfo1 : currentItem.getGoodsNumInfoList()) {
                    int goodsType = ((Double) goodsNumInfo1.get("goodsType")).intValue();
                    if (goodsType == 101) {
                        num = ((Double) goodsNumInfo1.get("goodsNum")).intValue();
                        binding.itemPicIv.setImageResource(R.mipmap.ic_diamonds);
                    }
                    binding.itemCountTv.setText(String.format(getString(R.string.sub_d), num));
                }
            } else if (currentItem.getForeignType().equals("9")) {
                binding.itemMsgTv.setText("签到补签");
                binding.itemCountTv.setText(String.format(getString(R.string.sub_d), currentItem.getGoodsNum()));
                binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);
            } else if (currentItem.getForeignType().equals("10")) {
                binding.itemMsgTv.setText("契约位购买");
                binding.itemCountTv.setText(String.format(getString(R.string.sub_d), currentItem.getGoodsNum()));
                binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);
            } else if (currentItem.getForeignType().equals("6")) {

                // Withdrawals show the deducted amount in the gift views, so the gift views are
                // made visible again and the small icon is hidden.
                binding.itemGiftIv.setVisibility(View.VISIBLE);
                binding.itemGiftNumTv.setVisibility(View.VISIBLE);
                binding.itemPicIv.setVisibility(View.GONE);
                binding.itemMsgTv.setText(String.format(getString(R.string.text_withdraw_money), currentItem.getGoodsNum() + ""));
                int num = 0;
                for (JsonObjectMap goodsNumInfo1 : currentItem.getGoodsNumInfoList()) {
                    int goodsType = ((Double) goodsNumInfo1.get("goodsType")).intValue();
                    switch (goodsType) {
                        case 101: {
                            num = ((Double) goodsNumInfo1.get("goodsNum")).intValue();
                            binding.itemGiftIv.setImageResource(R.mipmap.ic_diamonds);
                            break;
                        }
                    }
                }
                binding.itemGiftNumTv.setText(String.format(getString(R.string.sub_d), num));
                // States 0 to 2 show "in progress", 3 shows success, 4 shows failure and 5 shows
                // the already-called text. Any other state leaves the count text unchanged.
                int extractState = currentItem.getExtractState();
                switch (extractState) {
                    case 0:
                    case 1:
                    case 2: {
                        binding.itemCountTv.setText(getString(R.string.withdraw_ing));

                        break;
                    }
                    case 3: {
                        binding.itemCountTv.setText(getString(R.string.withdraw_success));
                        break;
                    }
                    case 4: {
                        binding.itemCountTv.setText(getString(R.string.withdraw_failed));
                        break;
                    }
                    case 5: {
                        binding.itemCountTv.setText(AppUtils.getString3(R.string.already_call_withdraw));
                        break;
                    }
                }

            } else if (currentItem.getForeignType().equals("109")) {
                binding.itemMsgTv.setText(AppUtils.getString3(R.string.share_luck_draw));
                binding.itemCountTv.setText(String.format(getString(R.string.add_d), currentItem.getGoodsNum()));
                binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);

            } else if (currentItem.getForeignType().equals("101")) {
                binding.itemMsgTv.setText(AppUtils.getString3(R.string.update_joinroom_notify));
                binding.itemCountTv.setText(String.format(getString(R.string.sub_d), currentItem.getGoodsNum()));
                binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);

            } else if (currentItem.getForeignType().equals("110") || currentItem.getForeignType().equals("111")) {
                // The extend JSON is parsed as a map. A times value such as 10.0 becomes 10, and a
                // missing map or key keeps the default of 1.
                HashMap<String, Double> map = GsonUtils.fromJson(
                        currentItem.getExtend(), HashMap.class);
                int number = 1;
                if (map != null) {
                    Object times = map.get("times");
                    if (times != null) {
                        number = ((Double) times).intValue();
                    }
                }
                if (currentItem.getForeignType().equals("110")) {
                    // Code 110 uses the shop draw text and code 111 uses the room draw text. Both
                    // are filled with the draw count.
                    binding.itemMsgTv.setText(String.format(AppUtils.getString3(R.string.shop_roll_luck_draw), number));
                } else {
                    binding.itemMsgTv.setText(String.format(AppUtils.getString3(R.string.bill_room_roll_d), number));
                }

                binding.itemCountTv.setText(String.format(getString(R.string.sub_d), currentItem.getGoodsNum()));
                binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);

            }else if (currentItem.getForeignType().equals("113")) {
                // A redState of 4 picks the balance text. A missing state or any other value uses
                // the plain red-package text.
                Object redState = currentItem.getGoodsNumInfo().get("redState");

                if(redState==null){
                    binding.itemMsgTv.setText(AppUtils.getString3(R.string.oven_redpackage));
                }else {

                    if((double)redState==4){
                        binding.itemMsgTv.setText(AppUtils.getString3(R.string.oven_redpackage_balance));
                    }else {
                        binding.itemMsgTv.setText(AppUtils.getString3(R.string.oven_redpackage));
                    }
                }

                // A level of 2 replaces the text chosen above, because it is set afterwards.
                Object redType=currentItem.getGoodsNumInfo().get("redGoodsLevel");
                if(redType!=null&&(double)redType==2){
                    binding.itemMsgTv.setText(AppUtils.getString3(R.string.oven_redpackage_honorable));
                }
                binding.itemCountTv.setText(String.format(getString(R.string.add_d), currentItem.getGoodsNum()));
                binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);

            }else if (currentItem.getForeignType().equals("121")) {
                binding.itemMsgTv.setText("合伙人领取");
                binding.itemCountTv.setText(String.format(getString(R.string.sub_d), currentItem.getGoodsNum()));
                binding.itemPicIv.setImageResource(R.mipmap.ic_gold_coin);

            }
        }
    }

}
