/*
 * Runs a prize-draw machine screen. A one-draw or ten-draw button starts an SVGA play animation
 * and asks the presenter for a result. When the animation finishes and a result has arrived, the
 * screen shows the prizes in a dialog and returns to its ready state. Two fields are shared across
 * these steps: luckResult (null until showRollResult stores one) and luckTimes, the free draws
 * left. A map from draw count to coin price, filled by showLuckTimes, supplies the button labels
 * and the balance checks. Three looping MediaPlayers follow the draw state and the activity
 * lifecycle and are released in onDestroy.
 */
package com.lorvovex.voicefun.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;

import presenter.LuckDrawPresenter;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.activity.BaseActivity;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.shop.bean.RollResultBean;
import com.lorvovex.voicefun.userCenter.bean.LuckHistoryInfoBean;
import com.lorvovex.voicefun.lantaren.bean.resp.UserLuckTimesInfoBean;

import app.dialog3.LoadingDialog;
import app.decompose.LuckListDialog;
import app.shop.contract.LuckContract;
import app.im.RongManager;
import app.manager.EventTracker;
import app.manager.GoodsManager;
import app.manager.MyPackageManager;
import app.manager.LantaRenManager;
import app.chat.message.PackageGoodsMessage;
import app.eventbus.EventBusRegistrar;
import app.net.subscriber.ApiObserver;
import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.LogUtil;
import app.util2.RoomNavigator;
import app.util2.RxUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import image.ImageUrlUtils;

import app.activity.ActivityStack;

import event.LuckTypeEvent;
import event.RefreshEvent;

import app.event.VolumeEvent;

import io.reactivex.functions.Consumer;

