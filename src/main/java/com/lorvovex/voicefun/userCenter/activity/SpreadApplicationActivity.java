/*
 * Runs the share-to-earn lucky box screen through LuckHistoryPresenter. On start it requests the
 * user's luck data and page 1 of the draw history, which fill the prize wall and the scrolling
 * history marquee. Tapping the box first plays an animation; only when it ends is the loading
 * dialog shown and a box opened. The open result credits each prize to local singletons, lists the
 * prizes in a grid dialog and refreshes the remaining draw count, which updateLuckTimes uses to
 * switch between the open and share buttons. One ShareDialog is created lazily and reused by both
 * share buttons.
 */
package com.lorvovex.voicefun.userCenter.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.config2.GoodsManager;
import app.contract2.LuckHistoryContract;
import app.dialog2.IconGridDialog;
import app.dialog2.ShareDialog;
import app.dialog3.LoadingDialog;
import app.level.UserLevelUtils;
import app.manager.EventTracker;
import app.manager.MyPackageManager;
import app.presenter2.LuckHistoryPresenter;
import app.session2.UserSession;
import app.thirdlogin.QqManager;
import app.util2.AppUtils;
import image.ImageUrlUtils;
import app.util2.ImageUtils;
import app.util2.ViewClicks;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.AbstractBaseActivity;
import com.lorvovex.voicefun.base.custom.BaseToolBar;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.login.bean.UserLevelBean;
import com.lorvovex.voicefun.userCenter.bean.LuckHistoryInfoBean;
import com.lorvovex.voicefun.userCenter.bean.UserLuckGoodsInfoBean;

import app.binding.ItemSpreadGiftWallBinding;
import app.binding.SpreadApplicationBinding;

import recycler.BaseRecyclerAdapter;

