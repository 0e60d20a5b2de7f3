/*
 * Shows the user's owned goods of one category as a five-column grid, grouped under full-width
 * status headers, and tells an OnGiftSelectedListener which item is selected. Data comes from
 * GoodsOperationPresenter into showPackages, which resets the selection and passes the list to
 * rebuildItems. rebuildItems builds the flat packages list of header and item rows that
 * GiftAdapter reads. packages, selectedIndex and selectedPackage are shared by the fragment, the
 * adapter and both holders, and clicks, decomposition results and visibility changes all update
 * them and notify the listener. setCallback must run before data arrives or the page is shown,
 * because several paths call the listener directly. loadGoods needs initViews to have created the
 * presenter first.
 */
package app.shop.backpack;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import presenter.GoodsOperationPresenter;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.gift.bean.PackageInfoBean;
import com.lorvovex.voicefun.shop.activity.RollMachineActivity;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import androidx.annotation.NonNull;

import app.manager.EventTracker;

import app.dialog3.LoadingDialog;

import app.decompose.DecomposeListDialog;

import app.shop.contract.GoodsContract;

import app.ui.BaseFragment;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import app.eventbus.EventBusRegistrar;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

import app.binding.PackageHeadgearBinding;
import app.binding.FragmentPackageHeadgearBinding;
import app.binding.ItemGoodsPackageHeaderBinding;

import image.ImageUrlUtils;

import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.SpanUtils;
import app.util2.TimeUtils;
import app.util2.ViewClicks;
import app.util2.ShapeBuilder;

