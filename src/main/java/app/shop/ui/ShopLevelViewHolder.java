/*
 * Fills a shop header row from one ShopInfoBean, turning its goods grade into a level text and a
 * star count.
 */
package app.shop.ui;

import recycler.BaseRecyclerAdapter.BaseViewHolder;
import app.binding.ShopTabHeaderBinding;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.shop.bean.ShopInfoBean;

/**
 * 商城商品等级展示持有者
 */
public class ShopLevelViewHolder extends BaseViewHolder<ShopInfoBean, ShopTabHeaderBinding> {
    public ShopLevelViewHolder(ShopTabHeaderBinding viewBinding) {
        super(viewBinding);
    }

    @Override
    public void bindItem(ShopInfoBean data, int position) {
        // The star count is the grade plus one, capped at five. Grade 3 gives 4 stars, while
        // grades 4 and 5 both give 5 and differ only in text. A grade outside 1 to 5 matches no
        // case, so both views keep whatever they showed before.
        switch (data.getGoodsGrade()) {
            case 1:
                binding.levelDescText.setText(R.string.shop_level_1);
                binding.headStarsView.setStarCount(2);
                break;
            case 2:
                binding.levelDescText.setText(R.string.shop_level_2);
                binding.headStarsView.setStarCount(3);
                break;
            case 3:
                binding.levelDescText.setText(R.string.shop_level_3);
                binding.headStarsView.setStarCount(4);
                break;
            case 4:
                binding.levelDescText.setText(R.string.shop_level_4);
                binding.headStarsView.setStarCount(5);
                break;
            case 5:
                binding.levelDescText.setText(R.string.shop_level_5);
                binding.headStarsView.setStarCount(5);
                break;
        }


    }
}
