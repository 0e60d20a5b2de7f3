/*
 * Runs a room lucky-draw panel: a prize wheel with draw counts of 1, 10 or 100, paid either with
 * free chances or with gold. initData builds the views and fires requests for the win marquee, the
 * free-chance counts and prices, and the wheel contents, whose results return through the
 * presenter callbacks. A draw starts in bindViews, which sends the request and spins the wheel at
 * once. onUserLuckGoods or onOpenLuckBoxFailed then picks the slot to stop on, and onItemSelected
 * shows the prepared result dialog and clears isRolling 500 ms later. The shared state is
 * allGoods, luckTimes, isRolling and luckyResultDialog, plus the free-roll bean cached in
 * MyPackageManager.
 */
package com.lorvovex.voicefun.lantaren.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.bussinessModel.api.bean.PageBean;
import com.lorvovex.voicefun.common.views.lucyturntable.WheelSurfView;
import com.lorvovex.voicefun.shop.activity.IntegralShopActivity;
import com.lorvovex.voicefun.userCenter.activity.MyWalletActivity;
import com.lorvovex.voicefun.userCenter.bean.GoodsNumInfoBean;
import com.lorvovex.voicefun.userCenter.bean.LuckGoodsInfoBean;
import com.lorvovex.voicefun.userCenter.bean.LuckHistoryInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.LuckGoodsTurntableDatas;
import com.lorvovex.voicefun.lantaren.bean.resp.RoomLuckRanksInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserAndRoomLuckRanks;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckGoodsInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckRanksInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckTimesInfoBean;
import com.lorvovex.voicefun.lantaren.view.IntegralReadView;

import app.lantaren.contract.LuckContract;

import dialog.LuckGoodsDialog;
import dialog.LuckRankDialog;

import app.contract2.LuckHistoryContract;

import app.event.EmptyPostEvent;
import app.event.GiftPackageReadEvent;
import app.event.ReceiverEvent;
import app.event.TabTypeEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import app.lantaren.presenter.LuckPresenter;

import app.presenter2.LuckHistoryPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;

import app.binding.SliceRoomLuckdrawBinding;
import app.binding.IntegralPopupBinding;

import app.util2.RoomNavigator;
import app.util2.ViewClicks;
import app.util2.AppPrefs;
import app.util2.ShapeBuilder;
import app.util2.AppUtils;
import app.util2.ToastUtil;

import app.manager.EventTracker;
import app.manager.MyPackageManager;

import app.config2.GoodsManager;

import app.lucky.wheel.WheelCallback;

import popup.BindingPopup;

import event.RefreshEvent;
import event.LuckTypeEvent;

import image.ImageUrlUtils;

/**
 * Receives its own clicks (accept), the wheel's callbacks (bindViews, onItemSelected) and the
 * results of both presenters, so every UI change funnels through this one instance on the main
 * thread.
 */
public class RoomLuckDrawPannelActivity extends BaseActivity<SliceRoomLuckdrawBinding> implements Consumer<View>, WheelCallback, LuckContract.LuckView, LuckHistoryContract.LuckHistoryView {
    private LuckPresenter luckDrawPresenter;
    /**
     * Null until onTurntableData arrives, and bindViews refuses to draw while it is null; its
     * indices are passed to rotateTo as wheel positions.
     */
    private List<LuckGoodsInfoBean> allGoods;
    /**
     * True from the moment the wheel starts until 500 ms after it reports a stop; while set,
     * clicks and key presses are ignored and any touch stops the wheel.
     */
    private boolean isRolling;
    /**
     * Built when a draw succeeds but shown only once the wheel stops; it is nulled on failure so a
     * stale result is never shown.
     */
    private LuckGoodsDialog luckyResultDialog;
    /**
     * Free draw chances left, compared against selectedTimes to decide whether a batch can be paid
     * with chances.
     */
    private int luckTimes;
    private LuckHistoryPresenter luckHistoryPresenter;
    /**
     * One of 1, 10 or 100, set by the three draw buttons; the next spin requests this many draws.
     */
    public int selectedTimes = 1;
    public int selectedIndex;

