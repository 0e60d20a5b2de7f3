/*
 * Shows one packet's countdown-and-open screen and drives it through four display states: 1
 * counting down, 2 ready to open, 3 all taken and 4 received. The dialog registers itself as the
 * ReadPackage's countdown listener, so ticks update the timer bar and the finish callback switches
 * to state 2. The open button calls RedIdPresenter, whose success or error callback sets the state
 * on both the dialog and the shared ReadPackage and asks it to refresh its list item. The thanks
 * and see-luck buttons hand off to an event or to LuckListDialog, and dismiss stops the pulse and
 * detaches the listener.
 */
package dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.bussinessModel.api.bean.CacheUserSimpleInfo;
import com.lorvovex.voicefun.lantaren.bean.AtUser;
import com.lorvovex.voicefun.lantaren.slice.RoomSkyReadPackgeShowSlice;

import androidx.annotation.NonNull;

import app.binding.DialogRoomSkyDetailBinding;
import app.dialog3.BaseDialog;
import app.event.AtUserEvent;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ImageUtils;
import app.util2.TimeUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import app.lantaren.contract.PasswordContract;
import app.lantaren.presenter.RedIdPresenter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import image.ImageUrlUtils;
import org.greenrobot.eventbus.EventBus;

public class OpenRedPacketDialog extends BaseDialog<DialogRoomSkyDetailBinding> implements RoomSkyReadPackgeShowSlice.ReadPackage.CountdownListener, Consumer<View>, PasswordContract.View2 {

    /**
     * Milliseconds used by every reveal and fade animation in this dialog.
     */
    private static final int ANIM_DURATION = 300;
    private RoomSkyReadPackgeShowSlice.ReadPackage readPackage;
    private PasswordContract.Listener presenter;
    /**
     * Only one pulse set is kept, so a later startPulse or dismiss can cancel it.
     */
    private AnimatorSet pulseAnimator;

    public OpenRedPacketDialog(@NonNull Context context, RoomSkyReadPackgeShowSlice.ReadPackage readPackage) {
        super(context);
        this.readPackage = readPackage;
        presenter = new RedIdPresenter(this);
        // initData needs readPackage assigned first, because it registers the listener and reads
        // remainingMillis, status and type.
        initData();
    }


    /**
     * Lifts the avatar and name 26dp up while fading both result texts from 0 to 1 over
     * ANIM_DURATION; the non-animated branches of updateState set the same 26dp offset directly,
     * so both paths end at the same layout.
     */
    private void playRevealAnimation() {
        binding.ivUserPic.animate()
                .translationY(-DensityUtils.dpToPx(26))
                .setDuration(ANIM_DURATION).start();
        binding.tvUserName.animate()
                .translationY(-DensityUtils.dpToPx(26))
                .setDuration(ANIM_DURATION).start();
        binding.tvResultTile.setAlpha(0f);
        binding.tvResultDesc.setAlpha(0f);
        binding.tvResultTile
                .animate()
                .alphaBy(0)
                .alpha(1)
                .setDuration(ANIM_DURATION)
                .start();
        binding.tvResultDesc
                .animate()
                .alphaBy(0)
                .alpha(1)
                .setDuration(ANIM_DURATION)
                .start();
    }

