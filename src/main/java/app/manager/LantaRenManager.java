/*
 * Keeps the one shared state of the current voice room and the user's own seat, and drives the
 * room controller and voice engine from it. Joining runs as a chain: joinRoom fetches room info,
 * JoinRoomCallback asks the server to join, and JoinVoiceCallback stores the organ type and opens
 * the voice channel. The JoinRoomEvent handler then loads the seat list, sets roomId and starts
 * the keep-alive. After that, controller callbacks in controllerEvents and keep-alive snapshots
 * update the seat list, and every change is passed on to the registered RoomListeners and the
 * event bus. leaveRoom resets roomId, micId, roomInfo and the seat list together, so isInRoom and
 * isOnMic both turn false at once.
 */
package app.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cylara.CylaRaReporter;
import app.chat.handler.ChatHandlerHolder;
import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.base.request.exception.ApiException;
import com.lorvovex.voicefun.bussinessModel.api.bean.JoinVoiceBean;
import com.lorvovex.voicefun.bussinessModel.api.bean.KeepAliveRespBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.MicInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;
import com.lorvovex.voicefun.lantaren.service.RoomService;
import app.config2.StaticResourceManager;
import app.dialog3.BaseDialog;
import app.dialog3.ConfirmDialog;
import event.FirstMicUpEvent;
import app.event.HideStateEvent;
import app.event.MicNsEvent;
import app.event.PasswordStateEvent;
import app.event.StateEvent;
import app.event.GiftCountStateEvent;
import app.event.UserStateEvent;
import app.event.ReverberationStateEvent;
import app.im.message.RoomMicrophoneListMessage;
import app.net.subscriber.ApiObserver;
import rtc.VoiceEngine;
import rtc.VoiceEngineImpl;
import app.session2.UserSession;
import app.activity.ActivityStack;
import app.util2.AppUtils;
import app.util2.EventBusHelper;
import app.util2.RoomNavigator;
import app.util2.ToastUtil;
import voiceevent.JoinRoomEvent;
import roomevent.ReloadEvent;
import voiceevent.RetryEvent;
import app.event.HeartbeatStartEvent;
import app.event.VolumeEvent;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import utils.FootprintUtils;

public class LantaRenManager {
    private VoiceEngine rtcEngine;
    private LantaRenController controller;

    /**
     * Set only by setSoundEnabled, which ignores the call and keeps the old value when no voice
     * engine exists.
     */
    private boolean soundEnabled;
    /**
     * True while the user wants their audio sent; takeMic and onMicOpened read it to choose
     * between publishing and muting.
     */
    private boolean speaking;
    private boolean paused;
    private boolean onCreateRoom;
    /**
     * Guards requestMic so only one seat request is in flight; it is cleared on both the success
     * and the error path.
     */
    private boolean micRequesting;
    /**
     * Concatenation of each seat's show state in seat order, built by loadMics and compared with
     * the keep-alive display string in type 5 rooms.
     */
    private String micHideState;

    private List<RoomListener> listeners = new ArrayList<>();
    private RoomInfo roomInfo;
    /**
     * A positive value means the join has finished; it is set only in the JoinRoomEvent handler
     * and reset to 0 by leaveRoom.
     */
    private int roomId = 0;
    /**
     * Id of the seat this user holds: 0 means none, and -1 is the id of the first seat, so both
     * positive ids and -1 count as on mic.
     */
    private int micId = 0;
    /**
     * Default volume used until setVolume succeeds with an engine present.
     */
    private int volume = 80;
    private int reverbMode = 0;
    private int voiceChangeMode = 0;
    /**
     * Counts keep-alives in a row whose seat occupants differ from the local list; a reload is
     * triggered at 2.
     */
    private int micSeatMismatchCount = 0;
    /**
     * Counts keep-alives that report state 3 for this user's seat while the local seat shows
     * another state; at the third it closes the seat locally.
     */
    private int micStateMismatchCount = 0;

    /**
     * Taken from the join response; connectRoom opens a voice channel only when it equals
     * ORGAN_TYPE_VOICE, and keep-alive snapshots compare against it.
     */
    private int organType;

    public static final int ORGAN_TYPE_NONE = 0;
    public static final int ORGAN_TYPE_ROOM = 1;
    public static final int ORGAN_TYPE_VOICE = 3;

    private static LantaRenManager instance;

    public static final int MIC_ID_PENDING = -1;

    /**
     * Creates the single instance on first use and returns the same one afterwards.
     */
    public static LantaRenManager getInstance() {
        if (instance == null) {
            instance = new LantaRenManager();
        }
        return instance;
    }

    private LantaRenManager() {
    }

