package app.room.panel;

import app.binding.RoomToolBarBinding;
import callback.RequestCallback;
import app.event.MicEvent;
import app.event.ReceiverEvent;
import event.ShowPanelEvent;
import event.KeyboardShowEvent;
import event.FuncRefreshEvent;
import fragment.BaseFragment;
import app.manager.EventTracker;
import app.manager.LantaRenManager;
import app.message.RoomRefreshEvent;
import app.im.RongManager;
import app.session2.UserSession;
import state.PointBitmap;
import state.UnreadCountEvent;
import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;
import ui.room.GiftFlyDialog;
import ui.room.MenuPopup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.friend.activity.FriendListActivity;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import com.lorvovex.voicefun.lantaren.view.EggmachineView;
import com.lorvovex.voicefun.lantaren.view.LovePartyReadView;

import io.reactivex.functions.Consumer;
import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 房间-toolbar
 */
public class RoomToolbarFragment extends BaseFragment<RoomActivity, RoomToolBarBinding> implements Consumer<View> {
    private EggmachineView eggMachineView;//彩蛋机view
    private boolean seatVisible; //是否坐麦
    private boolean muted;  //自己是否静音
    private int micState;   //麦克风状态
    private boolean roomMuted; //房间是否静音
    private boolean tipShown = false;

