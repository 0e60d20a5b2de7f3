/*
 * Shows a list of draw results as a grid of item cards, with one confirm button that dismisses the
 * dialog. bindEvents installs the holder factory for the grid and the confirm click. setLuckList
 * then picks the column count and hands the list to the recycler. Each card shows the prize
 * picture, name, grade stars and an expiry badge.
 */
package app.decompose;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.shop.bean.RollResultBean;

import androidx.annotation.NonNull;

import recycler.BaseRecyclerAdapter;
import app.binding.RollResultDialogBinding;
import app.binding.RollResultItemBinding;
import app.dialog3.BaseDialog;
import image.ImageUrlUtils;
import app.util2.AppUtils;
import app.util2.ImageUtils;
import app.util2.TimeUtils;
import app.util2.ViewClicks;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 功能描述：抽奖结果
 */
public class LuckListDialog extends BaseDialog<RollResultDialogBinding> implements Consumer<View> {

    public LuckListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void accept(View view) throws Exception {
        // Only the confirm view is wired, and it just closes the dialog.
        switch (view.getId()) {
            case R.id.tv_confirm:
                dismiss();
                break;
        }
    }

    public static LuckListDialog create(Activity context) {
        return new LuckListDialog(context);
    }

    @Override
    public RollResultDialogBinding createBinding(LayoutInflater
                                                     inflater, ViewGroup root) {
        return RollResultDialogBinding.inflate(inflater, root, false);
    }

    /**
     * One result gets a single column; any other size, including zero, gets four. The list must
     * not be null.
     */
    public void setLuckList(List<RollResultBean.LuckListBean> list) {
        if (list.size() == 1){
            binding.recyclerView.setGridLayoutCount(1);
        }else {
            binding.recyclerView.setGridLayoutCount(4);
        }
        binding.recyclerView.setNewDate(list);
    }

    @Override
    public Animation getExitAnimation() {
        // No exit animation is supplied.
        return null;
    }
    @Override
    public void bindEvents() {
        // Each call builds a new LuckItemHolderFactory for the parent; viewType is not used, so
        // every row is a LuckItemHolder.
        binding.recyclerView.setHolderFactory(new BaseRecyclerAdapter.ViewHolderFactory() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
                return new app.decompose.LuckListDialog.LuckItemHolderFactory(parent).create();
            }
        });
        ViewClicks.clicks(binding.confirmText, this);
    }


    /**
     * Inflates one RollResultItemBinding and wraps it in a LuckItemHolder on each call to
     * create().
     */
    public class LuckItemHolderFactory extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder{

        public LuckItemHolderFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder create() {
            return new app.decompose.LuckListDialog.LuckItemHolderFactory.LuckItemHolder(RollResultItemBinding.inflate(layoutInflater, parent, false));
        }

        public class LuckItemHolder extends BaseRecyclerAdapter.BaseViewHolder<RollResultBean.LuckListBean, RollResultItemBinding> {

            public LuckItemHolder(RollResultItemBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bindData(RollResultBean.LuckListBean data, int p) {
                ImageUtils.displayObjectDefaultPic(viewBinding.picImage, ImageUrlUtils.resolveUrl(data.getPic()));
                viewBinding.nameText.setText(data.getName());
                viewBinding.starsLevelView.setStarCount(data.getGoodsGrade() + 1);
                // Expiry 0 gets the yellow badge with the forever text; otherwise the green badge
                // shows TimeUtils.formatDeadline of the expiry.
                if (data.getGoodsExpireTime() == 0) {
                    viewBinding.goodDayText.setBackgroundResource(R.drawable.bg_shop_day_ffcc45);
                    viewBinding.goodDayText.setTextColor(AppUtils.getColor2(R.color.c_text_color_black));
                    viewBinding.goodDayText.setText(AppUtils.getString3(R.string.forever));
                } else {
                    viewBinding.goodDayText.setBackgroundResource(R.drawable.bg_shop_day_c6f847);
                    viewBinding.goodDayText.setText(TimeUtils.formatDeadline(data.getGoodsExpireTime()));
                    viewBinding.goodDayText.setTextColor(AppUtils.getColor2(R.color.c_242323));
                }

            }
        }
    }
}
