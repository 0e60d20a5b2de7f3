/*
 * Shows the user's owned headgear goods in a five-column grid, grouped under full-width header
 * rows, and keeps one piece selected. showPackages passes the loaded type-6 packages to
 * buildGroupedItems. That method sorts them, inserts a placeholder header bean wherever the
 * comparator id changes, and takes the last entry in goods state 1 as the selection. Headers and
 * goods share the items list, so adapter positions, selectedPosition and the decompose handler all
 * count header rows. Selection changes go to the OnHeadgearSelectedListener, and any
 * EventBusRegistrar event reloads.
 */
package app.shop.backpack;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.ui.BaseFragment;

import app.shop.contract.GoodsContract;

import app.binding.ItemGoodsPackageHeaderBinding;
import app.binding.PackageHeadgearBinding;
import app.binding.FragmentPackageHeadgearBinding;

import app.decompose.DecomposeListDialog;

import app.dialog3.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;

import app.eventbus.EventBusRegistrar;

import io.reactivex.functions.Consumer;

import app.manager.EventTracker;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import state.StateViewConfig;

import image.ImageUrlUtils;

import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.ShapeBuilder;
import app.util2.SpanUtils;
import app.util2.TimeUtils;
import app.util2.ViewClicks;

import presenter.GoodsOperationPresenter;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.gift.bean.PackageInfoBean;
import com.lorvovex.voicefun.shop.activity.RollMachineActivity;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class HeadgearPackageFragment extends BaseFragment<FragmentPackageHeadgearBinding> implements GoodsContract.GoodsView, Consumer<View> {
    private GoodsOperationPresenter presenter;
    private HeadgearAdapter adapter;
    public PackageInfoBean selectedItem = null;
    /**
     * Created up front, so it is never null. It holds header placeholders (isHeaderTitle true)
     * mixed with real goods, in display order.
     */
    private List<PackageInfoBean> items = new ArrayList<>();
    private OnHeadgearSelectedListener callback;
    private static final int SPAN_COUNT = 5;
    /**
     * Index into items, header rows included, of the highlighted cell, or -1 for none.
     */
    private int selectedPosition = -1;

    public static HeadgearPackageFragment newInstance() {
        return new HeadgearPackageFragment();
    }

    @Override
    public FragmentPackageHeadgearBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentPackageHeadgearBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void initViews() {
        presenter = new GoodsOperationPresenter(this);
        registerEventBus();
        ViewClicks.clicks(binding.tvGiveDress,this);
        adapter = new HeadgearAdapter();
        // The decoration is built with TYPE_HEADER and its empty view turned off, which leaves the
        // empty state to tvFailedView in getItemCount.
        binding.recyclerView.addItemDecoration(new StateViewConfig.Builder(HeadgearAdapter.TYPE_HEADER)
                .setShowEmpty(false)
                .setEmptyText(null)
                .build());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows take all 5 spans, so each group starts on its own line. Goods take
                // one cell each, five per row.
                return adapter.getItemViewType(position) == HeadgearAdapter.TYPE_HEADER ? SPAN_COUNT : 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusRegistrar event) {
        // Any EventBusRegistrar post triggers a fresh load on the main thread, which clears the
        // current selection.
        requestPackageList();
    }

    public void requestPackageList() {
        // Type 6 is the goods type for headgear; showGoodsDecomposed only reacts to this same value.
        presenter.loadPackages(String.valueOf(6), 0, false);
    }

    @Override
    public void showSetGoodsStateError(int code) {

    }

    @Override
    public void showGoodsStateSet(int goodsType, int goods_state) {

    }

    @Override
    public void showGoodsDecomposed(List<GoodsNumInfoBean> goodsNumInfoBeans, int goodsType, int goods_exchange_num) {
        // Example: the selected headgear has 2 copies and 1 is decomposed, so the count drops to 1
        // and it stays selected. With 1 copy it drops to 0 and is removed, and the last item in
        // goods state 1 becomes the selection.
        if (6 == goodsType) {
            if (selectedItem != null) {
                int goodsNum = selectedItem.getGoodsNum();
                selectedItem.setGoodsNum(goodsNum - goods_exchange_num);
                if (selectedItem.getGoodsNum() < 1) {
                    items.remove(selectedItem);
                    selectedItem = null;
                    //刷新列表头饰
                    selectedPosition = -1;
                    // Indices here include header rows. This matches adapter positions because the
                    // adapter reads this same list.
                    if (items != null) {
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).getGoodsState() == 1) {
                                selectedPosition = i;
                                selectedItem=items.get(i);
                            }
                        }
                    }
                }
                // The callback is called without a null check, so setCallback has to run before a
                // decompose result or a package list arrives.
                callback.onItemSelected(selectedItem);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showPackagesError(int code) {
        // Redraws with the items already held. getItemCount then shows or hides tvFailedView.
        LoadingDialog.getInstance(getActivity()).dismiss();
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showDecomposeError(int code) {

    }

    @Override
    public void showPackages(List<PackageInfoBean> resultList) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // selectedPosition stays -1 until the first bound cell in goods state 1 claims it.
        selectedPosition = -1;
        selectedItem = null;
        buildGroupedItems(resultList);
    }

    public void setCallback(OnHeadgearSelectedListener callback) {
        this.callback = callback;
    }

    public interface OnHeadgearSelectedListener {
        void onItemSelected(PackageInfoBean goodsBean);
    }

    private void buildGroupedItems(List<PackageInfoBean> resultList) {
        // Example with comparator ids 1, 1, 2 after sorting: items becomes header(1), a, b,
        // header(2), c. The i == 0 branch always gives the first element a header, so lastId
        // starting at 0 does not affect it.
        items.clear();
        Collections.sort(resultList, new PackageInfoBean.CompareGoodsState());
        int lastId = 0;
        for (int i = 0; i < resultList.size(); i++) {
            if (i == 0) {
                PackageInfoBean temp = new PackageInfoBean();
                temp.setComparatorid(resultList.get(i).getComparatorid());
                temp.setHeaderTitle(true);
                items.add(temp);
            } else {
                Integer comparatorid = resultList.get(i).getComparatorid();
                //当前值不等于,之前集合里面的项时,就比较之前集合里面的值,取值后,放入集合
                if (lastId != comparatorid) {
                    PackageInfoBean temp = new PackageInfoBean();
                    temp.setComparatorid(comparatorid);
                    temp.setHeaderTitle(true);
                    items.add(temp);
                }
            }
            // The loop runs to the end, so when several items are equipped the last one in goods
            // state 1 wins.
            if (resultList.get(i).getGoodsState() == 1) {
                selectedItem = resultList.get(i);
            }
            items.add(resultList.get(i));
            //保存集合里面的上一个值,
            lastId = resultList.get(i).getComparatorid();
        }
        // The callback only hears the new selection while this page is visible. setUserVisibleHint
        // covers the later switch into view.
        if (getUserVisibleHint()) {
            callback.onItemSelected(selectedItem);
        }
        adapter.notifyDataSetChanged();
    }

    public class HeadgearAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        /**
         * TYPE_HEADER is public because the fragment's span lookup and decoration compare against
         * it.
         */
        public static final int TYPE_HEADER = 101;
        private static final int TYPE_ITEM = 102;

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            if (holder instanceof HeadgearTagViewHolder) {
                // Header holders receive only the comparator id as an Integer; goods holders
                // receive the whole bean.
                holder.bind(items.get(position).getComparatorid(), position);
            } else {
                holder.bind(items.get(position), position);

            }
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // getItemViewType only returns these two values, so the null fallback is not reached
            // for this list.
            switch (viewType) {
                case TYPE_HEADER:
                    return new HeadgearTagViewHolder(ItemGoodsPackageHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case TYPE_ITEM:
                    return new HeadgearViewHolder(PackageHeadgearBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            return null;
        }

        @Override
        public int getItemCount() {
            // items is never null here. The count query also switches tvFailedView between shown
            // and hidden.
            int size = items == null ? 0 : items.size();
            if (size > 0) {
                binding.tvFailedView.setVisibility(View.GONE);
            } else {
                binding.tvFailedView.setVisibility(View.VISIBLE);
            }
            return size;

        }

        @Override
        public int getItemViewType(int position) {
            // The isHeaderTitle flag set in buildGroupedItems decides the view type.
            if (items.get(position).isHeaderTitle()) {
                return TYPE_HEADER;
            } else {
                return TYPE_ITEM;
            }
        }
    }

    @Override
    public void accept(View view) throws Exception {
        // tv_give_dress is the only view registered with this consumer in initViews, and it starts
        // RollMachineActivity through launcher.
        if (view.getId() == R.id.tv_give_dress) {
            launcher.start(RollMachineActivity.class);

        }
    }

    public class HeadgearViewHolder extends BaseViewHolder<PackageInfoBean, PackageHeadgearBinding> {
        public HeadgearViewHolder(PackageHeadgearBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bind(PackageInfoBean data, int position) {
            ImageUtils.displayObjectDefaultPic(binding.ivHeadgearIcon, ImageUrlUtils.toFullUrl(data.getGoodsIoc()));
            // When no selection is set, the first bound cell in goods state 1 claims the
            // highlight.
            if (data.getGoodsState() == 1) {
                if (selectedPosition == -1) {
                    selectedPosition = position;
                }
            }

            binding.llContainer.setSelected(selectedPosition == position);

            ViewClicks.clicks(binding.llContainer, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // Redraws the old cell to clear its highlight, then redraws the new one.
                    // Position is the bind-time value captured by this listener.
                    if (selectedPosition >= 0) {
                        int oldSelectPosition = selectedPosition;
                        selectedPosition = position;
                        adapter.notifyItemChanged(oldSelectPosition);
                    } else {
                        selectedPosition = position;
                    }

                    adapter.notifyItemChanged(selectedPosition);
                    selectedItem = data;
                    // Without a callback the selection is still stored, but no callback call or
                    // click event is sent.
                    if (callback != null) {
                        callback.onItemSelected(data);
                        EventTracker.getInstance().trackUmengEvent("package_headgear_click");
                    }

                }
            });

            // Expire time 0 shows the permanent label. Goods state 2 formats the expire time, and
            // other states format the goods expire time, with part of the text shrunk to 90% at
            // the index from SpanUtils.lastNonDigitIndex.
            if (data.getExpireTime() == 0) {//永久
                binding.tvGoodDay.setBackgroundResource(R.drawable.bg_ffc6f847_tlr3_trr0_blr0_brr3);;
                binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                binding.tvGoodDay.setText(AppUtils.getString3(R.string.forever));
            } else if (data.getGoodsState() == 2) {
                binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_242323));
                String time = TimeUtils.formatExpireTime(data.getExpireTime());
                SpannableString ss = SpanUtils.sizeText(time, 0.90f, SpanUtils.lastNonDigitIndex(time));
                binding.tvGoodDay.setText(ss);
            } else {//限时
                binding.tvGoodDay.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                binding.tvGoodDay.setTextColor(AppUtils.getColor2(R.color.c_242323));
                String time = TimeUtils.formatExpireTime(data.getGoodsExpireTime());
                SpannableString ss = SpanUtils.sizeText(time, 0.90f, SpanUtils.lastNonDigitIndex(time));
                binding.tvGoodDay.setText(ss);

            }
            // The count is shown as a bare number with no prefix.
            binding.tvHeadgearCount.setText(data.getGoodsNum() + "");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A visible page reports its selection and a hidden one reports null, so the callback only
        // holds headgear from the page in view.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            callback.onItemSelected(selectedItem);
        } else {
            callback.onItemSelected(null);
        }
    }

    /**
     * Header cell labelling a group. Comparator id 2 shows 未使用 with a green marker; other ids show
     * 已激活 with a pink marker.
     */
    public class HeadgearTagViewHolder extends BaseViewHolder<Integer, ItemGoodsPackageHeaderBinding> {
        public HeadgearTagViewHolder(ItemGoodsPackageHeaderBinding viewBinding) {
            super(viewBinding);
            ShapeBuilder.create()
                    .setCornerRadius(2)
                    .setSolidColor(R.color.c_text_color_black)
                    .applyTo(binding.batchDecomposition);
        }

        @Override
        public void bind(Integer data, int position) {
            ShapeBuilder backgroundBuilder = ShapeBuilder.create()
                    .setStrokeWidth(2)
                    .setStrokeRadius(2);
            if (data == 2) {//未激活的
                // The batch decomposition click passes the whole items list, header placeholders
                // included, to DecomposeListDialog.open. The button itself is set to GONE right
                // after.
                ViewClicks.clicks(binding.batchDecomposition, new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        DecomposeListDialog.open(items);
                    }
                });
                binding.batchDecomposition.setVisibility(View.GONE);
                binding.levelDesc.setText("未使用");
                backgroundBuilder.setSolidColor(R.color.c_00B51C).applyTo(binding.marker);
            } else {//已激活
                binding.batchDecomposition.setVisibility(View.GONE);
                backgroundBuilder.setSolidColor(R.color.c_E5048E).applyTo(binding.marker);
                binding.levelDesc.setText("已激活");
            }
        }
    }
}
