/*
 * Lets the user pick a room background from a two-column grid, or upload a cropped image of their
 * own. The list comes from StaticResourceManager's background item. showBgList stores it and
 * preselects the entry whose backgroundIcon equals the current room's background, or the first
 * entry when the room has none. The activity and its view holders share selectedBg and
 * selectedPosition: a tap on a picture updates both, rebinds the old and new rows and enables the
 * confirm button. Confirm hands selectedBg to the presenter, upload hands the cropped file to it,
 * and the presenter's view callbacks close the loading dialog and then either leave the screen or
 * show the error code.
 */
package com.lorvovex.voicefun.lantaren.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.bean.BackgroundItemBean;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import app.binding.ItemRoomBgContentBinding;
import app.binding.RoomBgSelectBinding;
import app.config2.StaticResourceManager;
import app.dialog3.LoadingDialog;
import app.manager.LantaRenManager;
import app.util2.AppUtils;
import app.util2.CropRequest;
import app.util2.DensityUtils;
import app.util2.ImageUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.lantaren.contract.RoomBgContract;
import app.lantaren.presenter.RoomBackgroundPresenter;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import io.reactivex.functions.Consumer;

import image.ImageUrlUtils;

import java.io.File;
import java.util.List;

public class RoomBgSelectActivity extends BaseActivity<RoomBgSelectBinding> implements Consumer<View>, RoomBgContract.RoomBgView {
    /**
     * Created in initData with this activity as its view, and used by both the confirm action and
     * the upload action.
     */
    private RoomBgContract.RoomBgPresenter presenter;

    /**
     * Null until showBgList receives a non-empty list; while it is null the adapter reports zero
     * items.
     */
    private List<BackgroundItemBean.BackgroundContentBean> bgList;
    private BgAdapter bgAdapter;

    /**
     * The entry drawn as selected and sent on confirm; rows compare their id with its id, and it
     * stays null when nothing matched.
     */
    private BackgroundItemBean.BackgroundContentBean selectedBg;
    /**
     * Starts at -1, so before any match or tap no item counts as selected for the "same item
     * tapped" check.
     */
    private int selectedPosition = -1;