    /**
     * Must run before resetDrawState, because it creates the two presenters that resetDrawState
     * calls.
     */
    public void initViews() {
        adjustWheelSize();
        ShapeBuilder.create().radius(12.0F).solidColor(R.color.c_33ffffff).into(binding.llMyIntegral);
        ShapeBuilder.create().radius(12.0F).solidColor(R.color.c_33ffffff).into(binding.llMyBalance);
        ShapeBuilder.create().radius(12.0F).solidColor(R.color.c_33ffffff).into(binding.tvLucyExplain);
        ShapeBuilder.create().radius(12.0F).solidColor(R.color.c_33ffffff).into(binding.llMyGiftCertificate);

        // Clicks on the decor view also reach accept, where they fall into the default branch and
        // do nothing.
        ViewClicks.clicks(this.getWindow().getDecorView(), this);
        ViewClicks.clicks(binding.vClose2, this);
        ViewClicks.clicks(binding.tvLucyExplain2, this);
        ViewClicks.clicks(binding.tvJumpShop, this);
        ViewClicks.clicks(binding.tvLuckdrawTwohundredButtom, this);
        ViewClicks.clicks(binding.tvLuckdrawTwothousandButtom, this);
        ViewClicks.clicks(binding.ftvIdGiftbackpack, this);
        ViewClicks.clicks(binding.ftvIdWinningrecord, this);
        ViewClicks.clicks(binding.ftvIdBlessedland, this);
        ViewClicks.clicks(binding.llMyBalance, this);
        ViewClicks.clicks(binding.tvLuckdrawFreeButtom, this);
        // Registers this activity as the wheel's WheelCallback, so the wheel can call bindViews
        // and onItemSelected.
        binding.wheelSurfView.setRotateListener(this);
        luckDrawPresenter = new LuckPresenter(this);
        luckHistoryPresenter = new LuckHistoryPresenter();
        luckHistoryPresenter.attachView(this);
    }

