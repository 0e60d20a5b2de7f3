/*
 * Renders one global notification row with sender and receiver avatars and names, a formatted time
 * and an item line, inside a view-binding layout inflated into this FrameLayout. A display mode
 * read once from XML sets which separator line shows, and bind() then fills the row from a
 * GlobalNotifyBean, branching on globalSendType and looking up goods details through GoodsManager.
 * The avatars open each user's page, and the row joins a room when the bean's room id is positive.
 * bind can run many times on one view, and each call registers its click handlers again.
 */
package com.lorvovex.voicefun.userCenter.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.bussinessModel.api.bean.GlobalNotifyBean;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.manager.GoodsManager;

import app.binding.GlobalNotifyBinding;

import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.RoomNavigator;
import app.util2.TimeUtils;
import app.util2.ViewClicks;

import image.ImageUrlUtils;

import io.reactivex.functions.Consumer;

public class GlobalNotifyItemView extends FrameLayout {
    private static final short VIEW_TYPE_ONE = 1;//默认界面
    private static final short VIEW_TYPE_TWO = 2;
    private static final short VIEW_TYPE_THREE = 3;

    private GlobalNotifyBinding binding;

    /**
     * Stays VIEW_TYPE_ONE when there are no attrs or the attribute is absent; values other than 1,
     * 2 or 3 fall into the default branches of both switches.
     */
    private int displayMode = VIEW_TYPE_ONE;