    @Override
    public RoomBgSelectBinding createBinding() {
        return RoomBgSelectBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        presenter = new RoomBackgroundPresenter(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        bgAdapter = new BgAdapter();
        binding.recyclerView.setAdapter(bgAdapter);
        // Confirm stays disabled until a picture is tapped, even when showBgList has preselected
        // the current background, because only the click handler enables it.
        binding.tvConfirm.setEnabled(false);
        ViewClicks.clicks(binding.tvConfirm, this);
        // Only a non-null bean with a non-empty roomBgList whose first entry is non-null reaches
        // showBgList; every other case falls through to the data-error toast and leaves the grid
        // empty.
        BackgroundItemBean bean = StaticResourceManager.getInstance().getBackgroundItem();
        if (bean != null) {
            List<BackgroundItemBean.BackgroundContentBean> roomBgList = bean.roomBgList;
            if (roomBgList != null && roomBgList.size() != 0) {
                if (roomBgList.get(0) != null) {
                    // showBgList dismisses this dialog as its first step, so it is up only for the
                    // call below.
                    LoadingDialog.getInstance(this).show();
                    showBgList(bean.roomBgList);
                    return;
                }
            }
        }
        ToastUtil.showShort(AppUtils.getString3(R.string.data_error));
    }

    public void showBgList(List<BackgroundItemBean.BackgroundContentBean> dataList) {
        // Dismissed before the empty check, so the dialog closes on every path, including an early
        // return.
        LoadingDialog.getInstance(this).dismiss();
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        this.bgList = dataList;
        // Without room info nothing is preselected, and both selection fields keep their values.
        RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
        if (info != null) {
            String roomBackground = info.getRoomBackground();
            if (!TextUtils.isEmpty(roomBackground)) {
                for (int i = 0; i < dataList.size(); i++) {
                    // If no entry matches, selectedBg stays null and selectedPosition stays -1.
                    if (roomBackground.equals(dataList.get(i).backgroundIcon)) {
                        selectedBg = dataList.get(i);
                        selectedPosition = i;
                        break;
                    }
                }
            } else {
                // A room with no background defaults to the first entry; the list is known to be
                // non-empty here, so get(0) stays in range.
                selectedBg = this.bgList.get(0);
                selectedPosition = 0;
            }
        }
        // Rebinds every row so that each holder compares its item against the new selectedBg.
        bgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public void onUploadSuccess() {
        LoadingDialog.getInstance(this).dismiss();
        ToastUtil.showShort("上传成功，请耐心等待审核");
        onBackPressed();
    }

    /**
     * Reads bgList straight from the activity, so a new list becomes visible only through the
     * notifyDataSetChanged in showBgList.
     */
    public class BgAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            holder.bindItem(bgList.get(position), position);
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new BgViewHolder(ItemRoomBgContentBinding.inflate
                    (LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
        }

        @Override
        public int getItemCount() {
            return bgList == null ? 0 : bgList.size();
        }
    }

    public class BgViewHolder extends BaseViewHolder<BackgroundItemBean.BackgroundContentBean, ItemRoomBgContentBinding> {

        public BgViewHolder(ItemRoomBgContentBinding viewBinding) {
            super(viewBinding);
        }

        @Override
        public void bindItem(BackgroundItemBean.BackgroundContentBean content, int position) {
            // Only the first cell of the grid shows the title view; every other cell hides it with
            // GONE.
            if (position == 0) {
                binding.tvTitle.setVisibility(View.VISIBLE);
            } else {
                binding.tvTitle.setVisibility(View.GONE);
            }
            ImageUtils.displayObjectDefaultPic(binding.ivPic, ImageUrlUtils.toFullUrl(content.backgroundIcon));
            // INVISIBLE rather than GONE keeps the badge's space reserved in cells that lack it.
            if (content.isActive()) {
                binding.tvActive.setVisibility(View.VISIBLE);
            } else {
                binding.tvActive.setVisibility(View.INVISIBLE);
            }
            // Selection is decided by id, not by position, so a preselected entry is highlighted
            // wherever it sits in the list.
            if (selectedBg == null) {
                setSelectedState(false);
            } else {
                setSelectedState(content.id.equals(selectedBg.id));
            }
            // The listener captures this bind's position; because both affected rows are rebound
            // on each tap, the captured values stay in step with selectedPosition.
            ViewClicks.clicks(binding.ivPic, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // A second tap on the selected cell returns here, before confirm is enabled.
                    if (selectedPosition == position) {
                        return;
                    }
                    RoomBgSelectActivity.this.binding.tvConfirm.setEnabled(true);
                    selectedBg = content;
                    // Example: with item 3 selected, tapping item 5 sets selectedBg to item 5,
                    // rebinds rows 5 and 3 so the highlight moves, then records 5. With nothing
                    // selected (-1), only the tapped row is rebound.
                    bgAdapter.notifyItemChanged(position);
                    if (selectedPosition >= 0) {
                        bgAdapter.notifyItemChanged(selectedPosition);
                    }
                    selectedPosition = position;
                }
            });
        }

        /**
         * INVISIBLE keeps the overlay and the check icon laid out, so toggling the selection does
         * not resize the cell.
         */
        public void setSelectedState(boolean isSelect) {
            if (isSelect) {
                binding.viewSelectState.setVisibility(View.VISIBLE);
                binding.ivSelect.setVisibility(View.VISIBLE);
            } else {
                binding.viewSelectState.setVisibility(View.INVISIBLE);
                binding.ivSelect.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Confirm handler: saves selectedBg for the current room; the dialog shown here is dismissed
     * by onUploadSuccess, onBackgroundSaved or onSaveBackgroundFailed.
     */
    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.tv_confirm) {
            // A null selectedBg means nothing was preselected and nothing was tapped.
            if (selectedBg == null) {
                ToastUtil.showShortRes(R.string.select_bg);
                return;
            }
            LoadingDialog.getInstance(this).show();
            // Room id and room type are read from LantaRenManager at the moment of confirming.
            presenter.saveRoomBackground(LantaRenManager.getInstance().getRoomId(), selectedBg, LantaRenManager.getInstance().getRoomType2());
        }
    }

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

    @Override
    public void onBackgroundSaved() {
        LoadingDialog.getInstance(this).dismiss();
        RoomBgSelectActivity.this.onBackPressed();
    }

    @Override
    public void onSaveBackgroundFailed(int code) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.hideLine();
        // The upload menu crops to the screen's width-to-height ratio, so a 1080 by 2340 screen
        // gives a 1080:2340 crop; camera and storage permissions are passed to the crop request.
        toolBar.setMenuTextAndShow(AppUtils.getString3(R.string.upload), new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                CropRequest.CropRequestBuilder builder = CropRequest.CropRequestBuilder.newBuilder(RoomBgSelectActivity.this);
                builder.needCrop = true;
                builder.aspectRatioX = DensityUtils.getScreenWidth();
                builder.aspectRatioY = DensityUtils.getScreenHeight();
                builder.setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                builder.build().startCrop(new CropRequest.CropCallback() {
                    @Override
                    public void onSuccess(File file) {
                        // The dialog opened here is closed by one of the presenter's view
                        // callbacks once the upload ends.
                        LoadingDialog.getInstance(RoomBgSelectActivity.this).show();
                        presenter.uploadBackground(file);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
            }
        });
    }
}
