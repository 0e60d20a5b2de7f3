/*
 * Shows a list of shop goods, either as the shop page (TYPE_LIST, where goods can be exchanged) or
 * as the backpack page (TYPE_GRID), depending on the pageType given to newInstance. initViews
 * picks a linear layout for goodsType 4 or a three-column grid otherwise, shows a loading dialog
 * and starts the presenters, whose results come back through the show... callbacks. Each
 * successful result is appended to the shared goodsList, which sortAndAddHeaders sorts by grade
 * and fills with header rows; ShopAdapter and both view holders read that field directly. Clicking
 * an item updates the shared selectedPosition and reports the item to an optional SelectListener,
 * while exchanges go through exchangePresenter and finish in showGoodsExchanged, which updates
 * cached balances and posts a RefreshEvent.
 */
package app.shop.backpack;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseFragment;
import app.binding.ItemShopRoomDoorBinding;
import app.binding.ShopContentBinding;
import app.binding.ShopFragmentBinding;
import app.binding.ShopTabHeaderBinding;
import app.shop.contract.ShopContract;
import app.shop.contract.ShopGoodsContract;
import state.StateViewConfig;
import app.dialog3.ConfirmDialog;
import app.dialog3.LoadingDialog;
import event.RefreshEvent;
import app.config2.GoodsManager;
import app.shop.ui.ShopLevelViewHolder;
import recycler.BaseRecyclerAdapter.BaseViewHolder;
import image.ImageUrlUtils;
import app.manager.EventTracker;
import app.manager.LabelManager;
import presenter.PrizeListPresenter;
import presenter.ShopGoodsPresenter;
import app.session2.UserSession;
import span.FullSpanUtils;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.NumberUtils;
import app.util2.SpanUtils;
import app.util2.TimeUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.vest.VestManager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.LabelItemBean;
import com.lorvovex.voicefun.friend.activity.RelationWallActivity;
import com.lorvovex.voicefun.shop.activity.RollMachineActivity;
import com.lorvovex.voicefun.shop.bean.ShopInfoBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 商城页面，我的背包页面公用
 */
public class ShopListFragment extends BaseFragment<ShopFragmentBinding> implements ShopGoodsContract.ShopGoodsView, ShopContract.ShopView {
    public static final int TYPE_LIST = 1; // 商城页，商品可点击
    public static final int TYPE_GRID = 2; // 我的背包
    private final static int GRID_SPAN_COUNT = 3; // 网格布局列数

    private int pageType; // 页面类型
    private int goodsType; // 商品类型
    private List<ShopInfoBean> goodsList = new ArrayList<>(); // 商品列表数据
    private ShopAdapter adapter; // 列表适配器
    private ShopGoodsContract.ShopGoodsListener exchangePresenter;  // 兑换商品的业务逻辑
    private ShopContract.ShopListener listPresenter; // 查询商品的业务逻辑

    /**
     * Indexes goodsList as the adapter sees it, header rows included, so it is an adapter
     * position; -1 means nothing is selected, and initViews resets it to -1.
     */
    private int selectedPosition = -1; // 当前选中位置

    /**
     * Optional; every selection click checks for null before calling it.
     */
    private SelectListener selectListener;