    private void refreshButtons() {
        if (seatVisible) {
            viewHolder.muteIcon.setVisibility(View.VISIBLE);
            viewHolder.emojiIcon.setVisibility(View.VISIBLE);
            // tipShown limits the tip to once per fragment instance, so repeated mic events while
            // seated never queue a second popup.
            if (!tipShown) {
                tipShown = true;
                // The stored count is how many times the tip has been shown; an unset key is taken
                // here as below the limit of 2, so the tip can appear on a first visit.
                int firstUpMicTip = AppPrefs.getInstance().getInt("FIRST_UP_MIC_TIP");
                // 最多提示两次
                if (firstUpMicTip < 2) {
                    // Delayed 500 ms so the mute icon is laid out before the popup anchors to it;
                    // showFirstUpMicTip rechecks state because the view may be gone by then.
                    viewHolder.muteIcon.postDelayed(() -> showFirstUpMicTip(firstUpMicTip), 500L);
                }
            }
        } else {
            viewHolder.muteIcon.setVisibility(View.GONE);
            viewHolder.emojiIcon.setVisibility(View.GONE);
        }

        // Mic state 3 disables the mute toggle; any other value, including the fallback 2 used
        // when there is no current mic, leaves it enabled.
        if (micState == 3) {
            viewHolder.muteIcon.setEnabled(false);
        } else {
            viewHolder.muteIcon.setEnabled(true);
        }

        if (muted) {
            viewHolder.muteIcon.setImageResource(R.mipmap.ic_mute_state);
        } else {
            viewHolder.muteIcon.setImageResource(R.mipmap.ic_unmute_state);
        }

        if (roomMuted) {
            viewHolder.roomMuteIcon.setImageResource(R.mipmap.ic_room_mute);
        } else {
            viewHolder.roomMuteIcon.setImageResource(R.mipmap.ic_room_unmute);
        }

        // These three are reset to visible on every refresh so a room-type override from an
        // earlier call does not stick.
        viewHolder.messageText.setVisibility(View.VISIBLE);
        viewHolder.functionIcon.setVisibility(View.VISIBLE);
        viewHolder.roomMuteIcon.setVisibility(View.VISIBLE);
        //房间类型 1
        if (LantaRenManager.getInstance().getRoomType2() == 1) {
            viewHolder.functionIcon.setVisibility(View.GONE);
            viewHolder.emojiIcon.setVisibility(View.VISIBLE);
            viewHolder.muteIcon.setVisibility(View.GONE);
            viewHolder.roomMuteIcon.setVisibility(View.GONE);
            viewHolder.messageText.getLayoutParams().width = DensityUtils.dp2px(200.0F);
        }

        //房间类型 2
        if (LantaRenManager.getInstance().getRoomType2() == 2) {
            viewHolder.emojiIcon.setVisibility(View.INVISIBLE);
            viewHolder.messageText.setVisibility(View.INVISIBLE);
            viewHolder.muteIcon.setVisibility(View.VISIBLE);
        }

        // Applied last so the function icon stays hidden whatever the room type set above.
        if (!AppUtils.isAlwaysEnabled()) {
            viewHolder.functionIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only when a room is loaded and its ban time is positive; the toast is shown as
     * a side effect, so callers just return.
     */
    private boolean isMessageBanned() {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null) {
            return false;
        }
        if (roomInfo.getMessageBanTime() > 0) {
            ToastUtil.showShort("您已被禁言");
            return true;
        }
        return false;
    }

    @Override
    public void loadData() {
        registerBus();

        ViewClicks.clicks(viewHolder.functionIcon, this);
        ViewClicks.clicks(viewHolder.messageText, this);
        ViewClicks.clicks(viewHolder.emojiIcon, this);
        ViewClicks.clicks(viewHolder.muteIcon, this);
        ViewClicks.clicks(viewHolder.roomMuteIcon, this);
        ViewClicks.clicks(viewHolder.privateMessageIcon, this);
        ViewClicks.clicks(viewHolder.giftIcon, this);

        seatVisible = LantaRenManager.getInstance().isOnMic();
        muted = LantaRenManager.getInstance().isSpeaking();
        // With no current mic the state falls back to 2, which keeps the mute icon enabled.
        micState = LantaRenManager.getInstance().getCurrentMic() != null ? LantaRenManager.getInstance().getCurrentMic().getMicState() : 2;
        roomMuted = LantaRenManager.getInstance().isPaused();

        refreshButtons();
        // Fires the unread handler directly so the badge is filled on first load without waiting
        // for a posted event.
        onEvent(new UnreadCountEvent());

        // Created once; later loadData calls reuse the existing view so the function icon never
        // gets a second egg-machine badge.
        if (eggMachineView == null) {
            eggMachineView = new EggmachineView(getActivity()) {
                @Override
                public void initView() {
                    super.initView();
                    updateVisibility();
                }
            };
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(5.0F), DensityUtils.dp2px(5.0F));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.setMargins(0, DensityUtils.dp2px(2.0F), DensityUtils.dp2px(2.0F), 0);
            eggMachineView.setLayoutParams(layoutParams);
            viewHolder.functionIcon.addView(eggMachineView);
        }

        // Unlike the egg-machine view, a new view is built on every call and added again whenever
        // the rank is enabled.
        LovePartyReadView lovePartyReadView = new LovePartyReadView(getActivity());
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(DensityUtils.dp2px(5.0F), DensityUtils.dp2px(5.0F));
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams1.setMargins(0, DensityUtils.dp2px(2.0F), DensityUtils.dp2px(2.0F), 0);
        lovePartyReadView.setLayoutParams(layoutParams1);

        if (LovePartyReadView.isRankEnabled()) {
            viewHolder.functionIcon.addView(lovePartyReadView);
        }

        viewHolder.timingGiftView.bindTarget(viewHolder.giftIcon);
    }