import guard.ClickGuard;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class SpreadApplicationActivity extends AbstractBaseActivity<LuckHistoryPresenter, SpreadApplicationBinding> implements Consumer<View>, LuckHistoryContract.LuckHistoryView {

    /**
     * Created on the first share tap and reused afterwards; it is also reachable through the
     * static getter and setter.
     */
    private ShareDialog shareDialog;

    @Override
    public void showLuckBoxPrizes(UserLuckGoodsInfoBean userLuckGoodsInfoBean) {
        // Dismisses the loading dialog that was shown when the box animation ended.
        LoadingDialog.getInstance(this).dismiss();
        // Loaded once and returned by the anonymous dialog's override, replacing that dialog's own
        // enter animation.
        final Animation enterAni = AnimationUtils.loadAnimation(getBaseContext(), R.anim.anim_dialog_bottom_open_enter);
        IconGridDialog iconGridDialog = new IconGridDialog(this) {
            @Override
            public Animation getEnterAnimation() {
                return enterAni;
            }
        };
        // Each prize is applied to local state by goodsType before it is listed. Type 110 adds num
        // to the charm score for goodsId 2 or to the wealth score for goodsId 1. Type 100 adds to
        // gold and 101 to diamonds in app.config2.GoodsManager. Types 2 and 112 look the item up
        // in app.manager.GoodsManager, a different class, and add it to the package. Any other
        // type is only shown.
        for (UserLuckGoodsInfoBean.LuckInfoBean luckInfoBean : userLuckGoodsInfoBean.getLuckList()) {
            if (luckInfoBean.getGoodsType() == 110) {
                if (luckInfoBean.getGoodsId() == 2) {
                    List<UserLevelBean> userLevelBeans = UserSession.getInstance().getUserLevels();
                    UserLevelUtils.setCharmScore(userLevelBeans, UserLevelUtils.getCharmScore(userLevelBeans) + luckInfoBean.getNum());
                } else if (luckInfoBean.getGoodsId() == 1) {
                    List<UserLevelBean> userLevelBeans = UserSession.getInstance().getUserLevels();
                    UserLevelUtils.setWealthScore(userLevelBeans, UserLevelUtils.getWealthScore(userLevelBeans) + luckInfoBean.getNum());
                }
            }
            if (luckInfoBean.getGoodsType() == 100) {
                GoodsManager goodsManager = GoodsManager.getInstance();
                goodsManager.setGoldNum(goodsManager.getGoldNum() + luckInfoBean.getNum());
            }
            if (luckInfoBean.getGoodsType() == 101) {
                GoodsManager goodsManager = GoodsManager.getInstance();
                goodsManager.setDiamondNum(goodsManager.getDiamondNum() + luckInfoBean.getNum());
            }
            if (luckInfoBean.getGoodsType() == 2||luckInfoBean.getGoodsType()==112){
                 // When the lookup returns null the package is left unchanged, but the prize is
                 // still listed in the dialog.
                 GoodsItemBean goodsItemBean=app.manager.GoodsManager.getInstance().getGoods(luckInfoBean.getGoodsType(),luckInfoBean.getGoodsId());
                 if (goodsItemBean!=null){
                     MyPackageManager.getInstance().addPackage(goodsItemBean,luckInfoBean.getNum());
                 }
            }
            // A positive count is appended after an x, so name Rose with num 3 gives Rosex3; a
            // zero or negative count shows the name alone.
            if (luckInfoBean.getNum() > 0) {
                iconGridDialog.addItem(luckInfoBean.getName() + "x" + luckInfoBean.getNum(), luckInfoBean.getPic());
            } else {
                iconGridDialog.addItem(luckInfoBean.getName(), luckInfoBean.getPic());
            }
        }
        iconGridDialog.show();
        // The count comes from the open response, so the buttons switch to the share state once it
        // reaches 0.
        updateLuckTimes(userLuckGoodsInfoBean.getLuckTimes());
    }


    /**
     * Builds each wall item by creating a new LuckItemFactory for the parent and taking its
     * holder.
     */
    private BaseRecyclerAdapter.ViewHolderFactory viewHolderFactory = new BaseRecyclerAdapter.ViewHolderFactory() {
        @Override
        public BaseRecyclerAdapter.BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
            return new LuckItemFactory(parent).createItemHolder();
        }
    };

    @Override
    public void initViews() {
        // These registrations are paired with unregister and release in onDestroy.
        ClickGuard.getInstance().register(this);
        QqManager.getInstance().initTencent(this);
        ViewClicks.clicks(binding.ivButtonCheckone, this);
        ViewClicks.clicks(binding.tvButtonPrizehistory, this);
        ViewClicks.clicks(binding.ivShareMoney, this);
        binding.tvIdWealList.setHolderFactory(viewHolderFactory);
    }

    @Override
    public void initListeners() {
        // Both requests are made on start: the user-luck load, then page 1 of history.
        presenter.loadUserLuck();
        presenter.loadLuckHistory(1);
    }

    @Override
    public SpreadApplicationBinding createBinding() {
        return SpreadApplicationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLuckHistory(List<LuckHistoryInfoBean> luckHistoryInfoBeans) {
        // Each history entry becomes one formatted line of nickname, item name and count, and the
        // whole list is handed to the marquee; an empty response passes an empty list.
        List<String> mDataList = new ArrayList<>();
        for (LuckHistoryInfoBean bean : luckHistoryInfoBeans) {
            //名字或者物品名称
            mDataList.add(String.format(getBaseContext().getResources().getString(R.string.text_roll_tile), bean.getUser().getNickName(), bean.getName(), bean.getNum()));
        }
        binding.marqueeView.startWithList(mDataList);
    }

    /**
     * History and user-luck failures are ignored on this screen.
     */
    @Override
    public void onLuckHistoryFailed(int code) {
    }

    @Override
    public void onUserLuckFailed(int code) {

    }

    @Override
    public void onOpenLuckBoxFailed(int code) {
        // Only the open request shows the loading dialog, so this failure dismisses it and leaves
        // the draw count unchanged.
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.setBackgroundToolbar(R.color.c_transparent);
        toolBar.setTitleColor(R.color.c_text_main_color);
        toolBar.setTitle(AppUtils.getString3(R.string.share_app));
        toolBar.setBackIcon(R.mipmap.ic_back_white);
        // The top share icon uses the same lazily created ShareDialog as the bottom share button;
        // each logs its own tracking event name.
        toolBar.setRightMenuIcon(R.mipmap.ic_spread, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(SpreadApplicationActivity.this);
                }
                shareDialog.show();
                EventTracker.getInstance().trackUmengEvent("mine_shareapp_topinvite_click");
            }
        });
        // When isAlwaysEnabled is false, the toolbar gets a solid background and a white title,
        // overriding the transparent setup above; otherwise only a divider line color is set.
        if (!AppUtils.isAlwaysEnabled()) {
            toolBar.setBackgroundColor(AppUtils.getColor2(R.color.c_00DBB4));
            toolBar.setTitleColor(R.color.c_ffffff);
        } else {
            toolBar.setLineColor(R.color.c_line_color);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ClickGuard.getInstance().unregister();
        QqManager.getInstance().release();
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.tv_button_prizehistory:
                pageHelper.startActivity(PrizeHistoryActivity.class);
                break;
            case R.id.iv_button_checkone:
                // The open request starts in onAnimationEnd, so it waits for the button animation
                // to finish before the loading dialog appears.
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_dialog_bottom_open_enter);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        LoadingDialog.getInstance(SpreadApplicationActivity.this).show();
                        presenter.openLuckBox();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                binding.ivButtonCheckone.startAnimation(anim);

                EventTracker.getInstance().trackUmengEvent("mine_shareapp_openBox_click");
                break;
            case R.id.iv_share_money:
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(this);
                }
                shareDialog.show();
                EventTracker.getInstance().trackUmengEvent("mine_shareapp_bottominvite_click");
                break;
        }
    }

    @Override
    public void showUserLuck(UserLuckGoodsInfoBean userLuckGoodsInfoBean) {
        updateLuckTimes(userLuckGoodsInfoBean.getLuckTimes());
        // Fills the prize wall with the luck list from the initial load.
        binding.tvIdWealList.setNewDate(userLuckGoodsInfoBean.getLuckList());
        updateLuckTimes(userLuckGoodsInfoBean.getLuckTimes());
    }

    /**
     * With draws left, the open button and bright image show and the share button hides; at 0 or
     * below, the grey image and share button show instead. The count is turned into a string
     * before formatting.
     */
    private void updateLuckTimes(int luckNumber) {
        // 更新界面
        binding.tvLuckyprizeNum.setText(String.format(getBaseContext().getResources().getString(R.string.text_have_luckcount), "" + luckNumber));
        if (luckNumber > 0) {
            binding.ivButtonCheckone.setVisibility(View.VISIBLE);
            binding.ivWealthShow.setVisibility(View.VISIBLE);
            binding.ivWealthAsh.setVisibility(View.INVISIBLE);
            binding.ivShareMoney.setVisibility(View.INVISIBLE);
        } else {
            binding.ivButtonCheckone.setVisibility(View.INVISIBLE);
            binding.ivWealthShow.setVisibility(View.INVISIBLE);
            binding.ivWealthAsh.setVisibility(View.VISIBLE);
            binding.ivShareMoney.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates the wall item binding into the parent and wraps it in a LuckItemHolder.
     */
    public class LuckItemFactory extends BaseRecyclerAdapter.BaseViewHolder.BaseItemViewHolder {
        public LuckItemFactory(ViewGroup parent) {
            super(parent);
        }

        @Override
        public BaseRecyclerAdapter.BaseViewHolder createItemHolder() {
            return new LuckItemHolder(ItemSpreadGiftWallBinding.inflate(inflater, parent, false));
        }

        public class LuckItemHolder extends BaseRecyclerAdapter.BaseViewHolder<UserLuckGoodsInfoBean.LuckInfoBean, ItemSpreadGiftWallBinding> {
            public LuckItemHolder(ItemSpreadGiftWallBinding viewBinding) {
                super(viewBinding);
            }

            @Override
            public void bindData(UserLuckGoodsInfoBean.LuckInfoBean data, int position) {
                // The stored pic value goes through ImageUrlUtils.getPicUrl before display.
                ImageUtils.displayObjectDefaultPic(binding.ivPic, ImageUrlUtils.getPicUrl(data.getPic()));
                binding.tvTitle.setText(data.getName());
            }
        }
    }

    /**
     * Static access to the lazily created dialog; the matching setter returns the value it
     * assigned.
     */
    public static ShareDialog getShareDialog(SpreadApplicationActivity activity) {
        return activity.shareDialog;
    }


    public static ShareDialog setShareDialog(SpreadApplicationActivity activity, ShareDialog shareDialog) {
        return activity.shareDialog = shareDialog;
    }
}