    /**
     * 按等级排序并插入标题
     */
    private void sortAndAddHeaders() {
        // Sorting first makes goods of the same grade adjacent, which the header pass below relies
        // on; header rows from an earlier call are sorted too but are stripped right after.
        Collections.sort(goodsList, new ShopInfoBean.CompareByLevel());
        // 移除所有已存在的标题项
        Iterator<ShopInfoBean> iterator = goodsList.iterator();
        // showShopList and showShopItems both append to goodsList and call this method again, so
        // headers inserted by an earlier call must be removed before new ones are built.
        while (iterator.hasNext()) {
            ShopInfoBean item = iterator.next();
            if (item.isHeaderTitle()) {
                iterator.remove();
            }
        }
        // 排序后重新插入标题
        List<ShopInfoBean> tempList = new ArrayList<>(goodsList);
        // Each header already in tempList shifts later goods one place to the right, so a
        // goodsList index i maps to tempList index i + insertedCount.
        int insertedCount = 0; // 已插入的标题数
        int i = 0;
        // 遍历原始商品列表
        for (; i < goodsList.size(); ++i) {
            int level = goodsList.get(i).getGoodsGrade();
            // 第一项前插入标题，之后在等级变化处插入下一等级的标题
            if (i == 0) {
                if (goodsList.get(i).isHeaderTitle()) {
                    continue;
                }
                ShopInfoBean header = new ShopInfoBean();
                header.setGoodsGrade(level);
                header.setIsHeader(true);
                tempList.add(0, header);
                insertedCount++;
                continue;
            }

            // The last item has no next item to compare with, so no header can follow it.
            if (i == goodsList.size() - 1) {
                continue;
            }

            // A header carrying the next grade goes after item i when the grade changes between i
            // and i + 1.
            int nextLevel = goodsList.get(i + 1).getGoodsGrade();
            if (level == nextLevel) {
                continue;
            }
            ShopInfoBean header = new ShopInfoBean();
            header.setGoodsGrade(nextLevel);
            header.setIsHeader(true);
            // Continuing the example: at i = 1 the next grade is 2, so H2 goes to 1 + 1 + 1 = 3;
            // at i = 2 the next grade is 3, so H3 goes to 2 + 1 + 2 = 5, giving [H1, g1, g1, H2,
            // g2, H3, g3].
            tempList.add(i + 1 + insertedCount, header);
            insertedCount++;
        }
        // The adapter reads the goodsList field on every call, so it sees the new list once the
        // reference is replaced and notifyDataSetChanged runs.
        goodsList = tempList;
        adapter.notifyDataSetChanged();
    }

    /**
     * The two values are set directly on the instance. pageType is TYPE_LIST or TYPE_GRID;
     * goodsType chooses the layout and is passed to the presenters.
     */
    public static ShopListFragment newInstance(int pageType, int goodsType) {
        ShopListFragment fragment = new ShopListFragment();
        fragment.pageType = pageType;
        fragment.goodsType = goodsType;
        return fragment;
    }

    @Override
    public void showShopList(List<ShopInfoBean> resultList) {
        LoadingDialog.getInstance(getContext()).dismiss();
        if (resultList == null || resultList.size() == 0) {
            binding.failedView.showEmptyView();
            return;
        }
        binding.failedView.hideEmptyView();
        // Appends rather than replaces, so results from every successful load add up in goodsList
        // before sorting and header insertion.
        goodsList.addAll(resultList);
        sortAndAddHeaders();
    }

    @Override
    public void showShopItems(List<ShopInfoBean> resultList) {
        LoadingDialog.getInstance(getContext()).dismiss();
        if (resultList == null || resultList.size() == 0) {
            binding.failedView.showEmptyView();
            return;
        }
        binding.failedView.hideEmptyView();
        // 数据源加入到总数据列表中
        goodsList.addAll(resultList);
        sortAndAddHeaders();
    }

    @Override
    public void showShopListError(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        if (goodsList == null || goodsList.size() == 0) {
            binding.failedView.showEmptyView();
            return;
        }
    }

    @Override
    public void showShopItemsError(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        if (goodsList == null || goodsList.size() == 0) {
            binding.failedView.showEmptyView();
            return;
        }
    }

    @Override
    public void showExchangeError(int code) {
        LoadingDialog.getInstance(getContext()).dismiss();
        AppUtils.showRequestError(code);
    }


