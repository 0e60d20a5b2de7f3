/*
 * Handles chat-room IM messages. It drops messages for another room and messages whose uuid was
 * seen recently. It then switches on commandId to parse jsonStr into a typed message and either
 * post it on EventBus or call a manager. The room filter runs first, so messages for another room
 * never enter the uuid cache. The static cache of 10 uuids is separate from the private-chat
 * handler's cache. Unknown commands are ignored without any side effect.
 */
package app.message2;

import android.text.TextUtils;
import android.util.LruCache;

import org.greenrobot.eventbus.EventBus;
import app.event.HideStateEvent;
import app.im.message.AtMessage;
import app.im.message.ContractMessage;
import app.im.message.ContractStatusMessage;
import app.im.message.DrawGiftMessage;
import app.im.message.EmptyMessage;
import app.im.message.ExternMessage;
import app.im.message.GraffitiMessage;
import app.im.message.LuckResultMessage;
import app.im.message.MicHideStateMessage;
import app.im.message.MicIndexMapMessage;
import app.im.message.MicIndexMessage;
import app.im.message.MicMessage;
import app.im.message.MicStateMessage;
import app.im.message.MicTimeMessage;
import app.im.message.PlainMessage;
import app.im.message.RedPacketMessage;
import app.im.message.RedPacketOpenedMessage;
import app.im.message.RoomMicrophoneListMessage;
import app.im.message.SendGiftMessage;
import app.im.message.SimpleMessage;
import app.im.message.TalkInfoMessage;
import app.im.message.TalkNameMessage;
import app.im.message.TimedRoomMessage;
import app.im.message.UserAdminMessage;
import app.im.message.UserBanMessage;
import app.im.message.UserIdMessage;
import app.im.message.UserOperateMessage;
import app.im.message.UserPairMessage;
import app.im.message.UserProfileMessage;
import app.manager.RedPacketManager;
import app.manager.RoomMusicManager;
import app.manager.LantaRenManager;
import app.session2.UserSession;
import app.vest.VestManager;
import cylara.CylaRaReporter;
import message.LevelRewardMessage;

import com.lorvovex.voicefun.bussinessModel.api.message.room.BaseRoomMessage;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import io.rong.imlib.model.Message;

// 聊天室消息处理器
public class RoomMessageHandler implements MessageListener {

    // uuid 最近队列
    private static LruCache<String, String> recentUuids = new LruCache<>(10);

    /**
     * A roomId of 0 is always accepted. Otherwise the id must equal the current room's; for
     * example, current room 123 and a message for 456 give false. Having no current room info also
     * gives false.
     */
    private boolean isCurrentRoom(BaseRoomMessage message) {
        if (message.roomId == 0) {
            // 房间号为 0 的消息不需要判断
            return true;
        }
        RoomInfo info = LantaRenManager.getInstance().getRoomInfo();
        if (info == null || info.getRoomId() != message.roomId) {
            // 不是正在进入或已经进入的房间消息
            return false;
        }
        return true;
    }

    /**
     * Same LRU rule as the chat handler, with ten entries. A uuid still cached is reported and
     * dropped; a new one is stored. Missing uuids always pass.
     */
    private synchronized boolean isDuplicate(BaseRoomMessage message) {
        if (TextUtils.isEmpty(message.uuid)) {
            // 没有 uuid 认为不重复
            return false;
        }
        if (TextUtils.isEmpty(recentUuids.get(message.uuid))) {
            // 不存在相同 uuid 的消息
            recentUuids.put(message.uuid, message.uuid);
            return false;
        }
        // 存在相同 uuid 的消息
        CylaRaReporter.getInstance().logDuplicateMessage(message.uuid, message.toString());
        return true;
    }