    @Override
    public RoomToolBarBinding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return RoomToolBarBinding.inflate(inflater, container, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicEvent event) {
        seatVisible = LantaRenManager.getInstance().isOnMic();
        micState = LantaRenManager.getInstance().getCurrentMic() != null ? LantaRenManager.getInstance().getCurrentMic().getMicState() : 2;
        muted = LantaRenManager.getInstance().isSpeaking();
        refreshButtons();
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_message:
                if (isMessageBanned()) {
                    return;
                }
                EventBus.getDefault().post(new KeyboardShowEvent());
                EventTracker.getInstance().trackUmengEvent("room_message");
                break;
            case R.id.iv_emoj:
                EventBus.getDefault().post(new ShowPanelEvent());
                EventTracker.getInstance().trackUmengEvent("room_mic_emoj");
                break;
            case R.id.iv_func:
                if (eggMachineView != null) {
                    eggMachineView.dismissSecondLevel();
                }
                EventBus.getDefault().post(new FuncRefreshEvent());
                EventTracker.getInstance().trackUmengEvent("room_toolbar");
                break;
            case R.id.iv_mute: //切换麦克风静音
                // The local flag flips at once, without waiting for a MicEvent, so the icon and
                // toast match the tap straight away.
                if (muted) {
                    LantaRenManager.getInstance().openMic(true);
                    muted = false;
                    ToastUtil.showShortRes(R.string.un_mute_tip);
                } else {
                    LantaRenManager.getInstance().closeMic(true);
                    muted = true;
                    ToastUtil.showShortRes(R.string.mute_tip);
                }
                refreshButtons();
                EventTracker.getInstance().trackUmengEvent("room_mic_shut");
                break;
            case R.id.iv_room_mute: //切换房间静音
                // Room mute state is kept only here and set once in loadData; MicEvent does not
                // refresh it.
                if (roomMuted) {
                    LantaRenManager.getInstance().resumeRoom();
                    roomMuted = false;
                    ToastUtil.showShortRes(R.string.text_room_unmute);
                } else {
                    LantaRenManager.getInstance().pauseRoom();
                    roomMuted = true;
                    ToastUtil.showShortRes(R.string.text_room_mute);
                }
                refreshButtons();
                EventTracker.getInstance().trackUmengEvent("room_mute");
                break;
            case R.id.iv_private_message:
                getActivity().pageHelper.startActivity(FriendListActivity.class);
                EventTracker.getInstance().trackUmengEvent("room_friend");
                break;
            case R.id.iv_gift:
                // A null receiver is posted when the gift button is tapped.
                EventBus.getDefault().post(new ReceiverEvent(null));
                EventTracker.getInstance().trackUmengEvent("room_gift");
                break;
            default:
                break;
        }
    }

    private UserInfo findOtherUser() {
        for (UserInfo user : LantaRenManager.getInstance().getMicUsers()) {
            // Returns the first mic user whose id differs from the current user, or null when the
            // current user is alone or the list is empty.
            if (user.getUserId() != UserSession.getInstance().getUser().userId) {
                return user;
            }
        }

        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomRefreshEvent event) {
        refreshButtons();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PointBitmap event) {
        new GiftFlyDialog(getActivity())
                .startFly(event.posX, event.posY, event.bitmap, viewHolder.giftIcon);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnreadCountEvent event) {
        // The callback may run after the view is torn down, so both branches check the badge view
        // before touching it.
        RongManager.getInstance().getTotalUnreadCount(new RequestCallback<Integer>() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (viewHolder.unreadMessageNum == null) {
                    return;
                }
                viewHolder.unreadMessageNum.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onSuccess(Integer data) {
                if (viewHolder.unreadMessageNum == null) {
                    return;
                }
                if (data > 0) {
                    viewHolder.unreadMessageNum.setVisibility(View.VISIBLE);
                    // Counts above 99 are capped as "99+" to keep the badge short; zero or fewer
                    // hides it.
                    if (data > 99) {
                        viewHolder.unreadMessageNum.setText("99+");
                    } else {
                        viewHolder.unreadMessageNum.setText(String.valueOf(data));
                    }
                } else {
                    viewHolder.unreadMessageNum.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    //首次上麦弹框提示
    private void showFirstUpMicTip(int tipCount) {
        if (getActivity() == null) {
            return;
        }
        if (viewHolder.muteIcon == null) {
            return;
        }
        // Skips without counting when the icon was hidden during the delay, so a tip that was not
        // shown does not use up one of the two.
        if (viewHolder.muteIcon.getVisibility() != View.VISIBLE) {
            return;
        }
        // The count is saved before the popup is shown, so a crash or dismissal still counts as
        // one showing.
        AppPrefs.getInstance().putInt("FIRST_UP_MIC_TIP", tipCount + 1);
        MenuPopup menuPopup = new MenuPopup(getActivity());
        menuPopup.showAbove(viewHolder.muteIcon);
    }

}