    @Override
    public void initViews() {
        // A recreated view loads the goods again, so items from the previous view are dropped.
        goodsList.clear();
        // This runs again for each new view, so a selection index from an old list cannot point
        // into the new one.
        selectedPosition = -1;
        adapter = new ShopAdapter();
        // goodsType 4 uses a vertical list with DoorGoodsHolder rows; all other types use a grid
        // of GRID_SPAN_COUNT columns with HeadgearGoodsHolder cells.
        if (goodsType == 4) { // 门廊商品布局为列表样式
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        } else { // 头饰商品布局为网格样式
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), GRID_SPAN_COUNT);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // 如果是标题，占满所有列
                    if (adapter.getItemViewType(position) == ShopAdapter.VIEW_TYPE_HEADER) {
                        return GRID_SPAN_COUNT;
                    }
                    // 否则，占1列
                    return 1;
                }
            });
            binding.recyclerView.setLayoutManager(gridLayoutManager);
        }
        binding.recyclerView.addItemDecoration(new StateViewConfig.Builder(101).divider(null).setListener(null).build());
        binding.recyclerView.setAdapter(adapter);
        // 加载中
        LoadingDialog.getInstance(getContext()).show();
        // The list load runs for both page types; its results arrive through the view callbacks
        // this fragment implements.
        listPresenter = new PrizeListPresenter(this);
        listPresenter.loadPrizes(goodsType);

        // 只有商城可以兑换
        if (pageType == TYPE_LIST) {
            exchangePresenter = new ShopGoodsPresenter(this);
            exchangePresenter.loadShopGoods(goodsType);
        }
    }

    @Override
    public void showGoodsGiven(List<GoodsNumInfoBean> goodsNumInfoBeans) {

    }

    @Override
    public void showPurchaseResult(ShopInfoBean data, int goodsNum, List<GoodsNumInfoBean> goodsNumInfoBeans) {

    }

    @Override
    public void showGiveGoodsError(int code) {

    }

    @Override
    public void showGoodsExchanged(List<GoodsNumInfoBean> goodsNumInfoBeans) {
        LoadingDialog.getInstance(getContext()).dismiss();
        ToastUtil.showShortRes(R.string.text_room_op_success);
        for (GoodsNumInfoBean bean : goodsNumInfoBeans) {
            // Only types 100, 101 and 106 are stored, as gold, diamond and fragment counts; other
            // entries are ignored.
            switch (bean.getGoodsType()) {
                case 100: // 游戏币
                    GoodsManager.getInstance().setGoldNum(bean.getGoodsNum());
                    break;
                case 101: // 钻石
                    GoodsManager.getInstance().setDiamondNum(bean.getGoodsNum());
                    break;
                case 106: // 碎片
                    GoodsManager.getInstance().setFragmentNum(bean.getGoodsNum());
                    break;
            }
        }
        // 发送刷新事件
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public ShopFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because a fragment's view must not be attached to the container
        // during inflation.
        return ShopFragmentBinding.inflate(inflater, container, false);
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Receives the ShopInfoBean of the item that was just selected by a click on its container.
     */
    public interface SelectListener {
        void onSelected(ShopInfoBean goodsInfo);
    }

    /**
     * 商城商品列表适配器
     */
    public class ShopAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        /**
         * Public so the grid's SpanSizeLookup in initViews can compare view types against it.
         */
        public static final int VIEW_TYPE_HEADER = 101;
        private static final int VIEW_TYPE_GOODS = 102;

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.bindItem(goodsList.get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // Headers use ShopLevelViewHolder; goods rows use DoorGoodsHolder when goodsType is 4
            // and HeadgearGoodsHolder otherwise. getItemViewType returns only these two types, so
            // the final null is not reached from this code.
            switch (viewType) {
                case VIEW_TYPE_HEADER:
                    return new ShopLevelViewHolder(ShopTabHeaderBinding.inflate(layoutInflater, parent, false));
                case VIEW_TYPE_GOODS:
                    if (goodsType == 4) { // 门廊商品布局为列表样式
                        return new DoorGoodsHolder(ItemShopRoomDoorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    }
                    return new HeadgearGoodsHolder(ShopContentBinding.inflate(layoutInflater, parent, false));
            }
            return null;
        }

        @Override
        public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            // FullSpanUtils is given the header type both here, for each attached holder, and in
            // onAttachedToRecyclerView, for the list as a whole.
            FullSpanUtils.setFullSpanForPosition(holder, this, VIEW_TYPE_HEADER);
        }

        @Override
        public int getItemCount() {
            return goodsList == null ? 0 : goodsList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // A row's type is decided only by the isHeaderTitle flag that sortAndAddHeaders sets
            // on the rows it inserts.
            if (goodsList.get(position).isHeaderTitle()) {
                return VIEW_TYPE_HEADER;
            }
            return VIEW_TYPE_GOODS;
        }

        /**
         * 当适配器绑定到RecyclerView时调用
         *
         * @param recyclerView 绑定到的RecyclerView
         */
        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            FullSpanUtils.applyFullSpanByType(recyclerView, this, VIEW_TYPE_HEADER);
        }
    }

    /**
     * 头饰商品
     */
    public class HeadgearGoodsHolder extends BaseViewHolder<ShopInfoBean, ShopContentBinding> {

        public HeadgearGoodsHolder(ShopContentBinding b) {
            super(b);
        }

        @Override
        public void bindItem(final ShopInfoBean shopInfoBean, int position) {
            // 商品图标
            ImageUtils.displayObjectDefaultPic(binding.headgearImage, ImageUrlUtils.getImageUrl(shopInfoBean.getGoodsPic()));
            // 商品名称
            binding.headgearNameText.setText(shopInfoBean.getGoodsName());
            // When VestManager's vest enables the shop, the action buttons are shown; otherwise
            // the cell becomes a selectable tile that shows only the fragment cost.
            if (VestManager.getInstance().getVest().isShopEnabled()) {
                binding.buttonContainer.setVisibility(View.VISIBLE);
                // A positive fragment cost offers send and exchange; a cost of 0 or less offers
                // only the get button, which opens RollMachineActivity.
                if (shopInfoBean.getConsumeGoodsNum() > 0) {
                    binding.fragmentLayout.setVisibility(View.VISIBLE);
                    binding.exchangeText.setVisibility(View.VISIBLE);
                    // 碎片数量
                    binding.fragmentNumText.setText(NumberUtils.formatNumber(shopInfoBean.getConsumeGoodsNum(), 0));
                    binding.sendOrGetText.setText(AppUtils.getString3(R.string.text_message_send));
                    // 送好友
                    ViewClicks.clicks(binding.sendOrGetText, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            EventTracker.getInstance().trackUmengEvent("shop_headgear_send");
                            // The check uses the locally cached fragment count, refreshed in
                            // showGoodsExchanged, not a fresh server value.
                            if (GoodsManager.getInstance().getFragmentNum() < shopInfoBean.getConsumeGoodsNum()) {
                                AppUtils.showExchangeFailedDialog(getContext(), launcher);
                            } else {
                                Bundle bundle = new Bundle();
                                // The goods item goes to RelationWallActivity under the key
                                // "DATA_GOODS_INFO"; putSerializable requires ShopInfoBean to be
                                // Serializable.
                                bundle.putSerializable("DATA_GOODS_INFO", shopInfoBean);
                                launcher.startActivityWithBundle(RelationWallActivity.class, bundle);
                            }
                        }
                    });
                    // 兑换
                    ViewClicks.clicks(binding.exchangeText, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            EventTracker.getInstance().trackUmengEvent("shop_headgear_exchange");
                            // 碎片不足，弹出提示
                            if (GoodsManager.getInstance().getFragmentNum() < shopInfoBean.getConsumeGoodsNum()) {
                                AppUtils.showExchangeFailedDialog(getContext(), launcher);
                            } else {
                                // 弹出二次确认提示
                                new ConfirmDialog(getActivity())
                                        .setMessageResId(R.string.exchange_confirm_desc)
                                        .setConfirmResId(R.string.text_confirm)
                                        .setCancelResId(R.string.text_cancel)
                                        .setConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                            @Override
                                            public void onConfirm(ConfirmDialog dialog) {
                                                LoadingDialog.getInstance(getContext()).show();
                                                // Exchanges a quantity of one. The result arrives
                                                // through showGoodsExchanged, which closes the loading
                                                // dialog.
                                                exchangePresenter.exchangeGoods(shopInfoBean.getGoodsShopId(), 1);
                                            }
                                        })
                                        .setCancelListener(new ConfirmDialog.OnCancelListener() {
                                            @Override
                                            public void onCancel(ConfirmDialog dialog) {
                                            }
                                        })
                                        .show();
                            }
                        }
                    });
                } else {
                    binding.fragmentLayout.setVisibility(View.GONE);
                    binding.exchangeText.setVisibility(View.GONE);
                    // Items with no fragment cost reuse sendOrGetText as a get button, so its
                    // label and handler are replaced here.
                    binding.sendOrGetText.setText(AppUtils.getString3(R.string.now_get));
                    // 立即获取
                    ViewClicks.clicks(binding.sendOrGetText, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            EventTracker.getInstance().trackUmengEvent("shop_headgear_click");
                            launcher.startActivity(RollMachineActivity.class);
                        }
                    });
                }
                // Only the shop page makes cells selectable; the backpack page hides every button
                // and disables the container so it cannot be clicked.
                if (pageType == TYPE_LIST) {
                    binding.containerLayout.setSelected(selectedPosition == position);
                    ViewClicks.clicks(binding.containerLayout, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            // position is captured when the cell is bound. If item 2 is selected
                            // and item 5 is clicked, selectedPosition becomes 5 and both 2 and 5
                            // are rebound so only 5 looks selected; on a first click, only 5 is
                            // rebound.
                            if (selectedPosition >= 0) {
                                int lastPosition = selectedPosition;
                                selectedPosition = position;
                                adapter.notifyItemChanged(lastPosition);
                            } else {
                                selectedPosition = position;
                            }
                            adapter.notifyItemChanged(selectedPosition);
                            if (selectListener != null) {
                                selectListener.onSelected(shopInfoBean);
                            }
                        }
                    });
                } else {
                    // On the backpack page the cost and buttons are hidden and the selected state
                    // is cleared.
                    binding.fragmentLayout.setVisibility(View.GONE);
                    binding.sendOrGetText.setVisibility(View.GONE);
                    binding.exchangeText.setVisibility(View.GONE);
                    binding.containerLayout.setSelected(false);
                    binding.containerLayout.setEnabled(false);
                }
            } else {
                // With the shop disabled, the cell shows only its fragment cost and works as a
                // single-choice tile, using the same selection logic as the shop page.
                binding.containerLayout.setSelected(selectedPosition == position);
                binding.fragmentLayout.setVisibility(View.VISIBLE);
                binding.buttonContainer.setVisibility(View.GONE);
                // 碎片数量
                binding.fragmentNumText.setText(NumberUtils.formatNumber(shopInfoBean.getConsumeGoodsNum(), 0));
                // 单项选中
                ViewClicks.clicks(binding.containerLayout, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        // Same update as the shop-page handler: the old and new positions are
                        // rebound, then the listener receives the clicked item.
                        if (selectedPosition >= 0) {
                            int lastPosition = selectedPosition;
                            selectedPosition = position;
                            adapter.notifyItemChanged(lastPosition);
                        } else {
                            selectedPosition = position;
                        }
                        adapter.notifyItemChanged(selectedPosition);
                        if (selectListener != null) {
                            selectListener.onSelected(shopInfoBean);
                        }
                    }
                });
            }

            // 加载标签
            if (TextUtils.isEmpty(shopInfoBean.getLabelId())) {
                binding.goodsTagImage.setVisibility(View.INVISIBLE);
            } else {
                LabelItemBean label = LabelManager.getInstance().getLabel(shopInfoBean.getLabelId());
                if (label == null) {
                    binding.goodsTagImage.setVisibility(View.INVISIBLE);
                } else {
                    binding.goodsTagImage.setVisibility(View.VISIBLE);
                    ImageUtils.displayObjectSimple(binding.goodsTagImage, ImageUrlUtils.getImageUrl(label.labelIcon));
                }
            }
            // 过期时间, 永久特殊处理
            if (shopInfoBean.getGoodsExpireTime() == 0) {
                binding.goodDayText.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                binding.goodDayText.setTextColor(AppUtils.getColor2(R.color.c_text_color_black));
                binding.goodDayText.setText(AppUtils.getString3(R.string.forever));
            } else {
                binding.goodDayText.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                binding.goodDayText.setTextColor(AppUtils.getColor2(R.color.c_242323));
                String text = TimeUtils.formatExpireTime(shopInfoBean.getGoodsExpireTime());
                // The formatted time is passed to SpanUtils.sizeText with 0.9f and the index from
                // lastNonDigitIndex, so only part of the text is resized.
                SpannableString spannableString = SpanUtils.sizeText(text, 0.9f, SpanUtils.lastNonDigitIndex(text));
                binding.goodDayText.setText(spannableString);
            }
        }
    }

    /**
     * 门廊商品
     */
    public class DoorGoodsHolder extends BaseViewHolder<ShopInfoBean, ItemShopRoomDoorBinding> {

        public DoorGoodsHolder(ItemShopRoomDoorBinding b) {
            super(b);
        }

        @Override
        public void bindItem(final ShopInfoBean shopInfoBean, int position) {
            // The door preview shows the current user's avatar, or a default oval picture when no
            // user is in the session.
            if (UserSession.getInstance().getUser() == null) {
                ImageUtils.displayObjectDefaultPic(binding.ivUserPic, R.mipmap.ic_pic_default_oval);
            } else {
                ImageUtils.displayObjectDefaultPic(binding.ivUserPic, ImageUrlUtils.getImageUrl(UserSession.getInstance().getUser().getHeadPic()));
            }
            // 设置标签
            if (TextUtils.isEmpty(shopInfoBean.getLabelId())) {
                binding.ivGoodsTag.setVisibility(View.INVISIBLE);
            } else {
                LabelItemBean label = LabelManager.getInstance().getLabel(shopInfoBean.getLabelId());
                if (label == null) {
                    binding.ivGoodsTag.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivGoodsTag.setVisibility(View.VISIBLE);
                    ImageUtils.displayObjectSimple(binding.ivGoodsTag, ImageUrlUtils.getImageUrl(label.labelIcon));
                }
            }
            // The door image comes from the item's goodsGif URL, with ic_door_default as the
            // fallback.
            ImageUtils.displayUrlWithDef(binding.ivDoorPic, ImageUrlUtils.getImageUrl(shopInfoBean.getGoodsGif()), R.mipmap.ic_door_default);
            binding.tvDoorName.setText(shopInfoBean.getGoodsName());
            binding.tvFragmentNum.setText(NumberUtils.formatNumber(shopInfoBean.getConsumeGoodsNum(), 0));
            if (shopInfoBean.getGoodsExpireTime() == 0) {
                binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_text_color_black));
                binding.tvGoodDay.setText(AppUtils.getString3(R.string.forever));
            } else {
                binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                String text = TimeUtils.formatExpireTime(shopInfoBean.getGoodsExpireTime());
                SpannableString spannableString = SpanUtils.sizeText(text, 0.9f, SpanUtils.lastNonDigitIndex(text));
                binding.tvGoodDay.setText(spannableString);
                binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_242323));
            }
            // Follows the same cost rule as the headgear cell: a positive cost shows send and
            // exchange with the fragment count, otherwise only the get button.
            if (VestManager.getInstance().getVest().isShopEnabled()) {
                if (shopInfoBean.getConsumeGoodsNum() > 0) {
                    binding.llFragment.setVisibility(View.VISIBLE);
                    binding.tvGet.setVisibility(View.GONE);
                    binding.tvSend.setVisibility(View.VISIBLE);
                    binding.tvExchange.setVisibility(View.VISIBLE);
                    binding.tvFragmentNum.setText(NumberUtils.formatNumber(shopInfoBean.getConsumeGoodsNum(), 0));
                    // 送好友
                    ViewClicks.clicks(binding.tvSend, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            EventTracker.getInstance().trackUmengEvent("shop_door_send");
                            // Uses the same cached-fragment check as the headgear send button
                            // before opening the friend list.
                            if (GoodsManager.getInstance().getFragmentNum() < shopInfoBean.getConsumeGoodsNum()) {
                                AppUtils.showExchangeFailedDialog(getContext(), launcher);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("DATA_GOODS_INFO", shopInfoBean);
                                launcher.startActivityWithBundle(RelationWallActivity.class, bundle);
                            }
                        }
                    });
                    // 兑换
                    ViewClicks.clicks(binding.tvExchange, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            EventTracker.getInstance().trackUmengEvent("shop_door_exchange");
                            // 碎片不足，弹出提示
                            if (GoodsManager.getInstance().getFragmentNum() < shopInfoBean.getConsumeGoodsNum()) {
                                AppUtils.showExchangeFailedDialog(getContext(), launcher);
                            } else {
                                // 弹出二次确认提示
                                new ConfirmDialog(getActivity())
                                        .setMessageResId(R.string.exchange_confirm_desc)
                                        .setConfirmResId(R.string.text_confirm)
                                        .setCancelResId(R.string.text_cancel)
                                        .setConfirmListener(new ConfirmDialog.OnConfirmListener() {
                                            @Override
                                            public void onConfirm(ConfirmDialog dialog) {
                                                LoadingDialog.getInstance(getContext()).show();
                                                exchangePresenter.exchangeGoods(shopInfoBean.getGoodsShopId(), 1);
                                            }
                                        })
                                        .setCancelListener(new ConfirmDialog.OnCancelListener() {
                                            @Override
                                            public void onCancel(ConfirmDialog dialog) {
                                            }
                                        })
                                        .show();
                            }
                        }
                    });

                    // 整项点击不做处理
                    ViewClicks.clicks(binding.flContainer, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                        }
                    });
                } else {
                    binding.llFragment.setVisibility(View.GONE);
                    binding.tvSend.setVisibility(View.GONE);
                    binding.tvExchange.setVisibility(View.GONE);
                    binding.tvGet.setVisibility(View.VISIBLE);
                    // Items with no cost enable the whole row, so tapping anywhere on it also
                    // opens RollMachineActivity, the same as the get button.
                    binding.flContainer.setEnabled(true);
                    // 立即获取
                    ViewClicks.clicks(binding.tvGet, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            EventTracker.getInstance().trackUmengEvent("shop_door_click");
                            launcher.startActivity(RollMachineActivity.class);
                        }
                    });

                    // 整项点击同样跳转获取
                    ViewClicks.clicks(binding.flContainer, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            EventTracker.getInstance().trackUmengEvent("shop_door_click");
                            launcher.startActivity(RollMachineActivity.class);
                        }
                    });
                }
                // This runs after both cost branches: on the backpack page the right-hand button
                // area is hidden and the row disabled, whatever the cost branch set up.
                if (pageType == TYPE_LIST) {
                    binding.rlRightContainer.setVisibility(View.VISIBLE);
                    binding.flContainer.setEnabled(true);
                } else {
                    binding.rlRightContainer.setVisibility(View.GONE);
                    binding.flContainer.setEnabled(false);
                }
            } else {
                // With the shop disabled, the door row works as a single-choice item like the
                // headgear tile. All three buttons are hidden and only the fragment cost remains.
                binding.flContainer.setSelected(selectedPosition == position);
                binding.llFragment.setVisibility(View.VISIBLE);
                // 碎片数量
                binding.tvFragmentNum.setText(NumberUtils.formatNumber(shopInfoBean.getConsumeGoodsNum(), 0));
                binding.tvSend.setVisibility(View.GONE);
                binding.tvExchange.setVisibility(View.GONE);
                binding.tvGet.setVisibility(View.GONE);
                binding.flContainer.setEnabled(true);
                // 单项选中
                ViewClicks.clicks(binding.flContainer, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (selectedPosition >= 0) {
                            int lastPosition = selectedPosition;
                            selectedPosition = position;
                            adapter.notifyItemChanged(lastPosition);
                        } else {
                            selectedPosition = position;
                        }
                        adapter.notifyItemChanged(selectedPosition);
                        if (selectListener != null) {
                            selectListener.onSelected(shopInfoBean);
                        }
                    }
                });
            }
        }
    }
}