    private void initData() {
        readPackage.setCountdownListener(this);
        // Shows the current remaining time at once instead of waiting for the first tick, then
        // draws the stored status without animation because this is the first render.
        updateProgress(readPackage.remainingMillis);
        updateState(readPackage.status, false);

        // Type 2 gets the extra background; other types leave ivBg at its layout visibility.
        if (readPackage.type == 2) {
            binding.ivBg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 逐步变大又变小，实现脉动效果
     *
     * @param view
     */
    private void startPulse(View view, float startScale, float endScale) {
        // Each axis runs from start to end and back, e.g. 1 to 1.2 to 1 over 2000 ms, repeating
        // forever until cancelled.
        List<Animator> animatorList = new ArrayList<>();
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(view, "scaleY", startScale, endScale, startScale);
        oa1.setRepeatCount(ValueAnimator.INFINITE);
        animatorList.add(oa1);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(view, "scaleX", startScale, endScale, startScale);
        oa2.setRepeatCount(ValueAnimator.INFINITE);
        animatorList.add(oa2);
        // Cancels any earlier pulse, so entering state 2 twice does not leave two infinite
        // animators driving the same scale.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorList);
        set.setDuration(2000);
        pulseAnimator = set;
        set.start();
    }

    /**
     * 更新红包倒计时进度
     */
    private void updateProgress(long time) {
        try {
            String remaining = TimeUtils.formatDuration(time, TimeUtils.getDefaultFormat());
            // Progress is in whole seconds, truncated, so 12500 ms gives 12. Any failure in
            // formatting or in the view updates is swallowed, so a tick cannot throw out of here.
            binding.pbTimer.setProgress((int) (time / 1000));
            binding.tvTimerTime.setText(remaining);
        } catch (Throwable throwable) {

        }
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_open:
                // Disabled before the request so repeated taps cannot send a second open;
                // showRedPacketOpened and showOpenRedPacketError turn it back on.
                binding.ivOpen.setEnabled(false);
                //开启红包
                presenter.openRedPacket(readPackage.redInfo.redId);
                break;
            case R.id.tv_see_other_luck:
                //查看手气最佳的列表
                LuckListDialog luckListDialog = new LuckListDialog(getContext(), readPackage.redInfo.redId);
                // readPackage.type doubles as the level, so type 2 shows the high-level
                // description.
                luckListDialog.setLevelDesc(readPackage.type);
                luckListDialog.show();
                dismiss();
                break;
            case R.id.tv_thanks:
            case R.id.tv_thanks_2:
                //发送 感谢老板xxx的红包 + emoji
                String thanks = "感谢 @" + readPackage.redInfo.user.getNickName() +" 的红包，谢谢老板❤️";
                //@昵称在消息中的起始位置和长度
                AtUser atUser = new AtUser();
                // Index 3 is the '@' in the thanks text, after the two leading characters and the
                // space. The length spans the '@', the nickname and the trailing space, e.g.
                // nickname Tom gives position 3 and length 5.
                atUser.position = 3;
                atUser.length = readPackage.redInfo.user.getNickName().length() + 2;
                atUser.userId = readPackage.redInfo.user.getUserId();
                List<AtUser> atUserList = new ArrayList<>();
                atUserList.add(atUser);
                // The message and its mention range are handed off through the default EventBus;
                // this dialog does not send the message itself.
                EventBus.getDefault().post(new AtUserEvent(thanks, atUserList));
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCountdownTick(long time) {
        updateProgress(time);
    }

    @Override
    public DialogRoomSkyDetailBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DialogRoomSkyDetailBinding.inflate(inflater, viewGroup, false);
    }

    @Override
    public void onCountdownFinish() {
        try {
            // Any failure while redrawing is swallowed; state 2 also starts the open button's
            // pulse.
            updateState(2, true);//倒计时结束，更新为可开启
        } catch (Throwable throwable) {

        }
    }

    @Override
    public void showOpenRedPacketError(int code) {
        // Codes for a missing, already claimed or expired packet drop it from the list and close
        // the dialog. The daily-limit and retry codes only show a toast and keep the dialog open,
        // and unknown codes do nothing except re-enable the button.
        switch (code) {
            case 170002://红包不存在
                ToastUtil.showShort(AppUtils.getString3(R.string.red_package_no_existence));
                readPackage.removeFromList();
                dismiss();
                break;
            case 170006://已经领取过
                ToastUtil.showShort(AppUtils.getString3(R.string.red_package_already_get_desc));
                readPackage.removeFromList();
                dismiss();
                break;
            case 170005://红包过期
                ToastUtil.showShort(AppUtils.getString3(R.string.red_package_overdue));
                readPackage.removeFromList();
                dismiss();
                break;
            case 170008: //每天最多可以抢6个红包，明天再来～
                ToastUtil.showShort("每天最多可以抢6个红包，明天再来～");
                break;
            case 170009: //同一设备每天最多可以抢6个红包，明天再来～
                ToastUtil.showShort("同一设备每天最多可以抢6个红包，明天再来～");
                break;
            case 170007://红包抢光了
                // Both the shared ReadPackage and the dialog move to state 3, then updateItemView
                // refreshes the packet's list row.
                readPackage.status = 3;  //更新状态为被抢光
                updateState(3, true);
                readPackage.updateItemView();
                break;
            case 170001:
            case 170010:
                ToastUtil.showShort("红包开启失败，请重试");
                break;
            default:
        }
        // Runs for every code, including the ones that dismissed, so the button is usable again
        // whenever the dialog stays open.
        binding.ivOpen.setEnabled(true);
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the infinite pulse, which would otherwise keep running after dismissal.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        // Clears the listener only if it is still this dialog, so a newer dialog that took over
        // the same ReadPackage keeps receiving ticks.
        if (readPackage.getCountdownListener() == this) {
            readPackage.setCountdownListener(null);
        }
    }

    /**
     * 更新红包抽奖界面
     */
    public void updateState(int state, boolean isNeedAnimation) {
        // Swaps both background images before any state branch, so every state of a type 2 packet
        // uses the alternate set.
        if (readPackage.type == 2) {//type 为 2 时使用另一套背景图
            binding.ivBgResult.setImageResource(R.mipmap.bg_room_sky_result_1);
            binding.ivBgReady.setImageResource(R.mipmap.bg_room_sky_ready_1);
        }
        // States outside 1 to 4 change no visibility but still refresh the sender's avatar and
        // name below.
        switch (state) {
            case 1:      //倒计时中
                binding.ivBgResult.setVisibility(View.INVISIBLE);
                binding.ivBgReady.setVisibility(View.VISIBLE);
                binding.flTimerContainer.setVisibility(View.VISIBLE);
                binding.tvTimerTitle.setVisibility(View.VISIBLE);
                binding.ivOpen.setVisibility(View.VISIBLE);
                // While counting down, the open button is shown but disabled; onCountdownFinish
                // later enables it through state 2.
                binding.ivOpen.setEnabled(false);
                binding.tvResultTile.setVisibility(View.INVISIBLE);
                binding.tvResultDesc.setVisibility(View.INVISIBLE);
                if (readPackage.type == 2) {
                    binding.tvThanks2.setVisibility(View.GONE);
                }else {
                    binding.tvThanks.setVisibility(View.GONE);
                }
                binding.tvSeeOtherLuck.setVisibility(View.GONE);
                break;
            case 2:      //可开启
                binding.ivBgResult.setVisibility(View.INVISIBLE);
                binding.ivBgReady.setVisibility(View.VISIBLE);
                binding.flTimerContainer.setVisibility(View.INVISIBLE);
                binding.tvTimerTitle.setVisibility(View.INVISIBLE);
                binding.ivOpen.setVisibility(View.VISIBLE);
                binding.ivOpen.setEnabled(true);
                binding.tvResultTile.setVisibility(View.INVISIBLE);
                binding.tvResultDesc.setVisibility(View.INVISIBLE);
                if (readPackage.type == 2) {
                    binding.tvThanks2.setVisibility(View.GONE);
                }else {
                    binding.tvThanks.setVisibility(View.GONE);
                }
                binding.tvSeeOtherLuck.setVisibility(View.GONE);
                // Pulsing only starts here. States 3 and 4 hide the button with GONE, and dismiss
                // cancels the animator.
                startPulse(binding.ivOpen, 1, 1.2f);
                break;
            case 3:      //显示抢光
                binding.ivBgResult.setVisibility(View.VISIBLE);
                binding.ivBgReady.setVisibility(View.INVISIBLE);
                binding.flTimerContainer.setVisibility(View.INVISIBLE);
                binding.tvTimerTitle.setVisibility(View.INVISIBLE);
                binding.ivOpen.setVisibility(View.GONE);
                binding.tvResultTile.setVisibility(View.VISIBLE);
                binding.tvResultTile.setText("来晚啦");
                binding.tvResultDesc.setVisibility(View.VISIBLE);
                binding.tvResultDesc.setText("红包已经被抢光了");
                if (readPackage.type == 2) {
                    binding.tvThanks2.setVisibility(View.GONE);
                }else {
                    binding.tvThanks.setVisibility(View.GONE);
                }
                binding.tvSeeOtherLuck.setVisibility(View.VISIBLE);
                // Animates only when the change happens live, e.g. after a failed open; the
                // initial render jumps straight to the final 26dp offset.
                if (isNeedAnimation) {
                    playRevealAnimation(); //播放取消封面动画
                } else {
                    binding.ivUserPic.setTranslationY(-DensityUtils.dpToPx(26));
                    binding.tvUserName.setTranslationY(-DensityUtils.dpToPx(26));
                }
                break;
            case 4:      //已抢到
                binding.ivBgResult.setVisibility(View.VISIBLE);
                binding.ivBgReady.setVisibility(View.INVISIBLE);
                binding.flTimerContainer.setVisibility(View.INVISIBLE);
                binding.tvTimerTitle.setVisibility(View.INVISIBLE);
                binding.ivOpen.setVisibility(View.GONE);
                binding.tvResultTile.setVisibility(View.VISIBLE);
                // statusText is set by showRedPacketOpened, i.e. the gold_d string formatted with
                // the amount won.
                binding.tvResultTile.setText(readPackage.statusText);
                binding.tvResultDesc.setVisibility(View.VISIBLE);
                binding.tvResultDesc.setText("已经加入到账户中");
                binding.tvSeeOtherLuck.setVisibility(View.VISIBLE);
                // Thanks buttons appear only after a live open; reopening a packet that was
                // already received shows no thanks button.
                if (isNeedAnimation) {
                    playRevealAnimation();  //播放取消封面动画
                    if (readPackage.type == 2) {
                        binding.tvThanks2.setVisibility(View.VISIBLE);
                    }else {
                        binding.tvThanks.setVisibility(View.VISIBLE);
                    }
                    binding.tvThanks.setAlpha(0);
                    binding.tvThanks
                            .animate()
                            .alphaBy(0)
                            .alpha(1)
                            .setDuration(ANIM_DURATION)
                            .start();
                } else {
                    if (readPackage.type == 2) {
                        binding.tvThanks2.setVisibility(View.GONE);
                    }else {
                        binding.tvThanks.setVisibility(View.GONE);
                    }
                    binding.ivUserPic.setTranslationY(-DensityUtils.dpToPx(26));
                    binding.tvUserName.setTranslationY(-DensityUtils.dpToPx(26));
                }
                break;
        }
        // Runs after every state, so the sender's avatar and the title built from the nickname are
        // refreshed on each call.
        CacheUserSimpleInfo senderInfo = readPackage.redInfo.user;
        ImageUtils.displayObjectDefault(binding.ivUserPic, ImageUrlUtils.toPicUrl(senderInfo.getHeadPic()), R.mipmap.ic_pic_default_oval);
        binding.tvUserName.setText(String.format("%s的穿云箭", senderInfo.getNickName()));
    }

    @Override
    public void bindEvents() {
        ViewClicks.clicks(binding.flAllContainer, this);
        ViewClicks.clicksWithDelay(binding.ivOpen, this, 100);
        ViewClicks.clicks(binding.tvThanks, this);
        ViewClicks.clicks(binding.tvThanks2, this);
        ViewClicks.clicks(binding.tvSeeOtherLuck, this);
    }

    @Override
    public void showRedPacketOpened(int money) {
        // Stores the amount text and status 4 on the shared ReadPackage before redrawing, so
        // updateItemView and any later dialog for this packet see the received state.
        readPackage.statusText = String.format(AppUtils.getString3(R.string.gold_d), money);
        readPackage.status = 4;
        updateState(4, true);
        readPackage.updateItemView();
        binding.ivOpen.setEnabled(true);
    }

}