    /**
     * Receives every room event from the controller and turns it into changes of the seat list,
     * the voice engine and the listeners.
     */
    private LantaRenController.RoomEventListener controllerEvents = new LantaRenController.RoomEventListener() {
        @Override
        public void onBanTimeChanged(long time) {
            if (LantaRenManager.getInstance().isInRoom()) {
                controller.stopKeepAlive();
                LantaRenManager.this.exitRoom();
                LantaRenManager.this.notifyTimeChanged(time);
            }
        }

        @Override
        public void onSelfRemoved() {
            if (LantaRenManager.getInstance().isOnMic()) {
                LantaRenManager.this.leaveMic();
                LantaRenManager.this.notifyMicClosed();
            }
        }

        // Codes 1 to 3 end the whole visit and report a room error; codes 4 to 6 only take the
        // user off their seat and report a mic error. Code 6 also tells the server the seat is
        // given up. Other codes are ignored.
        @Override
        public void onStatusChanged(int code) {
            switch (code) {
                case 1:
                case 2:
                    if (LantaRenManager.getInstance().isInRoom()) {
                        controller.stopKeepAlive();
                        LantaRenManager.this.exitRoom();
                        LantaRenManager.this.notifyRoomError();
                    }
                    break;
                case 3:
                    if (LantaRenManager.getInstance().isInRoom()) {
                        LantaRenManager.this.exitRoom();
                        LantaRenManager.this.notifyRoomError();
                    }
                    break;
                case 4:
                case 5:
                    if (LantaRenManager.getInstance().isOnMic()) {
                        LantaRenManager.this.leaveMic();
                        LantaRenManager.this.notifyMicError();
                    }
                    break;
                case 6:
                    if (LantaRenManager.getInstance().isOnMic()) {
                        controller.downMicrophone();
                        LantaRenManager.this.leaveMic();
                        LantaRenManager.this.notifyMicError();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRoomAttrChanged(UserInfo operator, Map<String, String> map) {

            for (String key : map.keySet()) {

                // For the owner, the name is also copied into the session's own room record so
                // both stay the same.
                if (key.equals("1")) {
                    String roomName = map.get(key);
                    getRoomInfo().setRoomName(roomName);
                    if (LantaRenManager.getInstance().isRoomOwner()) {
                        RoomInfo roomInfo = UserSession.getInstance().getRoomInfo();
                        if (roomInfo != null) {
                            roomInfo.setRoomName(roomName);
                        }
                    }
                } else if (key.equals("3")) {
                    getRoomInfo().setRoomDesc(map.get(key));
                } else if (key.equals("8")) {
                    getRoomInfo().setMicrophoneType(Integer.valueOf(map.get(key)));
                } else if (key.equals("54")) {
                    // Integer.valueOf throws NumberFormatException on a value that is not a
                    // number, which ends the whole loop.
                    Integer State = Integer.valueOf(map.get(key));
                    // When the handler allows locking and the new password state is 1, the user is
                    // put out of the room instead of the state being stored.
                    if (ChatHandlerHolder.getInstance().getHandler().canLockRoom() && State.intValue() == 1) {
                        ToastUtil.showShortRes(R.string.text_room_lock);
                        LantaRenManager.this.exitRoom();
                        LantaRenManager.this.notifyRoomClosed();
                        return;
                    }
                    getRoomInfo().setPasswordState(State);
                    // The event is posted only when another user made the change, so the user's
                    // own edits do not come back as events.
                    if (operator.getUserId() != UserSession.getInstance().getUser().userId) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new PasswordStateEvent(operator, State));
                    }
                } else if (key.equals("108")) {
                    Integer State = Integer.valueOf(map.get(key));
                    getRoomInfo().setRoomReverberationStatus(State);
                    if (operator.getUserId() != UserSession.getInstance().getUser().userId) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ReverberationStateEvent(operator, State));
                    }
                } else if (key.equals("109")) {
                    Integer State = Integer.valueOf(map.get(key));
                    getRoomInfo().setRoomVoiceChangeStatus(State);
                    if (operator.getUserId() != UserSession.getInstance().getUser().userId) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new UserStateEvent(operator, State));
                    }
                } else if (key.equals("55")) {
                    getRoomInfo().setRoomPlayDesc(map.get(key));
                    if (getInstance().isRoomOwner()) {
                        RoomInfo roomInfo = UserSession.getInstance().getRoomInfo();
                        if (roomInfo != null) {
                            roomInfo.setRoomPlayDesc(map.get(key));
                        }
                    }

                } else if (key.equals("56")) {
                    // Only the exact text "true" counts as shown; the event gets 1 for shown and 2
                    // for hidden.
                    boolean showFire = "true".equals(map.get(key));
                    getRoomInfo().setShowFire(showFire);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new StateEvent(!showFire ? 2 : 1));
                } else if (key.equals("71")) {
                    boolean showReward = "true".equals(map.get(key));
                    getRoomInfo().setShowGift(showReward);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new GiftCountStateEvent(!showReward ? 2 : 1));
                } else if (key.equals("50")) {
                    getRoomInfo().setRoomBackground(map.get(key));
                } else if (key.equals("9")) {
                    // Any value other than "1" means the room was closed, so the user leaves and
                    // listeners hear onRoomClosed.
                    boolean closed = !map.get(key).equals("1");
                    if (closed) {
                        LantaRenManager.this.exitRoom();
                        LantaRenManager.this.notifyRoomClosed();
                        return;
                    }
                } else if (key.equals("68")) {
                    int followCount = Integer.parseInt(map.get(key));
                    getRoomInfo().setRoomFollowNum(followCount);
                } else if (key.equals("63")) {
                    boolean mIsClose = Boolean.parseBoolean(map.get("63"));
                    getRoomInfo().setCloseMessage(mIsClose);
                } else if (key.equals("2")) {
                    // A new room type that differs from the local one makes the user leave with
                    // isNormal false, since the seat layout built by loadMics depends on the type.
                    int type = Integer.valueOf(map.get("2"));
                    if (LantaRenManager.getInstance().getRoomType2() != type) {
                        LantaRenManager.this.leaveRoom(false);
                        return;
                    }
                }
            }
            notifyRoomInfo(operator, getRoomInfo());
        }

        @Override
        public void onReconnected() {
            if (!isInRoom()) {
                return;
            }
            loadMics(getRoomId(), new ApiObserver() {
                @Override
                public void onSuccess(Object data) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ReloadEvent(true));
                }

                @Override
                public void onApiError(ApiException exception) {
                }
            });
            CylaRaReporter.getInstance().logReconnect(getRoomId(), getRoomType2());
        }

        @Override
        public void onRoomStateSync(KeepAliveRespBean keepAliveRespBean) {
            if (!isInRoom()) {
                return;
            }
            // Only type 5 rooms track the hide state; an event is posted when the local string is
            // empty or differs from the server's.
            if (getRoomType2() == 5 && !TextUtils.isEmpty(keepAliveRespBean.getDisplayStatusStr())) {
                if (TextUtils.isEmpty(getMicHideState()) || !getMicHideState().equals(keepAliveRespBean.getDisplayStatusStr())) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new HideStateEvent(keepAliveRespBean.getDisplayStatusStr()));
                }
            }
            // A changed organ type stops further checks and asks the user to rejoin; the dialog
            // cannot be dismissed by touching outside it.
            if (keepAliveRespBean.getOrganType() != organType) {
                BaseDialog dialog = new ConfirmDialog(ActivityStack.getInstance().getTopActivity())
                        .setMessageResId(R.string.text_room_type_changed)
                        .setConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(ConfirmDialog dialog) {
                                // The id must be read before leaveRoom, because leaveRoom resets
                                // roomId to 0.
                                int id = getRoomId();
                                leaveRoom(true);
                                RoomNavigator.joinRoomWithChangeType(ActivityStack.getInstance().getTopActivity(), id, 0, "", "", false,true);
                            }
                        }).setCancelListener(new ConfirmDialog.OnCancelListener() {
                            @Override
                            public void onCancel(ConfirmDialog dialog) {
                                exitRoom();
                            }
                        });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                return;
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new RetryEvent(keepAliveRespBean.getOnline()));
            // Compare the local mic seats with the server's keep-alive snapshot
            boolean onMicError = false;
            // A seat matches when the server lists its id with the same user id, or does not list
            // it and the seat is empty locally; the first mismatch stops the scan.
            for (MicInfo microphoneInfo : getMicInfos()) {
                boolean matched;
                if (keepAliveRespBean.getMicrophones().containsKey(microphoneInfo.getMicId())) {
                    matched = microphoneInfo.getMicUser() != null &&
                            microphoneInfo.getMicUser().getUserId() ==
                                    keepAliveRespBean.getMicrophones().get(microphoneInfo.getMicId());
                } else {
                    matched = microphoneInfo.getMicUser() == null;
                }
                if (!matched) {
                    onMicError = true;
                    break;
                }
            }
            if (onMicError) {
                micSeatMismatchCount++;
            } else {
                micSeatMismatchCount = 0;
            }
            // Reload the mic list after two mismatching keep-alives in a row
            if (micSeatMismatchCount >= 2) {
                // The old seats are copied first so the report can compare the list before and
                // after the reload.
                final List<MicInfo> orgMicInfos = new ArrayList<>();
                orgMicInfos.addAll(LantaRenManager.getInstance().getMicInfos());
                // Example: mismatch, mismatch gives counts 1 and 2, so the second keep-alive
                // reloads; success resets the count to 0, while a failed reload keeps it at 2 so
                // the next mismatch retries.
                loadMics(getRoomId(), new ApiObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ReloadEvent(false));
                        CylaRaReporter.getInstance().correctMicOrder(getRoomId(), getRoomType2(), orgMicInfos, LantaRenManager.getInstance().getMicInfos());
                        micSeatMismatchCount = 0;
                    }

                    @Override
                    public void onApiError(ApiException exception) {
                    }
                });
            }
            if (getCurrentMic() != null) {
                // Only a server state of 3 is checked, and it is logged with the current count
                // whenever it appears.
                if (keepAliveRespBean.getMicrophoneState() == 3) {
                    CylaRaReporter.getInstance().logMicStateMismatch(keepAliveRespBean.getMicrophoneState(), getCurrentMic().getMicState(), micStateMismatchCount);
                    if (getCurrentMic().getMicState() != keepAliveRespBean.getMicrophoneState()) {
                        // Example: with a count of 0, the first two differing snapshots raise it
                        // to 1 and 2 and change nothing; the third resets it to 0 and closes the
                        // seat locally.
                        if (micStateMismatchCount < 2) {
                            micStateMismatchCount++;
                            return;
                        } else {
                            micStateMismatchCount = 0;
                            onMicClosed(micId);
                        }

                    }
                }
            }

        }

        @Override
        public void onFireCountChanged(Map<Integer, Integer> micGiftNums) {
            for (Integer micId : micGiftNums.keySet()) {
                MicInfo microphoneInfo = getMicInfo(micId);
                if (microphoneInfo == null) {
                    continue;
                }
                int nums = micGiftNums.get(micId);
                if (microphoneInfo.getProfits() != nums) {
                    microphoneInfo.setProfits(micGiftNums.get(micId));
                    LantaRenManager.this.notifyGift(micId);
                }
            }
        }

        @Override
        public void onFireScoreChanged(Map<Integer, Integer> map) {
            for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                for (MicInfo microphoneInfo1 : LantaRenManager.getInstance().getMicInfos()) {
                    if (microphoneInfo1.getMicUser() == null) {
                        continue;
                    }
                    if (microphoneInfo1.getMicUser().getUserId() == entry.getKey()) {
                        microphoneInfo1.setGiffits(entry.getValue());
                        LantaRenManager.this.notifyGift(microphoneInfo1.getMicId());
                    }
                }
            }
        }

        @Override
        public void onMicUnlocked(int micIndex) {
            MicInfo microphoneInfo = getMicInfo(micIndex);
            if (microphoneInfo == null) {
                return;
            }
            microphoneInfo.setMicState(2);
            LantaRenManager.this.notifyMicChanged(microphoneInfo, 2, 0);
        }

        @Override
        public void onMicClosed(int micIndex) {
            MicInfo microphoneInfo = getMicInfo(micIndex);
            if (microphoneInfo == null) {
                return;
            }
            if (micIndex == micId) {
                rtcEngine.setPublishing(false);
            }
            microphoneInfo.setMicState(3);
            LantaRenManager.this.notifyMicChanged(microphoneInfo, 2, 0);
        }

        @Override
        public void onMicOpened(int micIndex) {
            MicInfo microphoneInfo = getMicInfo(micIndex);
            if (microphoneInfo == null) {
                return;
            }
            // On this user's seat, publishing resumes if they were speaking; otherwise only the
            // mute is lifted.
            if (micIndex == micId) {
                if (speaking) {
                    rtcEngine.setPublishing(true);
                } else {
                    rtcEngine.setMicMuted(false);
                }
            }
            microphoneInfo.setMicState(2);
            LantaRenManager.this.notifyMicChanged(microphoneInfo, 2, 0);
        }

        @Override
        public void onMicTimeUpdated(int micIndex, long time) {
            MicInfo microphoneInfo = getMicInfo(micIndex);
            if (microphoneInfo == null) {
                return;
            }
            microphoneInfo.setTime(time);
            LantaRenManager.this.notifyMicChanged(microphoneInfo, 2, 0);
        }

        @Override
        public void onUserJoined(UserInfo userInfo) {
            // A user who has just joined holds no seat, so any seat still showing that user is
            // cleared. If the user holds none, the lookup gives 0 and nothing is found.
            int micIndex = findMicIdByUser(userInfo.getUserId());
            onMicUserChanged(micIndex, 0);
        }

        @Override
        public void onMicUserChanged(int micIndex, int code) {
            MicInfo microphoneInfo = getMicInfo(micIndex);
            if (microphoneInfo == null) {
                return;
            }
            if (microphoneInfo.getMicUser() == null) {
                return;
            }
            clearMicUser(micIndex);
            // In room types below 4 a closed seat reopens once it is empty; in types 4 and up it
            // stays closed.
            if (microphoneInfo.getMicState() == 3) {
                if (getRoomType2() < 4) {
                    microphoneInfo.setMicState(2);
                }

            }
            // When this is the user's own seat, local audio stops and micId returns to 0. The
            // speaking flag stays set while a new seat request is running, so takeMic can restore
            // publishing.
            if (microphoneInfo.getMicId() == micId) {
                if (speaking) {
                    if (!micRequesting) {
                        speaking = false;
                    }
                }
                rtcEngine.setMicMuted(false);
                rtcEngine.stopPublishing();
                micId = 0;
            }
            LantaRenManager.this.notifyMicChanged(microphoneInfo, 1, code);
        }

        @Override
        public void onUserTookMic(int micIndex, UserInfo user, int gift) {
            int roomMicId = findMicIdByUserId(user.getUserId());
            if (roomMicId != 0) {
                onMicUserChanged(roomMicId, 0);
            }
            MicInfo microphoneInfo = setMicUser(micIndex, user);
            if (microphoneInfo == null) {
                return;
            }
            microphoneInfo.setGiffits(gift);
            LantaRenManager.this.notifyMicChanged(microphoneInfo, 0, 0);

        }

        @Override
        public void onUserLeft(int userId) {
            // If the user who left is this user, the whole visit ends; otherwise only their seat
            // is emptied.
            if (userId == UserSession.getInstance().getUser().userId) {
                LantaRenManager.this.exitRoom();
                LantaRenManager.this.notifyRoomClosed();
            } else {
                onMicUserChanged(findMicIdByUser(userId), 0);
            }
        }

        @Override
        public void onMicReleased(int micIndex) {
            if (!isOnMic()) {
                takeMic(micIndex);
            }
        }

        @Override
        public void onMicLocked(int micIndex) {
            // Locking this user's own seat takes them off it through leaveMic; another user's seat
            // is just emptied. The seat is then marked 1.
            MicInfo microphoneInfo = getMicInfo(micIndex);
            if (microphoneInfo == null) {
                return;
            }
            if (micIndex == micId) {
                leaveMic();
            } else {
                clearMicUser(micIndex);
            }
            microphoneInfo.setMicState(1);
            LantaRenManager.this.notifyMicChanged(microphoneInfo, 2, 0);
        }

        @Override
        public void onMicNameChanged(List<RoomMicrophoneListMessage.MicrophoneInfo> micPorNS, int roomId) {
            // Messages for another room id are ignored, which covers messages arriving after a
            // room change.
            if (getRoomId() != roomId) {
                return;
            }
            for (RoomMicrophoneListMessage.MicrophoneInfo microphoneInfo : micPorNS) {
                for (MicInfo microphoneInfo1 : getMicInfos()) {
                    if (microphoneInfo1.getMicId() == microphoneInfo.index) {
                        microphoneInfo1.setMiccustomName(microphoneInfo.name);
                        microphoneInfo1.setMicPic(microphoneInfo.pic);
                    }
                }
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(new MicNsEvent(micPorNS));
        }

    };


    /**
     * Seat list in seat order, rebuilt on every loadMics and cleared by leaveRoom; getMicInfos
     * returns this same list, so callers see later changes.
     */
    private List<MicInfo> micInfos = new ArrayList<>();

    /**
     * Registers for bus events each time it is called, but creates and wires the controller only
     * once, until JoinVoiceCallback clears it.
     */
    public void initController() {
        EventBusHelper.register(this);
        if (controller == null) {
            controller = new LantaRenController();
            controller.setListener(controllerEvents);
        }
    }

    /**
     * Only the voice organ type opens a channel; any other type fails at once with code 1234. The
     * engine is created anew for each join and gets the token and first-tips flag through the
     * Bundle.
     */
    private void connectRoom(final RoomInfo roomInfo, final int id, final int roomType, final String token, final long destroyTime, boolean showMsg, final JoinCallback callBack) {
        Bundle extra = new Bundle();
        if (organType != ORGAN_TYPE_VOICE) {
            callBack.onError(1234, null);
        } else {
            rtcEngine = new VoiceEngineImpl(roomInfo);
            rtcEngine.init(ActivityStack.getInstance().getContext());
            extra.putString("token", token);
            extra.putBoolean("firstTips", showMsg);
            rtcEngine.joinChannel(id, roomType, extra, callBack);
        }
    }

    /**
     * Moves this user onto a seat locally. A closed state on the old seat moves to the new seat in
     * room types below 4, the keep-alive restarts, and audio is set from the new seat's state and
     * the speaking flag.
     */
    private void takeMic(int micId) {
        int oldMicId = this.micId;
        if (oldMicId != 0) {
            clearMicUser(oldMicId);
            MicInfo oldMicInfo = getMicInfo(this.micId);
            if (oldMicInfo != null && oldMicInfo.getMicState() == 3 && getRoomType2() < 4) {
                oldMicInfo.setMicState(2);
                getMicInfo(micId).setMicState(3);
            }
            notifyMicChanged(oldMicInfo, 1, 0);
        }
        this.micId = micId;
        setMicUser(micId, UserInfo.buildSelf());
        controller.restartKeepAlive();
        rtcEngine.setMicIndex(micId);
        MicInfo microphoneInfo = getMicInfo(micId);
        if (microphoneInfo != null) {
            if (microphoneInfo.getMicState() == 3) {
                rtcEngine.setPublishing(false);
            } else if (speaking) {
                rtcEngine.setPublishing(true);
            } else {
                rtcEngine.setMicMuted(true);
            }
        }
        notifyMicChanged(getMicInfo(micId), 0, 0);
    }

    /**
     * Records the time the seat was taken; returns null and changes nothing for an unknown seat
     * id.
     */
    public MicInfo setMicUser(int micIndex, UserInfo user) {
        MicInfo microphoneInfo = getMicInfo(micIndex);
        if (microphoneInfo != null) {
            microphoneInfo.setMicUser(user);
            microphoneInfo.setTakeUpTime(System.currentTimeMillis());
        }
        return microphoneInfo;
    }

    /**
     * Also resets the seat's gift value, so a new occupant does not inherit it.
     */
    public MicInfo clearMicUser(int micIndex) {
        MicInfo microphoneInfo = getMicInfo(micIndex);
        if (microphoneInfo != null) {
            microphoneInfo.setMicUser(null);
            microphoneInfo.setGiffits(0);
        }
        return microphoneInfo;
    }

    /**
     * Returns 0 when no room is loaded or the user holds no seat; 0 is never a seat id, so
     * getMicInfo(0) finds nothing.
     */
    public int findMicIdByUserId(int userId) {

        if (roomInfo == null) return 0;
        for (MicInfo microphoneInfo : micInfos) {
            if (microphoneInfo.isOnMic(userId)) {
                return microphoneInfo.getMicId();
            }
        }

        return 0;
    }

    /**
     * Returns null whenever roomInfo is null, even if seats are still listed; otherwise a linear
     * scan by seat id.
     */
    public MicInfo getMicInfo(int index) {
        if (roomInfo == null) return null;
        for (MicInfo microphoneInfo : micInfos) {
            if (microphoneInfo.getMicId() == index)
                return microphoneInfo;
        }
        return null;
    }

    public List<MicInfo> getMicInfos() {
        return micInfos;
    }

    /**
     * Collects occupants in seat order, skipping empty seats.
     */
    public List<UserInfo> getMicUsers() {
        List<UserInfo> users = new ArrayList<>();
        for (MicInfo microphoneInfo : micInfos) {
            if (microphoneInfo.getMicUser() != null) {
                users.add(microphoneInfo.getMicUser());
            }
        }
        return users;
    }

    public void addListener(RoomListener callBack) {
        listeners.add(callBack);
    }

    public void removeListener(RoomListener callBack) {
        listeners.remove(callBack);
    }

    /**
     * Calls the engine directly, so it needs a voice engine from a finished connectRoom.
     */
    public void pauseRoom() {
        rtcEngine.pauseAudio();
        paused = true;
    }

    public void resumeRoom() {
        rtcEngine.resumeAudio();
        paused = false;
    }

    public boolean isInRoom() {
        return roomId > 0;
    }

    public boolean isOnMic() {
        // Example: micId 3 or -1 returns true; 0 returns false.
        return micId > 0 || micId == MIC_ID_PENDING;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isRoomOwner() {
        if (roomInfo == null) return false;
        return UserSession.getInstance().getUser().userId == roomInfo.getUserId();
    }

    public int getRoomId() {
        return roomId;
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(RoomInfo mRoomInfo) {
        roomInfo = mRoomInfo;
    }

    /**
     * Gives 0 when no room is loaded, so callers comparing types see no room as type 0.
     */
    public int getRoomType2() {
        if (roomInfo == null) {
            return 0;
        }
        return roomInfo.getRoomType();
    }

    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public boolean isOnCreateRoom() {
        return onCreateRoom;
    }

    public int findMicIdByUser(int userId) {
        if (roomInfo == null) return 0;
        for (MicInfo microphoneInfo : micInfos) {
            if (microphoneInfo.isOnMic(userId)) {
                return microphoneInfo.getMicId();
            }
        }
        return 0;
    }

    public void clearProfits() {
        if (micInfos == null) return;
        for (MicInfo microphoneInfo : micInfos) {
            microphoneInfo.setProfits(0);
        }
    }

    /**
     * Uses micId, so with no seat held it looks up id 0 and returns null.
     */
    public MicInfo getCurrentMic() {
        if (roomInfo == null) return null;
        return getMicInfo(micId);
    }

    public void setMicHideState(String micHideState) {
        this.micHideState = micHideState;
    }

    public void clearGifts() {
        if (micInfos == null) return;
        for (MicInfo microphoneInfo : micInfos) {
            microphoneInfo.setGiffits(0);
        }
    }

    public void setOnCreateRoom(boolean onCreateRoom) {
        this.onCreateRoom = onCreateRoom;
    }

    public int getVoiceChangeMode() {
        return voiceChangeMode;
    }

    /**
     * Without an engine the call is ignored and the stored mode is not changed; the setters for
     * sound, reverb and volume below follow the same rule.
     */
    public void setVoiceChangeMode(int mode) {
        if (rtcEngine == null) return;
        voiceChangeMode = mode;
        rtcEngine.setVoiceChangeMode(mode);
    }

    public void setSoundEnabled(boolean enabled) {
        if (rtcEngine == null) return;
        soundEnabled = enabled;
        rtcEngine.setSoundEnabled(enabled);
    }

    public int getReverbMode() {
        return reverbMode;
    }

    public void setReverbMode(int mode) {
        if (rtcEngine == null) return;
        reverbMode = mode;
        rtcEngine.setReverbMode(mode);
    }

    public String getMicHideState() {
        return micHideState;
    }

    public VoiceEngine getRtcEngineInstance() {
        return rtcEngine;
    }

    public void setVolume(int volume) {
        if (rtcEngine == null) return;
        this.volume = volume;
        rtcEngine.setVolume(volume);
    }

    public int getVolume() {
        return volume;
    }

    public int getSelfMicIdValue() {
        return micId;
    }

    /**
     * Outcome of a join; code 1234 means an unsupported room or organ type and -2 means the
     * controller had to be rebuilt.
     */
    public interface JoinCallback {
        void onSuccess(RoomInfo info);

        void onError(int code, Object dataInfo);
    }

    public interface MicRequestCallback {
        void onError(int code);

        void onSuccess(int micId);
    }


    /**
     * Finishes entering the room on the main thread. A type 1 room skips the seat list and is
     * entered at once; other types enter only after loadMics succeeds, and a failed load leaves
     * the room and reports the error code.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final JoinRoomEvent event) {
        final RoomInfo roomInfo = event.roomInfo;
        final int roomId = roomInfo.getRoomId();
        CylaRaReporter.getInstance().logEnterRoomWithSdk(event.source, roomId, 0);
        // roomInfo is set before loadMics because loadMics reads the room type from it.
        this.roomInfo = roomInfo;
        if (roomInfo.getRoomType() == 1) {
            this.roomId = roomId;
            this.micId = 0;
            this.controller.startKeepAlive();
            event.callback.onSuccess(this.roomInfo);
            onRoomEntered(this.roomInfo, event.firstTips);
            return;
        }
        loadMics(roomId, new ApiObserver<List<MicInfo>>() {
            @Override
            public void onSuccess(List<MicInfo> data) {
                LantaRenManager.this.roomId = roomId;
                LantaRenManager.this.micId = 0;
                CylaRaReporter.getInstance().logLoadMicList(roomId, getMicInfos());
                controller.startKeepAlive();
                event.callback.onSuccess(getRoomInfo());
                LantaRenManager.this.onRoomEntered(getRoomInfo(), event.firstTips);

            }

            @Override
            public void onApiError(ApiException exception) {
                controller.leaveRoom();
                LantaRenManager.this.exitRoom();
                if (event.callback != null) {
                    event.callback.onError(exception.getCode(), null);
                }
            }
        });
    }

    /**
     * Starts a join: it resets the first-mic flag, accepts room types 0 to 5 only, and when no
     * controller exists yet it builds one and fails with -2 so the caller can try again.
     */
    public void joinRoom(final int roomId, int roomType, String password, String actionId, JSONObject append_content, final JoinCallback callBack) {
        this.firstMicUpPending = true;
        this.onCreateRoom = false;
        if (roomType != 0 && roomType != 1 && roomType != 2 && roomType != 3 && roomType != 4 && roomType != 5) {
            callBack.onError(1234, null);
            return;
        }
        if (controller == null) {
            initController();
            callBack.onError(-2, null);
            return;
        }
        controller.fetchRoomInfo(roomId, roomType, new JoinRoomCallback(this, roomId, roomType, password, actionId, append_content, callBack));
    }

    /**
     * Asks the server for a seat and takes the seat id the server returns, not the requested one.
     * Without permission, or while a request runs, it only shows a toast and the callback is never
     * called.
     */
    public void requestMic(int micId, final MicRequestCallback callback) {
        if (!ChatHandlerHolder.getInstance().getHandler().hasPermission()) {
            ToastUtil.showShort(AppUtils.getString3(R.string.permission_less));
            return;
        }
        if (micRequesting) {
            ToastUtil.showShort("\u64cd\u4f5c\u8fc7\u4e8e\u9891\u7e41");
            return;
        }
        micRequesting = true;
        controller.upMicrophone(micId, new ApiObserver<Integer>() {
            @Override
            public void onApiError(ApiException exception) {
                micRequesting = false;
                callback.onError(exception.getCode());
            }

            @Override
            public void onSuccess(Integer micId) {
                // Only the first successful mic request after joining posts this event
                if (firstMicUpPending) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new FirstMicUpEvent());
                    firstMicUpPending = false;
                }
                micRequesting = false;
                takeMic(micId);
                callback.onSuccess(micId);
            }
        });
    }

    public void exitRoom() {
        leaveRoom(true);
    }

    public void openMic(boolean enable) {
        // speaking is set true whatever value enable has.
        if (rtcEngine != null) rtcEngine.setPublishing(enable);
        speaking = true;
    }

    public void closeMic(boolean isSelf) {
        // A closed seat is not publishing, so muting is skipped for it.
        if (getCurrentMic() != null && getCurrentMic().getMicState() != 3) {
            rtcEngine.setMicMuted(isSelf);
        }
        speaking = false;
    }

    /**
     * Takes this user off their seat on the server and locally. micId is reset only at the end
     * because clearMicUser and getMicInfo look the seat up through it.
     */
    public void leaveMic() {
        if (!isOnMic()) return;
        if (speaking) speaking = false;
        controller.restartKeepAlive();
        controller.downMicrophone();
        if (rtcEngine != null) rtcEngine.stopPublishing();
        clearMicUser(micId);
        MicInfo microphoneInfo = getMicInfo(micId);
        if (microphoneInfo != null) {
            if (microphoneInfo.getMicState() == 3) {
                if (getRoomType2() < 4) {
                    microphoneInfo.setMicState(2);
                }
            }
        }
        if (rtcEngine != null) rtcEngine.setMicMuted(true);

        micId = 0;
        notifyMicChanged(microphoneInfo, 1, 0);
    }

    /**
     * onRoomLeft runs first while roomId is still set, since it uses roomId to build the
     * inspection key. The engine is then destroyed and every field that marks being in a room is
     * reset.
     */
    public void leaveRoom(boolean isNormal) {
        onRoomLeft(isNormal);
        if (speaking) {
            speaking = false;
            if (rtcEngine != null) {
                rtcEngine.setMicMuted(true);
            }
        }
        if (controller != null) {
            controller.stopKeepAlive();
            controller.leaveRoom();
        }
        if (rtcEngine != null) rtcEngine.destroy();

        micId = 0;
        micInfos.clear();
        roomInfo = null;
        roomId = 0;
        paused = false;
        TimingGiftManager.getInstance().stop();
        CurrentFriendManager.getInstance().clearInviteFlags();
    }

    /**
     * For type 110 users the exit time is stored under the key "userId-roomId"; for example user
     * 42 leaving room 1001 writes "42-1001". Listeners are told before the room service stops.
     */
    private void onRoomLeft(boolean isNormal) {
        if (AppUtils.isType110User()) {
            App.appContext.getSharedPreferences("INSPECTION_HISTORY", Context.MODE_PRIVATE)
                    .edit()
                    .putLong(UserInfo.buildSelf().getUserId() + "-" + getRoomId(), System.currentTimeMillis())
                    .apply();
        }

        org.greenrobot.eventbus.EventBus.getDefault().post(new VolumeEvent());
        RoomMessageManager.getInstance().leaveRoom();
        RoomUserManager.getInstance().clearUsers();
        for (RoomListener listener : listeners) {
            listener.onRoomLeft(isNormal);
        }
        Intent stopService = new Intent();
        stopService.setClass(App.appContext, RoomService.class);
        App.appContext.stopService(stopService);
    }

    /**
     * Starts room messaging, user tracking and resource fetches, tells listeners, then starts the
     * room service; on Android 8 and later it has to start as a foreground service.
     */
    private void onRoomEntered(RoomInfo info, boolean firstTips) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new HeartbeatStartEvent());
        RoomMessageManager.getInstance().enterRoom(firstTips);
        RoomUserManager.getInstance().register();
        FootprintUtils.addFootprint(info.getRoomId());
        StaticResourceManager.getInstance().fetchResource("goods");
        StaticResourceManager.getInstance().fetchResource("gift");
        for (RoomListener listener : listeners) {
            listener.onRoomEntered(info);
        }
        Intent startService = new Intent();
        startService.setClass(App.appContext, RoomService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            App.appContext.startForegroundService(startService);
        } else {
            App.appContext.startService(startService);
        }
    }

    /**
     * True from joinRoom until the first successful seat request, so FirstMicUpEvent is posted
     * once per join.
     */
    private boolean firstMicUpPending = true;

    /**
     * Rebuilds the fixed seat layout from the server list, clears stale self entries and drops
     * this user's seat if the server no longer shows them on it. It needs roomInfo at call time;
     * if the room is left before the reply, the callback is never called.
     */
    private void loadMics(int roomId, final ApiObserver callback) {
        controller.fetchMicList(roomId, roomInfo.getRoomType(), new ApiObserver<List<MicInfo>>() {
            @Override
            public void onApiError(ApiException exception) {
                callback.onApiError(exception);
            }

            @Override
            public void onSuccess(List<MicInfo> micInfoList) {
                if (roomInfo == null) {
                    return;
                }
                micInfos.clear();
                // Seat count by room type: 6 for type 3, 2 for type 2, 15 for type 5 and 10
                // otherwise. Example: type 3 gives seat ids -1, 1, 2, 3, 4, 5.
                int micCount = 10;
                if (roomInfo.getRoomType() == 3) {
                    micCount = 6;
                } else if (roomInfo.getRoomType() == 2) {
                    micCount = 2;
                } else if (roomInfo.getRoomType() == 5) {
                    micCount = 15;
                }
                StringBuilder builder = new StringBuilder();
                for (int index = 0; index < micCount; index++) {
                    // The first seat uses mic id -1
                    int targetMicId = index != 0 ? index : -1;
                    MicInfo microphoneInfo = null;
                    // No break, so if the server lists the same id twice the last entry wins;
                    // missing seats get an empty MicInfo.
                    for (MicInfo item : micInfoList) {
                        if (item.getMicId() == targetMicId) {
                            microphoneInfo = item;
                        }
                    }
                    if (microphoneInfo == null) {
                        microphoneInfo = new MicInfo();
                        microphoneInfo.setMicId(targetMicId);
                    }
                    if (TextUtils.isEmpty(microphoneInfo.getMiccustomName())) {
                        // The default name is picked by position in the layout, not by seat id.
                        microphoneInfo.setMicName(App.appContext.getResources().getStringArray(R.array.mic_names)[index]);
                    }
                    // The server still shows this user on a seat while locally they hold none, so
                    // the entry is cleared and a closed seat reopened for types below 4.
                    if (microphoneInfo.getMicUser() != null
                            && microphoneInfo.getMicUser().getUserId() == UserSession.getInstance().getUser().userId
                            && micId == 0) {
                        if (microphoneInfo.getMicState() == 3 && getRoomType2() < 4) {
                            microphoneInfo.setMicState(2);
                        }
                        microphoneInfo.setMicUser(null);
                        controller.restartKeepAlive();
                    }
                    micInfos.add(microphoneInfo);
                    builder.append(microphoneInfo.getMicShowState());
                }
                setMicHideState(builder.toString());
                if (micId != 0 && (getCurrentMic().getMicUser() == null
                        || getCurrentMic().getMicUser().getUserId() != UserSession.getInstance().getUser().userId)) {
                    leaveMic();
                }
                // Custom names and pictures from the room info are applied last, so they override
                // both the server list and the default names.
                applyMicConfig(micInfos);
                callback.onSuccess(micInfos);
            }
        });
    }

    /**
     * Copies name and picture from every RoomInfo entry whose index equals a seat id; seats
     * without an entry keep their values.
     */
    private void applyMicConfig(List<MicInfo> micInfoList) {
        for (MicInfo microphoneInfo : micInfoList) {
            if (roomInfo.getRoomMicrophoneInfoBeanList() != null) {
                for (RoomInfo.RoomMicrophoneInfoBean bean : roomInfo.getRoomMicrophoneInfoBeanList()) {
                    if (microphoneInfo.getMicId() == bean.microphoneIndex) {
                        microphoneInfo.setMiccustomName(bean.microphoneName);
                        microphoneInfo.setMicPic(bean.microphonePic);
                    }
                }
            }
        }
    }

    public void notifyMicError() {
        for (RoomListener listener : listeners) {
            listener.onMicError();
        }
    }

    public void notifyRoomError() {
        for (RoomListener listener : listeners) {
            listener.onRoomError();
        }
    }

    private void notifyRoomClosed() {
        for (RoomListener listener : listeners) {
            listener.onRoomClosed();
        }
    }

    private void notifyMicClosed() {
        for (RoomListener listener : listeners) {
            listener.onMicClosed();
        }
    }

    private void notifyTimeChanged(long time) {
        for (RoomListener listener : listeners) {
            listener.onTimeChanged(time);
        }
    }

    private void notifyGift(int micId) {
        for (RoomListener listener : listeners) {
            listener.onGift(micId);
        }
    }

    /**
     * Reports playback only for seats that exist in the current list.
     */
    public void onPlaying(int micId, boolean isPlaying) {
        if (getMicInfo(micId) == null) return;
        for (RoomListener listener : listeners) {
            listener.onPlaying(micId, isPlaying);
        }
    }

    /**
     * Room callbacks. In onMicChanged, type 0 means a seat was taken, 1 means it was emptied and 2
     * means its state or time changed; code is passed through from onMicUserChanged.
     */
    public interface RoomListener {
        void onRoomInfo(UserInfo user, RoomInfo roomInfo);

        void onRoomLeft(boolean isNormal);

        void onRoomEntered(RoomInfo roomInfo);

        void onGift(int micId);

        void onRoomClosed();

        void onPlaying(int micId, boolean isPlaying);

        void onMicChanged(MicInfo micInfo, int type, int code);

        void onRoomError();

        void onTimeChanged(long time);

        void onMicError();

        void onMicClosed();
    }

    private void notifyRoomInfo(UserInfo userInfo, RoomInfo roomInfo) {
        for (RoomListener listener : listeners) {
            listener.onRoomInfo(userInfo, roomInfo);
        }
    }

    private void notifyMicChanged(MicInfo microphoneInfo, int type, int code) {
        for (RoomListener listener : listeners) {
            listener.onMicChanged(microphoneInfo, type, code);
        }
    }

    /**
     * First step of a join: holds the join arguments across the room info request and hands them
     * to the join request made once the info arrives.
     */
    public class JoinRoomCallback extends ApiObserver<RoomInfo> {
        public final int roomId;
        public final int roomType;
        public final String password;
        public final String actionId;
        public final JoinCallback callback;
        public final LantaRenManager manager;
        public final JSONObject appendContent;

        public JoinRoomCallback(LantaRenManager manager, int roomId, int roomType, String password, String actionId, JSONObject appendContent, JoinCallback callback) {
            this.manager = manager;
            this.roomId = roomId;
            this.roomType = roomType;
            this.password = password;
            this.actionId = actionId;
            this.callback = callback;
            this.appendContent = appendContent;
        }

        @Override
        public void onSuccess(final RoomInfo roomInfo) {
            controller.joinRoomInternal(roomInfo.getMessageBanTime(), roomId, roomType, password, actionId, appendContent, new JoinVoiceCallback(this, roomInfo));
        }

        @Override
        public void onApiError(ApiException exception) {
            manager.exitRoom();
            callback.onError(exception.getCode(), null);
        }

        /**
         * Second step of a join: receives the server's join answer together with the room info
         * fetched in the first step.
         */
        public class JoinVoiceCallback extends ApiObserver<JoinVoiceBean> {
            public final RoomInfo roomInfo;
            public final JoinRoomCallback outer;

            public JoinVoiceCallback(JoinRoomCallback joinRoomCallback, RoomInfo roomInfo) {
                this.outer = joinRoomCallback;
                this.roomInfo = roomInfo;
            }

            @Override
            public void onApiError(ApiException exception) {
                if (outer.callback != null) {
                    // Code -2 drops the controller and builds a new one so the next joinRoom can
                    // go through.
                    if (exception.getCode() == -2) {
                        controller = null;
                        outer.manager.initController();
                    }
                    outer.callback.onError(exception.getCode(), exception.getDataInfo());
                }
            }

            @Override
            public void onSuccess(JoinVoiceBean joinVoiceBean) {
                // organType must be stored before connectRoom, which decides from it whether to
                // open a voice channel.
                organType = joinVoiceBean.getOrganType();
                outer.manager.connectRoom(roomInfo, outer.roomId, outer.roomType, joinVoiceBean.getZegoToken(), joinVoiceBean.getTime(), joinVoiceBean.isFirstTips(), outer.callback);
            }
        }
    }
}
