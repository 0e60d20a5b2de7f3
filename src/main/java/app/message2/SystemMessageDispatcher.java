/*
 * Routes incoming Rong IM system messages by their numeric commandId. Each branch parses the JSON
 * in jsonStr into a command-specific object and then does one of several things: updates the
 * shared UserSession state, shows toasts or notifications, calls a manager, or posts the parsed
 * object or a plain event on the default EventBus. onMessage is the single entry point. The two
 * private helpers handle picture-review results (command 301) and text-review results (command
 * 600). Several branches compare against RongManager.connectTime to drop messages arriving within
 * five seconds of connecting, and several ask the vest configuration whether a feature is on;
 * command ids with no case are ignored.
 */
package app.message2;

import org.greenrobot.eventbus.EventBus;
import callback.RequestCallback;
import chat.MessageIdHolder;
import chat.TargetIdHolder;
import conversation.ConversationUpdateEvent;
import event.FirstRechargeEvent;
import event.PicUrlEvent;
import event.ResultEvent;
import event.SystemCommandEvent;
import event.UrlResultEvent;
import dialog.InviteRandomFriendsDialog;
import message.LevelChangeMessage;
import app.activity.ActivityStack;
import app.manager.DataSyncManager;
import app.manager.CurrentFriendManager;
import app.manager.GoodsManager;
import app.manager.MyPackageManager;
import app.manager.LantaRenManager;
import app.notification.NotificationHelper;
import app.im.message.RedPacketMessage;
import app.im.RongManager;
import app.message.RoomRefreshEvent;
import app.session2.UserSession;
import app.room.panel.SkyJumpFragment;
import systemmessage.BalloonGrabMessage;
import app.chatmessage.ContractMessage;
import app.chatmessage.FriendApplyMessage;
import app.chatmessage.GiftNoticeMessage;
import systemmessage.GoodsBroadcastMessage;
import app.chatmessage.GoodsMessage;
import app.chatmessage.HandleMessage;
import systemmessage.OverTimeMessage;
import app.chatmessage.RoomActionMessage;
import systemmessage.SystemIntegerMessage;
import systemmessage.SystemInviteRoomMessage;
import im.LevelUpMessage;
import systemmessage.SystemPicCheckResultMessage;
import systemmessage.SystemPushMessage;
import systemmessage.SystemSetPersonalChatNotifyMessage;
import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.SoundPlayer;
import app.util2.ToastUtil;
import app.util2.VibrateUtils;
import app.vest.VestManager;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.bussinessModel.api.message.system.BaseSystemMessage;
import com.lorvovex.voicefun.bussinessModel.api.message.system.SystemMicViolationMessage;
import com.lorvovex.voicefun.chat.view.ForbiddenWordsView;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.main.bean.FirstRechargeStateBeanRecord;
import com.lorvovex.voicefun.main.view.AcrossNightRedTimerView;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * 处理系统消息
 */
