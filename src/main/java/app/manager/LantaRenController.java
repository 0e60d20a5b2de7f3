/*
 * Drives the client side of a voice room. Joining goes through the chat-room service first and
 * then the server, with up to five delayed retries on one channel error. A handler-based
 * keep-alive loop reports presence every 40 s off mic or 10 s on mic. Room messages arrive over
 * EventBus, are filtered, and are forwarded to a single RoomEventListener, and nothing is
 * forwarded until setListener is called. The roomId, roomType and micIndex fields are the shared
 * state: join and leave set roomId, fetchRoomInfo sets roomType, and mic calls and mic messages
 * set micIndex, which the keep-alive reads on every tick.
 */
package app.manager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import app.api2.RoomRequests;
import event.ConnectedEvent;
import app.im.RongManager;
import app.im.message.MicIndexMapMessage;
import app.im.message.MicMessage;
import app.im.message.MicStateMessage;
import app.im.message.MicTimeMessage;
import app.im.message.RoomMicrophoneListMessage;
import app.im.message.UserBanMessage;
import app.im.message.UserIdMessage;
import app.im.message.UserOperateMessage;
import app.im.message.AttributeMessage;
import app.net.subscriber.ApiObserver;
import app.session2.UserSession;
import app.util2.EventBusHelper;
import app.util2.GsonUtils;
import app.util2.LogUtil;
import app.util2.ToastUtil;
import cylara.CylaRaReporter;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.CacheUserContractInfo;
import com.lorvovex.voicefun.bussinessModel.api.bean.JoinVoiceBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.KeepAliveRespBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.UserContractInfoBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.MicInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import com.lorvovex.voicefun.lantaren.bean.resp.MicInfoListRespBean;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Controller for voice room state & behavior.
 */
public class LantaRenController {

    public static final int ACTION_MIC_UP = 1;
    public static final int ACTION_MIC_DOWN = 2;
    public static final int ACTION_MIC_LOCK = 3;
    public static final int ACTION_MIC_UNLOCK = 4;
    public static final int ACTION_MIC_MUTE = 5;
    public static final int ACTION_MIC_UNMUTE = 6;

    /**
     * Handler message codes. Retries share the keep-alive handler, and the cancel code removes
     * only MSG_KEEP_ALIVE, so a pending join retry survives stopKeepAlive.
     */
    private static final int MSG_KEEP_ALIVE = 1;
    private static final int MSG_CANCEL_KEEP_ALIVE = 2;
    private static final int MSG_RETRY_JOIN = 3;
    /**
     * Keep-alive error codes. The two quit codes leave the chat room and stop the loop with status
     * 3; the mic code takes the user off mic with status 6.
     */
    private static final int ERROR_QUIT_ROOM_A = 40015;
    private static final int ERROR_LEAVE_MIC = 40022;
    private static final int ERROR_QUIT_ROOM_B = 40032;
    /**
     * Tick period while off mic (micIndex 0). The shorter period below applies while seated.
     */
    public static final int LONG_KEEP_ALIVE_DELAY_MS = 40000;
    private static final int SHORT_KEEP_ALIVE_DELAY_MS = 10000;

    /**
     * Current room state
     */
    private int roomId = 0;
    /**
     * Only fetchRoomInfo writes this; joining does not. Keep-alive and mic requests therefore send
     * the type from the last room info fetch, or 0 before any fetch.
     */
    private int roomType = 0;

    /**
     * Zero means not seated. upMicrophone sets it from the server's reply, and downMicrophone,
     * leaveRoom and a state-4 mic message for this seat clear it.
     */
    private int micIndex = 0;

