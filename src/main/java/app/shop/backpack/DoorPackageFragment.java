/*
 * Shows the user's owned room-door goods in a vertical list with sticky group headers, and keeps
 * one door selected. A GoodsOperationPresenter loads type-4 packages. showPackages sorts them,
 * fills the shared items list, takes the last entry in goods state 1 as the selection, and writes
 * its goods id into the session RoomInfo and GiftPackageManager.doorId. Row binding and row clicks
 * update selectedPosition and selectedItem, and each selection change is reported to the
 * OnDoorSelectedListener. A type-4 decompose result lowers the selected door's count, and any
 * EventBusRegistrar event reloads the list.
 */
package app.shop.backpack;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.ui.BaseFragment;

import app.shop.contract.GoodsContract;

import app.binding.ItemGoodsPackageHeaderBinding;
import app.binding.FragmentPackageHeadgearBinding;
import app.binding.PackageRoomDoorBinding;

import app.dialog3.LoadingDialog;

import org.greenrobot.eventbus.Subscribe;

import app.eventbus.EventBusRegistrar;

import io.reactivex.functions.Consumer;

import app.manager.EventTracker;
import app.manager.GiftPackageManager;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import app.session2.UserSession;

import sticky.StickyHeaderAdapter;
import sticky.StickyHeaderDecoration;

import image.ImageUrlUtils;

