/*
 * Handles seat and user actions in a room: kicking from a seat or from the room, loading a user's
 * details, inviting to a seat and refusing an invite. Each action calls the model and reports the
 * result to attached views. Both kicks also log through CylaRaReporter, clear the user's seat in
 * LantaRenManager and post a MicEvent so other subscribers see the freed seat. The presenter
 * registers on the event bus when constructed and listens on the main thread for invitations and
 * refusals, so onDestroy is needed to unregister it.
 */
package app.lantaren.presenter;

import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;
import com.lorvovex.voicefun.lantaren.bean.MicInfo;

import api.bridge.UserOperationApi;

import app.event.MicEvent;
import app.event.UserInfoEvent;
import app.im.message.EmptyMessage;
import app.im.message.MicIndexMessage;
import app.manager.LantaRenManager;
import app.net.subscriber.ApiObserver;
import app.session2.UserSession;
import app.util2.EventBusHelper;
import app.lantaren.contract.UserDetailContract;

import cylara.CylaRaReporter;

import org.greenrobot.eventbus.ThreadMode;

import presenter3.BasePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MicPresenter extends BasePresenter<UserDetailContract.View2> implements UserDetailContract.Listener {
    public UserDetailContract.Model model = new UserOperationApi();

    public MicPresenter(UserDetailContract.View view) {
        // Chains to the no-arg constructor so this path also registers on the event bus; the view
        // is attached afterwards rather than passed to super.
        this();
        attachView(view);
    }

    public MicPresenter() {
        EventBusHelper.register(this);
    }

    @Override
    public void kickFromMic(int roomId, int roomType, UserInfo userInfo) {
        model.kickFromMic(roomId, roomType, userInfo, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                // A result code of 0 is logged on success, while the failure path logs the API
                // error code instead.
                CylaRaReporter.getInstance().logPullDownMic(roomId, userInfo.getUserId(), 0);
                // findMicIdByUser looks up the seat held by the kicked user and clearMicUser
                // empties it; when it returns null, no state change or MicEvent follows.
                MicInfo lastMicInfo = LantaRenManager.getInstance().clearMicUser(LantaRenManager.getInstance().findMicIdByUser(userInfo.getUserId()));
                if (lastMicInfo != null) {
                    // A seat in state 3 goes back to state 2 only in room type 3 here, while
                    // kickFromRoom below does this in every room type.
                    if (lastMicInfo.getMicState() == 3 && roomType == 3) {
                        lastMicInfo.setMicState(2);
                    }
                    // Posted after the state change, so subscribers see the adjusted seat state.
                    EventBus.getDefault().post(new MicEvent(lastMicInfo, 1));
                }
                // Views are told of success even when no seat was found for the user.
                forEachView(view -> view.onKickFromMicSuccess());
            }

            @Override
            public void onApiError(ApiException e) {
                CylaRaReporter.getInstance().logPullDownMic(roomId, userInfo.getUserId(), e.getCode());
                forEachView(view -> view.onKickFromMicFailed());
            }
        });
    }

    @Override
    public void kickFromRoom(int roomId, int roomType, UserInfo userInfo, long duration) {
        model.kickFromRoom(roomId, roomType, userInfo, duration, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                CylaRaReporter.getInstance().logKickedFromRoom(roomId, userInfo.getUserId(), 0);
                MicInfo lastMicInfo2 = LantaRenManager.getInstance().clearMicUser(LantaRenManager.getInstance().findMicIdByUser(userInfo.getUserId()));
                if (lastMicInfo2 != null) {
                    // Unlike kickFromMic, state 3 turns into state 2 whatever the room type.
                    if (lastMicInfo2.getMicState() == 3) {
                        lastMicInfo2.setMicState(2);
                    }
                    EventBus.getDefault().post(new MicEvent(lastMicInfo2, 1));
                }
                // Posted whether or not a seat was cleared, carrying the kicked user's info.
                EventBus.getDefault().post(new UserInfoEvent(userInfo));
                forEachView(view -> view.onKickFromRoomSuccess());
            }

            @Override
            public void onApiError(ApiException e) {
                CylaRaReporter.getInstance().logKickedFromRoom(roomId, userInfo.getUserId(), e.getCode());
                forEachView(view -> view.onKickFromRoomFailed());
            }
        });
    }

    @Override
    public void loadUserDetail(int userId) {
        model.loadUserDetail(userId, new ApiObserver<UserDetailBean>() {
            @Override
            public void onSuccess(UserDetailBean result) {
                // The detail bean is turned into a UserInfo with UserInfo.buildUserDetail before
                // it reaches the views.
                forEachView(view -> view.showUserInfo(UserInfo.buildUserDetail(result)));
            }

            @Override
            public void onApiError(ApiException throwable) {
                forEachView(view -> view.onLoadUserDetailFailed());
            }
        });
    }

    @Override
    public void inviteToMic(int roomId, int roomType, UserInfo userInfo, int dstMicroIndex) {
        model.inviteToMic(roomId, roomType, userInfo, dstMicroIndex, new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                forEachView(view -> view.onInviteToMicSuccess());
            }

            @Override
            public void onApiError(ApiException e) {
                // Only this failure passes the error code on; the other failure callbacks here
                // take no arguments.
                forEachView(view -> view.onInviteToMicFailed(e.getCode()));
            }
        });
    }

    @Override
    public void refuseMicInvite() {
        // Room id and type come from whatever room LantaRenManager currently holds, not from
        // parameters.
        model.refuseMicInvite(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType2(), new ApiObserver() {
            @Override
            public void onSuccess(Object data) {
                forEachView(view -> view.onRefuseMicInviteSuccess());
            }

            @Override
            public void onApiError(ApiException e) {
                forEachView(view -> view.onRefuseMicInviteFailed());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Balances the registration done in the no-arg constructor; without it the bus keeps
        // referencing this presenter and its views.
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicIndexMessage rcMicInvitationMessage) {
        // The invite is shown only when the invited user is the logged-in user; invitations for
        // anyone else are dropped.
        if (rcMicInvitationMessage.userInfo.getUserId() == UserSession.getInstance().getUser().userId) {
            forEachView(view -> view.showMicInvite(rcMicInvitationMessage.microphoneIndex));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyMessage rcMicInvitationRefuseMessage) {
        // Only the room owner is shown refusals; other users' presenters ignore the message.
        if (LantaRenManager.getInstance().isRoomOwner()) {
            forEachView(view -> view.showMicInviteRefused(rcMicInvitationRefuseMessage.userInfo));
        }
    }

}