public class SystemMessageDispatcher implements MessageListener {
    /**
     * Expects content that is a BaseSystemMessage; the cast throws ClassCastException for any
     * other content type. Every case ends in break or return, so one message runs at most one
     * branch.
     */
    @Override
    public void onMessage(Message message) {
        BaseSystemMessage content = (BaseSystemMessage) message.getContent();
        switch (content.commandId) {
            case 10: {
                // The ban expiry is written onto the logged-in user before postBanEvent is called,
                // so anything reacting to that call reads the new privateChatBanTime.
                SystemSetPersonalChatNotifyMessage systemSetPersonalChatNotifyMessage = new SystemSetPersonalChatNotifyMessage(content.jsonStr);
                UserSession.getInstance().getUser().privateChatBanTime = systemSetPersonalChatNotifyMessage.expireTime;
                ForbiddenWordsView.postBanEvent();
            }
            break;
            case 100: {
                // Push notifications are raised only while the app is in the background; in the
                // foreground the whole message is dropped.
                if (ActivityStack.getInstance().isAppForeground()) {
                    return;
                }
                SystemPushMessage systemPushMessage = new SystemPushMessage(content.jsonStr);
                // pushType 1 notifies a new message under conversation id "-8", 2 notifies a room
                // using the payload's context and roomId, and 3 calls notifyCpApply; any other
                // pushType does nothing.
                switch (systemPushMessage.pushType) {
                    case 1:
                        NotificationHelper.getInstance().notifyMessage("-8", AppUtils.getString3(R.string.chili_helper), AppUtils.getString3(R.string.you_receive_new_message));
                        break;
                    case 2:
                        NotificationHelper.getInstance().notifyRoom(systemPushMessage.context, systemPushMessage.roomId);
                        break;
                    case 3:
                        NotificationHelper.getInstance().notifyCpApply();
                        break;
                }
            }
            break;
            case 101:
                // Invitations arriving under 5000 ms after connectTime are skipped. For example,
                // with a connect at t=0, a message at t=3000 ms is dropped and one at t=6000 ms
                // shows the dialog.
                if (System.currentTimeMillis() - RongManager.connectTime < 5 * 1000) {
                    return;
                }
                InviteRandomFriendsDialog.showInviteDialog(new SystemInviteRoomMessage(content.jsonStr).room);
                break;
            case 301:
                handlePicVerify(content);
                break;
            case 302: {
                SystemPicCheckResultMessage resultMessage = new SystemPicCheckResultMessage(content.jsonStr);
                // Only validateState 2 is acted on. The referenced chat message is given
                // ReceivedStatus(444), and only when that update succeeds is its id posted as a
                // MessageIdHolder; on error nothing is posted.
                if (resultMessage.validateState == 2) {
                    Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(444);
                    RongManager.getInstance().setMessageReceivedStatus2(resultMessage.messageId, receivedStatus, new RequestCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean data) {
                            EventBus.getDefault().post(new MessageIdHolder(resultMessage.messageId));
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });
                }
            }
            break;
            case 304:
                // Only state 2 shows the room-background failure toast; any other state breaks out
                // without effect.
                if (new SystemPicCheckResultMessage(content.jsonStr).validateState != 2) {
                    break;
                }
                ToastUtil.showShortRes(R.string.room_bg_verify_failed_desc);
                break;
            case 305: {
                // The parsed result is posted unchanged; all handling is left to EventBus
                // subscribers.
                SystemPicCheckResultMessage checkResultMessage = new SystemPicCheckResultMessage(content.jsonStr);
                EventBus.getDefault().post(checkResultMessage);
            }
            break;
            case 308:
                // The message object is built and its parse() is called; this branch does nothing
                // else.
                new SystemMicViolationMessage(content.jsonStr).parse();
                break;
            case 309: {
                SystemPicCheckResultMessage resultMessage = new SystemPicCheckResultMessage(content.jsonStr);
                // State 2 sends a local system tip and shows a failure toast, and state 3 posts
                // the picUrl as a PicUrlEvent; other states are ignored.
                switch (resultMessage.validateState) {
                    case 2:
                        RongManager.getInstance().sendSystemMessage(AppUtils.getString3(R.string.user_bg_verify_failed_system_tip), null);
                        ToastUtil.showShortRes(R.string.you_user_bg_verify_failed);
                        break;
                    case 3:
                        EventBus.getDefault().post(new PicUrlEvent(resultMessage.picUrl));
                        break;
                }
            }
            break;
            case 512:
                // The payload is not read; this command only triggers a fetch of helper messages.
                DataSyncManager.getInstance().requestHelperMessages();
                break;
            case 600:
                handleRoomVerify(new HandleMessage(content.jsonStr));
                break;
            case 10000:
                AcrossNightRedTimerView.handleRedBagMessage(content);
                break;
            case 10001: {
                FriendApplyMessage picMessage = new FriendApplyMessage(content.jsonStr);
                // Copies the Rong envelope's sent time onto the parsed object before it is posted.
                picMessage.timestamp = message.getSentTime();
                // Sound and a 500 ms vibration play only when friendState is 1, the app is in the
                // foreground, a user is logged in and pushSystem is on. The null check precedes
                // getSetting(), so a missing user skips the alert rather than failing. The message
                // is posted in every case.
                if (picMessage.friendState == 1 && ActivityStack.getInstance().isAppForeground() && UserSession.getInstance().getUser() != null && UserSession.getInstance().getUser().getSetting().pushSystem) {
                    SoundPlayer.getInstance().play(SoundPlayer.applySoundId);
                    VibrateUtils.getInstance().vibrate(500L);
                }
                EventBus.getDefault().post(picMessage);
            }
            break;
            case 20001: {
                RoomActionMessage roomActionMessage = new RoomActionMessage(content.jsonStr);
                // Commands 20001 and 20002 share RoomActionMessage and differ only in enabled:
                // true here, false below.
                roomActionMessage.enabled = true;
                EventBus.getDefault().post(roomActionMessage);
            }
            break;
            case 20002: {
                RoomActionMessage roomActionMessage = new RoomActionMessage(content.jsonStr);
                roomActionMessage.enabled = false;
                EventBus.getDefault().post(roomActionMessage);
            }
            break;
            case 30001: {
                GoodsMessage broadcastMsg = new GoodsMessage(content.jsonStr);
                // Skipped unless the payload has userInfo and GoodsManager resolves the goodsType
                // and goodsId; unknown goods are dropped without any insert or integral change.
                if (broadcastMsg.userInfo != null) {
                    GoodsItemBean goods = GoodsManager.getInstance().getGoods(broadcastMsg.goodsType, broadcastMsg.goodsId);
                    if (goods != null) {
                        // Stores the raw system content as an incoming message in conversation
                        // "-8". On success it posts the target id and a ConversationUpdateEvent;
                        // errors are ignored.
                        RongManager.getInstance().insertIncomingMessage2("-8", content, new RequestCallback<Message>() {
                            @Override
                            public void onSuccess(Message data) {
                                EventBus.getDefault().post(new TargetIdHolder("-8"));
                                EventBus.getDefault().post(new ConversationUpdateEvent());
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
                        // Runs as soon as the insert is requested, without waiting for its
                        // callback, and adds worth times quantity; for example, worth 10 with
                        // goodsNum 3 adds 30 to the sender's integral.
                        CurrentFriendManager.getInstance().addFriendIntegral(broadcastMsg.userInfo.getUserId(), goods.getGoodsWorth() * broadcastMsg.goodsNum);
                    }
                }
            }
            break;
            case 30002: {
                // Returns early when the vest disables global notices. The IS_HAVE_GLOBAL_NOTIFY
                // flag is written before the five-second check, so it stays set even when the
                // notice is then dropped.
                if (!VestManager.getInstance().getVest().isGlobalNotifyEnabled()) {
                    return;
                }
                AppPrefs.getInstance().putBoolean("IS_HAVE_GLOBAL_NOTIFY", true);
                GiftNoticeMessage giftNoticeMessage = new GiftNoticeMessage(content.jsonStr);
                if (System.currentTimeMillis() - RongManager.connectTime < 5 * 1000) {
                    return;
                }
                EventBus.getDefault().post(giftNoticeMessage);
            }
            break;
            case 30003:
                EventBus.getDefault().post(new RoomRefreshEvent());
                break;
            case 30004:
                // The payload is ignored; this reloads the free egg and room roll counts, then the
                // package list.
                MyPackageManager.getInstance().loadRollEggFree();
                MyPackageManager.getInstance().loadRoomRollFree();
                MyPackageManager.getInstance().loadPackages(true);
                break;
            case 40001: {
                GoodsBroadcastMessage privateGoodsMessage = new GoodsBroadcastMessage(content.jsonStr);
                // Only luckType 2 or 3 is posted; other values are dropped.
                if (privateGoodsMessage.luckType == 2 || privateGoodsMessage.luckType == 3) {
                    EventBus.getDefault().post(privateGoodsMessage);
                }
            }
            break;
            case 50001: {
                ContractMessage contractMessage = new ContractMessage(content.jsonStr);
                EventBus.getDefault().post(contractMessage);
            }
            break;
            case 50003: {
                OverTimeMessage timeMessage = new OverTimeMessage(content.jsonStr);
                EventBus.getDefault().post(timeMessage);
            }
            break;
            case 50004: {
                BalloonGrabMessage balloonGrabMessage = new BalloonGrabMessage(content.jsonStr);
                EventBus.getDefault().post(balloonGrabMessage);
            }
            break;
            case 60001: {
                SkyJumpFragment.postSkyMessage(new RedPacketMessage(content.jsonStr));
            }
            break;
            case 70001: {
                // The payload is parsed as a LevelUpMessage but read through LevelChangeMessage's
                // levelType. With level rewards on, types 1 and 2 are posted and the method
                // returns. Type 3 is posted only when special levels are on. With rewards off,
                // types 1 and 2 are never posted.
                LevelChangeMessage levelMessage = new LevelUpMessage(content.jsonStr);
                if (VestManager.getInstance().getVest().isLevelRewardEnabled()) {
                    if (levelMessage.levelType == 2 || levelMessage.levelType == 1) {
                        EventBus.getDefault().post(levelMessage);
                        return;
                    }
                }
                if (VestManager.getInstance().getVest().isSpecialLevelEnabled() && levelMessage.levelType == 3) {
                    EventBus.getDefault().post(levelMessage);
                }
            }
            break;
            case 80001: {
                GoodsBroadcastMessage flyStarMessage = new GoodsBroadcastMessage(content.jsonStr);
                // Inside a room, the GoodsBroadcastMessage is posted for room subscribers. Outside
                // a room, the same JSON is parsed again as a GiftNoticeMessage, given noticeType 1
                // and posted under the same vest check, prefs flag and five-second rule as command
                // 30002.
                if (LantaRenManager.getInstance().isInRoom()) {
                    EventBus.getDefault().post(flyStarMessage);
                } else {
                    if (VestManager.getInstance().getVest().isGlobalNotifyEnabled()) {
                        AppPrefs.getInstance().putBoolean("IS_HAVE_GLOBAL_NOTIFY", true);
                        GiftNoticeMessage giftNoticeMessage = new GiftNoticeMessage(content.jsonStr);
                        if (System.currentTimeMillis() - RongManager.connectTime < 5 * 1000) {
                            return;
                        }
                        giftNoticeMessage.noticeType = 1;
                        EventBus.getDefault().post(giftNoticeMessage);
                    }
                }
            }
            break;
            case 80002: {
                GoodsBroadcastMessage goodsMessage = new GoodsBroadcastMessage(content.jsonStr);
                // Unlike 80001 there is no global fallback; outside a room this message has no
                // effect.
                if (LantaRenManager.getInstance().isInRoom()) {
                    EventBus.getDefault().post(goodsMessage);
                }
            }
            break;
            case 90001: {
                SystemIntegerMessage challegeMessage = new SystemIntegerMessage(content.jsonStr);
                // Marks the task done and shows a toast only if the session has a record for
                // taskId. FirstRechargeEvent is posted even when no record matches.
                FirstRechargeStateBeanRecord stateBeanRecord = UserSession.getInstance().findFirstRechargeRecord(challegeMessage.taskId);
                if (stateBeanRecord != null) {
                    stateBeanRecord.state = true;
                    ToastUtil.showShort(AppUtils.getString3(R.string.first_recharge_finish_tip));
                }
                EventBus.getDefault().post(new FirstRechargeEvent());
            }
            break;
            case 100001: {
                // The payload is not parsed; only a bare SystemCommandEvent is posted.
                EventBus.getDefault().post(new SystemCommandEvent());
            }
            break;
        }
    }

    /**
     * 处理图片审核
     */
    private void handlePicVerify(BaseSystemMessage content) {
        // An index of 1 is applied to headPic and the room picture. Any other index is matched by
        // URL against the user's picture list.
        SystemPicCheckResultMessage imageMessage = new SystemPicCheckResultMessage(content.jsonStr);
        if (imageMessage.index == 1) {
            // The pending check URL is cleared for every state of index 1, before the state is
            // examined.
            UserSession.getInstance().setCheckPicUrl("");
            switch (imageMessage.validateState) {
                case 2:
                    ToastUtil.showShortRes(R.string.you_pic_verify_failed);
                    UserSession.getInstance().getUser().removePic(imageMessage.picUrl);
                    RongManager.getInstance().sendSystemMessage(AppUtils.getString3(R.string.head_verify_failed_system_tip), null);
                    break;
                case 3:
                    // On state 3 the URL becomes headPic and, when the session holds a RoomInfo,
                    // the room picture too.
                    UserSession.getInstance().getUser().headPic = imageMessage.picUrl;
                    RoomInfo roomInfo = UserSession.getInstance().getRoomInfo();
                    if (roomInfo != null) {
                        roomInfo.setRoomPic(imageMessage.picUrl);
                    }
                    break;
            }
            // ResultEvent carries the raw validateState and is posted for every state, including
            // ones without a case.
            EventBus.getDefault().post(new ResultEvent(imageMessage.validateState));
        } else {
            List<User.PicListData> dataList = UserSession.getInstance().getUser().getPicList();
            // A null or empty picture list returns before UrlResultEvent is posted.
            if (dataList == null || dataList.size() == 0) {
                return;
            }
            switch (imageMessage.validateState) {
                case 2:
                    // Only the first entry whose picUrl equals the result's URL is updated.
                    // Rejection stores verifyState 3 and approval stores 2, so the local codes
                    // differ from validateState's. Each entry's picUrl must be non-null for
                    // equals.
                    for (User.PicListData data : dataList) {
                        if (data.picUrl.equals(imageMessage.picUrl)) {
                            data.verifyState = 3;
                            ToastUtil.showShort("精选照片违规，已经被系统清理");
                            RongManager.getInstance().sendSystemMessage("你的精选照片被检测不雅图片，已经被系统清理，请遵守社区规则", null);
                            break;
                        }
                    }
                    break;
                case 3:
                    for (User.PicListData data : dataList) {
                        if (data.picUrl.equals(imageMessage.picUrl)) {
                            data.verifyState = 2;
                            break;
                        }
                    }
                    break;
            }
            // Posted even when no list entry matched the URL.
            EventBus.getDefault().post(new UrlResultEvent(imageMessage.picUrl, imageMessage.validateState));
        }
    }

    /**
     * 处理昵称、签名、房间名和房间描述的审核结果
     */
    private void handleRoomVerify(HandleMessage handleMessage) {
        // When the vest sets refreshOnVerify, this branch handles the result and returns before
        // the local-edit path below. Types 1 and 2 only refresh self info when refresh is set.
        // Types 3 and 4 call refreshRoomInfo and toast failure for state 2 or success for any
        // other state.
        if (VestManager.getInstance().getVest().isRefreshOnVerify()) {
            switch (handleMessage.type) {
                case 1:
                case 2:
                    if (handleMessage.refresh) {
                        UserSession.getInstance().refreshSelfUserInfo(false);
                    }
                    break;
                case 3:
                case 4: {
                    UserSession.getInstance().refreshRoomInfo();
                    if (handleMessage.state == 2) {
                        if (handleMessage.type == 3) {
                            ToastUtil.showShortRes(R.string.room_name_verify_failed);
                        } else if (handleMessage.type == 4) {
                            ToastUtil.showShortRes(R.string.room_desc_verify_failed);
                        }
                    } else {
                        if (handleMessage.type == 3) {
                            ToastUtil.showShortRes(R.string.room_name_verify_success);
                        } else if (handleMessage.type == 4) {
                            ToastUtil.showShortRes(R.string.room_desc_verify_success);
                        }
                    }
                }
                break;
            }
            return;
        }
        // On this path the refresh flag is honoured first, then approved text is applied to the
        // session objects.
        if (handleMessage.refresh) {
            UserSession.getInstance().refreshSelfUserInfo(false);
        }
        switch (handleMessage.type) {
            case 1: {
                // Only state 1 writes contents to nickName and posts the message, and only when a
                // user is logged in; other states do nothing.
                switch (handleMessage.state) {
                    case 1: {
                        User user = UserSession.getInstance().getUser();
                        if (user != null) {
                            user.nickName = handleMessage.contents;
                            EventBus.getDefault().post(handleMessage);
                        }
                    }
                    break;
                }
            }
            break;
            case 2: {
                switch (handleMessage.state) {
                    // Same rule as type 1, writing contents to userDesc instead.
                    case 1: {
                        User user = UserSession.getInstance().getUser();
                        if (user != null) {
                            user.userDesc = handleMessage.contents;
                            EventBus.getDefault().post(handleMessage);
                        }

                    }
                    break;
                }
            }
            break;
            case 3: {
                switch (handleMessage.state) {
                    // State 1 sets the session room's name, if a room is held, and toasts success.
                    // State 2 toasts failure; other states are silent.
                    case 1:
                        RoomInfo roomInfo = UserSession.getInstance().getRoomInfo();
                        if (roomInfo != null) {
                            roomInfo.setRoomName(handleMessage.contents);
                        }
                        ToastUtil.showShortRes(R.string.room_name_verify_success);
                        break;
                    case 2:
                        ToastUtil.showShortRes(R.string.room_name_verify_failed);
                        break;
                }
            }
            break;
            case 4: {
                // The room description is not written locally. State 2 toasts failure, and every
                // other state, including unknown ones, toasts success.
                if (handleMessage.state == 2) {
                    ToastUtil.showShortRes(R.string.room_desc_verify_failed);
                } else {
                    ToastUtil.showShortRes(R.string.room_desc_verify_success);
                }
            }
            break;
        }
    }
}
