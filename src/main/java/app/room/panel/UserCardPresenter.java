/*
 * Shows a room user's profile card and carries out the actions on it: adding as friend, mic
 * invite, taking a mic or leaving it, kicking, muting, locking, and ban checks. A UserInfoEvent
 * sets the card's user and works out whether that user is the viewer, whether the viewer owns the
 * room, and whether the user is on a mic and muted. It then asks for full details and shows the
 * card. Four presenters set up in loadData do the work. Their results come back through the
 * contract callbacks, where most failures show a toast and many successes do nothing here. The
 * card view calls back into this class through RoomCardCallback.
 */
package app.room.panel;

import android.Manifest;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;
import com.lorvovex.voicefun.lantaren.bean.resp.AccuProfitRespBean;
import com.lorvovex.voicefun.lantaren.view.UserCardView;

import app.binding.SliceRoomUserCardBinding;
import app.contract3.RoomContract;
import app.dialog3.LoadingDialog;
import app.event.ClosePanelEvent;
import app.event.UpEvent;
import app.event.UserInfoEvent;
import app.manager.EventTracker;
import app.manager.RoomPermissions;
import app.manager.LantaRenManager;
import app.presenter.ApplyPresenter;
import app.session2.UserSession;
import app.util2.AppUtils;
import app.util2.CropRequest;
import app.util2.MatchManager;
import app.util2.ToastUtil;
import app.lantaren.contract.ProfitContract;
import app.lantaren.contract.UserBanContract;
import app.lantaren.contract.UserDetailContract;
import app.lantaren.presenter.MicMenuPresenterImpl;
import app.lantaren.presenter.MicPresenter;
import app.lantaren.presenter.UserBanPresenter;

import fragment.BaseFragment;

import presenter3.BasePresenter;

import ui.popup.SendTextPopup;

import org.greenrobot.eventbus.EventBus;

public class UserCardPresenter extends BaseFragment<RoomActivity, SliceRoomUserCardBinding> implements UserDetailContract.View, ProfitContract.View, UserBanContract.View, RoomContract.RoomView, UserCardView.RoomCardCallback {

    /**
     * Worked out per user on each UserInfoEvent and reused when full details arrive, so the menu
     * keeps the same layout after the refresh.
     */
    private boolean isOnMic;
    private boolean isSelfRoom;
    private boolean isSelf;
    private boolean isMicMuted;
    private UserInfo userInfo;
    /**
     * Handles the user detail load, mic invites and kicks from the mic.
     */
    private UserDetailContract.Listener micPresenter;
    /**
     * Handles muting, unmuting and locking the mic seat; it is created directly in loadData,
     * unlike the other three presenters.
     */
    private ProfitContract.Listener micMenuPresenter;
    private UserBanContract.UserBanPresenterApi banPresenter;
    /**
     * Handles friend applications; it comes from the application object, not from the activity.
     */
    private RoomContract.RoomListener cpPresenter;