    @Override
    public void onMessage(Message message) {
        // Assumes every message routed here carries a BaseRoomMessage.
        BaseRoomMessage content = (BaseRoomMessage) message.getContent();
        if (!isCurrentRoom(content)) {
            return;
        }
        if (isDuplicate(content)) {
            return;
        }
        // Most commands parse jsonStr into a matching type and post it. The exceptions below
        // filter, post a derived event, or call a manager.
        switch (content.commandId) {
            // Command 1 is parsed as UserBanMessage.
            case 1:
                UserBanMessage joinMessage = new UserBanMessage(content.jsonStr);
                EventBus.getDefault().post(joinMessage);
                break;
            case 2:
                UserIdMessage userIdMessage = new UserIdMessage(content.jsonStr);
                EventBus.getDefault().post(userIdMessage);
                break;
            case 3:
                AtMessage atMessage = new AtMessage(content.jsonStr);
                EventBus.getDefault().post(atMessage);
                break;
            case 4:
            // Commands 4 and 11 share one parser. goodsType 10 is dropped without posting.
            case 11:
                DrawGiftMessage drawGiftMessage = new DrawGiftMessage(content.jsonStr);
                // 特定物品类型不处理
                if (drawGiftMessage.goodsType == 10) {
                    return;
                }
                EventBus.getDefault().post(drawGiftMessage);
                break;
            case 5:
                MicMessage micMessage = new MicMessage(content.jsonStr);
                EventBus.getDefault().post(micMessage);
                break;
            case 6:
                UserAdminMessage adminMessage = new UserAdminMessage(content.jsonStr);
                EventBus.getDefault().post(adminMessage);
                break;
            case 7:
                UserOperateMessage operateMessage = new UserOperateMessage(content.jsonStr);
                EventBus.getDefault().post(operateMessage);
                break;
            case 8:
                MicStateMessage micStateMessage = new MicStateMessage(content.jsonStr);
                EventBus.getDefault().post(micStateMessage);
                break;
            case 9:
                MicIndexMapMessage micIndexMapMessage = new MicIndexMapMessage(content.jsonStr);
                EventBus.getDefault().post(micIndexMapMessage);
                break;
            case 10:
                MicTimeMessage micTimeMessage = new MicTimeMessage(content.jsonStr);
                EventBus.getDefault().post(micTimeMessage);
                break;
            case 60001:
                // Red packet commands 60001 and 60002 are ignored when isBlackUser is true;
                // otherwise static helpers publish them.
                if (RedPacketManager.getInstance().isBlackUser()) {
                    return;
                }
                RedPacketManager.postNewRedPacket(new RedPacketMessage(content.jsonStr));
                break;
            case 60002:
                if (RedPacketManager.getInstance().isBlackUser()) {
                    return;
                }
                RedPacketManager.postRedPacketRemoved(new RedPacketMessage(content.jsonStr));
                break;
            case 13:
                SimpleMessage simpleMessage = new SimpleMessage(content.jsonStr);
                EventBus.getDefault().post(simpleMessage);
                break;
            case 14:
                TalkInfoMessage talkInfoMessage = new TalkInfoMessage(content.jsonStr);
                EventBus.getDefault().post(talkInfoMessage);
                break;
            case 15:
                TalkNameMessage talkNameMessage = new TalkNameMessage(content.jsonStr);
                EventBus.getDefault().post(talkNameMessage);
                break;
            case 16:
                MicIndexMessage micIndexMessage = new MicIndexMessage(content.jsonStr);
                EventBus.getDefault().post(micIndexMessage);
                break;
            case 17:
                EmptyMessage emptyMessage = new EmptyMessage(content.jsonStr);
                EventBus.getDefault().post(emptyMessage);
                break;
            case 18:
                PlainMessage plainMessage = new PlainMessage(content.jsonStr);
                EventBus.getDefault().post(plainMessage);
                break;
            case 19:
                ExternMessage externMessage = new ExternMessage(content.jsonStr);
                EventBus.getDefault().post(externMessage);
                break;
            case 20:
                // Command 20 only stops local music and posts nothing.
                RoomMusicManager.getInstance().stopLocalMusic();
                break;
            case 21:
                SendGiftMessage sendGiftMessage = new SendGiftMessage(content.jsonStr);
                EventBus.getDefault().post(sendGiftMessage);
                break;
            case 22:
                RoomMicrophoneListMessage microphoneListMessage = new RoomMicrophoneListMessage(content.jsonStr);
                EventBus.getDefault().post(microphoneListMessage);
                break;
            case 23:
                MicHideStateMessage micHideStateMessage = new MicHideStateMessage(content.jsonStr);
                // Only the status field is forwarded, wrapped in HideStateEvent, not the parsed
                // message.
                EventBus.getDefault().post(new HideStateEvent(micHideStateMessage.status));
                break;
            case 24://中奖结果
                LuckResultMessage luckResultMessage = new LuckResultMessage(content.jsonStr);
                EventBus.getDefault().post(luckResultMessage);
                break;
            case 25://涂鸦
                GraffitiMessage graffitiMessage = new GraffitiMessage(content.jsonStr);
                EventBus.getDefault().post(graffitiMessage);
                break;
            case 26:
                UserProfileMessage userProfileMessage = new UserProfileMessage(content.jsonStr);
                //只处理发给自己的邀请信息
                if (UserSession.getInstance().getUser().userId == userProfileMessage.invitationUserId) {
                    EventBus.getDefault().post(userProfileMessage);
                }
                break;
            case 70001:
                LevelRewardMessage levelRewardMessage = new LevelRewardMessage(content.jsonStr);
                // Types 1 and 2 are posted only when level rewards are enabled. Type 3 is posted
                // only when special levels are enabled. Any other type is never posted.
                if (VestManager.getInstance().getVest().isLevelRewardEnabled()) {
                    if ((levelRewardMessage.rewardType == 2 || levelRewardMessage.rewardType == 1)) {
                        EventBus.getDefault().post(levelRewardMessage);
                        return;
                    }
                }
                if (VestManager.getInstance().getVest().isSpecialLevelEnabled() && levelRewardMessage.rewardType == 3) {
                    EventBus.getDefault().post(levelRewardMessage);
                }
                break;
            case 27:
                // The vest flag is checked before parsing, so a disabled feature skips parsing
                // entirely.
                if (!VestManager.getInstance().getVest().isTimedRoomEnabled()) {
                    return;
                }
                TimedRoomMessage timedRoomMessage = new TimedRoomMessage(content.jsonStr);
                EventBus.getDefault().post(timedRoomMessage);
                break;
            case 50002:
                UserPairMessage pairMessage = new UserPairMessage(content.jsonStr);
                EventBus.getDefault().post(pairMessage);
                break;
            case 50003:
                ContractMessage contractMessage = new ContractMessage(content.jsonStr);
                EventBus.getDefault().post(contractMessage);
                break;
            case 50004:
                ContractStatusMessage contractStatusMessage = new ContractStatusMessage(content.jsonStr);
                EventBus.getDefault().post(contractStatusMessage);
                break;
            case 60003:
                RedPacketOpenedMessage redPacketOpenedMessage = new RedPacketOpenedMessage(content.jsonStr);
                // This message type publishes itself through post instead of EventBus directly.
                redPacketOpenedMessage.post();
                break;
            default:
                break;
        }
    }
}