    private RoomEventListener listener;
    /**
     * Counts chat-room join retries. It is zeroed only when the server join succeeds.
     */
    private int joinRetryCount;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the controller, so
     * ticks, retries and the requests they send start on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler keepAliveHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_CANCEL_KEEP_ALIVE:
                    // Removes only ticks still queued. A request already sent still delivers its
                    // callbacks.
                    removeMessages(MSG_KEEP_ALIVE);
                    return;
                case MSG_KEEP_ALIVE:
                    // A zero roomId means the room was left or never joined. The manager is asked
                    // to leave, and the loop ends here without rescheduling.
                    if (roomId == 0) {
                        ToastUtil.showShortRes(R.string.text_room_error);
                        LantaRenManager.getInstance().leaveRoom(true);
                        return;
                    }
                    RoomRequests.keepAlive(roomId, roomType, micIndex, new ApiObserver<KeepAliveRespBean>() {
                        @Override
                        public void onApiError(ApiException e) {
                            CylaRaReporter.getInstance().logMicKeepAlive(roomId, micIndex, e.getCode(), "");
                            if (listener != null) {
                                // Acted on only while a listener is set. Other error codes are
                                // only logged, and the loop continues.
                                if (e.getCode() == ERROR_QUIT_ROOM_A || e.getCode() == ERROR_QUIT_ROOM_B) {
                                    RongManager.getInstance().quitChatRoom2(roomId + "", new RongIMClient.OperationCallback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {

                                        }
                                    });
                                    // The next tick was already queued right after this request
                                    // was sent, so this cancel message is what removes it.
                                    keepAliveHandler.sendEmptyMessage(MSG_CANCEL_KEEP_ALIVE);
                                    listener.onStatusChanged(3);
                                } else if (e.getCode() == ERROR_LEAVE_MIC) {
                                    downMicrophone();
                                    listener.onStatusChanged(6);
                                }
                            }
                        }

                        @Override
                        public void onSuccess(KeepAliveRespBean respBean) {
                            // A reply without a microphone list is dropped and is neither
                            // forwarded nor logged.
                            if (respBean == null || respBean.getMicrophones() == null) return;
                            if (listener != null) {
                                listener.onRoomStateSync(respBean);
                            }
                            CylaRaReporter.getInstance().logMicKeepAlive(roomId, micIndex, 0, respBean.toString());
                        }
                    });

                    // Rescheduled right after sending, without waiting for the reply, so ticks
                    // keep a fixed cadence. micIndex is read at this point, so going on or off mic
                    // changes the period from the next tick on.
                    if (micIndex == 0) {
                        sendEmptyMessageDelayed(MSG_KEEP_ALIVE, LONG_KEEP_ALIVE_DELAY_MS);
                    } else {
                        sendEmptyMessageDelayed(MSG_KEEP_ALIVE, SHORT_KEEP_ALIVE_DELAY_MS);
                    }
                    break;
                case MSG_RETRY_JOIN:
                    // The retry repeats the original join with every parameter, as packed in
                    // onError.
                    Object[] args = (Object[]) message.obj;
                    // arg1 carries roomId, and the boxed values come back in the order packed in
                    // onError. The original callback is passed along, so the caller receives only
                    // the result of the final attempt.
                    joinRoomInternal(
                            (Long) args[0],
                            message.arg1,
                            (Integer) args[1],
                            (String) args[2],
                            (String) args[3],
                            (JSONObject) args[4],
                            (ApiObserver<JoinVoiceBean>) args[5]
                    );
                    break;
            }
        }
    };

    /**
     * Subscribes to the room message events as soon as the controller is built.
     */
    public LantaRenController() {
        EventBusHelper.register(this);
    }

    public void release() {
    }

    //------- room control -------//

    public void joinLantaRen(
            long messageBanTime,
            int roomId,
            int roomType,
            String actionId,
            ApiObserver requestCallback
    ) {
        // Entry point without a temp secret or extra data: it passes "" and null.
        joinRoomInternal(messageBanTime, roomId, roomType, "", actionId, null, requestCallback);
    }

    /**
     * start join room
     */
    public void joinRoomInternal(
            long messageBanTime,
            int roomId,
            int roomType,
            String tempSec,
            String actionId,
            JSONObject roomExtra,
            ApiObserver<JoinVoiceBean> callback
    ) {
        // The chat-room join comes first, and the server join is attempted only from its success
        // callback. A server failure therefore has to undo the chat-room join.
        RongManager.getInstance().joinChatRoom2("" + roomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // log room join
                CylaRaReporter.getInstance().logEnterRongRoom(roomId, 0);

                // roomId is set before the server accepts the join, so later logs and ticks use
                // it. The server error path resets it to 0.
                LantaRenController.this.roomId = roomId;

                // build user info
                UserInfo userInfo = UserInfo.buildSelf();
                // Each of the user's contracts is copied into the cached form sent with the join.
                // With no contracts, the user info carries no contract list.
                List<UserContractInfoBean> userContractList = UserContractManager.getInstance().getContractList();
                if (userContractList.size() > 0) {
                    List<CacheUserContractInfo> list = new ArrayList<>();
                    for (UserContractInfoBean userContractInfoBean : userContractList) {
                        CacheUserContractInfo bean = new CacheUserContractInfo();
                        bean.setUserId(userInfo.getUserId());
                        bean.setToUserId(userContractInfoBean.getUser().getUserId());
                        bean.setContractType(userContractInfoBean.getContractType());
                        bean.setContractLevel(userContractInfoBean.getContractLevel());
                        bean.setCreatTime(userContractInfoBean.getCreateTime());
                        list.add(bean);
                    }

                    userInfo.setContractList(list);
                }
                userInfo.messageBanTime = messageBanTime;
                RoomRequests.joinRoom(
                        roomId,
                        roomType,
                        tempSec,
                        actionId,
                        userInfo,
                        roomExtra,
                        new ApiObserver<Object>() {
                            @Override
                            public void onApiError(ApiException e) {
                                CylaRaReporter.getInstance().logEnterRoom(roomId, e.getCode());
                                // Undoes the join by forgetting the room and leaving the chat room
                                // again, then reports the error.
                                LantaRenController.this.roomId = 0;
                                RongManager.getInstance().quitChatRoom2(roomId + "", null);
                                callback.onApiError(e);
                            }

                            @Override
                            public void onSuccess(Object o) {
                                // join success, reset retry count
                                joinRetryCount = 0;

                                // The server reply arrives untyped, so it is serialised back to
                                // JSON and parsed as JoinVoiceBean.
                                JoinVoiceBean gv = GsonUtils.fromJson(GsonUtils.toJson(o), JoinVoiceBean.class);
                                CylaRaReporter.getInstance().logEnterRoom(roomId, 0);
                                callback.onSuccess(gv);
                            }
                        }
                );
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Only RC_NET_CHANNEL_INVALID is retried, one second apart. Starting from a zero
                // counter this allows five retries after the first attempt, six tries in all,
                // before the error reaches the callback.
                if (joinRetryCount < 5 && errorCode == RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID) {
                    LogUtil.warn("LantaRenRongYun", "融云进入房间失败，重试中");
                    joinRetryCount++;
                    Message message = Message.obtain();
                    message.what = MSG_RETRY_JOIN;
                    message.arg1 = roomId;
                    message.arg2 = (int) messageBanTime;
                    message.obj = new Object[]{messageBanTime, roomType, tempSec, actionId, roomExtra, callback};
                    keepAliveHandler.sendMessageDelayed(message, 1000);
                } else {
                    // A not-connected error triggers a reconnect, but this join still fails and
                    // the caller has to join again.
                    if (errorCode == RongIMClient.ErrorCode.APP_NOT_CONNECT) {
                        RongManager.getInstance().connect();
                    }
                    // log join fail
                    CylaRaReporter.getInstance().logEnterRongRoom(roomId, errorCode.getValue());
                    // Chat-room error values are reported shifted by 1000000, e.g. value 5 becomes
                    // code 1000005.
                    callback.onApiError(new ApiException(errorCode.getValue() + 1000000, errorCode.getMessage()));
                }
            }
        });
    }

    /**
     * Leave room
     */
    public void leaveRoom() {
        // The leave request, the chat-room quit and the field reset all happen without waiting for
        // the reply. roomType is kept.
        RoomRequests.leaveRoom(roomId, roomType, UserInfo.buildSelf(), new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                CylaRaReporter.getInstance().logExitRoom(roomId, e.getCode());
            }

            @Override
            public void onSuccess(Object o) {
                LogUtil.e("SignalingChannel", "leaveRoom");
                CylaRaReporter.getInstance().logExitRoom(roomId, 0);
            }
        });
        RongManager.getInstance().quitChatRoom2(roomId + "",
                null);
        // A keep-alive tick still queued after this will find roomId 0, show the room error and
        // leave through the manager. stopKeepAlive removes such a tick.
        micIndex = 0;
        roomId = 0;
    }

    /**
     * Converts each response bean to a MicInfo, keeping the server's order.
     */
    public void fetchMicList(int roomId, int roomType, ApiObserver<List<MicInfo>> observer) {
        RoomRequests.getMicrophoneList(roomId, roomType, new ApiObserver<List<MicInfoListRespBean>>() {
            @Override
            public void onApiError(ApiException e) {
                observer.onApiError(e);
            }

            @Override
            public void onSuccess(List<MicInfoListRespBean> beans) {
                List<MicInfo> list = new ArrayList<>();
                for (MicInfoListRespBean bean : beans) {
                    list.add(bean.toMicInfo());
                }
                observer.onSuccess(list);
            }
        });
    }

    /**
     * Reports a join for every user except this one; the echo of this user's own join is skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserBanMessage joinMsg) {
        if (listener == null) return;
        if (joinMsg.userId != UserSession.getInstance().getUser().userId) {
            CylaRaReporter.getInstance().logUserEnterRoom(roomId, joinMsg.userId);
            listener.onUserJoined(joinMsg.userInfo);
        }
    }

    public void fetchRoomInfo(int roomId, int roomType, ApiObserver<RoomInfo> observer) {
        RoomRequests.getRoomInfo(roomId, roomType, new ApiObserver<RoomInfo>() {
            @Override
            public void onApiError(ApiException e) {
                observer.onApiError(e);
            }

            @Override
            public void onSuccess(RoomInfo roomInfo) {
                // This is the only place roomType is recorded, so it has to run before keep-alive
                // or mic requests for any room type other than 0.
                LantaRenController.this.roomType = roomInfo.getRoomType();
                observer.onSuccess(roomInfo);
            }
        });
    }

    //------- controller control -------//

    public void setListener(RoomEventListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike restartKeepAlive, this does not clear a queued tick, so calling it while the loop
     * runs adds a second chain of ticks.
     */
    public void startKeepAlive() {
        keepAliveHandler.sendEmptyMessage(MSG_KEEP_ALIVE);
    }

    /**
     * Sends a tick now and replaces the queued one, keeping a single chain. For example, after
     * taking a mic the 10 s period applies at once.
     */
    public void restartKeepAlive() {
        keepAliveHandler.removeMessages(MSG_KEEP_ALIVE);
        keepAliveHandler.sendEmptyMessage(MSG_KEEP_ALIVE);
    }

    public void stopKeepAlive() {
        // The cancel goes through the queue, so it takes effect after any messages already due
        // ahead of it.
        keepAliveHandler.sendEmptyMessage(MSG_CANCEL_KEEP_ALIVE);
    }

    //------- mic control -------//

    public void downMicrophone() {
        // Cleared before the request is sent, so the next tick uses the long period even if the
        // request fails.
        micIndex = 0;
        RoomRequests.downMicrophone(roomId, roomType, UserInfo.buildSelf(), new ApiObserver() {
            @Override
            public void onApiError(ApiException e) {
                CylaRaReporter.getInstance().logDownMic(roomId, e.getCode());
            }

            @Override
            public void onSuccess(Object o) {
                CylaRaReporter.getInstance().logDownMic(roomId, 0);
            }
        });
    }

    public void upMicrophone(int micIndex, ApiObserver<Integer> callback) {
        // The micIndex argument is the requested seat; the seat actually assigned comes back in
        // the reply.
        RoomRequests.upMicrophoneWithGift(roomId, roomType, micIndex, UserInfo.buildSelf(), new ApiObserver() {
            @Override
            public void onSuccess(Object o) {
                Map<String, Object> result = (Map<String, Object>) o;
                // Untyped JSON numbers arrive as doubles, e.g. "3.0", so they are parsed through
                // Double and truncated to int.
                int giftNum = Double.valueOf(result.get("giftNum").toString()).intValue();
                int microphoneIndex = Double.valueOf(result.get("microPhoneIndex").toString()).intValue();
                MicInfo micInfo = LantaRenManager.getInstance().getMicInfo(microphoneIndex);
                if (micInfo != null) {
                    micInfo.setGiffits(giftNum);
                }
                CylaRaReporter.getInstance().logUpMic(roomId, microphoneIndex, 0);
                // The assigned seat, not the requested one, becomes the seat the keep-alive
                // reports.
                LantaRenController.this.micIndex = microphoneIndex;
                callback.onSuccess(microphoneIndex);
            }

            @Override
            public void onApiError(ApiException e) {
                // Logs the requested seat, because micIndex here is the parameter, not the field.
                CylaRaReporter.getInstance().logUpMic(roomId, micIndex, e.getCode());
                callback.onApiError(e);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserIdMessage outMessage) {
        // Every leave message is forwarded, including one about this user.
        if (listener == null) return;
        CylaRaReporter.getInstance().logUserLeaveRoom(roomId, outMessage.userId);
        listener.onUserLeft(outMessage.userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicStateMessage micStateMessage) {
        if (listener == null) return;
        // States map to listener calls: 3 closed, 4 locked, 1 unlocked, 2 opened. Changes made by
        // this user, and any other state, are ignored.
        if (micStateMessage.microphoneState == 3) {
            if (micStateMessage.userId != UserSession.getInstance().getUser().userId) {
                listener.onMicClosed(micStateMessage.index);
            }
        } else if (micStateMessage.microphoneState == 4) {
            if (micStateMessage.userId != UserSession.getInstance().getUser().userId) {
                listener.onMicLocked(micStateMessage.index);
            }
        } else if (micStateMessage.microphoneState == 1) {
            if (micStateMessage.userId != UserSession.getInstance().getUser().userId) {
                listener.onMicUnlocked(micStateMessage.index);
            }
        } else if (micStateMessage.microphoneState == 2) {
            if (micStateMessage.userId != UserSession.getInstance().getUser().userId) {
                listener.onMicOpened(micStateMessage.index);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserOperateMessage operateMessage) {
        if (listener == null) return;
        // Type 1 aimed at this user is logged as a kick and passes the message time to
        // onBanTimeChanged. Aimed at someone else, it is reported as that user leaving. Operations
        // by this user are ignored.
        if (operateMessage.operateType == 1) {
            if (operateMessage.userId != UserSession.getInstance().getUser().userId) {
                if (operateMessage.toUserId == UserSession.getInstance().getUser().userId) {
                    CylaRaReporter.getInstance().logKickedOut(roomId);
                    listener.onBanTimeChanged(operateMessage.time);
                } else {
                    if (operateMessage.userId != UserSession.getInstance().getUser().userId) {
                        CylaRaReporter.getInstance().logUserLeaveRoom(roomId, operateMessage.toUserId);
                        listener.onUserLeft(operateMessage.toUserId);
                    }
                }
            }
        } else if (operateMessage.operateType == 3) {
            // Type 3 is a forced mic removal. For this user it calls onSelfRemoved unless
            // displayStatus is 2. For another user, that user's seat is looked up and reported
            // with action 0.
            if (operateMessage.userId != UserSession.getInstance().getUser().userId) {
                if (operateMessage.toUserId == UserSession.getInstance().getUser().userId) {

                    if (operateMessage.displayStatus == 2) return;
                    CylaRaReporter.getInstance().logMicPulledDown(roomId, micIndex);
                    listener.onSelfRemoved();
                } else {
                    if (operateMessage.userId != UserSession.getInstance().getUser().userId) {
                        CylaRaReporter.getInstance().logUserDownMic(roomId, LantaRenManager.getInstance().findMicIdByUser(operateMessage.toUserId), operateMessage.toUserId);
                        listener.onMicUserChanged(LantaRenManager.getInstance().findMicIdByUser(operateMessage.toUserId), 0);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AttributeMessage attributeMessage) {
        if (listener == null) return;
        listener.onRoomAttrChanged(attributeMessage.userInfo, attributeMessage.attributes);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicIndexMapMessage micIndexMapMessage) {
        if (listener == null) return;
        if (micIndexMapMessage.fireIndexMap.size() > 0) {
            listener.onFireCountChanged(micIndexMapMessage.fireIndexMap);
        }
        if (micIndexMapMessage.fireIndexMap.size() > 0) {
            listener.onFireScoreChanged(micIndexMapMessage.giftIndexMap);
        }
    }

    /**
     * receive mic Timer change
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicTimeMessage micTimeMessage) {
        if (listener == null) return;
        listener.onMicTimeUpdated(micTimeMessage.index, micTimeMessage.time);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RoomMicrophoneListMessage micNameChangeMessage) {
        if (listener == null) return;
        // Logs and forwards the room id carried in the message, not the controller's roomId.
        CylaRaReporter.getInstance().logMicInfoChanged(
                micNameChangeMessage.roomId,
                micNameChangeMessage.microphones
        );
        listener.onMicNameChanged(
                micNameChangeMessage.microphones,
                micNameChangeMessage.roomId
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MicMessage micMessage) {
        if (listener == null) return;
        // State 4 empties a seat. If it is this user's seat, micIndex is cleared so keep-alive
        // returns to the long period.
        if (micMessage.state == 4) {
            if (micIndex == micMessage.index) micIndex = 0;
            CylaRaReporter.getInstance().logUserDownMic(roomId, micMessage.index, micMessage.toUserId);
            listener.onMicUserChanged(micMessage.index, micMessage.type);
        } else if (micMessage.state == 1) {
            // State 1 shows another user taking a seat. This user's own seating is recorded
            // through upMicrophone.
            if (micMessage.toUserId != UserSession.getInstance().getUser().userId) {
                UserInfo userInfo = micMessage.userInfo;
                CylaRaReporter.getInstance().logUserUpMic(roomId, micMessage.index, userInfo.getUserId());
                listener.onUserTookMic(micMessage.index, userInfo, micMessage.giftNum);
            }
        } else if (micMessage.state == 2 || micMessage.state == 3) {
            // For states 2 and 3, a target of this user releases their seat. Otherwise, unless
            // this user made the change, the target is shown taking the seat.
            if (micMessage.toUserId == UserSession.getInstance().getUser().userId) {
                listener.onMicReleased(micMessage.index);
            } else {
                if (micMessage.userId != UserSession.getInstance().getUser().userId) {
                    UserInfo userInfo = micMessage.userInfo;
                    CylaRaReporter.getInstance().logUserUpMic(roomId, micMessage.index, userInfo.getUserId());
                    listener.onUserTookMic(micMessage.index, userInfo, micMessage.giftNum);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConnectedEvent connectedEvent) {
        if (listener == null) return;
        listener.onReconnected();
    }

    /**
     * Listener
     */
    public interface RoomEventListener {

        /**
         * action is the message type for state-4 mic messages and 0 for forced removals of other
         * users.
         */
        void onMicUserChanged(int micIndex, int action);

        void onMicLocked(int micIndex);

        void onMicUnlocked(int micIndex);

        void onMicClosed(int micIndex);

        void onMicOpened(int micIndex);

        void onSelfRemoved(); // force down mic

        void onUserTookMic(int micIndex, UserInfo userInfo, int giftNum); // user took mic

        void onMicReleased(int micIndex); // self mic released

        void onMicTimeUpdated(int micIndex, long time);

        void onUserJoined(UserInfo showUserInfo);  // new user entered room

        void onUserLeft(int userId);            // user left room

        void onBanTimeChanged(long time);  // self banned / unbanned

        void onRoomStateSync(KeepAliveRespBean respBean); // room state synced

        void onMicNameChanged(List<RoomMicrophoneListMessage.MicrophoneInfo> microphoneInfos, int roomId);

        void onRoomAttrChanged(UserInfo userInfo, Map<String, String> attributes);

        void onFireCountChanged(Map<Integer, Integer> values);

        void onFireScoreChanged(Map<Integer, Integer> values);

        /**
         * Receives 3 when keep-alive gets a quit-room code and 6 when it gets the leave-mic code.
         */
        void onStatusChanged(int status);

        void onReconnected();
    }
}