    /**
     * Returns the index in allGoods of the lowest-priced goods, used as the stop slot when no real
     * prize position is known. For prices [50, 10, 30] the sorted copy starts with the 10 item,
     * whose id is found at index 1. Collections.sort is stable, so among equal prices the earliest
     * item wins. A null allGoods makes the copy throw, which is caught, so the result falls back
     * to 0.
     */
    private int findCheapestGoodsIndex() {
        try {
            // 拷⻉⼀份列表以免修改原始顺序
            List<LuckGoodsInfoBean> tmp = new ArrayList<>(allGoods);
            Collections.sort(tmp, new Comparator<LuckGoodsInfoBean>() {
                @Override
                public int compare(LuckGoodsInfoBean o1, LuckGoodsInfoBean o2) {
                    // Ascending by price, so tmp.get(0) is the cheapest item.
                    return o1.getGoodsPrice() > o2.getGoodsPrice() ? 1 : (o1.getGoodsPrice() == o2.getGoodsPrice() ? 0 : -1);
                }
            });

            // An empty list skips the lookup and returns 0 rather than reading tmp.get(0).
            if (allGoods != null && allGoods.size() > 0) {
                for (int i = 0; i < allGoods.size(); i++) {
                    if (allGoods.get(i).getGoodsId() == tmp.get(0).getGoodsId()) {
                        return i;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Finds the cached tier whose luckTimes equals the requested count and reports true when the
     * gold balance is below that tier's price. For example, a 10-draw tier costing 200 with a
     * balance of 150 gives true. With no cached data or no matching tier, it returns false and the
     * draw is attempted anyway.
     */
    private boolean isGoodsShortage(int luckTimes) {
        boolean isShortage = false;
        if (MyPackageManager.getInstance().getRoomRollFreeData() != null) {
            List<UserLuckTimesInfoBean.LuckTimesInfoBean> list = MyPackageManager.getInstance().getRoomRollFreeData().getLuckTimesInfoBeans();
            for (UserLuckTimesInfoBean.LuckTimesInfoBean bean : list) {
                if (bean.luckTimes == luckTimes) {
                    if (GoodsManager.getInstance().getGoldNum() < bean.goodsNum) {
                        isShortage = true;
                        break;
                    }
                }

            }
        }
        return isShortage;
    }

    /**
     * Free chances count only if they cover the whole batch. With 5 chances left and 10 selected,
     * this is false, so the ten draws are paid with gold rather than mixed.
     */
    private boolean hasEnoughTimes(int selectedTimes) {
        return luckTimes >= selectedTimes ? true : false;
    }

    /**
     * Each tier switches between its ticket layout and its price layout at thresholds of 1, 10 and
     * 100. With 12 chances, the 1 and 10 tiers show tickets and the 100 tier shows its price.
     * INVISIBLE keeps the hidden layout's space so the buttons don't shift.
     */
    private void updateTimesButtons(int times) {
        binding.idTvCertificateNum.setText("" + times);
        if (times >= 1) {
            binding.llFreeDrawQuan.setVisibility(View.VISIBLE);
            binding.llFreeDraw.setVisibility(View.INVISIBLE);
            binding.ftvFreeDrawQuan.setText("1");
        } else {
            binding.llFreeDraw.setVisibility(View.VISIBLE);
            binding.llFreeDrawQuan.setVisibility(View.INVISIBLE);
        }

        if (times >= 10) {
            binding.ll10DrawTextQuan.setVisibility(View.VISIBLE);
            binding.ll10DrawText.setVisibility(View.INVISIBLE);
            binding.ftv10DrawTextQuan.setText("10");
        } else {
            binding.ll10DrawText.setVisibility(View.VISIBLE);
            binding.ll10DrawTextQuan.setVisibility(View.INVISIBLE);
        }

        if (times >= 100) {
            binding.ll100DrawTextQuan.setVisibility(View.VISIBLE);
            binding.ll100DrawText.setVisibility(View.INVISIBLE);
            binding.ftv100DrawTextQuan.setText("100");
        } else {
            binding.ll100DrawText.setVisibility(View.VISIBLE);
            binding.ll100DrawTextQuan.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Without cached free-roll data the count is fetched from the server again, so the buttons
     * refresh in onUserLuckTimes instead of here.
     */
    private void setLuckTimes(int count) {
        luckTimes = count;
        if (MyPackageManager.getInstance().getRoomRollFreeData() == null) {
            luckDrawPresenter.loadLuckTimes();
        } else {
            // Keeps the cached bean in step, so later reads of the cache match what the buttons
            // show.
            MyPackageManager.getInstance().getRoomRollFreeData().setLuckTimes(count);
            updateTimesButtons(count);
        }
    }

    /**
     * Reads the persisted unread flag that onUserLuckGoods sets after a win, so the badge survives
     * the panel being reopened.
     */
    private void updateGiftPackageBadge() {
        if (AppPrefs.getInstance().getBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT")) {
            binding.tvUnRead.setVisibility(View.VISIBLE);
        } else {
            binding.tvUnRead.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Static so the delayed Runnable in onItemSelected can clear the flag; it returns the value
     * just assigned.
     */
    public static boolean setRolling(RoomLuckDrawPannelActivity activity, boolean rolling) {
        return activity.isRolling = rolling;
    }

    /**
     * Posted to the view so it runs after layout, when rlLucy has a real size. The smaller side
     * becomes a square for both the wheel and its backdrop; a 1080×900 area gives 900×900.
     */
    private void adjustWheelSize() {
        binding.rlLucy.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int w = binding.rlLucy.getWidth();
                    int h = binding.rlLucy.getHeight();
                    if (w >= h) w = h;
                    ViewGroup.LayoutParams layoutParams = binding.wheelSurfViewBack.getLayoutParams();
                    layoutParams.width = w;
                    layoutParams.height = w;
                    binding.wheelSurfViewBack.setLayoutParams(layoutParams);

                    layoutParams = binding.wheelSurfView.getLayoutParams();
                    layoutParams.width = w;
                    layoutParams.height = w;
                    binding.wheelSurfView.setLayoutParams(layoutParams);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Formats each record from the user's nickname, the prize name and the count into one line,
     * then restarts the marquee with the new list.
     */
    @Override
    public void showLuckHistory(List<LuckHistoryInfoBean> luckHistoryInfoBeanList) {
        List<String> texts = new ArrayList<>();
        for (LuckHistoryInfoBean bean : luckHistoryInfoBeanList) {
            String text = String.format(AppUtils.getString3(R.string.text_roll_tile), bean.getUser().getNickName(), bean.getName(), bean.getNum());
            texts.add(text);
        }
        binding.marqueeView.startWithList(texts);
    }

    @Override
    public SliceRoomLuckdrawBinding createBinding() {
        return SliceRoomLuckdrawBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

    }

    /**
     * Opens the panel sliding up from the bottom; finish plays the matching slide down.
     */
    public static void start(BaseActivity activity) {
        activity.pageHelper.startPage(RoomLuckDrawPannelActivity.class);
        activity.overridePendingTransition(R.anim.anim_slide_open_from_bottom, 0);
    }

    /**
     * On failure, luckTimes keeps its old value, 0 at first, so draws take the gold path in
     * bindViews.
     */
    @Override
    public void onLuckTimesFailed() {

    }

    /**
     * Sets allGoods, which enables drawing. The draw-position mapping stored in the wheel config
     * is what onUserLuckGoods later uses to turn a prize's drawPosition into a wheel slot.
     */
    @Override
    public void onTurntableData(LuckGoodsTurntableDatas luckGoodsTurntableDatas) {
        allGoods = luckGoodsTurntableDatas.getLuckGoodsInfoBeans();
        luckGoodsTurntableDatas.setBitmaps(WheelSurfView.rotateBitmaps(luckGoodsTurntableDatas.getBitmaps()));
        // 构造⻋轮数据
        WheelSurfView.WheelSurfBuilder config = new WheelSurfView.WheelSurfBuilder()
                .setDeses(luckGoodsTurntableDatas.getDecs())
                .setIcons(luckGoodsTurntableDatas.getBitmaps())
                .setTypeNum(luckGoodsTurntableDatas.getBitmaps().size())
                .setPrices(luckGoodsTurntableDatas.getPrices())
                .setDrawPositionMapping(luckGoodsTurntableDatas.getDrawPositionmapping())
                .build();
        binding.wheelSurfView.setConfig(config);
    }

    @Override
    public void onUserLuckTimes(UserLuckTimesInfoBean userLuckTimesInfoBean) {
        // Cached globally so that isGoodsShortage and setLuckTimes can read prices and counts
        // without another request.
        MyPackageManager.getInstance().setRoomRollFreeData(userLuckTimesInfoBean);
        // Only tiers 1, 10 and 100 have price labels; any other tier in the response is ignored
        // here but still counts in isGoodsShortage.
        for (UserLuckTimesInfoBean.LuckTimesInfoBean bean : userLuckTimesInfoBean.getLuckTimesInfoBeans()) {
            if (bean.luckTimes == 1) {
                binding.ftvIdFreeDraw.setText("" + bean.goodsNum);
            } else if (bean.luckTimes == 10) {
                binding.ftvId10DrawText.setText("" + bean.goodsNum);
            } else if (bean.luckTimes == 100) {
                binding.ftvId100DrawText.setText("" + bean.goodsNum);
            }
        }
        // Because the cache was just filled, setLuckTimes updates the buttons instead of calling
        // loadLuckTimes again, which would otherwise repeat the request.
        setLuckTimes(userLuckTimesInfoBean.getLuckTimes());
    }

    /**
     * If this fails, allGoods stays null, so every spin attempt shows the loading toast.
     */
    @Override
    public void onTurntableFailed() {

    }

    /**
     * Fires three independent requests whose results arrive later through showLuckHistory,
     * onUserLuckTimes and onTurntableData; the gold label is filled at once from the cached value.
     */
    public void resetDrawState() {
        luckHistoryPresenter.loadLuckHistory(3);
        luckDrawPresenter.loadLuckTimes();
        luckDrawPresenter.loadTurntableData();
        binding.idTvBalance.setText(GoodsManager.getInstance().getGoldNumText());
    }

    /**
     * 播放弹跳出现动画
     */
    private void playBounceAnimation(View target) {
        // 创建一个放大的弹跳动画
        List<Animator> animators = new ArrayList<>();

        // 缩放动画（scaleX 和 scaleY）
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 0f, 1f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 0f, 1f);

        animators.add(scaleY);
        animators.add(scaleX);

        // 同时播放缩放动画
        AnimatorSet animatorSet = new AnimatorSet();

        // An interpolator set on the AnimatorSet applies to both child animators. No duration is
        // set, so the default one is used.
        animatorSet.setInterpolator(new BounceInterpolator());
        animatorSet.playTogether(animators);

        // 开始播放动画
        animatorSet.start();
    }

    @Override
    public void onRanksLoadFailed() {
    }

    @Override
    public void onUserLuckRanks(UserLuckRanksInfoBean userLuckRanksInfoBean) {

    }

    @Override
    public void onRoomLuckRanks(RoomLuckRanksInfoBean roomLuckRanksInfoBean) {

    }

    @Override
    public void onRoomLuckRanksFailed() {
    }

    /**
     * Called for RefreshEvent with the cached gold text.
     */
    public void updateBalance(String goldNum) {
        binding.idTvBalance.setText(goldNum);
    }

    private void onRewardCoins(int integralNum) {
    }

    /**
     * Despite its name, it shows the points (integral) count, not gold; onResume and the reward
     * path in onUserLuckGoods call it.
     */
    private void refreshBalance() {
        GoodsManager goodsManager = GoodsManager.getInstance();
        binding.idTvIntegral.setText("" + goodsManager.getIntegralNumText());
    }

    /**
     * Created lazily on the first tap and reused afterwards, always opened on tab 0.
     */
    private LuckRankDialog blessedLandRankDialog;

    @Override
    public void onLuckGoodsPage(PageBean<LuckGoodsInfoBean> goodsResp) {

    }

    @Override
    public void onRanksLoaded(UserAndRoomLuckRanks userAndRoomLuckRanks, int type) {

    }

    @Override
    public void onUserLuckRanksFailed() {

    }

    @Override
    public void onUserLuckGoodsFailed() {

    }

    /**
     * A draw failed: handled like a failed box opening (balance prompts, wheel back to rest).
     */
    @Override
    public void onRequestFailed(int code) {
        onOpenLuckBoxFailed(code);
    }

    @Override
    public void onUserLuckFailed(int code) {

    }

    @Override
    public void showUserLuck(com.lorvovex.voicefun.userCenter.bean.UserLuckGoodsInfoBean userLuckGoodsInfoBeans) {

    }

    @Override
    public void showLuckBoxPrizes(com.lorvovex.voicefun.userCenter.bean.UserLuckGoodsInfoBean userLuckGoodsInfoBean) {

    }

    @Override
    public void onLuckHistoryFailed(int code) {

    }

    /**
     * Code 60003 opens the insufficient-balance dialog, code 120003 shows a ticket-shortage toast,
     * and any other code gets the generic error. The dialog is nulled so that when the wheel
     * stops, onItemSelected shows nothing; the wheel is then sent to the cheapest slot so the
     * running spin ends. isRolling is cleared later by onItemSelected, not here.
     */
    @Override
    public void onOpenLuckBoxFailed(int code) {
        if (code == 60003) {
            AppUtils.showBalanceInsufficientDialog(this);
        } else if (code == 120003) {
            ToastUtil.showShort("抽奖券不足");
        } else {
            AppUtils.showRequestError(code);
        }
        luckyResultDialog = null;
        binding.wheelSurfView.rotateTo(findCheapestGoodsIndex(), true);
    }

    /**
     * 滚动抽奖请求成功回调
     */
    @Override
    public void onUserLuckGoods(UserLuckGoodsInfoBean drawResult) {
        try {
            // The dialog is filled now but shown only when the wheel stops in onItemSelected.
            luckyResultDialog = new LuckGoodsDialog(this);
            luckyResultDialog.showGoods(drawResult.getLuckList());
            AppUtils.applyGoodsBalances(drawResult.getGoodsNumInfoBeanList());
            // Read before setLuckTimes overwrites luckTimes, so the event reflects whether this
            // draw started with free chances left.
            boolean isFreeTip = luckTimes > 0;
            setLuckTimes(drawResult.getLuckTimes());
            if (isFreeTip) {
                EventBus.getDefault().post(new LuckTypeEvent(3));
            }

            //如果有⼈抽中，则背包显示出新的状态
            if (drawResult.getLuckList().size() != 0) {
                AppPrefs.getInstance().putBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT", true);
                EventBus.getDefault().post(new GiftPackageReadEvent(true));
                updateGiftPackageBadge();
            }
            //累计奖励的积分
            int take = 0;
            // Only goods of type 107 are summed. Two such entries of 5 and 20 give 25, which is
            // added to a cached count of 100 to make 125, then written back and shown.
            for (GoodsNumInfoBean goodsInfo : drawResult.getLuckRewardGoodsInfoBeanList()) {
                if (goodsInfo.getGoodsType() == 107) {
                    take += goodsInfo.getGoodsNum();
                }
            }
            if (take > 0) {
                onRewardCoins(take);
                take += GoodsManager.getInstance().getIntegralNum();
                GoodsManager.getInstance().setIntegralNum(take);
                refreshBalance();
            }

            // This is the fallback slot, kept if the top prize's drawPosition has no entry in the
            // mapping.
            int position = findCheapestGoodsIndex();
            // Sorts by goodsWorth, highest first, so the wheel lands on the most valuable prize of
            // a batch. Worths of 10, 300 and 50 put the 300 prize first.
            Collections.sort(drawResult.getLuckList(), new Comparator<UserLuckGoodsInfoBean.LuckInfoBean>() {
                @Override
                public int compare(UserLuckGoodsInfoBean.LuckInfoBean lhs, UserLuckGoodsInfoBean.LuckInfoBean rhs) {
                    return Integer.compare(rhs.goodsWorth, lhs.goodsWorth);
                }
            });

            // An empty prize list makes get(0) throw, which leads to the catch block: a failure
            // toast and a stop on the cheapest slot.
            UserLuckGoodsInfoBean.LuckInfoBean reward = drawResult.getLuckList().get(0);
            // The mapping keys are server draw positions and its values are wheel slots; the first
            // matching key decides the slot.
            for (Map.Entry<Integer, Integer> entry : binding.wheelSurfView.getDrawPositionmapping()) {
                if (entry.getKey() == reward.drawPosition) {
                    position = entry.getValue();
                    break;
                }
            }

            binding.wheelSurfView.rotateTo
                    (position, true);
        } catch (Throwable e) {
            e.printStackTrace();
            ToastUtil.showShort("抽奖失败！");
            // Stopping on a slot here lets onItemSelected run, so isRolling is still cleared after
            // the error.
            binding.wheelSurfView.rotateTo(findCheapestGoodsIndex(), true);
        }
    }

    /**
     * A negative position skips the dialog. The 500 ms delay keeps isRolling set for a moment
     * after the stop, so a tap that lands just then is still ignored.
     */
    @Override
    public void onItemSelected(int position, String des) {
        if (position >= 0) {
            LuckGoodsDialog dialog = luckyResultDialog;
            if (dialog != null) {
                dialog.show();
            }
        }
        // The Handler is created on the main thread by this callback, so the Runnable runs there
        // and can touch the views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RoomLuckDrawPannelActivity.setRolling(RoomLuckDrawPannelActivity.this, false);
                if (binding.wheelSurfView != null) {
                    binding.wheelSurfView.stop();
                }
            }
        }, 500L);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.anim_slide_close_to_bottom);
    }

    /**
     * The order matters: initViews creates the presenters that resetDrawState uses.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setStatusBarStyle(105);
        initViews();
        resetDrawState();
        updateGiftPackageBadge();

        // 创建渐变色颜色列表
        List<Integer> colors = new ArrayList<>();
        // The list reads the same from both ends, transparent at the edges with the 4d colour in
        // the middle six, so marquee text fades symmetrically on the left and right.
        colors.add(R.color.c_transparent);
        colors.add(R.color.c_0dffffff);
        colors.add(R.color.c_4dffffff);
        colors.add(R.color.c_4dffffff);
        colors.add(R.color.c_4dffffff);
        colors.add(R.color.c_4dffffff);
        colors.add(R.color.c_4dffffff);
        colors.add(R.color.c_4dffffff);
        colors.add(R.color.c_0dffffff);
        colors.add(R.color.c_transparent);

        ShapeBuilder builder = ShapeBuilder.create();
        // 设置渐变色
        builder.gradient(
                // 设置渐变角度
                GradientDrawable.Orientation.LEFT_RIGHT,
                // 设置渐变颜色列表
                colors
        );
        builder.into(binding.marqueeView);
    }

    /**
     * Every registered click ends up here, and view ids pick the action.
     */
    @Override
    public void accept(View view) throws Exception {
        // 转盘旋转中不响应点击
        if (isRolling) return;
        final int id = view.getId();
        switch (id) {
            case R.id.ftv_id_blessedland:
                EventTracker.getInstance().trackUmengEvent("room_roll_gift_luck_area_rank");
                if (blessedLandRankDialog == null) {
                    blessedLandRankDialog = new LuckRankDialog(this);
                }
                blessedLandRankDialog.setCurrentTab(0).show();
                break;
            // Asks other screens, through three events, to switch to the backpack tab and clear
            // its unread state, then closes the panel.
            case R.id.ftv_id_giftbackpack:
                EventBus.getDefault().post(new ReceiverEvent(null));
                EventBus.getDefault().post(new GiftPackageReadEvent(false));
                EventBus.getDefault().post(new TabTypeEvent(10021));
                EventTracker.getInstance().trackUmengEvent("room_roll_gift_my_package");
                finish();
                break;
            case R.id.ftv_id_winningrecord:
                pageHelper.startPage(RoomPrizeHistoryActivity.class);
                EventTracker.getInstance().trackUmengEvent("room_roll_gift_my_history");
                break;
            case R.id.tv_lucy_explain2:
                RoomNavigator.openWebUrl(this, ImageUrlUtils.getUrl(AppUtils.getString3(R.string.key_first_charge)));
                break;
            case R.id.tv_jump_shop:
                pageHelper.startPage(IntegralShopActivity.class);
                // Clears the shop's unread marker once the shop has been opened.
                IntegralReadView.markRead();
                break;
            // The three draw buttons only pick the batch size and reset the wheel's stopped flag;
            // the draw itself begins in bindViews.
            case R.id.tv_Luckdraw_free_buttom:
                selectedTimes = 1;
                selectedIndex = 0;
                binding.wheelSurfView.stopped = false;
                playBounceAnimation(view);
                EventTracker.getInstance().trackUmengEvent("room_roll_gift_select_one");
                break;
            case R.id.tv_luckdraw_twohundred_buttom:
                selectedTimes = 10;
                selectedIndex = 0;
                binding.wheelSurfView.stopped = false;
                playBounceAnimation(view);
                EventTracker.getInstance().trackUmengEvent("room_roll_gift_select_ten");
                break;
            case R.id.tv_luckdraw_twothousand_buttom:
                selectedTimes = 100;
                selectedIndex = 0;
                binding.wheelSurfView.stopped = false;
                playBounceAnimation(view);
                EventTracker.getInstance().trackUmengEvent("room_roll_gift_select_hundred");
                break;
            case R.id.ll_my_balance:
                pageHelper.startPage(MyWalletActivity.class);
                break;
            case R.id.v_close2:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The touch is still dispatched normally after stopping the wheel; accept then ignores it
     * because isRolling is still true.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isRolling) {
            // 旋转途中触摸任意位置强制停止旋转
            binding.wheelSurfView.stop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean isRoomFloatingEnabled() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While rolling, key presses skip the superclass handling, so back cannot close the panel
        // mid-spin.
        if (isRolling) return false;
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Refreshes the points count when returning from another screen, such as the shop.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshBalance();
    }

    /**
     * Guards run in order: no wheel data, then already rolling. With enough free chances,
     * selectedTimes is passed as the second argument; with too little gold for the tier price, a
     * dialog opens and nothing spins; otherwise 0 is passed. For example, 3 chances, 10 selected,
     * a price of 200 and 500 gold give drawLuckGoods(10, 0).
     */
    @Override
    public void bindViews(ImageView iv, WheelSurfView wheelSurfView) {
        if (allGoods == null) {
            ToastUtil.showShort("转盘数据加载中请稍等");
            return;
        }

        if (isRolling) {
            return;
        }

        //调取接口
        if (hasEnoughTimes(selectedTimes) // 次数是否足够
        ) {
            // 显示奖品动画和抽奖接口请求同时进行
            luckDrawPresenter.drawLuckGoods(selectedTimes, selectedTimes);
        } else if (isGoodsShortage(selectedTimes)) {
            // 金豆是否足够
            AppUtils.showBalanceInsufficientDialog(this);
            return;
        } else {
            luckDrawPresenter.drawLuckGoods(selectedTimes, 0);
        }

        // The wheel starts spinning while the request is in flight; onUserLuckGoods or onRequestFailed
        // later picks the stop slot.
        wheelSurfView.startRotate();
        isRolling = true;
        EventTracker.getInstance().trackUmengEvent("room_roll_gift_go");
    }

    /**
     * Shows the gold balance again from GoodsManager whenever another screen posts RefreshEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        updateBalance(GoodsManager.getInstance().getGoldNumText());
    }

    /**
     * Lets another screen close this panel by posting EmptyPostEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyPostEvent event) {
        finish();
    }

    /**
     * Repeats updateGiftPackageBadge, so a read or unread change posted elsewhere updates the
     * badge while the panel is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GiftPackageReadEvent event) {
        if (AppPrefs.getInstance().getBoolean("REFRESH_ONGIFPACKAGREADCHANGEDEVENT")) {
            binding.tvUnRead.setVisibility(View.VISIBLE);
        } else {
            binding.tvUnRead.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 积分提示弹窗，入场动画结束后立即关闭
     */
    public class AnimatedPopup extends BindingPopup<IntegralPopupBinding> {

        public AnimatedPopup(Context context) {
            super(context, IntegralPopupBinding.inflate(LayoutInflater.from(context), null, false));
            setFocusable(false);
            setTouchable(false);
        }

        /**
         * enterAnim must not be null here, because a listener is attached to it; the popup lasts
         * only as long as its entry animation.
         */
        @Override
        public void setAnimations(Animation enterAnim, Animation exitAnim) {
            super.setAnimations(enterAnim, exitAnim);
            //设置弹出动画
            enterAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    //动画结束之后移除popup
                    dismissImmediately();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

}