    public GlobalNotifyItemView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public GlobalNotifyItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public GlobalNotifyItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public GlobalNotifyItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    /**
     * The single-argument constructor passes null attrs, so that view always keeps the default
     * mode; the mode is never changed after construction.
     */
    private void initView(Context mContext, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        binding = GlobalNotifyBinding.inflate(inflater, this, true);
        if (attrs != null) {
            TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.l0);
            displayMode = typedArray.getInt(0, VIEW_TYPE_ONE);
            typedArray.recycle();
        }
        // Mode one hides the top line and shows the default bottom line, and mode two does the
        // reverse; mode three and any other value keep the visibilities from the layout XML.
        switch (displayMode) {
            case VIEW_TYPE_ONE:
                binding.topLine.setVisibility(GONE);
                binding.defaultBottomLine.setVisibility(VISIBLE);
                break;
            case VIEW_TYPE_TWO:
                binding.topLine.setVisibility(VISIBLE);
                binding.defaultBottomLine.setVisibility(GONE);
                break;
            default:
                break;
        }

    }

    /**
     * The colors set first are applied even when the bean is incomplete; if the bean, its user or
     * its toUser is null, nothing else is updated and the row keeps whatever a previous bind left.
     */
    public void bind(GlobalNotifyBean notifyBean, int index) {

        binding.luckBagDesc.setTextColor(AppUtils.getColor2(R.color.c_00B51C));
        binding.luckBagDescTag.setTextColor(AppUtils.getColor2(R.color.c_00B51C));
        binding.luckBagName.setTextColor(AppUtils.getColor2(R.color.c_00B51C));
        binding.highGiftNameNum.setTextColor(AppUtils.getColor2(R.color.c_00B51C));
        binding.highCenterDesc.setTextColor(AppUtils.getColor2(R.color.c_00B51C));
        if (notifyBean != null && notifyBean.getToUser() != null && notifyBean.getUser() != null) {

            switch (displayMode) {
                case VIEW_TYPE_TWO:
                case VIEW_TYPE_THREE:
                    // Index 0 hides the top line, so the first row of a list has no separator
                    // above it.
                    if (index == 0) {
                        binding.topLine.setVisibility(GONE);
                    } else {
                        binding.topLine.setVisibility(VISIBLE);
                    }
                    if (notifyBean.getNoticeType() != 2) {
                        binding.liveText.setTextColor(AppUtils.getColor2(R.color.c_242323));
                    } else {
                        binding.liveText.setTextColor(AppUtils.getColor2(R.color.c_242323));

                    }
                    binding.luckBagDesc.setTextColor(AppUtils.getColor2(R.color.c_00B51C));
                    binding.luckBagDescTag.setTextColor(AppUtils.getColor2(R.color.c_00B51C));
                    binding.luckBagName.setTextColor(AppUtils.getColor2(R.color.c_00B51C));
                    binding.highGiftNameNum.setTextColor(AppUtils.getColor2(R.color.c_00B51C));
                    binding.highCenterDesc.setTextColor(AppUtils.getColor2(R.color.c_00B51C));
                    break;
                // Mode one and unknown modes use the subtitle color and never show the top line,
                // whatever the index.
                default:
                    binding.liveText.setTextColor(AppUtils.getColor2(R.color.c_sub_title));
                    binding.topLine.setVisibility(GONE);
                    break;
            }

            binding.highSenderPic.setPicNoSex(notifyBean.getUser().getHeadPic(), 0, notifyBean.getUser().getHeadgearId(), notifyBean.getUser().isNewUser());
            binding.highReceiverPic.setPicNoSex(notifyBean.getToUser().getHeadPic(), 0, notifyBean.getToUser().getHeadgearId(), notifyBean.getToUser().isNewUser());
            binding.highSenderName.setText(notifyBean.getUser().getNickName());
            binding.highReceiverName.setText(notifyBean.getToUser().getNickName());
            binding.highTime.setText(TimeUtils.formatTime(notifyBean.getCreateTime()));
            // Type 1 uses a fixed tag, a local icon and the goodsWorth formatted into
            // worth_gold_d; type 2 shows a bag name and the gift sent; any other type shows a
            // single goods item.
            switch (notifyBean.globalSendType) {
                case 1:
                    binding.highContract.setVisibility(GONE);
                    binding.luckBagDescTag.setVisibility(VISIBLE);
                    binding.luckBagName.setVisibility(GONE);
                    binding.luckBagDesc.setVisibility(GONE);
                    binding.luckBagDescTag.setText("手绘礼物");
                    binding.highGiftNameNum.setText(String.format(AppUtils.getString3(R.string.worth_gold_d), notifyBean.goodsWorth));
                    binding.highGiftPic.setImageResource(R.mipmap.ic_graffiti_notice);
                    break;
                case 2:
                    binding.highContract.setVisibility(GONE);
                    binding.luckBagDescTag.setVisibility(VISIBLE);
                    binding.luckBagDesc.setVisibility(VISIBLE);
                    binding.luckBagName.setVisibility(VISIBLE);
                    // The bag is looked up in goods category 10 by bagId, and the fixed fallback
                    // name is used when that lookup returns null.
                    GoodsItemBean bag = GoodsManager.getInstance().getGoods(10, notifyBean.getBagId());
                    String bagName = "福袋";
                    if (bag != null) {
                        bagName = bag.getGoodsName();
                    }
                    GoodsItemBean gift = GoodsManager.getInstance().getGoods(notifyBean.getGoodsType(), notifyBean.getGoodsId());//首先查询送出的什么商品
                    // When the gift lookup fails, the picture and texts keep their earlier values
                    // while the bag views are already made visible.
                    if (gift != null) {
                        ImageUtils.displayObjectDefaultPic(binding.highGiftPic, ImageUrlUtils.getImageUrl(gift.getGoodsIoc()));
                        binding.luckBagName.setText(bagName);
                        binding.highGiftNameNum.setText(gift.getGoodsName() + "x" + notifyBean.getNum());
                        binding.highCenterDesc.setText(R.string.text_send_gift_to);
                    }
                    break;
                default: {
                    binding.luckBagDesc.setVisibility(GONE);
                    binding.luckBagName.setVisibility(GONE);
                    binding.luckBagDescTag.setVisibility(GONE);
                    GoodsItemBean goods = GoodsManager.getInstance().getGoods(notifyBean.getGoodsType(), notifyBean.getGoodsId());
                    // Goods type 112 shows the contract view and a different format string;
                    // text_to is set even when the goods lookup returns null.
                    if (notifyBean.getGoodsType() == 112) {
                        if (goods != null) {
                            ImageUtils.displayObjectDefaultPic(binding.highGiftPic, ImageUrlUtils.getImageUrl(goods.getGoodsIoc()));
                            binding.highGiftNameNum.setText(String.format(AppUtils.getString3(R.string.text_contract_apply_global_notice), goods.getGoodsName()));
                        }
                        binding.highCenterDesc.setText(R.string.text_to);
                        binding.highContract.setVisibility(VISIBLE);
                    } else {
                        // For other types a failed lookup leaves the picture, texts and
                        // highContract visibility untouched.
                        if (goods != null) {
                            ImageUtils.displayObjectDefaultPic(binding.highGiftPic, ImageUrlUtils.getImageUrl(goods.getGoodsIoc()));
                            binding.highGiftNameNum.setText(goods.getGoodsName() + "x" + notifyBean.getNum());
                            binding.highCenterDesc.setText(R.string.text_send_gift_to);
                            binding.highContract.setVisibility(GONE);
                        }
                    }
                }
                break;

            }
            // Each handler captures this bind's bean, so a later bind replaces it with the new
            // bean's user ids.
            ViewClicks.clicks(binding.highSenderPic, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    RoomNavigator.openUserApplyPage(getContext(), notifyBean.getUser().getUserId(), 3);
                }
            });
            ViewClicks.clicks(binding.highReceiverPic, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    RoomNavigator.openUserApplyPage(getContext(), notifyBean.getToUser().getUserId(), 3);
                }
            });
            // INVISIBLE rather than GONE keeps the container's space, so the row's layout stays
            // the same with or without a room.
            if (notifyBean.getRoomId() > 0) {
                binding.liveContainer.setVisibility(VISIBLE);
            } else {
                binding.liveContainer.setVisibility(INVISIBLE);
            }
            ViewClicks.clicks(binding.highContainer, new Consumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    // The room id is checked again at click time, so a click on a row without a
                    // room does nothing.
                    if (notifyBean.getRoomId() > 0) {
                        RoomNavigator.joinRoom(binding.highContainer.getContext(), notifyBean.getRoomId(), 0, "");
                    }
                }
            });
        }
    }


}
