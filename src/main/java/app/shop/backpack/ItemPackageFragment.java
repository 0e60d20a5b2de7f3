/*
 * Shows the user's owned goods of one category as a five-column grid, grouped under full-width
 * status headers, and reports the selected item to an OnPackageSelectedListener. Results from
 * GoodsOperationPresenter reach showPackages, which clears the selection and calls rebuildItems to
 * build the flat packages list of header and item rows that ItemAdapter displays. The fields
 * packages, selectedIndex and selectedPackage are shared across the fragment, adapter and holders;
 * clicks, decomposition results and page visibility all change them and then notify the listener.
 * setCallback has to come before data or visibility changes, because those paths call the listener
 * directly, and initViews must run before loadGoods.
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

public class ItemPackageFragment extends BaseFragment<FragmentPackageHeadgearBinding> implements GoodsContract.GoodsView, Consumer<View> {

    /**
     * Built in initViews with this fragment as its view; loadGoods depends on it.
     */
    private GoodsOperationPresenter presenter;
    /**
     * Rows in display order: synthetic header beans, whose isHeaderTitle is true, mixed with the
     * real goods beans.
     */
    private List<PackageInfoBean> packages = new ArrayList<>();
    private ItemAdapter adapter;
    /**
     * Columns in the grid; a header spans all of them.
     */
    private static final int SPAN_COUNT = 5;
    /**
     * Highlighted adapter position, counting header rows; -1 means no selection yet, so the first
     * in-use cell bound takes it.
     */
    private int selectedIndex = -1;
    /**
     * The bean most recently sent to the listener, or null.
     */
    public PackageInfoBean selectedPackage = null;
    private OnPackageSelectedListener callback;

    public static ItemPackageFragment newInstance() {
        return new ItemPackageFragment();
    }

    /**
     * Clears packages and refills it from result, adding a header before each run of equal
     * comparatorid values. Trace: sorted ids [2,2,2] give [header 2, a, b, c], and ids [1,2] give
     * [header 1, a, header 2, b]. It then reports the selection when visible and redraws
     * everything.
     */
    private void rebuildItems(List<PackageInfoBean> result) {
        packages.clear();
        // The sort reorders the caller's list in place.
        Collections.sort(result, new PackageInfoBean.CompareGoodsState());

        // Key of the previous item; the first row's header comes from the i == 0 branch, not from
        // this value.
        int comparatorid = 0;
        for(int i=0; i<result.size(); i++) {
            if (i == 0) {
                PackageInfoBean packageInfoBean = new PackageInfoBean();
                packageInfoBean.setComparatorid(result.get(i).getComparatorid());// 记录第一个headview
                packageInfoBean.setHeaderTitle(true);
                packages.add(packageInfoBean);
            } else {
                Integer tempGoodsState = result.get(i).getComparatorid();
                // The Integer is unboxed for the comparison; equal keys add no header.
                if (comparatorid != tempGoodsState) {
                    PackageInfoBean packageInfoBean = new PackageInfoBean();
                    packageInfoBean.setComparatorid(tempGoodsState);// 记录其他headview
                    packageInfoBean.setHeaderTitle(true);
                    packages.add(packageInfoBean);
                }
            }
            // With several in-use items, the last one after sorting ends up selected.
            if(result.get(i).getGoodsState() == 1) {
                selectedPackage = result.get(i);
            }
            packages.add(result.get(i));
            comparatorid = result.get(i).getComparatorid();
        }
        // Skipped while hidden; setUserVisibleHint reports the selection when the page appears.
        if(getUserVisibleHint()) {
            callback.onPackageSelected(selectedPackage);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSetGoodsStateError(int code) {

    }

    @Override
    public void showPackages(List<PackageInfoBean> result) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // Resetting first means the default highlight is worked out again from the new list.
        selectedIndex = -1;
        selectedPackage = null;
        rebuildItems(result);
    }

    @Override
    public void showDecomposeError(int code) {

    }

    /**
     * Reacts only when goodsType is 6 and something is selected. Example: a count of 5 with 2
     * exchanged leaves 3, so the item stays; with 5 exchanged it drops below 1, is removed, and
     * the selection moves to the last in-use row or to none.
     */
    @Override
    public void showGoodsDecomposed(List<GoodsNumInfoBean> remain, int goodsType, int goods_exchange_num) {
        if (6 == goodsType && selectedPackage != null) {
            selectedPackage.setGoodsNum(selectedPackage.getGoodsNum() - goods_exchange_num);
            if(selectedPackage.getGoodsNum() < 1) {
                // 数量用完后移除该物品，并重新查找使用中的物品
                packages.remove(selectedPackage);
                selectedPackage = null;
                selectedIndex = -1;
                if (packages != null){
                    // Header rows are scanned too; the last row with goodsState 1 wins, and its
                    // index is an adapter position.
                    for(int i=0; i<packages.size(); i++) {
                        if (packages.get(i).getGoodsState() == 1) {
                            selectedIndex = i;
                            selectedPackage = packages.get(i);
                        }
                    }
                }
            }
            // Called whether or not the item was removed, possibly with null.
            callback.onPackageSelected(selectedPackage);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showGoodsStateSet(int goodsType, int goods_state) {

    }

    @Override
    public void showPackagesError(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // Redraws so getItemCount updates the empty view after a failed load.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        presenter = new GoodsOperationPresenter(this);
        // Registers for EventBusRegistrar posts handled by onEvent.
        registerEventBus();
        // Clicks on tvGiveDress go to accept.
        ViewClicks.clicks(binding.tvGiveDress, this);
        adapter = new ItemAdapter();
        // The decoration takes the header view type so it can handle header rows differently.
        binding.recyclerView.addItemDecoration(new StateViewConfig.Builder(ItemAdapter.TYPE_HEADER).includeEdge(false).divider(null).build());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        // This lookup queries the adapter, so it must already be set up above.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 分组标题占满一整行
                switch (adapter.getItemViewType(position)) {
                    case ItemAdapter.TYPE_HEADER:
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
     * Group header row, bound with the comparatorid of its group.
     */
    public class ItemStatusHolder extends BaseViewHolder<Integer, ItemGoodsPackageHeaderBinding> {
        public ItemStatusHolder(ItemGoodsPackageHeaderBinding binding) {
            super(binding);
            // The batch button's rounded black background is set once, when the holder is created,
            // not on each bind.
            ShapeBuilder.create().cornerRadius(2.0F).solidColor(R.color.c_text_color_black).into(binding.batchDecomposition);
        }

        @Override
        public void bind(Integer data, int position) {
            // Rounded right corners are shared by both branches; only the color differs.
            ShapeBuilder shapeBuilder = ShapeBuilder.create().topRightRadius(2.0F).bottomRightRadius(2.0F);
            // Key 2 shows the green "unused" label and wires the batch button to open
            // DecomposeListDialog with all of packages; other keys show the pink "activated"
            // label.
            if (data == 2) {
                ViewClicks.clicks(binding.batchDecomposition,  new Consumer<View>() {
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
            callback.onPackageSelected(selectedPackage);
        } else {
            callback.onPackageSelected(null);
        }
    }

    /**
     * Goods cell with icon, highlight, expiry text and count.
     */
    public class ItemHolder extends BaseViewHolder<PackageInfoBean, PackageHeadgearBinding> {
        public ItemHolder(PackageHeadgearBinding binding) {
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
            // A new listener is set on each bind and captures that bind's position and data.
            ViewClicks.clicks(binding.llContainer, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Both old and new positions are refreshed so the highlight moves from one
                    // cell to the other.
                    if (selectedIndex >= 0) {
                        int lastSelectIndex = selectedIndex;
                        selectedIndex = position;
                        adapter.notifyItemChanged(lastSelectIndex);
                    } else {
                        selectedIndex = position;
                    }
                    adapter.notifyItemChanged(selectedIndex);
                    selectedPackage = data;
                    // The listener and the tracking event are used only when a listener is set.
                    if(callback != null) {
                        callback.onPackageSelected(data);
                        EventTracker.getInstance().trackUmengEvent("package_headgear_click");
                    }
                }
            });

            // 显示属性
            if(data.getExpireTime() == 0) {
                binding.tvGoodDay.setBackgroundResource(R.drawable.bg_ffc6f847_tlr3_trr0_blr0_brr3);
                binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                binding.tvGoodDay.setText(AppUtils.getString3(R.string.forever));
            } else {
                if (data.getGoodsState() == 2) {
                    binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                    binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_242323));
                    String rye = TimeUtils.formatRemainTime(data.getExpireTime());
                    // SpanUtils.sizeText receives the time text, a 0.9 scale and the index from
                    // lastNonDigitIndex.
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

            // Shows the bare number with no prefix, e.g. "3".
            binding.tvHeadgearCount.setText("" + data.getGoodsNum());
        }
    }

    /**
     * Chooses header or goods holders by each row's isHeaderTitle flag.
     */
    public class ItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        /**
         * Public so that the decoration and span lookup in initViews can use it.
         */
        public static final int TYPE_HEADER = 101;
        private static final int TYPE_ITEM = 102;

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BaseViewHolder holder = null;
            // TYPE_HEADER creates ItemStatusHolder and TYPE_ITEM creates ItemHolder.
            switch (viewType) {
                case TYPE_HEADER:
                    holder = new ItemStatusHolder(ItemGoodsPackageHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    break;
                case TYPE_ITEM:
                    holder = new ItemHolder(PackageHeadgearBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // Header holders get the comparatorid; goods holders get the bean.
            if (holder instanceof ItemStatusHolder) {
                holder.bind(packages.get(position).getComparatorid(), position);
            } else {
                holder.bind(packages.get(position), position);
            }
        }

        @Override
        public int getItemCount() {
            // Each call also sets tvFailedView: visible for an empty list, gone otherwise.
            int size = packages == null ? 0 : packages.size();
            if(size > 0) {
                binding.tvFailedView.setVisibility(View.GONE);
            } else {
                binding.tvFailedView.setVisibility(View.VISIBLE);
            }
            return size;
        }

        @Override
        public int getItemViewType(int position) {
            if(packages.get(position).isHeaderTitle()) {
                return TYPE_HEADER;
            }
            return TYPE_ITEM;
        }
    }

    @Override
    public FragmentPackageHeadgearBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentPackageHeadgearBinding.inflate(inflater, parent, false);
    }

    public void loadGoods() {
        // Loads packages with the fixed type argument "7", 0 and false; the answer arrives in
        // showPackages or showPackagesError.
        presenter.loadPackages(String.valueOf(7), 0, false);
    }

    public void setCallback(OnPackageSelectedListener callback) {
        this.callback = callback;
    }

    /**
     * Receives the selected bean, or null when the page is hidden or nothing is in use.
     */
    public interface OnPackageSelectedListener {
        void onPackageSelected(PackageInfoBean selected);
    }
}
