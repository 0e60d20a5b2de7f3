/*
 * Runs the room screen's bottom toolbar: message entry, emoji, own mute, room sound mute, private
 * messages, gift and function buttons. Four fields cache mic and mute state from LantaRenManager;
 * loadData reads them and MicEvent updates them. refreshControls turns those fields and the room
 * type into icon visibility and images. Clicks arrive in accept and either toggle state through
 * LantaRenManager or post bus events that other panels react to. For example, ReceiverEvent opens
 * the gift panel. The unread badge is fetched asynchronously from RongManager on each
 * UnreadCountEvent.
 */
package app.room.panel;

import app.message.RoomRefreshEvent;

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

import fragment.BaseFragment;

import app.binding.SliceRoomToolBar1v1Binding;
import event.KeyboardShowEvent;
import event.ShowPanelEvent;
import app.event.ReceiverEvent;
import event.FuncRefreshEvent;
import app.event.MicEvent;
import app.im.RongManager;
import app.manager.EventTracker;
import app.manager.LantaRenManager;
import ui.room.MenuPopup;
import app.session2.UserSession;
import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.DensityUtils;
import app.util2.ToastUtil;
import app.util2.ViewClicks;

import callback.RequestCallback;

import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import state.UnreadCountEvent;

import io.reactivex.functions.Consumer;

public class MicToolbarFragment extends BaseFragment<RoomActivity, SliceRoomToolBar1v1Binding> implements Consumer<View> {

    /**
     * True when the current user is on a mic; refreshControls shows the mute and emoji icons only
     * while it is true.
     */
    private boolean canSpeak;
    /**
     * Copied from LantaRenManager.isSpeaking() and flipped locally by the mute click. True draws
     * the muted icon.
     */
    private boolean selfMuted;
    private boolean roomMuted;
    /**
     * Mic state of the current mic, or 2 when there is none. State 3 disables the mute icon.
     */
    private int micState;
    private EggmachineView eggMachine;
    /**
     * Keeps the first-mic tip check to at most once per fragment instance, however often
     * refreshControls runs.
     */
    private boolean firstTipShown = false;