import app.binding.RollMachineBinding;
import com.opensource.svgaplayer.SVGACallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RollMachineActivity extends BaseActivity<RollMachineBinding> implements Consumer<View>, LuckContract.LuckView {
    private static final String TAG = "RollMachineActivity___";
    /**
     * Background, machine and sunshine sounds. Each stays null when MediaPlayer.create fails,
     * which is why every use is null-checked.
     */
    private MediaPlayer bgPlayer, machinePlayer, sunshinePlayer;
    /**
     * Null means no draw result yet. The animation callback keeps the machine spinning until this
     * is set.
     */
    private RollResultBean luckResult;

    /**
     * Created on the first result and reused for later draws.
     */
    private LuckListDialog resultDialog;

    /**
     * Launches from whatever activity ActivityStack reports on top, and does nothing when there is
     * none.
     */
    public static void start() {
        Activity a = ActivityStack.getInstance().getTopActivity();
        if (a != null) a.startActivity(new Intent(a, RollMachineActivity.class));
    }

    /**
     * 摇奖彩蛋
     */
    private LuckContract.LuckRollListener presenter;

    /**
     * Maps a draw count (1 or 10) to its coin price as a string, for example key 10 to "900" when
     * the server entry has luckTimes 10 and goodsNum 900. It is null until showLuckTimes runs.
     */
    private SparseArray<String> goodsNumByLuckTimes;
    /**
     * Free draws left. Set from showLuckTimes and overwritten by each roll result in
     * showResultDialog.
     */
    private int luckTimes;

    @Override
    public RollMachineBinding createBinding() {
        return RollMachineBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // The loading dialog is dismissed only in showLuckTimes or showLuckTimesError. An error from
        // the player setup below leaves it showing.
        LoadingDialog.getInstance(RollMachineActivity.this).show();
        // The emitter builds the players and emits true. onSuccess then mutes all sounds when
        // LantaRenManager reports the user in a room, and loads free-draw counts and history, both
        // with type 2.
        RxUtils.subscribeAsync(new ApiObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                setVolumeMuted(LantaRenManager.getInstance().isInRoom());
                presenter.loadLuckTimes(2);
                presenter.loadLuckHistory(2);
            }

            // Errors are ignored here.
            @Override
            public void onApiError(ApiException e) {
            }
        }, emit -> {
            bgPlayer = MediaPlayer.create(RollMachineActivity.this, R.raw.shop_roll_bg);
            // Looping keeps each sound running until setSoundsPlaying or onStop pauses it.
            if (bgPlayer != null) bgPlayer.setLooping(true);
            machinePlayer = MediaPlayer.create(RollMachineActivity.this, R.raw.shop_roll_machine);
            if (machinePlayer != null) machinePlayer.setLooping(true);
            sunshinePlayer = MediaPlayer.create(RollMachineActivity.this, R.raw.shop_roll_sunshine);
            if (sunshinePlayer != null) sunshinePlayer.setLooping(true);
            emit.onNext(true);
        });
        presenter = new LuckDrawPresenter(this);
        resetEggAnimation();
        // Every view registered here is handled in accept().
        ViewClicks.clicks(binding.rollContainer, this);
        ViewClicks.clicks(binding.rollLayout, this);
        ViewClicks.clicks(binding.rollHelpLayout, this);
        ViewClicks.clicks(binding.prizePreviewLayout, this);
        ViewClicks.clicks(binding.rollOneIcon, this);
        ViewClicks.clicks(binding.rollTenIcon, this);
        ViewClicks.clicks(binding.rollOnePlayAnimation, this);
        ViewClicks.clicks(binding.rollTenPlayAnimation, this);
        // Shared by both play animations. When an animation ends with no result yet, the one-draw
        // animation is started again so the machine keeps moving while the request is pending.
        // Once luckResult is set, the next end shows the dialog.
        SVGACallback animationCallback = new SVGACallback() {
            @Override
            public void onFinished() {
                if (binding.rollContainer == null) return;
                if (luckResult == null) {
                    binding.rollOnePlayAnimation.startAnimation();
                } else {
                    showResultDialog();
                }

            }

            @Override
            public void onStep(int i, double d) {
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }
        };
        binding.rollTenPlayAnimation.setCallback(animationCallback);
        binding.rollOnePlayAnimation.setCallback(animationCallback);
        binding.shopToolbar.showThirdView();
        // Starts in the ready state: idle animation running, play animations hidden, buttons
        // enabled.
        resetRollState();
    }

    /**
     * 重置
     */
    private void resetRollState() {
        // Clearing the result keeps the next finished animation from showing a previous draw.
        luckResult = null;
        binding.rollReadyAnimation.startAnimation();
        binding.rollReadyAnimation.setVisibility(View.VISIBLE);
        binding.rollOnePlayAnimation.stopAnimation(false);
        binding.rollOnePlayAnimation.setVisibility(View.INVISIBLE);
        binding.rollTenPlayAnimation.stopAnimation(false);
        binding.rollTenPlayAnimation.setVisibility(View.INVISIBLE);
        // Enabling the buttons also pauses the machine and sunshine sounds, so they are heard only
        // during a draw.
        setButtonsEnabled(true);
    }


    /**
     * 设置按钮是否可以点击
     */

    private void setButtonsEnabled(boolean isEnable) {
        // Enabled buttons are fully opaque and silence the draw sounds. Disabled buttons drop to
        // half alpha and start those sounds.
        if (isEnable) {
            binding.rollOneIcon.setAlpha(1.0f);
            binding.rollTenIcon.setAlpha(1.0f);
            setSoundsPlaying(false);
        } else {
            binding.rollOneIcon.setAlpha(0.5f);
            binding.rollTenIcon.setAlpha(0.5f);
            setSoundsPlaying(true);
        }
        binding.rollOneIcon.setEnabled(isEnable);
        binding.rollTenIcon.setEnabled(isEnable);
    }

    /**
     * 设置音频是否播放
     */
    private void setSoundsPlaying(boolean isPlay) {
        if (isPlay) {
            // start() resumes a paused looping player from where it stopped.
            if(machinePlayer!=null) machinePlayer.start();
            if(sunshinePlayer!=null) sunshinePlayer.start();
        } else {
            if(machinePlayer!=null) machinePlayer.pause();
            if(sunshinePlayer!=null) sunshinePlayer.pause();
        }
    }

    /**
     * 展示摇奖结果
     */
    private void showResultDialog() {
        LogUtil.log(TAG, "展示结果");
        // A missing or empty prize list counts as a data error. The toast plus reset puts the
        // machine back to ready without a dialog.
        if (luckResult == null || luckResult.getLuckList() == null || luckResult.getLuckList().size() == 0) {
            ToastUtil.showShortRes(R.string.data_error);
            resetRollState();
        } else {
            // Only runs once showLuckTimes has stored the free-draw data.
            if (MyPackageManager.getInstance().getRollEggFreeData() != null) {
                // Stores the server's new free-draw count in both the shared package data and this
                // screen, then posts a LuckTypeEvent with type 2 on org.greenrobot.eventbus.EventBus.getDefault().
                MyPackageManager.getInstance().getRollEggFreeData().setLuckTimes(luckTimes = (luckResult.getLuckTimes()));
                org.greenrobot.eventbus.EventBus.getDefault().post(new LuckTypeEvent(2));
                // Redraws the button labels with the count that came back with this roll.
                updateRollButtons();
            }
            if (resultDialog == null) {
                resultDialog = new LuckListDialog(this);
            }
            // The same dialog instance receives each new list.
            resultDialog.setLuckList(luckResult.getLuckList());
            resultDialog.show();
            binding.shopToolbar.setLuckEntryVisible(true);
            // Raises the "new_packagegood" flag that onResume reads to show the toolbar's luck
            // entry.
            AppPrefs.getInstance().putBoolean("new_packagegood", true);
            List<RollResultBean.LuckListBean> l = luckResult.getLuckList();
            // Sends one system message per prize, each formatted with that prize's name.
            for (RollResultBean.LuckListBean luckListBean : l) {
                String s = String.format(AppUtils.getString3(R.string.roll_result_system_tip), luckListBean.getName());
                RongManager.getInstance().sendSystemMessage(s,null);
            }
            resetRollState();
        }

    }


    /**
     * 获取摇奖的结果
     */
    @Override
    public void showRollResult(RollResultBean bean) {
        // The result is only stored here. The dialog waits for the animation to finish or for a
        // tap on a play animation.
        luckResult = bean;
        AppUtils.applyGoodsBalances(bean.getGoodsNumInfoBeanList());
        List<RollResultBean.LuckListBean> luckList = bean.getLuckList();
        if (luckList != null && luckList.size() > 0) {
            for (RollResultBean.LuckListBean r : luckList) {
                // Only goods types 2 and 112 are added to the local package, and only when
                // GoodsManager knows the goods. The prize's num is the amount added.
                if (r.getGoodsType() == 2 ||
                        r.getGoodsType() == 112) {
                    GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(r.getGoodsType(), r.getGoodsId());
                    if (goodsItemBean != null) {
                        MyPackageManager.getInstance().addPackage(goodsItemBean, r.getNum());

                    }
                }
            }
        }
        EventBusRegistrar.register();
    }

    /**
     * History errors leave the marquee as it was.
     */
    @Override
    public void showLuckHistoryError(int code) {

    }

    @Override
    public void showRollError(int errorCode) {
        // Resets first, so the buttons come back and luckResult is cleared before the error shows.
        // Code 60003 opens the balance dialog, 120003 shows a ticket-shortage toast, and any other
        // code goes to the generic handler.
        resetRollState();
        switch (errorCode) {
            case 60003:
                AppUtils.showBalanceInsufficientDialog(this);
                break;
            case 120003:
                ToastUtil.showShort("抽奖券不足");
                break;
            default:
                AppUtils.showRequestError(errorCode);
                break;
        }
    }

    @Override
    public void showLuckTimes(UserLuckTimesInfoBean bean) {

        // Closes the loading dialog opened in initData.
        LoadingDialog.getInstance(RollMachineActivity.this).dismiss();
        // Stored so showResultDialog can later write the updated free count into the same object.
        MyPackageManager.getInstance().setRollEggFreeData(bean);
        luckTimes = bean.getLuckTimes();

        List<UserLuckTimesInfoBean.LuckTimesInfoBean> luckTimesInfoBeans = bean.getLuckTimesInfoBeans();
        // Rebuilt on each call, keyed by each entry's luckTimes, with the price kept as a string.
        goodsNumByLuckTimes = new SparseArray<>();
        for (UserLuckTimesInfoBean.LuckTimesInfoBean luckTimesInfoBean : luckTimesInfoBeans) {
            goodsNumByLuckTimes.put(luckTimesInfoBean.getLuckTimes(), luckTimesInfoBean.getGoodsNum() + "");
        }
        updateRollButtons();


    }

    @Override
    public void showLuckHistory(List<LuckHistoryInfoBean> luckHistoryInfoBeanList) {
        List<String> messages = new ArrayList<>();
        for (LuckHistoryInfoBean luckHistoryInfoBean : luckHistoryInfoBeanList) {
            // Each line uses the winner's nickname, the prize name and the count. The marquee then
            // cycles through them.
            messages.add(String.format(getBaseContext().getResources().getString(R.string.text_roll_tile),
                    luckHistoryInfoBean.getUser().getNickName(), luckHistoryInfoBean.getName(), luckHistoryInfoBean.getNum()));
        }
        binding.marqueeView.startWithList(messages);

    }

    @Override
    public void showLuckTimesError(int errorCode) {
        LoadingDialog.getInstance(RollMachineActivity.this).dismiss();
        AppUtils.showRequestError(errorCode);
    }

    /**
     * A button shows the egg icon and its draw count when enough free draws remain, otherwise the
     * coin icon and the price from the map. For example, with luckTimes 3 the one-draw shows egg
     * and "1", while the ten-draw shows coin and the entry at key 10. A missing key passes null to
     * setText.
     */
    private void updateRollButtons() {
        if (luckTimes >= 1) {
            binding.rollOneResourceIcon.setImageResource(R.mipmap.ic_gift_panel_roll_egg);
            binding.rollOneNumText.setText(String.valueOf(1));

        } else {
            binding.rollOneResourceIcon.setImageResource(R.mipmap.ic_gold_coin);
            binding.rollOneNumText.setText(goodsNumByLuckTimes.get(1));
        }
        if (luckTimes >= 10) {
            binding.rollTenResourceIcon.setImageResource(R.mipmap.ic_gift_panel_roll_egg);
            binding.rollTenIcon.setImageResource(R.mipmap.ic_roll_ten_no_sale);
            binding.rollTenNumText.setText(String.valueOf(10));
        } else {
            binding.rollTenResourceIcon.setImageResource(R.mipmap.ic_gold_coin);
            binding.rollTenIcon.setImageResource(R.mipmap.ic_roll_ten);
            binding.rollTenNumText.setText(goodsNumByLuckTimes.get(10));
        }
        // The toolbar shows the same free count.
        binding.shopToolbar.setFreeNum(luckTimes);
    }

    /**
     * Incoming package messages raise the same flag as a draw result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageGoodsMessage message) {
        binding.shopToolbar.setLuckEntryVisible(true);
        AppPrefs.getInstance().putBoolean("new_packagegood", true);
    }

    /**
     * Any VolumeEvent unmutes the sounds and restarts the background music.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VolumeEvent event) {
        setVolumeMuted(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        resetEggAnimation();
    }

    /**
     * Background music follows visibility: it starts here and pauses in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (bgPlayer != null) bgPlayer.start();

    }

    @Override
    public void onStop() {
        super.onStop();
        if (bgPlayer != null) bgPlayer.pause();
    }

    /**
     * 重置彩蛋
     */
    private void resetEggAnimation() {
        binding.shopToolbar.refreshGold();
        binding.shopToolbar.refreshNickname();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The luck entry is shown only while the flag set by results and package messages is true.
        binding.shopToolbar.setLuckEntryVisible(AppPrefs.getInstance().getBoolean("new_packagegood"));
    }

    @Override
    public void accept(View view) throws Exception {

        switch (view.getId()) {

            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_roll_one:
                EventTracker.getInstance().trackUmengEvent("roll_egg_one");
                // Coins are checked only when no free draw is left and prices are loaded. For
                // example, luckTimes 0, price "100" and 80 gold opens the balance dialog and
                // starts nothing.
                if (luckTimes == 0 && goodsNumByLuckTimes != null &&
                        app.config2.GoodsManager.getInstance().getGoldNum() < Integer.parseInt(goodsNumByLuckTimes.get(1))) {
                    AppUtils.showBalanceInsufficientDialog(this);
                    return;
                }
                // Locks the buttons and starts the sounds, swaps the idle animation for the play
                // animation, then sends the request. The second argument is 1 for a free draw and
                // 0 for a paid one.
                setButtonsEnabled(false);
                binding.rollOnePlayAnimation.startAnimation();
                binding.rollOnePlayAnimation.setVisibility(View.VISIBLE);
                binding.rollReadyAnimation.stopAnimation(false);
                binding.rollReadyAnimation.setVisibility(View.INVISIBLE);
                presenter.rollLuck(1, luckTimes > 0 ? 1 : 0);
                break;
            // Tapping a play animation shows the result early once it has arrived. Before that,
            // taps do nothing.
            case R.id.svga_roll_play_one:
            case R.id.svga_roll_play_ten:
                if (luckResult == null) {
                    return;
                }
                showResultDialog();
                break;
            case R.id.iv_roll_ten:
                EventTracker.getInstance().trackUmengEvent("roll_egg_ten");
                // A ten-draw is free only with at least 10 free draws. With 7 free, the coin check
                // applies and rollLuck(10, 0) is sent, so the draw is paid in full.
                if (luckTimes < 10 &&
                        goodsNumByLuckTimes != null &&
                        app.config2.GoodsManager.getInstance().getGoldNum() < Integer.parseInt(goodsNumByLuckTimes.get(10)))
                {
                    AppUtils.showBalanceInsufficientDialog(this);
                    return;
                }
                setButtonsEnabled(false);
                binding.rollTenPlayAnimation.setVisibility(View.VISIBLE);
                binding.rollTenPlayAnimation.startAnimation();
                binding.rollReadyAnimation.stopAnimation(false);
                binding.rollReadyAnimation.setVisibility(View.INVISIBLE);
                presenter.rollLuck(10, luckTimes >= 10 ? 10 : 0);
                break;
            case R.id.ll_prize_preview:
                pageHelper.startActivity(RollPrizePreviewActivity.class);
                break;
            case R.id.ll_roll_help:
                EventTracker.getInstance().trackUmengEvent("roll_egg_help");
                // The help page URL comes from ImageUrlUtils under the key "luck_desc".
                RoomNavigator.openWebUrlWithTitle(this, ImageUrlUtils.getUrl("luck_desc"), AppUtils.getString3(R.string.roll_help));
                break;
            case R.id.ll_my_package:
                EventTracker.getInstance().trackUmengEvent("roll_egg_package");
                pageHelper.startActivity(MyPackageActivity.class);
                break;

        }
    }

    /**
     * Muting sets all three volumes to zero. Unmuting restores full volume and also starts the
     * background music.
     */
    private void setVolumeMuted(boolean isMuted) {
        if (isMuted) {
            if(machinePlayer!=null) machinePlayer.setVolume(0, 0);
            if(sunshinePlayer!=null) sunshinePlayer.setVolume(0, 0);
            if(bgPlayer!=null)bgPlayer.setVolume(0, 0);
        } else {
            if(machinePlayer!=null) machinePlayer.setVolume(1f, 1f);
            if(sunshinePlayer!=null) sunshinePlayer.setVolume(1f, 1f);
            if(bgPlayer!=null){
                bgPlayer.setVolume(1f, 1f);
                bgPlayer.start();

            }
        }
    }

    /**
     * Each player is released and nulled so the null checks elsewhere skip it afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bgPlayer != null) {
            bgPlayer.release();
            bgPlayer = null;
        }

        if (machinePlayer != null) {
            machinePlayer.release();
            machinePlayer = null;
        }

        if (sunshinePlayer != null) {
            sunshinePlayer.release();
            sunshinePlayer = null;
        }
    }
}
