/*
 * Binds one tile of a user's gift wall from a GiftWallInfo. A gift never received (getNum 0) is
 * shown greyed out, with its count, badge and frame hidden. Its thumbnail is fetched through
 * RxUtils.subscribeAsync with loadGoodsImage and drawn by ImageUtils.displayGrayBitmap. A received
 * gift shows its count, a frame and count background chosen by item type, and the avatar of the
 * first or top sender, which opens a user card. It also shows either its lock-level icon or a
 * looping upgrade animation once enough gifts have been received. Taps on the whole tile go to
 * GiftClickListener when one is set.
 */
package app.usercenter.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.common.bean.GiftBiographyItem;
import com.lorvovex.voicefun.userCenter.bean.GiftWallInfo;

import app.binding.UserDetailGiftBinding;
import app.image.CacheUtil;
import app.net.subscriber.ApiObserver;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ImageUtils;
import app.util2.RxUtils;
import app.util2.SvgaUtils;
import app.util2.ViewClicks;
import app.vest.VestManager;

import recycler.BaseRecyclerAdapter.BaseViewHolder;

import app.dialog2.UserCardDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.bumptech.glide.request.target.SimpleTarget;

import io.reactivex.ObservableEmitter;

import image.ImageUrlUtils;

import io.reactivex.functions.Consumer;

public class GiftWallViewHolder extends BaseViewHolder<GiftWallInfo, UserDetailGiftBinding> {
    private GiftClickListener callback;
    /**
     * Id of the gift currently bound; the grey-image result is looked up by this field.
     */
    private int goodsId;
    private final int pageType;

    public GiftWallViewHolder(UserDetailGiftBinding viewBinding, int pageType, GiftClickListener callback) {
        super(viewBinding);
        this.pageType = pageType;
        this.callback = callback;
    }

    @Override
    public void bind(GiftWallInfo data, int position) {
        goodsId = data.goodsId;
        //礼物名字
        binding.giftNameText.setText(TextUtils.isEmpty(data.goodsName) ? "" : data.goodsName);


        if (data.getNum == 0) {
            //未收到礼物 图片置灰，下面的角标什么都不显示
            binding.biographyUpgradeSvga.stopAnimation();
            binding.biographyUpgradeSvga.setVisibility(View.INVISIBLE);
            binding.sendGiftUserPic.setVisibility(View.GONE);
            binding.biographyLevelImage.setVisibility(View.INVISIBLE);
            binding.strokeImage.setVisibility(View.INVISIBLE);
            binding.giftNameText.setTextColor(AppUtils.getColor2(R.color.c_999999));
            binding.giftNumText.setVisibility(View.INVISIBLE);
            // The emitter side runs loadGoodsImage, which emits a one-entry SparseArray keyed by
            // the gift id. If the drawable is not a BitmapDrawable, it reports an ApiException
            // instead.
            RxUtils.subscribeAsync(new ApiObserver<SparseArray<BitmapDrawable>>() {
                @Override
                public void onApiError(ApiException e) {
                    // A failure, including a drawable that is not a bitmap, shows the default
                    // picture instead of a grey thumbnail.
                    binding.giftPicImage.setImageResource(R.mipmap.ic_default_main);
                }

                @Override
                public void onSuccess(SparseArray<BitmapDrawable> data) {
                    // Looked up by the field goodsId, not by the id the load used. If the holder
                    // was rebound to a different gift meanwhile, the entry is missing and the old
                    // image is dropped.
                    BitmapDrawable drawable = data.get(goodsId);
                    if (drawable == null) {
                        return;
                    }

                    Bitmap source = drawable.getBitmap();
                    app.util2.ImageUtils.displayGrayBitmap(source, binding.giftPicImage);

                }
            }, emitter -> {
                loadGoodsImage(data, emitter);
            });
        } else {
            binding.giftNameText.setTextColor(AppUtils.getColor2(R.color.c_242323));
            binding.giftNumText.setVisibility(View.VISIBLE);
            binding.giftNumText.setText("x" + data.getNum);
            // Received gifts load the same 52 dp thumbnail straight into the view, in colour,
            // without the async grey path.
            ImageUtils.displayObjectDefaultPic(binding.giftPicImage, ImageUrlUtils.thumbnailUrl(data.goodsPic, DensityUtils.dp(52.0F), DensityUtils.dp(52.0F), 50));

            //最大赠送用户 最早获得用户
            if (data.firstSendState == 1) {
                // firstSendState 1 selects firstSendUser, and any other value selects
                // maxSendUserInfo; a missing user hides the avatar. The card dialog comes from
                // VestManager's current getVest() and is cast to UserCardDialog, so that factory
                // has to return one.
                if (data.firstSendUser == null) {
                    binding.sendGiftUserPic.setVisibility(View.GONE);
                } else {
                    binding.sendGiftUserPic.setVisibility(View.VISIBLE);
                    ImageUtils.displayUrlWithDef(binding.sendGiftUserPic, ImageUrlUtils.avatarUrl(data.firstSendUser.getHeadPic()), R.mipmap.ic_pic_default_oval);
                    ViewClicks.clicks(binding.sendGiftUserPic, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            UserCardDialog userCardDialog = (UserCardDialog) VestManager.getInstance().getVest().createQqDialog(itemView.getContext());
                            userCardDialog.setUser(data.firstSendUser);
                            userCardDialog.show();
                        }
                    });

                }
            } else {
                if (data.maxSendUserInfo == null) {
                    binding.sendGiftUserPic.setVisibility(View.GONE);
                } else {
                    binding.sendGiftUserPic.setVisibility(View.VISIBLE);
                    ImageUtils.displayUrlWithDef(binding.sendGiftUserPic, ImageUrlUtils.avatarUrl(data.maxSendUserInfo.getHeadPic()), R.mipmap.ic_pic_default_oval);
                    ViewClicks.clicks(binding.sendGiftUserPic, new Consumer<View>() {
                        @Override
                        public void accept(View view) throws Exception {
                            UserCardDialog userCardDialog = (UserCardDialog) VestManager.getInstance().getVest().createQqDialog(itemView.getContext());
                            userCardDialog.setUser(data.maxSendUserInfo);
                            userCardDialog.show();

                        }
                    });
                }
            }