    @Override
    public SliceRoomToolBar1v1Binding createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return SliceRoomToolBar1v1Binding.inflate(inflater, container, false);
    }

    @Override
    public void loadData() {
        registerBus();
        ViewClicks.clicks(viewHolder.funcContainer, this);
        ViewClicks.clicks(viewHolder.messageText, this);
        ViewClicks.clicks(viewHolder.emojiIcon, this);
        ViewClicks.clicks(viewHolder.muteIcon, this);
        ViewClicks.clicks(viewHolder.roomMuteIcon, this);
        ViewClicks.clicks(viewHolder.privateMessageIcon, this);
        ViewClicks.clicks(viewHolder.giftIcon, this);
        canSpeak = LantaRenManager.getInstance().isOnMic();
        selfMuted = LantaRenManager.getInstance().isSpeaking();
        micState = LantaRenManager.getInstance().getCurrentMic() != null ? LantaRenManager.getInstance().getCurrentMic().getMicState() : 2;
        // Room mute is read from the manager only here. After that it changes only through the
        // room-mute click, because MicEvent does not re-read it.
        roomMuted = LantaRenManager.getInstance().isPaused();
        refreshControls();
        // Calling the handler directly loads the unread badge once without waiting for a bus
        // event.
        onEvent(new UnreadCountEvent());
        // The null check keeps a single egg machine badge if loadData runs again. The love party
        // view below has no such check and is created on every call.
        if (eggMachine == null) {
            eggMachine = new EggmachineView(getActivity()) {
                @Override
                public void initView() {
                    super.initView();
                    updateVisibility();
                }
            };
            // A 5dp square pinned to the func container's top-right corner with a 2dp inset. The
            // love party view uses the same layout.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(5), DensityUtils.dpToPx(5));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.setMargins(0, DensityUtils.dpToPx(2), DensityUtils.dpToPx(2), 0);
            eggMachine.setLayoutParams(layoutParams);
            viewHolder.funcContainer.addView(eggMachine);
        }

        LovePartyReadView lovePartyReadView = new LovePartyReadView(getActivity());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(5), DensityUtils.dpToPx(5));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.setMargins(0, DensityUtils.dpToPx(2), DensityUtils.dpToPx(2), 0);
        lovePartyReadView.setLayoutParams(layoutParams);
        // The view is always constructed but attached only when ranking is enabled.
        if (LovePartyReadView.isRankEnabled()) {
            viewHolder.funcContainer.addView(lovePartyReadView);
        }
        // Binds the timing gift view to the gift icon.
        viewHolder.timingGiftView.bindTarget(viewHolder.giftIcon);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicEvent event) {
        canSpeak = LantaRenManager.getInstance().isOnMic();
        micState = LantaRenManager.getInstance().getCurrentMic() != null ? LantaRenManager.getInstance().getCurrentMic().getMicState() : 2;
        selfMuted = LantaRenManager.getInstance().isSpeaking();
        refreshControls();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomRefreshEvent event) {
        refreshControls();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnreadCountEvent event) {
        // The callback can arrive after the binding's views are gone, hence the null checks.
        // Counts over 99 show 99+: 150 shows 99+, 42 shows 42. Zero makes the badge INVISIBLE,
        // which still keeps its layout space; errors do the same.
        RongManager.getInstance().getTotalUnreadCount(new RequestCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                if (viewHolder.unreadMessageNumText == null) {
                    return;
                }
                if (data > 0) {
                    viewHolder.unreadMessageNumText.setVisibility(View.VISIBLE);
                    if (data > 99) {
                        viewHolder.unreadMessageNumText.setText("99+");
                    } else {
                        viewHolder.unreadMessageNumText.setText(String.valueOf(data));
                    }
                } else {
                    viewHolder.unreadMessageNumText.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (viewHolder.unreadMessageNumText == null) {
                    return;
                }
                viewHolder.unreadMessageNumText.setVisibility(View.INVISIBLE);
            }

        });
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_message:
                // A ban stops both the keyboard event and the tracking call.
                if (isMessageBanned())
                    return;
                EventBus.getDefault().post(new KeyboardShowEvent());
                EventTracker.getInstance().trackUmengEvent("room_message");
                break;

            case R.id.iv_room_mute:
                // The local flag flips right after the manager call, without waiting for any
                // result, and the icons are then redrawn.
                if (roomMuted) {
                    LantaRenManager.getInstance().resumeRoom();
                    roomMuted = false;
                    ToastUtil.showShortRes(R.string.text_room_unmute);
                } else {
                    LantaRenManager.getInstance().pauseRoom();
                    roomMuted = true;
                    ToastUtil.showShortRes(R.string.text_room_mute);
                }
                refreshControls();
                EventTracker.getInstance().trackUmengEvent("room_mute");
                break;
            case R.id.iv_mute:
                // Same pattern for the user's own mic: openMic or closeMic with true, then the
                // flag flips and the icon is redrawn.
                if (selfMuted) {
                    LantaRenManager.getInstance().openMic(true);
                    selfMuted = false;
                    ToastUtil.showShortRes(R.string.un_mute_tip);
                } else {
                    LantaRenManager.getInstance().closeMic(true);
                    selfMuted = true;
                    ToastUtil.showShortRes(R.string.mute_tip);
                }
                refreshControls();
                EventTracker.getInstance().trackUmengEvent("room_mic_shut");
                break;
            case R.id.iv_emoj:
                EventBus.getDefault().post(new ShowPanelEvent());
                EventTracker.getInstance().trackUmengEvent("room_mic_emoj");
                break;
            case R.id.iv_gift:
                // Passes a null receiver. GiftPanelFragment shows itself on this event and hands
                // the event to its panel.
                EventBus.getDefault().post(new ReceiverEvent(null));
                EventTracker.getInstance().trackUmengEvent("room_gift");
                break;
            case R.id.iv_private_message:
                getActivity().pageHelper.startActivity(FriendListActivity.class);
                EventTracker.getInstance().trackUmengEvent("room_friend");
                break;
            case R.id.iv_func:
                // The egg machine's second level is dismissed before FuncRefreshEvent is posted.
                if (eggMachine != null) {
                    eggMachine.dismissSecondLevel();
                }
                EventBus.getDefault().post(new FuncRefreshEvent());
                EventTracker.getInstance().trackUmengEvent("room_toolbar");
                break;
        }
    }

    private boolean isMessageBanned() {
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        if (roomInfo == null)
            return false;
        // Any positive ban time counts as banned and shows a fixed toast. With no room info the
        // user is never treated as banned.
        if (roomInfo.getMessageBanTime() > 0) {
            ToastUtil.showShort("您已被禁言");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the first mic user whose id differs from the logged-in user. Returns null when the
     * list is empty or holds only that user.
     */
    private UserInfo findOtherUser() {
        for (UserInfo user : LantaRenManager.getInstance().getMicUsers()) {
            if (user.getUserId() != UserSession.getInstance().getUser().userId) {
                return user;
            }
        }
        return null;
    }

    /**
     * Order matters. canSpeak sets the mute and emoji visibility first. Message, func container
     * and room mute are then forced visible, and room types 1 and 2 override parts of that. The
     * AppUtils flag is applied last, so it hides the func container in every room type. For
     * example, in type 2 while not on a mic, mute ends up visible even though canSpeak hid it.
     */
    private void refreshControls() {
        if (canSpeak) {
            viewHolder.muteIcon.setVisibility(View.VISIBLE);
            viewHolder.emojiIcon.setVisibility(View.VISIBLE);
            if (!firstTipShown) {
                firstTipShown = true;
                // The pref counts how many times the tip has been shown. Values below 2 schedule
                // it 500ms later on the mute icon, so after two showings it stops.
                int tipCount = AppPrefs.getInstance().getInt("FIRST_UP_MIC_TIP");
                if (tipCount < 2) {
                    viewHolder.muteIcon.postDelayed(() -> showFirstUpMicTip(tipCount), 500);
                }
            }
        } else {
            viewHolder.muteIcon.setVisibility(View.GONE);
            viewHolder.emojiIcon.setVisibility(View.GONE);
        }
        // State 3 only disables the mute icon; its visibility is decided elsewhere.
        if (micState == 3) {
            viewHolder.muteIcon.setEnabled(false);
        } else {
            viewHolder.muteIcon.setEnabled(true);
        }
        if (selfMuted) {
            viewHolder.muteIcon.setImageResource(R.mipmap.ic_mute_state);
        } else {
            viewHolder.muteIcon.setImageResource(R.mipmap.ic_unmute_state);
        }
        if (roomMuted) {
            viewHolder.roomMuteIcon.setImageResource(R.mipmap.ic_room_mute);
        } else {
            viewHolder.roomMuteIcon.setImageResource(R.mipmap.ic_room_unmute);
        }
        viewHolder.messageText.setVisibility(View.VISIBLE);
        viewHolder.funcContainer.setVisibility(View.VISIBLE);
        viewHolder.roomMuteIcon.setVisibility(View.VISIBLE);
        if (LantaRenManager.getInstance().getRoomType2() == 1) {
            viewHolder.funcContainer.setVisibility(View.GONE);
            viewHolder.emojiIcon.setVisibility(View.VISIBLE);
            viewHolder.muteIcon.setVisibility(View.GONE);
            viewHolder.roomMuteIcon.setVisibility(View.GONE);
            // Type 1 widens the message field to 200dp by editing its existing layout params.
            viewHolder.messageText.getLayoutParams().width = DensityUtils.dpToPx(200);
        }
        if (LantaRenManager.getInstance().getRoomType2() == 2) {
            viewHolder.emojiIcon.setVisibility(View.INVISIBLE);
            viewHolder.messageText.setVisibility(View.INVISIBLE);
            viewHolder.muteIcon.setVisibility(View.VISIBLE);
        }
        if (!AppUtils.isAlwaysEnabled()) {
            viewHolder.funcContainer.setVisibility(View.GONE);
        }
    }

    private void showFirstUpMicTip(int count) {
        // The delay lets things change in between. Nothing happens if the activity is gone or the
        // mute icon is no longer visible, and the count is then not increased.
        if (getActivity() == null || viewHolder.muteIcon == null)
            return;
        if (viewHolder.muteIcon.getVisibility() != View.VISIBLE) {
            return;
        }
        // The counter is increased before the popup is shown, so each showing counts toward the
        // limit of two.
        AppPrefs.getInstance().putInt("FIRST_UP_MIC_TIP", count + 1);
        MenuPopup popup = new MenuPopup(getActivity());
        popup.showAbove(viewHolder.muteIcon);
    }
}