import state.StateViewConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class GiftPackageFragment extends BaseFragment<FragmentPackageHeadgearBinding> implements GoodsContract.GoodsView, Consumer<View> {

    /**
     * Created in initViews with this fragment as its view, so loadGoods can only run after
     * initViews.
     */
    private GoodsOperationPresenter presenter;
    /**
     * Flat display list: synthetic header beans with isHeaderTitle true, interleaved in order with
     * the real goods beans.
     */
    private List<PackageInfoBean> packages = new ArrayList<>();
    private GiftAdapter adapter;
    /**
     * Grid width in columns; a header row takes all of them and a goods cell takes one.
     */
    private static final int SPAN_COUNT = 5;
    /**
     * Adapter position of the highlighted cell, counted over packages with header rows included;
     * -1 means none, which lets the first in-use cell bound claim it.
     */
    private int selectedIndex = -1;
    /**
     * The bean last reported as selected; null when nothing is chosen.
     */
    public PackageInfoBean selectedPackage = null;
    private OnGiftSelectedListener callback;

    public static GiftPackageFragment newInstance() {
        return new GiftPackageFragment();
    }

    /**
     * Rebuilds packages and adds a header row before each run of items that share a comparatorid.
     * For example, items sorted with ids [1,1,2] give [header 1, a, b, header 2, c], which is five
     * rows. It also picks the selection, reports it when visible and redraws the whole grid.
     */
    private void rebuildItems(List<PackageInfoBean> result) {
        packages.clear();
        // Sorts the caller's list in place, so the list passed in is reordered too.
        Collections.sort(result, new PackageInfoBean.CompareGoodsState());
        // Comparatorid of the previous item; index 0 always adds its own header, so this start
        // value never decides a header.
        int comparatorid = 0;
        for (int i = 0; i < result.size(); i++) {
            if (i == 0) {
                PackageInfoBean packageInfoBean = new PackageInfoBean();
                packageInfoBean.setComparatorid(result.get(i).getComparatorid());// 记录第一个headview
                packageInfoBean.setHeaderTitle(true);
                packages.add(packageInfoBean);
            } else {
                Integer tempGoodsState = result.get(i).getComparatorid();
                // Unboxes tempGoodsState; a header is added only when the key differs from the
                // previous item's.
                if (comparatorid != tempGoodsState) {
                    PackageInfoBean packageInfoBean = new PackageInfoBean();
                    packageInfoBean.setComparatorid(tempGoodsState);// 记录其他headview
                    packageInfoBean.setHeaderTitle(true);
                    packages.add(packageInfoBean);
                }
            }
            // Later matches overwrite earlier ones, so if several items have goodsState 1, the
            // last one in sorted order is selected.
            if (result.get(i).getGoodsState() == 1) {
                selectedPackage = result.get(i);
            }
            packages.add(result.get(i));
            comparatorid = result.get(i).getComparatorid();
        }
        // A hidden page skips the report; setUserVisibleHint sends the selection once the page is
        // shown.
        if (getUserVisibleHint()) {
            callback.onSelected(selectedPackage, selectedPackage != null);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * The presenter reports a failed state change; this screen leaves its list unchanged.
     */
    @Override
    public void showSetGoodsStateError(int code) {

    }

    @Override
    public void showPackages(List<PackageInfoBean> result) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // Both are cleared before the rebuild, so the default selection comes only from the new
        // data.
        selectedIndex = -1;
        selectedPackage = null;
        rebuildItems(result);
    }

    @Override
    public void showDecomposeError(int code) {

    }

    /**
     * Applies a decomposition only when goodsType is 3 and an item is selected. Example: a count
     * of 4 with 4 exchanged leaves 0, so the bean is dropped and the selection moves to the last
     * remaining in-use row, or to none.
     */
    @Override
    public void showGoodsDecomposed(List<GoodsNumInfoBean> remain, int goodsType, int goods_exchange_num) {
        if (3 == goodsType && selectedPackage != null) {
            selectedPackage.setGoodsNum(selectedPackage.getGoodsNum() - goods_exchange_num);
            if (selectedPackage.getGoodsNum() < 1) {
                // 数量用完后移除该物品，并重新查找使用中的物品
                packages.remove(selectedPackage);
                selectedPackage = null;
                selectedIndex = -1;
                if (packages != null) {
                    // Scans header rows too; each in-use match overwrites the last, and
                    // selectedIndex becomes an adapter position.
                    for (int i = 0; i < packages.size(); i++) {
                        if (packages.get(i).getGoodsState() == 1) {
                            selectedIndex = i;
                            selectedPackage = packages.get(i);
                        }
                    }
                }
            }
            // Runs whether or not the item was removed, passing the possibly null selection with
            // force true.
            callback.onSelected(selectedPackage, true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showGoodsStateSet(int goodsType, int goods_state) {

    }

    @Override
    public void showPackagesError(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // Refreshing makes getItemCount run again, so the empty view reflects the current list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        presenter = new GoodsOperationPresenter(this);
        // Needed for onEvent to receive EventBusRegistrar posts.
        registerEventBus();
        // Clicks on tvGiveDress go to this fragment's accept.
        ViewClicks.clicks(binding.tvGiveDress, this);
        adapter = new GiftAdapter();
        // The decoration is told which view type is a header so it can treat those rows apart from
        // goods cells.
        binding.recyclerView.addItemDecoration(new StateViewConfig.Builder(GiftAdapter.TYPE_HEADER).includeEdge(false).divider(null).build());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        // The adapter must exist before this lookup runs, since it asks the adapter for each
        // position's type.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 分组标题占满一整行
                switch (adapter.getItemViewType(position)) {
                    case GiftAdapter.TYPE_HEADER:
                        return SPAN_COUNT;
                    default:
                        return 1;
                }
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusRegistrar info) {
        loadGoods();
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_give_dress:
                launcher.openActivity(RollMachineActivity.class);
                break;
        }
    }

    /**
     * Header row; its data is the group's comparatorid, not a bean.
     */
    public class GiftStatusHolder extends BaseViewHolder<Integer, ItemGoodsPackageHeaderBinding> {
        public GiftStatusHolder(ItemGoodsPackageHeaderBinding binding) {
            super(binding);
        }

        @Override
        public void bind(Integer data, int position) {
            // Shared marker shape with rounded right corners; each branch sets only its color.
            ShapeBuilder shapeBuilder = ShapeBuilder.create().topRightRadius(2.0F).bottomRightRadius(2.0F);
            // Key 2 gets the green "unused" label and a batch-decompose click that opens
            // DecomposeListDialog with the whole packages list, header rows included; any other
            // key gets the pink "activated" label.
            if (data == 2) {
                ViewClicks.clicks(binding.batchDecomposition, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        DecomposeListDialog.open(packages);
                    }
                });
                binding.batchDecomposition.setVisibility(View.GONE);
                binding.levelDesc.setText("未使用");
                shapeBuilder.solidColor(R.color.c_00B51C).into(binding.marker);
            } else {
                binding.batchDecomposition.setVisibility(View.GONE);
                shapeBuilder.solidColor(R.color.c_E5048E).into(binding.marker);
                binding.levelDesc.setText("已激活");
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            callback.onSelected(selectedPackage, true);
        } else {
            callback.onSelected(null, true);
        }
    }

    /**
     * Goods cell: icon, selection highlight, expiry label and count.
     */
    public class GiftItemHolder extends BaseViewHolder<PackageInfoBean, PackageHeadgearBinding> {
        public GiftItemHolder(PackageHeadgearBinding binding) {
            super(binding);
        }

        @Override
        public void bind(PackageInfoBean data, int position) {
            ImageUtils.displayObjectDefaultPic(binding.ivHeadgearIcon, ImageUrlUtils.getFullUrl(data.getGoodsIoc()));
            // 默认选中使用中的物品
            if (data.getGoodsState() == 1 && selectedIndex == -1) {
                selectedIndex = position;
            }
            binding.llContainer.setSelected(selectedIndex == position);
            // Each bind registers a fresh click listener that captures this bind's position and
            // data.
            ViewClicks.clicks(binding.llContainer, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Notifies both the old and the new position, so the old cell drops its
                    // highlight and the new one gains it.
                    if (selectedIndex >= 0) {
                        int lastSelectIndex = selectedIndex;
                        selectedIndex = position;
                        adapter.notifyItemChanged(lastSelectIndex);
                    } else {
                        selectedIndex = position;
                    }
                    adapter.notifyItemChanged(selectedIndex);
                    selectedPackage = data;
                    // The click path checks for a listener; the tracking event is sent only when
                    // one is set.
                    if (callback != null) {
                        callback.onSelected(data, true);
                        EventTracker.getInstance().trackUmengEvent("package_headgear_click");
                    }
                }
            });

            // 显示属性
            if (data.getExpireTime() == 0) {
                binding.tvGoodDay.setBackgroundResource(R.drawable.bg_ffc6f847_tlr3_trr0_blr0_brr3);
                binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                binding.tvGoodDay.setText(AppUtils.getString3(R.string.forever));
            } else {
                if (data.getGoodsState() == 2) {
                    binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                    binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_242323));
                    String rye = TimeUtils.formatRemainTime(data.getExpireTime());
                    // Passes the remaining-time text, a 0.9 scale and the index from
                    // lastNonDigitIndex to SpanUtils.sizeText.
                    SpannableString sysText = SpanUtils.sizeText(rye, 0.9f, SpanUtils.lastNonDigitIndex(rye));

                    binding.tvGoodDay.setText(sysText);
                } else {
                    binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                    binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_242323));
                    String rye = TimeUtils.formatRemainTime(data.getGoodsExpireTime());
                    SpannableString sysText = SpanUtils.sizeText(rye, 0.9f, SpanUtils.lastNonDigitIndex(rye));
                    binding.tvGoodDay.setText(sysText);
                }
            }

            // The count is shown with an x prefix, e.g. 3 becomes "x3".
            binding.tvHeadgearCount.setText("x" + data.getGoodsNum());
        }
    }

    /**
     * Renders packages, choosing the holder by each row's isHeaderTitle flag.
     */
    public class GiftAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        /**
         * Public so that initViews can pass it to the decoration and compare it in the span
         * lookup.
         */
        public static final int TYPE_HEADER = 101;
        private static final int TYPE_ITEM = 102;

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BaseViewHolder holder = null;
            // Maps view types to holders: TYPE_HEADER gets GiftStatusHolder and TYPE_ITEM gets
            // GiftItemHolder.
            switch (viewType) {
                case TYPE_HEADER:
                    holder = new GiftStatusHolder(ItemGoodsPackageHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    break;
                case TYPE_ITEM:
                    holder = new GiftItemHolder(PackageHeadgearBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // Header holders are bound with the row's comparatorid; goods holders get the bean
            // itself.
            if (holder instanceof GiftStatusHolder) {
                holder.bind(packages.get(position).getComparatorid(), position);
            } else {
                holder.bind(packages.get(position), position);
            }
        }

        @Override
        public int getItemCount() {
            // Besides giving the count, this shows tvFailedView when the list is empty and hides
            // it otherwise, on every call.
            int size = packages == null ? 0 : packages.size();
            if (size > 0) {
                binding.tvFailedView.setVisibility(View.GONE);
            } else {
                binding.tvFailedView.setVisibility(View.VISIBLE);
            }
            return size;
        }

        @Override
        public int getItemViewType(int position) {
            if (packages.get(position).isHeaderTitle()) {
                return TYPE_HEADER;
            }
            return TYPE_ITEM;
        }
    }

    @Override
    public FragmentPackageHeadgearBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentPackageHeadgearBinding.inflate(inflater, parent, false);
    }

    /**
     * Asks the presenter for packages with the fixed type argument "3", 0 and false; results come
     * back through showPackages or showPackagesError.
     */
    public void loadGoods() {
        presenter.loadPackages(String.valueOf(3), 0, false);
    }

    public void setCallback(OnGiftSelectedListener callback) {
        this.callback = callback;
    }

    /**
     * force is true on every call except after a rebuild, where it is true only if an in-use item
     * was found.
     */
    public interface OnGiftSelectedListener {
        void onSelected(PackageInfoBean selected, boolean force);
    }
}
