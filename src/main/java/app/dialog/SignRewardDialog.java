/*
 * Shows the goods granted for a cumulative sign-in reward in a grid of at most three columns. Its
 * confirm button closes the dialog and then notifies an optional ConfirmListener. showCumulative
 * builds the dialog on the top Activity, stores the bean and shows it. prepareContent reads that
 * bean, so setCumulativeBean must be called before it runs. The title, confirm text and confirm
 * colour can be changed through setters, and each goods row is drawn by the nested
 * SignGoodsAdapter and SignGoodsHolder.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.main.bean.DailySignInfoBean;
import com.lorvovex.voicefun.main.bean.RepairSignInfoBean;

import recycler.BaseRecyclerAdapter;
import app.binding.SignatureRewardBinding;
import app.binding.SignatureRewardView;
import app.dialog3.PreparedDialog;
import app.activity.ActivityStack;

import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.ShapeBuilder;
import app.util2.SpanUtils;
import app.util2.TimeUtils;
import app.util2.ViewClicks;
import image.ImageUrlUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 展示签到累计奖励物品的弹框.
 */
public class SignRewardDialog extends PreparedDialog<SignatureRewardView> implements Consumer<View> {
    /**
     * Holds the goods source; it stays null until setCumulativeBean is called, and prepareContent
     * dereferences it.
     */
    private DailySignInfoBean.SignUserCumulativeBean cumulativeBean;

    /**
     * 设置确认按钮和标题的背景.
     *
     * @param context 显示弹框的 Activity 对象.
     */
    public SignRewardDialog(@NonNull Context context) {
        super(context);
        // binding is usable right after super(context), so both backgrounds are applied once here.
        // Only the title's top two corners are rounded.
        ShapeBuilder.create().setCornerRadius(20f).setSolidColor(R.color.c_6b9efd).applyTo(binding.idTvConfirm);
        ShapeBuilder.create().setTopLeftRadius(12f).setTopRightRadius(12f).setSolidColor(R.color.c_6b9efd).applyTo(binding.tvTitle);
    }

    /**
     * With no Activity on top nothing is shown and the bean is dropped.
     */
    public static void showCumulative(DailySignInfoBean.SignUserCumulativeBean cumulativeBean) {
        Activity curTop = ActivityStack.getInstance().getTopActivity();
        if (curTop != null) {
            SignRewardDialog dialog = new SignRewardDialog(curTop);
            dialog.setCumulativeBean(cumulativeBean);
            dialog.show();
        }
    }

    @Override
    public void prepareContent() {
        ViewClicks.clicks(binding.idTvConfirm, this);
        binding.easyrecyclerandholderview.setHolderFactory(new BaseRecyclerAdapter.ViewHolderFactory() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder createViewHolder(int type, ViewGroup root) {
                // Every view type uses the same holder.
                return new SignGoodsAdapter(root).createHolder();
            }
        });
        List<RepairSignInfoBean.SignGoodsInfoBean> goodsList = cumulativeBean.getGoods();
        // The column count is the goods count capped at 3. For example, 2 goods give 2 columns,
        // and 5 goods give 3 columns over two rows.
        binding.easyrecyclerandholderview.setGridLayoutCount(goodsList.size() <= 3 ? goodsList.size() : 3);
        binding.easyrecyclerandholderview.setNewDate(goodsList);
    }

    @Override
    public void accept(View view) throws Exception {
        // Dismiss is requested before the listener runs; with no listener set, the click only
        // dismisses.
        dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
    }

    @Override
    public SignatureRewardView createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return SignatureRewardView.inflate(inflater, viewGroup, false);
    }

    /**
     * 获取确认按钮.
     *
     * @return 确认按钮的控件对象.
     */
    public TextView getConfirmView() {
        return binding.idTvConfirm;
    }

    /**
     * 设置确认文案.
     *
     * @param tvConfirmText 确认文案.
     */
    public void setConfirmText(String tvConfirmText) {
        binding.idTvConfirm.setText(tvConfirmText);
    }

    /**
     * 设置确认文案颜色.
     *
     * @param color 颜色资源 id.
     */
    public void setConfirmTextColor(int color) {
        binding.idTvConfirm.setTextColor(AppUtils.getColor2(color));
    }

    /**
     * 设置确认按钮的监听器.
     *
     * @param listener 想要设置的监听器.
     */
    public void setConfirmListener(ConfirmListener listener) {
        confirmListener = listener;
    }

    /**
     * Optional; accept checks it for null before calling it.
     */
    private ConfirmListener confirmListener;

    public void setCumulativeBean(DailySignInfoBean.SignUserCumulativeBean cumulativeBean) {
        this.cumulativeBean = cumulativeBean;
    }

    public void setTitleText(String bind) {
        binding.tvTitle.setText(bind);
    }

    public interface ConfirmListener {
        /**
         * 当确认按钮被点击时被调用.
         */
        void onConfirm();
    }

    public class SignGoodsAdapter extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {
        public SignGoodsAdapter(ViewGroup root) {
            super(root);
        }


        @Override
        public BaseRecyclerAdapter.BaseViewHolder createHolder() {
            return new SignGoodsAdapter.SignGoodsHolder(SignatureRewardBinding.inflate(inflater, parent, false));
        }

        public class SignGoodsHolder extends BaseRecyclerAdapter.BaseViewHolder<RepairSignInfoBean.SignGoodsInfoBean, SignatureRewardBinding> {
            public SignGoodsHolder(SignatureRewardBinding viewBinding) {
                super(viewBinding);
                // Each item view gets a c_f5f6f7 background with radius 4.
                ShapeBuilder.create().setCornerRadius(4f).setSolidColor(R.color.c_f5f6f7).applyTo(getItemView());
            }

            @Override
            public void bindData(RepairSignInfoBean.SignGoodsInfoBean data, int position) {
                ImageUtils.displayObjectSimple(itemBinding.goodsPic, ImageUrlUtils.getImageUrl(data.getGoodsPic()));
                itemBinding.goodsName.setText(data.getGoodsName());
                // Only goods types 3, 4, 6 and 7 show an expiry line. It is built from the user's
                // expire time, formatted and passed to sizeText with scale 0.9. All other types
                // hide that line.
                if (data.getGoodsType() == 3 || data.getGoodsType() == 4 || data.getGoodsType() == 6 || data.getGoodsType() == 7) {
                    String time = TimeUtils.formatExpireTime(data.getUserGoodsExpire());
                    SpannableString spannableString = SpanUtils.sizeText(time, 0.9f, SpanUtils.lastNonDigitIndex(time));
                    itemBinding.goodsPrescription.setText("x" + spannableString);
                } else {
                    itemBinding.goodsPrescription.setVisibility(View.GONE);
                }
                // The count is shown as x followed by the number, so 2 becomes x2.
                itemBinding.goodsCount.setText("x" + data.getUserGoodsNum());
            }
        }
    }
}
