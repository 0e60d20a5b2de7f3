/*
 * Shows the result of a blind-box draw as a grid of cards that flip over. showGoods merges
 * duplicate goods, fills in rarity and worth from GoodsManager, syncs the counts with
 * MyPackageManager and gives the list to the recycler view; show will not open while that list is
 * empty. Each view holder adds its card to the shared entries list as it binds. After the dialog
 * appears, the intro animation plays to its end and then flipCards starts every card's flip. Cards
 * other than the most valuable one reveal the confirm button with a bounce when their flip stops.
 */
package dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckGoodsInfoBean;

import androidx.annotation.NonNull;

import app.binding.LucyDrawBinding;
import app.binding.LucydrawResultGiftBinding;
import app.dialog3.PreparedDialog;
import app.insets.FlipCardAnimator;
import app.manager.GoodsManager;
import app.manager.MyPackageManager;
import app.util2.DensityUtils;
import app.util2.ImageUtils;
import app.util2.ShapeBuilder;
import app.util2.ViewClicks;

import presenter4.StaticResourcePresenter;

import recycler.BaseRecyclerAdapter;
import image.ImageUrlUtils;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物盲盒结果展示
 */
public class LuckGoodsDialog extends PreparedDialog<LucyDrawBinding> implements Consumer<View>{


    /**
     * Left empty; the setup is done in bindEvents and showGoods.
     */
    @Override
    public void prepareContent() {
    }


    /**
     * Filled by GoodsViewHolder.bindData and read by flipCards, so only cards that have bound by
     * the time the intro animation ends will flip.
     */
    public List<GoodsFlipEntry> entries = new ArrayList<>();

    public LuckGoodsDialog(@NonNull Context context) {
        super(context, R.style.RoomLuckDialog);
    }

    /**
     * Called from the intro animation's end listener that is set in bindEvents.
     */
    public static void startFlipSequence(LuckGoodsDialog luckDialog)  {
        luckDialog.flipCards();
    }

    /**
     * Only the first merged bean is checked; an empty list does nothing. When GoodsManager has no
     * entry for that type and id, the presenter is asked to load the "goods" resource.
     */
    private void checkGoodsConfig(List<UserLuckGoodsInfoBean.LuckInfoBean> dataList){
        if(dataList.size() > 0){
            GoodsItemBean item = GoodsManager.getInstance().getGoods(dataList.get(0).getGoodsType(), dataList.get(0).getGoodsId());
            if(item==null){
                StaticResourcePresenter presenter =new StaticResourcePresenter(null);
                presenter.loadResource("goods");

            }
        }
    }

    public static LuckGoodsDialog create(Activity activity) {
        return new LuckGoodsDialog(activity);
    }

    /**
     * Set on each card except the most valuable one, so with three cards the pop-in starts twice.
     * Posting to confirmText runs it on that view's UI queue.
     */
    private FlipCardAnimator.EndStop animationListener = new FlipCardAnimator.EndStop(){
        @Override
        public void stop() {
            binding.confirmText.post(new Runnable() {
                @Override
                public void run() {
                    List<Animator> animators = new ArrayList<>();
                    // Both axes scale from 0 to 1 together, so the button grows from its centre.
                    animators.add(ObjectAnimator.ofFloat(binding.confirmText, "scaleY", 0F, 1F));
                    animators.add(ObjectAnimator.ofFloat(binding.confirmText, "scaleX", 0F, 1F));
                    AnimatorSet set = new AnimatorSet();
                    set.setInterpolator(new BounceInterpolator());
                    set.playTogether(animators);
                    set.start();
                    binding.confirmText.setVisibility(View.VISIBLE);
                }
            });
        }
    };

    /**
     * 合并盲盒里面重复的类型
     */
    private List<UserLuckGoodsInfoBean.LuckInfoBean> mergeDuplicateGoods(List<UserLuckGoodsInfoBean.LuckInfoBean> dataList) {
        // SparseArray keeps its keys sorted, so the result comes out ordered by goods id, not by
        // input order. Example: ids 5, 2, 5 with counts 1, 3, 4 give [2 x3, 5 x5]. The first bean
        // for each id and type is changed in place to hold the summed count.
        List<UserLuckGoodsInfoBean.LuckInfoBean> newList = new ArrayList<>();
        //保存不相同商品id的list
        SparseArray<List<UserLuckGoodsInfoBean.LuckInfoBean>> notSameGoodsList = new SparseArray<>();
        // Buckets are keyed by goods id only; inside a bucket the goods type is matched by a
        // linear search, so equal ids of different types stay separate.
        for (UserLuckGoodsInfoBean.LuckInfoBean luckInfoBean : dataList) {
            List<UserLuckGoodsInfoBean.LuckInfoBean> sameIdList = notSameGoodsList.get(luckInfoBean.getGoodsId());
            if (sameIdList == null) {
                sameIdList = new ArrayList<>();
                notSameGoodsList.put(luckInfoBean.getGoodsId(), sameIdList);
            }
            UserLuckGoodsInfoBean.LuckInfoBean notSameBindBean = null;
            for (UserLuckGoodsInfoBean.LuckInfoBean sameIdBean : sameIdList) {
                if (sameIdBean.getGoodsType() == luckInfoBean.getGoodsType()) {
                    notSameBindBean = sameIdBean;
                    break;
                }
            }
            // The count goes into the first bean kept, and continue stops the duplicate from being
            // listed too.
            if (notSameBindBean != null) {
                //将重复的商品的数量叠加起来
                int num = luckInfoBean.getNum();
                int originalNum = notSameBindBean.getNum();
                notSameBindBean.setNum(num + originalNum);
                continue;
            }
            sameIdList.add(luckInfoBean);
        }

        // keyAt walks the keys in ascending order, which gives the output its order by id.
        for (int i = 0; i < notSameGoodsList.size(); i++) {
            int key = notSameGoodsList.keyAt(i);
            newList.addAll(notSameGoodsList.get(key));
        }
        return newList;
    }