import app.util2.AppUtils;
import app.util2.DensityUtils;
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
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class DoorPackageFragment extends BaseFragment<FragmentPackageHeadgearBinding> implements GoodsContract.GoodsView, Consumer<View>  {
    private GoodsOperationPresenter presenter;
    private DoorAdapter adapter;
    /**
     * The door shown as chosen. It is set from the equipped item on load and replaced on row
     * click. It is null when nothing is equipped or the last copy was decomposed.
     */
    public PackageInfoBean selectedItem = null;
    private List<PackageInfoBean> items;
    private OnDoorSelectedListener listener;
    /**
     * Adapter position of the highlighted row, or -1 when none. showPackages resets it to -1, and
     * the first bound row in goods state 1 claims it again.
     */
    private int selectedPosition = -1;

    public static DoorPackageFragment newInstance() {
        return new DoorPackageFragment();
    }

    @Override
    public FragmentPackageHeadgearBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentPackageHeadgearBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void initViews() {
        // The presenter reports back through the GoodsView callbacks below, so it has to exist
        // before any request. Registering the bus lets onEvent trigger reloads.
        presenter = new GoodsOperationPresenter(this);
        registerEventBus();
        ViewClicks.clicks(binding.tvGiveDress,this);
        adapter = new DoorAdapter();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The decoration asks the adapter for header ids and header views, so it is given the same
        // adapter instance that is set on the RecyclerView.
        StickyHeaderDecoration decoration = new StickyHeaderDecoration(adapter);
        binding.recyclerView.addItemDecoration(decoration);
        binding.recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusRegistrar event) {
        requestPackageList();
    }

    public void requestPackageList() {
        // Type 4 is the goods type for doors, matching the check in showGoodsDecomposed.
        presenter.loadPackages(String.valueOf(4), 0, false);
    }

    public void setListener(OnDoorSelectedListener callback) {
        this.listener = callback;
    }

    @Override
    public void showSetGoodsStateError(int code) {

    }

    @Override
    public void showGoodsStateSet(int goodsType, int goods_state) {

    }

    @Override
    public void showGoodsDecomposed(List<GoodsNumInfoBean> goodsNumInfoBeans, int goodsType, int goods_exchange_num) {
        // Only decompositions of door goods count here. Example: the selected door has 3 copies
        // and goods_exchange_num is 3, so the count becomes 0 and the entry is removed. The loop
        // then picks the last remaining item in goods state 1, or none, as the new selection.
        if (4 == goodsType) {
            if (selectedItem != null) {
                int goodsNum = selectedItem.getGoodsNum();
                selectedItem.setGoodsNum(goodsNum- goods_exchange_num);
                if (selectedItem.getGoodsNum() < 1) {
                    items.remove(selectedItem);
                    selectedItem = null;
                    selectedPosition = -1;
                    if (items != null) {
                        for (int i = 0; i < items.size(); i++) {
                            if (items.get(i).getGoodsState() == 1) {
                                selectedPosition = i;
                                selectedItem = items.get(i);
                            }
                        }
                    }
                }
                // The listener is called without a null check, so setListener has to run before a
                // decompose result arrives. The full refresh redraws the shifted positions.
                listener.onItemSelected(selectedItem);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public interface OnDoorSelectedListener {
        void onItemSelected(PackageInfoBean goodsBean);
    }

    @Override
    public void showPackagesError(int code) {
        adapter.notifyDataSetChanged();
        LoadingDialog.getInstance(getActivity()).dismiss();
    }

    @Override
    public void showDecomposeError(int code) {

    }

    @Override
    public void showPackages(List<PackageInfoBean> resultList) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // selectedPosition is not recomputed here. DoorViewHolder.bind claims it lazily.
        selectedPosition = -1;
        selectedItem = null;
        Collections.sort(resultList, new PackageInfoBean.CompareGoodsState());
        if (items == null) {
            items = new ArrayList<>();
        }
        // The same list object is reused, and the adapter reads items directly, so it sees the new
        // data once notified.
        items.clear();
        items.addAll(resultList);
        // The loop does not stop at the first match, so when several items are in goods state 1
        // the last one wins.
        for (PackageInfoBean item : items) {
            if (item.getGoodsState() == 1) {
                selectedItem = item;
            }
        }
        // With no equipped door, the room and GiftPackageManager get door id 0; otherwise they get
        // the selected goods id. Both writes are skipped when the session has no RoomInfo.
        if(selectedItem==null){
            RoomInfo roomInfo = UserSession.getInstance().getRoomInfo();
            if (roomInfo != null) {
                roomInfo.setDoorId(0);
                GiftPackageManager.doorId=0;
            }
        }else{
            RoomInfo roomInfo = UserSession.getInstance().getRoomInfo();
            if (roomInfo != null) {
                roomInfo.setDoorId(selectedItem.getGoodsId());
                GiftPackageManager.doorId=selectedItem.getGoodsId();
            }
        }

        // The listener only hears the new selection while this page is visible. setUserVisibleHint
        // reports it later, when the page comes into view.
        if (getUserVisibleHint()) {
            listener.onItemSelected(selectedItem);
        }
        adapter.notifyDataSetChanged();
    }

    public class DoorAdapter extends RecyclerView.Adapter<BaseViewHolder> implements StickyHeaderAdapter<BaseViewHolder> {


        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.bind(items.get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DoorViewHolder(PackageRoomDoorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public int getItemCount() {

            // Besides returning the count, this toggles tvFailedView, so the empty-state view
            // follows each count query.
            int size = items == null ? 0 : items.size();
            if (size > 0) {
                binding.tvFailedView.setVisibility(View.GONE);
            } else {
                binding.tvFailedView.setVisibility(View.VISIBLE);
            }
            return size;
        }

        @Override
        public long getHeaderId(int position) {
            // Rows with the same comparator id share one sticky header. The header view is bound
            // with the bean at the given position.
            return items.get(position).getComparatorid();
        }

        @Override
        public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            return new DoorTagViewHolder(ItemGoodsPackageHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindHeaderViewHolder(BaseViewHolder viewHolder, int position) {
            viewHolder.bind(items.get(position), position);
        }
    }


    public class DoorViewHolder extends BaseViewHolder<PackageInfoBean, PackageRoomDoorBinding> {
        public DoorViewHolder(PackageRoomDoorBinding viewBinding) {
            super(viewBinding);
            // Row height is the screen width minus 32dp, divided by 3.59375. Example: a 1080px
            // screen at density 3 gives (1080 - 96) / 3.59375 = 273.8, truncated to 273px.
            int ivHeight = (int) ((DensityUtils.getScreenWidth() - DensityUtils.dp2px(32)) / 3.59375f);

            ViewGroup.LayoutParams layoutParams = binding.llContainer.getLayoutParams();
            layoutParams.height = ivHeight;
            binding.llContainer.setLayoutParams(layoutParams);
        }

        @Override
        public void bind(PackageInfoBean data, int position) {
            // The preview pairs the signed-in user's head picture with the door image, which falls
            // back to ic_door_default.
            ImageUtils.displayObjectDefaultPic(binding.ivUserPic, ImageUrlUtils.toFullUrl(UserSession.getInstance().getUser().getHeadPic()));
            ImageUtils.displayUrlWithDef(binding.ivDoorPic, ImageUrlUtils.toFullUrl(data.getGoodsGif()), R.mipmap.ic_door_default);
            binding.tvDoorName.setText(data.getGoodsName());

            // Expire time 0 shows the permanent label. Goods state 2 formats the expire time, and
            // other states format the goods expire time. Timed labels shrink part of the text to
            // 90%, split at the index from SpanUtils.lastNonDigitIndex.
            if (data.getExpireTime() == 0) {//永久
                binding.tvGoodDay.setBackgroundResource(R.drawable.bg_ffc6f847_tlr3_trr0_blr0_brr3);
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

            binding.tvHeadgearCount.setText("x" + data.getGoodsNum());


            // When no selection is set, the first bound row in goods state 1 claims it. This is
            // how the equipped door gets highlighted after a reload.
            if (data.getGoodsState() == 1) {
                if (selectedPosition == -1) {
                    selectedPosition = position;
                }
            }
            binding.llContainer.setSelected(selectedPosition == position);


            ViewClicks.clicks(binding.llContainer, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // The previous row is redrawn first so its highlight clears, then the new row
                    // is redrawn as selected. Position is the value captured at bind time.
                    if (selectedPosition >= 0) {
                        int oldSelectPosition = selectedPosition;
                        selectedPosition = position;
                        adapter.notifyItemChanged(oldSelectPosition);
                    } else {
                        selectedPosition = position;
                    }

                    adapter.notifyItemChanged(selectedPosition);
                    selectedItem = data;
                    // The selection is stored even when no listener is set, but then the listener
                    // call and the click tracking event are both skipped.
                    if (listener != null) {
                        listener.onItemSelected(data);
                        EventTracker.getInstance().trackUmengEvent("package_door_click");

                    }

                }
            });
        }
    }

    /**
     * Header row labelling a group by comparator id. Id 2 shows 未使用 with a green marker; any other
     * id shows 已激活 with a pink marker, and the batch button stays hidden in both.
     */
    public class DoorTagViewHolder extends BaseViewHolder<PackageInfoBean, ItemGoodsPackageHeaderBinding> {
        public DoorTagViewHolder(ItemGoodsPackageHeaderBinding viewBinding) {
            super(viewBinding);
            ShapeBuilder.create()
                    .setCornerRadius(2)
                    .setSolidColor(R.color.c_00B51C)
                    .applyTo(binding.batchDecomposition);

        }

        @Override
        public void bind(PackageInfoBean data, int position) {
            ShapeBuilder backgroundBuilder = ShapeBuilder.create()
                    .setStrokeWidth(2)
                    .setStrokeRadius(2);
            if (data.getComparatorid() == 2) {//未激活的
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

    @Override
    public void accept(View view) throws Exception {
        // tv_give_dress is the only view registered with this consumer in initViews, and it starts
        // RollMachineActivity through launcher.
        if(view.getId()==R.id.tv_give_dress){
            launcher.start(RollMachineActivity.class);

        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A visible page reports its current selection, possibly null, and a hidden page reports
        // null, so the listener only sees the door from the page in view.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            listener.onItemSelected(selectedItem);
        } else {
            listener.onItemSelected(null);
        }
    }


}
