/*
 * Shows a dialog that slides up from the bottom and lists goods items in a single-row grid.
 * showGoods takes the top Activity, fills the list through setDataList and hands the dialog to
 * DialogQueue instead of calling show(). bindEvents sets up the row holders, the item spacing and
 * the confirm click. It also starts the header animation once the dialog is shown. The confirm
 * button is made visible only when that animation ends, and a click on it reaches accept, which
 * dismisses. Each row is built by the nested GiftAdapter and GiftHolder pair, which choose the
 * icon, count, expiry label and highlight from the item's fields.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.main.bean.AutoGraphBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckGoodsInfoBean;

import recycler.BaseRecyclerAdapter;
import app.binding.LucyDrawBinding;
import app.binding.SonAutographDialogBinding;
import app.dialog3.PreparedDialog;
import app.activity.ActivityStack;
import app.manager.DialogQueue;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ImageUtils;
import app.util2.ShapeBuilder;
import app.util2.SpanUtils;
import app.util2.TimeUtils;
import app.util2.ViewClicks;
import image.ImageUrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsShowDialog extends PreparedDialog<LucyDrawBinding> implements io.reactivex.functions.Consumer<View> {
    public GoodsShowDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * With no Activity on top nothing happens and the items are dropped. Otherwise the dialog is
     * built against that Activity and handed to DialogQueue rather than shown directly.
     */
    public static void showGoods(List<AutoGraphBean.Item> dataList) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity != null) {
            GoodsShowDialog giftShowDialog = new GoodsShowDialog(activity);
            giftShowDialog.setDataList(dataList);
            DialogQueue.getInstance().enqueue(giftShowDialog);
        }
    }

    private List<UserLuckGoodsInfoBean.LuckInfoBean> mergeDuplicateGoods(List<UserLuckGoodsInfoBean.LuckInfoBean> dataList) {
        List<UserLuckGoodsInfoBean.LuckInfoBean> result = new ArrayList<>();
        Map<Integer, UserLuckGoodsInfoBean.LuckInfoBean> map = new HashMap<>();
        for (UserLuckGoodsInfoBean.LuckInfoBean luckInfoBean : dataList) {
            UserLuckGoodsInfoBean.LuckInfoBean tmp = map.get(luckInfoBean.getGoodsId());
            if (tmp != null) {
                tmp.setNum(luckInfoBean.getNum() + tmp.getNum());
            } else {
                map.put(luckInfoBean.getGoodsId(), luckInfoBean);
            }
        }
        for (Map.Entry<Integer, UserLuckGoodsInfoBean.LuckInfoBean> integerLuckInfoBeanEntry : map.entrySet()) {
            result.add(integerLuckInfoBeanEntry.getValue());
        }
        return result;
    }

    @Override
    public void prepareContent() {
        // Confirm button background: a 1f stroke in c_f1f1f1, radius 16, and a top-to-bottom
        // gradient from c_d9e1e1e1 to c_text_main_color. The order in the list sets which colour
        // is at the top.
        ShapeBuilder shapeBuilder = ShapeBuilder.create();
        shapeBuilder.setStroke(1f, R.color.c_f1f1f1).setCornerRadius(16f);
        List<Integer> color = new ArrayList<>();
        color.add(R.color.c_d9e1e1e1);
        color.add(R.color.c_text_main_color);
        shapeBuilder.setGradientColors(GradientDrawable.Orientation.TOP_BOTTOM, color);
        shapeBuilder.applyTo(binding.confirmText);
    }


    @Override
    public LucyDrawBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return LucyDrawBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    /**
     * The column count is set to the item count, so every item shares one row; 4 items give 4
     * columns. An empty list keeps the previous column count but still replaces the data. binding
     * already exists here, because showGoods calls this right after construction.
     */
    public GoodsShowDialog setDataList(List<AutoGraphBean.Item> dataList) {
        if (dataList.size() > 0) {
            binding.recyclerView.setGridLayoutCount(dataList.size());
        }
        binding.recyclerView.setNewDate(dataList);
        return this;
    }

    @Override
    public void bindEvents() {
        // Touches outside the dialog never close it.
        setCanceledOnTouchOutside(false);
        LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) binding.recyclerView.getLayoutParams();
        linearLayout.topMargin = DensityUtils.dpToPx(14f);
        binding.recyclerView.setLayoutParams(linearLayout);
        binding.recyclerView.setHolderFactory(new BaseRecyclerAdapter.ViewHolderFactory() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder createViewHolder(int type, ViewGroup root) {
                // Every view type gets the same GiftHolder; the type argument is not used.
                return new GoodsShowDialog.GiftAdapter(root).createHolder();
            }
        });
        ViewClicks.clicks(binding.confirmText, this);
        // The animation starts only when the dialog is actually on screen, which for a queued
        // dialog can be well after construction. The confirm button is revealed when the animation
        // ends.
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                binding.biographyUpgradeAnim.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        binding.confirmText.setVisibility(View.VISIBLE);
                    }
                });
                binding.biographyUpgradeAnim.playAnimation();
            }
        });
        binding.recyclerView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each item gets 6dp on both sides, so neighbouring items sit 12dp apart and each
                // end of the row has 6dp.
                outRect.left = DensityUtils.dpToPx(6f);
                outRect.right = DensityUtils.dpToPx(6f);
            }
        });
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void accept(View view) throws Exception {
        // ViewClicks registers only binding.confirmText, so that view must carry the id tv_confirm
        // for this dismiss to run.
        switch (view.getId()) {
            case R.id.tv_confirm: {
                dismiss();
            }
            break;
        }
    }

    /**
     * Creates one GiftHolder per row from the adapter's inflater and parent.
     */
    public class GiftAdapter extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {
        public GiftAdapter(ViewGroup root) {
            super(root);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createHolder() {
            return new GiftHolder(SonAutographDialogBinding.inflate(inflater, parent, false));
        }

        public class GiftHolder extends BaseRecyclerAdapter.BaseViewHolder<AutoGraphBean.Item, SonAutographDialogBinding> {

            public GiftHolder(SonAutographDialogBinding viewBinding) {
                super(viewBinding);
                // The selector is built once per holder: the selected state uses c_6236ff, the
                // normal state uses c_ffcc45, and both have radius 20. bindData switches between
                // them with setSelected.
                ShapeBuilder shapeBuilder = ShapeBuilder.create().setCornerRadius(20f);
                shapeBuilder.setSolidColor(com.lorvovex.voicefun.R.color.c_6236ff).addSelectedState();
                shapeBuilder.setSolidColor(com.lorvovex.voicefun.R.color.c_ffcc45).addNormalState();
                shapeBuilder.applySelectorTo(itemBinding.tvGoodDay);
            }

            @Override
            public void bindData(AutoGraphBean.Item itemMy, int position) {
                try {
                    // Types 106 and 2 hide the expiry label; every other type shows it.
                    if (itemMy.getGoodsType() == 106 || itemMy.getGoodsType() == 2) {
                        itemBinding.tvGoodDay.setVisibility(View.GONE);
                    } else {
                        itemBinding.tvGoodDay.setVisibility(View.VISIBLE);
                    }
                    // Type 106 uses a bundled mipmap icon. Other types load the item's icon URL,
                    // with ic_room_send_gift as the fallback image.
                    if (itemMy.getGoodsType() == 106) {
                        itemBinding.ivHeadgearIcon.setImageResource(com.lorvovex.voicefun.R.mipmap.ic_fragment);
                    } else {
                        ImageUtils.displayUrlWithDef(itemBinding.ivHeadgearIcon, ImageUrlUtils.getImageUrl(itemMy.getGoodsIoc()), com.lorvovex.voicefun.R.mipmap.ic_room_send_gift);
                    }
                    // INVISIBLE rather than GONE keeps the background's space in the layout, so
                    // rows stay the same size whether or not the effect is on.
                    if (itemMy.getSpecialEffectStatus() == 1) {
                        itemBinding.idIvBgItemAutographSon.setVisibility(View.VISIBLE);
                    } else {
                        itemBinding.idIvBgItemAutographSon.setVisibility(View.INVISIBLE);
                    }
                    // The count is shown as x followed by the number, so 3 becomes x3.
                    itemBinding.idTvGoodCount.setText(String.format("x%d", itemMy.getGoodsNum()));
                    // An expire time of 0 selects the label, which gives it the c_6236ff
                    // background, and shows the forever string. Any other value deselects it and
                    // shows the formatted time. That time goes through SpanUtils.sizeText with
                    // scale 0.9 and the index returned by lastNonDigitIndex.
                    if (itemMy.getGoodsExpireTime() == 0) {
                        itemBinding.tvGoodDay.setSelected(true);
                        itemBinding.tvGoodDay.setText(AppUtils.getString3(com.lorvovex.voicefun.R.string.forever));
                    } else {
                        itemBinding.tvGoodDay.setSelected(false);
                        String time = TimeUtils.formatExpireTime(itemMy.getGoodsExpireTime());
                        SpannableString spannableString = SpanUtils.sizeText(time, 0.9f, SpanUtils.lastNonDigitIndex(time));
                        itemBinding.tvGoodDay.setText(spannableString);
                    }
                } catch (Throwable throwable) {

                }
            }
        }
    }
}