    /**
     * Pairs one card's flip animator with its bean. A delay of 200 ms is the default for cards
     * that do not flip first.
     */
    public static class GoodsFlipEntry {
        public UserLuckGoodsInfoBean.LuckInfoBean goods;
        public FlipCardAnimator flipAnimation;
        public long delay = 200;
        private GoodsFlipEntry(FlipCardAnimator flipAnimation, UserLuckGoodsInfoBean.LuckInfoBean goods) {
            this.flipAnimation = flipAnimation;
            this.goods = goods;
        }

        public static GoodsFlipEntry create(FlipCardAnimator flipAnimation, UserLuckGoodsInfoBean.LuckInfoBean goods){
            return new GoodsFlipEntry(flipAnimation, goods);
        }
    }

    /**
     * With several cards, the one with the highest goodsWorth flips at 0 ms and the rest at 200
     * ms. The strict > means the first one wins a tie, and no card wins if every worth is 0 or
     * less. For worths 10, 50 and 30, the card worth 50 flips at once, and the cards worth 10 and
     * 30 flip 200 ms later and carry the confirm pop-in. With one card, its delay becomes 0 and no
     * card is chosen as the maximum.
     */
    private void flipCards(){
        // The no-argument Handler uses the looper of the calling thread, which here is the thread
        // that runs the intro animation's end callback.
        Handler handler = new Handler();
        GoodsFlipEntry maxWorthEntry = null;

        if(entries.size() > 1){
            int maxWorth = 0;
            for(GoodsFlipEntry entry:entries){
                if(entry.goods.goodsWorth > maxWorth){
                    maxWorth = entry.goods.goodsWorth;
                    maxWorthEntry = entry;
                }
            }
        }else{
            for(GoodsFlipEntry entry:entries){
                entry.delay = 0;
            }
        }
        if(maxWorthEntry!=null){
            maxWorthEntry.delay = 0;
        }

        for(GoodsFlipEntry entry:entries){
            // When maxWorthEntry is null (one card, or no positive worth), every card gets the
            // listener.
            if(entry != maxWorthEntry){
                entry.flipAnimation.setEndStop(animationListener);
            }
            // A final copy is needed because the anonymous Runnable captures it.
            final GoodsFlipEntry egs = entry;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    egs.flipAnimation.start();
                }
            }, entry.delay);
        }
    }

    @Override
    public void accept(View view) throws Exception {
        // Closes the dialog only for a view whose id is tv_confirm; any other view passed in is
        // ignored.
        if (view.getId() == R.id.tv_confirm) {
            this.dismiss();
        }
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public LucyDrawBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return LucyDrawBinding.inflate(inflater, parent, false);
    }

    /**
     * Returns this so it can be chained, for example create(activity).showGoods(list).show(). It
     * must run before show, which does nothing while the list is empty.
     */
    public LuckGoodsDialog showGoods(List<UserLuckGoodsInfoBean.LuckInfoBean> dataList) {
        // Duplicates are merged before the goods config check and before the package sync, so each
        // id and type appears once with its total count.
        dataList = mergeDuplicateGoods(dataList);
        checkGoodsConfig(dataList);

        //提前设置稀有度
        for (UserLuckGoodsInfoBean.LuckInfoBean luckInfoBean : dataList) {
            // Beans with no match in GoodsManager keep their current goodsNoticeType and
            // goodsWorth. These two fields decide the card style and the flip order later.
            GoodsItemBean item = GoodsManager.getInstance().getGoods(luckInfoBean.getGoodsType(), luckInfoBean.getGoodsId());
            if(item!=null){
                luckInfoBean.goodsNoticeType = item.getGoodsNoticeType();
                luckInfoBean.goodsWorth = item.getGoodsWorth();
            }
        }

        // Each merged bean becomes one GoodsNumInfoBean holding its id, type and total count.
        List<GoodsNumInfoBean> goodsNumInfoBeans = new ArrayList<>();
        for (UserLuckGoodsInfoBean.LuckInfoBean luckInfoBean : dataList) {
            GoodsNumInfoBean bean = new GoodsNumInfoBean();
            bean.setGoodsId(luckInfoBean.getGoodsId());
            bean.setGoodsNum(luckInfoBean.getNum());
            bean.setGoodsType(luckInfoBean.getGoodsType());
            goodsNumInfoBeans.add(bean);
        }
        MyPackageManager.getInstance().syncPackages(goodsNumInfoBeans);
        // The column count is the item count capped at 4. For example, 2 items give 2 columns, and
        // 7 items give 4 columns across 2 rows.
        if (dataList.size() < 4) {
            binding.recyclerView.setGridLayoutCount(dataList.size());
        } else {
            binding.recyclerView.setGridLayoutCount(4);
        }
        binding.recyclerView.setNewDate(dataList);
        return this;
    }

    @Override
    public void bindEvents() {
        setCanceledOnTouchOutside(false);
        // viewType is ignored, so every row uses GoodsViewHolder.
        binding.recyclerView.setHolderFactory(new BaseRecyclerAdapter.ViewHolderFactory() {
            @Override
            public BaseRecyclerAdapter.BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
                return new GoodsAdapter(parent).createHolder();
            }
        });

        ViewClicks.clicks(binding.confirmText, this);
        // The flips wait for biographyUpgradeAnim to end. The listener is added each time onShow
        // runs, before the animation is played.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                binding.biographyUpgradeAnim.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        startFlipSequence(LuckGoodsDialog.this);
                    }
                });
                binding.biographyUpgradeAnim.playAnimation();
            }
        });
        // With two or more items, each card gets a -5 dp offset on both sides, so neighbouring
        // cards overlap by 10 dp. A single card keeps the default spacing.
        binding.recyclerView.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (binding.recyclerView.getList().size() == 1) {
                    return;
                }
                outRect.left = DensityUtils.dp2px(-5.0F);
                outRect.right = DensityUtils.dp2px(-5.0F);
            }
        });
    }

    @Override
    public void show() {
        // Returns without showing anything when showGoods has not been given any goods.
        if (binding.recyclerView.getList().size() == 0) {
            return;
        }

        super.show();
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }

    /**
     * 礼物的适配器
     */
    public class GoodsAdapter extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {

        public GoodsAdapter(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createHolder() {
            return new GoodsViewHolder(LucydrawResultGiftBinding.inflate(inflater, parent, false));
        }

        /**
         * Each holder owns one FlipCardAnimator over tagOtherside and tagPositive. The dialog
         * starts it later through entries.
         */
        public class GoodsViewHolder extends BaseRecyclerAdapter.BaseViewHolder<UserLuckGoodsInfoBean.LuckInfoBean, LucydrawResultGiftBinding> {
            private final FlipCardAnimator flip;
            public GoodsViewHolder(LucydrawResultGiftBinding viewBinding) {
                super(viewBinding);

                // Name and count stay hidden until the flip's DelayedStop makes them visible, but
                // the views still take up layout space while hidden.
                binding.tvGiftName.setVisibility(View.INVISIBLE);
                binding.tvGiftNum.setVisibility(View.INVISIBLE);

                flip =new FlipCardAnimator(binding.tagOtherside,binding.tagPositive);
                flip.setDelayedStop(new FlipCardAnimator.DelayedStop() {
                    @Override
                    public void stop() {
                        binding.tvGiftName.setVisibility(View.VISIBLE);
                        binding.tvGiftNum.setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public void bindData(UserLuckGoodsInfoBean.LuckInfoBean entity, int position) {
                ImageUtils.displayObjectDefaultPic(binding.ivGiftPic, ImageUrlUtils.toFullUrl(entity.getPic()));
                binding.tvGiftName.setText(entity.getName());
                binding.tvGiftNum.setText("x" + entity.getNum());
                ShapeBuilder shape = ShapeBuilder.create()
                        .topLeftRadius(7.0F)
                        .bottomRightRadius(7.0F);
                // Values 0, 1 and 2 each choose a count colour, a stroke background and a
                // replacement icon. Any other value applies none of them, so a recycled holder
                // keeps its last styling.
                switch (entity.goodsNoticeType) {
                    case 0:
                        shape.solidColor(R.color.c_801AC1FF)
                                .applyTo(binding.tvGiftNum);
                        binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_default);
                        binding.ivGiftPicReplace.setImageResource(R.mipmap.bg_user_detail_gift_default_icon);
                        break;
                    case 1:
                        shape.solidColor(R.color.c_808F6CFF)
                                .applyTo(binding.tvGiftNum);
                        binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_mid);
                        binding.ivGiftPicReplace.setImageResource(R.mipmap.bg_user_detail_gift_mid_icon);
                        break;
                    case 2:
                        shape.solidColor(R.color.c_80FFAF61)
                                .applyTo(binding.tvGiftNum);
                        binding.ivStroke.setBackgroundResource(R.mipmap.bg_user_detail_gift_high);
                        binding.ivGiftPicReplace.setImageResource(R.mipmap.bg_user_detail_gift_mid_high_icon);
                        break;
                }

                // Every call adds a new entry, so binding the same position again adds its card a
                // second time.
                GoodsFlipEntry single = GoodsFlipEntry.create(flip,entity);
                entries.add(single);
            }

        }
    }
}