            //收到礼物 颜色根据礼物级别来 image设置边框的颜色 num背景的颜色
            binding.strokeImage.setVisibility(View.VISIBLE);
            // Item types 1006, 1005 and 1004 each set both backgrounds. Any other type leaves
            // whatever backgrounds the recycled views already had.
            switch (data.getItemType()) {
                case 1006:
                    //一般
                    binding.giftNumText.setBackgroundResource(R.drawable.bg_660070dd_bottom_r8);
                    binding.strokeImage.setBackgroundResource(R.mipmap.bg_user_detail_gift_default);
                    break;
                case 1005:
                    //中级
                    binding.giftNumText.setBackgroundResource(R.drawable.bg_66a335ef_bottom_r8);
                    binding.strokeImage.setBackgroundResource(R.mipmap.bg_user_detail_gift_mid);
                    break;
                case 1004:
                    //高级
                    binding.giftNumText.setBackgroundResource(R.drawable.bg_66ffcc45_bottom_r8);
                    binding.strokeImage.setBackgroundResource(R.mipmap.bg_user_detail_gift_high);
                    break;

            }

            // The upgrade check is skipped for pageType 11536 and for lock level 3; both cases
            // show only the static icon for the current level.
            if (pageType != 11536 && data.goodsLockLevel != 3) {
                //若为其他人的页面则不显示动图  若已经达到最高级也不显示动图
                List<GiftBiographyItem> biographyList = data.biographyList;
                //如果没有轨迹的信息
                if (biographyList == null) {
                    setLockLevelIcon(data.goodsLockLevel);
                } else {
                    // The entry at index goodsLockLevel supplies the lockNum threshold that is
                    // compared with getNum. Example: at level 1, with lockNum 100 at index 1,
                    // getNum 120 plays the looping upgrade animation, while getNum 80 keeps the
                    // level-1 icon. A list too short for the index, or a negative level, reaches
                    // the catch below and shows the static icon.
                    try {
                        //当前的级别数据
                        GiftBiographyItem biographyItem = biographyList.get(data.goodsLockLevel);
                        if (data.getNum >= biographyItem.lockNum) {
                            //礼物已经收到了足量的礼物 显示升级动效
                            binding.biographyLevelImage.setVisibility(View.INVISIBLE);
                            binding.biographyUpgradeSvga.setVisibility(View.VISIBLE);
                            SvgaUtils.playSvgaAsset(binding.biographyUpgradeSvga, "biography_upgrade.svga", true);
                        } else {
                            //动效去掉 显示当前的级别
                            setLockLevelIcon(data.goodsLockLevel);

                        }
                    } catch (IndexOutOfBoundsException indexEx) {
                        //直接显示当前的数据
                        setLockLevelIcon(data.goodsLockLevel);
                    }
                }
            } else {
                //显示当前的级别
                setLockLevelIcon(data.goodsLockLevel);
            }

        }
        //点击事件
        ViewClicks.clicks(itemView, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // This runs for received and unreceived gifts alike; without a listener, a tap
                // does nothing.
                if (callback != null) {
                    callback.onGiftClicked(data);
                }
            }
        });

    }

    /**
     * Requests the 52 dp thumbnail through CacheUtil into a SimpleTarget. A BitmapDrawable is
     * emitted in a one-entry SparseArray keyed by goodsId. Any other drawable type produces
     * ApiException(-9), which ends in onApiError.
     */
    private void loadGoodsImage(GiftWallInfo data, ObservableEmitter<SparseArray<BitmapDrawable>> emitter) throws Exception {
        CacheUtil.with(itemView.getContext()).load(ImageUrlUtils.thumbnailUrl(data.goodsPic, DensityUtils.dp(52.0F), DensityUtils.dp(52.0F), 50)).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                if (resource instanceof BitmapDrawable) {
                    SparseArray<BitmapDrawable> drawables = new SparseArray<>();
                    drawables.put(data.goodsId, (BitmapDrawable) resource);
                    emitter.onNext(drawables);
                } else {
                    emitter.onError(new ApiException(-9, ""));
                }
            }
        });
    }


    /**
     * Always stops and hides the upgrade animation first. Levels 1 to 3 then show their badge,
     * level 0 hides the badge, and any other value leaves the badge as it was.
     */
    private void setLockLevelIcon(int lockLevel) {
        binding.biographyUpgradeSvga.stopAnimation();
        binding.biographyUpgradeSvga.setVisibility(View.INVISIBLE);
        switch (lockLevel) {
            case 0:
                //升级的数据不显示
                binding.biographyLevelImage.setVisibility(View.INVISIBLE);
                break;
            case 1:
                binding.biographyLevelImage.setVisibility(View.VISIBLE);
                binding.biographyLevelImage.setImageResource(R.mipmap.ic_biography_level_1);
                break;
            case 2:
                binding.biographyLevelImage.setVisibility(View.VISIBLE);
                binding.biographyLevelImage.setImageResource(R.mipmap.ic_biography_level_2);
                break;
            case 3:
                binding.biographyLevelImage.setVisibility(View.VISIBLE);
                binding.biographyLevelImage.setImageResource(R.mipmap.ic_biography_level_3);
                break;
        }
    }

    public interface GiftClickListener {
        void onGiftClicked(GiftWallInfo giftWallInfo);
    }
}