    @Override
    public SliceRoomUserCardBinding createView(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup container) {
        return SliceRoomUserCardBinding.inflate(inflater, container, false);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(UserInfoEvent event) {
        userInfo = event.userInfo;
        // micPresenter is set in loadData. This event arriving before loadData would throw a
        // NullPointerException.
        micPresenter.loadUserDetail(userInfo.getUserId());
        // The viewer is compared with the card's user by id; the result decides between leaving
        // the mic and kicking in onPushMicDown.
        isSelf = UserSession.getInstance().getUser().userId == userInfo.getUserId();
        isSelfRoom = LantaRenManager.getInstance().isRoomOwner();
        // A mic id of 0 from findMicIdByUserId is taken to mean the user holds no mic.
        isOnMic = LantaRenManager.getInstance().findMicIdByUserId(userInfo.getUserId()) != 0;
        if (isOnMic) {
            // mic state 3 marks a muted mic
            isMicMuted = LantaRenManager.getInstance().getMicInfo(LantaRenManager.getInstance().findMicIdByUser(userInfo.getUserId())).getMicState() == 3;
        }

        // The card is first shown with the event's user data; showUserInfo replaces it when the
        // detail request returns.
        viewHolder.userCard.setData(userInfo);

        viewHolder.userCard.updateMenuVisibility(isSelfRoom, isOnMic, isMicMuted);

        show();
    }

    @Override
    public void onPrimaryAction() {
        // Returns with no loading dialog and no request if the match check refuses.
        if (!MatchManager.getInstance().checkBeforeMatch(getActivity(), false)) {
            return;
        }
        LoadingDialog.getInstance(getActivity()).show();
        // Sends an apply of type 1 with empty text; onApplySent or onApplyFailed later dismisses
        // the loading dialog shown just before.
        cpPresenter.sendApply(userInfo.getUserId(), 1, "");
        EventTracker.getInstance().trackUmengEvent("user_card_cp");
    }

    @Override
    public void onApplyFriend() {
        // The same type 1 apply as the primary action, but with text entered by the user in a
        // popup anchored to the card.
        SendTextPopup dialog = new SendTextPopup(getActivity());
        dialog.setCallback(new SendTextPopup.SendCallback() {
            @Override
            public void onSend(String complexContent) {
                LoadingDialog.getInstance(getActivity()).show();
                cpPresenter.sendApply(userInfo.getUserId(), 1, complexContent);
            }
        });
        dialog.showAt(viewHolder.userCard);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(ClosePanelEvent event) {
        onDismiss();
    }

    @Override
    public void onInvite() {
        // Invites the card's user to mic index 0 in the current room.
        micPresenter.inviteToMic(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), userInfo, 0);
    }

    @Override
    public void onPushMicUp() {
        // Asks for the audio recording permission before requesting a mic for the viewer.
        CropRequest.CropRequestBuilder.newBuilder(getActivity())
                .setPermissions(Manifest.permission.RECORD_AUDIO)
                .build()
                .startCrop(new CropRequest.CropCallbackAdapter() {
                    @Override
                    public void onPermissionsGranted() {
                        // The mic is requested from onPermissionsGranted; onPermissionsDenied does
                        // nothing, so on that path no mic request is made.
                        LantaRenManager.getInstance().requestMic(0, new LantaRenManager.MicRequestCallback() {
                            @Override
                            public void onSuccess(int micId) {
                                // Only a returned mic id of -1 posts UpEvent(true); any other id
                                // leaves the UI alone.
                                if (micId == -1) {
                                    EventBus.getDefault().post(new UpEvent(true));
                                }
                            }

                            @Override
                            public void onError(int code) {
                                // Codes 40029, 40034, 40017 and 40016 each get their own toast;
                                // any other code goes to the generic request-error display.
                                switch (code) {
                                    case 40029:
                                        ToastUtil.showShortRes(R.string.text_mics_is_full);
                                        break;
                                    case 40034:
                                        ToastUtil.showShortRes(R.string.text_mics_need_review);
                                        break;
                                    case 40017:
                                        ToastUtil.showShortRes(R.string.text_mic_been_occupied);
                                        break;
                                    case 40016:
                                        ToastUtil.showShortRes(R.string.no_mic_can_use_tip);
                                        break;
                                    default:
                                        AppUtils.showRequestError(code);
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    public void onPermissionsDenied(Throwable e) {
                    }
                });
    }

    @Override
    public void onPushMicDown() {
        // The viewer on their own card always just leaves the mic. For someone else, the room
        // owner or a type 1 user can kick without a further check; anyone else can kick only if
        // RoomPermissions allows managing that user, and otherwise nothing happens.
        if (isSelf) {
            LantaRenManager.getInstance().leaveMic();
        } else {
            if (isSelfRoom || AppUtils.isType1User()) {
                micPresenter.kickFromMic(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), userInfo);
            } else {
                if (RoomPermissions.getInstance().canManage(userInfo)) {
                    micPresenter.kickFromMic(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), userInfo);
                }
            }
        }
    }

    @Override
    public void onOpenSeatPanel() {
        // Only asks for the user's ban status; the result comes back through the UserBanContract
        // callbacks.
        banPresenter.checkBanStatus(userInfo.getUserId());
    }

    @Override
    public void onMicOff() {
        // Mute, unmute and lock all look up the user's mic seat at click time, so they act on the
        // seat the user holds at that moment.
        micMenuPresenter.banMicVoice(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), LantaRenManager.getInstance().findMicIdByUser(userInfo.getUserId()));
    }

    @Override
    public void onMicOn() {
        micMenuPresenter.unbanMicVoice(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), LantaRenManager.getInstance().findMicIdByUser(userInfo.getUserId()));
    }

    @Override
    public void onMicLock() {
        micMenuPresenter.lockMic(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), LantaRenManager.getInstance().findMicIdByUser(userInfo.getUserId()));
    }

    @Override
    public void onKickFromRoomSuccess() {

    }

    @Override
    public void onRefuseMicInviteSuccess() {

    }

    @Override
    public void onKickFromMicSuccess() {

    }

    @Override
    public void onLoadUserDetailFailed() {
    }

    @Override
    public void onApplySent() {
        LoadingDialog.getInstance(getActivity()).dismiss();
        // After a successful apply the local user object is updated to friend state 1 with
        // deleteUserId cleared, and the card redraws its friend button from these fields.
        userInfo.friendState = 1;
        userInfo.deleteUserId = 0;
        viewHolder.userCard.updateFriendButton();
    }

    @Override
    public void onApplyFailed(int code) {
        LoadingDialog.getInstance(getActivity()).dismiss();
        AppUtils.showRequestError(code);
    }

    @Override
    public void onBanMicVoiceSuccess(int micId) {

    }

    @Override
    public void onBanMicVoiceFailed() {
        ToastUtil.showShortRes(R.string.text_room_op_error);
    }

    @Override
    public void onUnlockMicSuccess(int micId) {
    }

    @Override
    public void onInviteToMicSuccess() {
        ToastUtil.showShortRes(R.string.text_invite_success);
    }

    @Override
    public void onInviteToMicFailed(int err) {
        // Error 40041 and 40015 each get their own toast; any other code gets the generic
        // room-operation error.
        if (err == 40041) {
            ToastUtil.showShortRes(R.string.text_already_invited);
        } else if (err == 40015) {
            ToastUtil.showShortRes(R.string.user_not_in_room);
        } else {
            ToastUtil.showShortRes(R.string.text_room_op_error);
        }
    }

    @Override
    public void onKickFromMicFailed() {
        ToastUtil.showShortRes(R.string.text_room_op_error);
    }

    @Override
    public void onClearMicProfitSuccess(int micId) {

    }

    @Override
    public void showMicInviteRefused(UserInfo userInfo) {

    }

    @Override
    public void onRefuseMicInviteFailed() {

    }

    @Override
    public void onPendingActionResult(boolean isBan) {
        // Whatever the isBan value, the card's mic controls are hidden.
        viewHolder.userCard.hideMicControls();
    }

    @Override
    public void onStartMicTimeFailed() {
        ToastUtil.showShortRes(R.string.text_room_op_error);
    }

    @Override
    public void showProfitEmpty() {

    }

    @Override
    public void showProfit(AccuProfitRespBean bean) {
    }

    @Override
    public void onUnlockMicFailed() {
        ToastUtil.showShortRes(R.string.text_room_op_error);
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        // Details for a user other than the one now on the card are dropped. This keeps a late
        // reply for an earlier card from overwriting the current one.
        if (this.userInfo.getUserId() == userInfo.getUserId()) {
            this.userInfo = userInfo;
            viewHolder.userCard.setData(userInfo);
            viewHolder.userCard.updateMenuVisibility(isSelfRoom, isOnMic, isMicMuted);
        }
    }

    @Override
    public void showMicInvite(int micId) {

    }

    @Override
    public void showBanState(boolean ban) {

    }

    @Override
    public void onLockMicFailed() {
        ToastUtil.showShortRes(R.string.text_room_op_error);
    }

    @Override
    public void onClearMicProfitFailed() {
        ToastUtil.showShortRes(R.string.text_room_op_error);

    }

    @Override
    public void onUnbanMicVoiceSuccess(int micId) {

    }

    @Override
    public void onLockMicSuccess(int micId) {

    }

    @Override
    public void onUnbanMicVoiceFailed() {
        ToastUtil.showShortRes(R.string.text_room_op_error);
    }

    @Override
    public void onStartMicTimeSuccess(int micId) {
    }

    @Override
    public void unregisterBus() {
        // Each presenter is checked for null because this can run before loadData has assigned
        // them. They are cast to BasePresenter to reach detachView.
        super.unregisterBus();
        if (micPresenter != null) {
            ((BasePresenter) micPresenter).detachView(this);
        }
        if (banPresenter != null) {
            ((BasePresenter) banPresenter).detachView(this);
        }
        if (cpPresenter != null) {
            ((BasePresenter) cpPresenter).detachView(this);
        }
    }

    @Override
    public void loadData() {
        registerBus();
        // All four presenters must be set before any event or card callback runs, since those
        // methods use them without null checks.
        micMenuPresenter = new MicMenuPresenterImpl(this);
        micPresenter = (UserDetailContract.Listener) getActivity().getPresenter(MicPresenter.class, this);
        banPresenter = (UserBanContract.UserBanPresenterApi) getActivity().getPresenter(UserBanPresenter.class, this);
        cpPresenter = (RoomContract.RoomListener) ((App) getActivity().getApplication()).getPresenterWithView(ApplyPresenter.class, this);
        // The card is wired last, so its callbacks only reach this class once the presenters
        // exist.
        viewHolder.userCard.setRoomCardCallback(this);
    }

    @Override
    public Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getHideAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_slide_close_to_bottom);
    }

    @Override
    public void onUnbanFailed(int userId, int code) {

    }

    @Override
    public void onBanFailed(int userId, int code) {

    }

    @Override
    public void onBanSuccess(final int userId) {
    }

    @Override
    public void onUnbanSuccess(int userId) {
    }

    @Override
    public void onCheckBanStatusFailed() {
    }

    @Override
    public void onKickFromRoomFailed() {
    }
}
