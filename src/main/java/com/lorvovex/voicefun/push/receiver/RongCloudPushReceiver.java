/*
 * Receives pushes delivered through the RongCloud push SDK and chooses what to do by the message's
 * object name. When a chat (YT:IM) or system (YT:SYSTEM) push arrives, its push data is decoded
 * from bytes and shown as the app's own notification through NotificationHelper. When a chat push
 * is clicked, it becomes a broadcast built by NotificationHelper.createChatIntent. Each callback
 * returns true only where this class acted on the message itself.
 */
package com.lorvovex.voicefun.push.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.lorvovex.voicefun.bussinessModel.api.message.chat.BaseChatMessage;
import com.lorvovex.voicefun.bussinessModel.api.message.system.BaseSystemMessage;
import com.lorvovex.voicefun.chat.bean.CustomChatHistoryBean;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

import message.UnilateralMessage;

import app.notification.NotificationHelper;

import app.chatmessage.FriendApplyMessage;

import app.util2.LogUtil;

/**
 * 融云第三方推送消息接收者
 */
public class RongCloudPushReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // Logs every field of the push for diagnosis and changes nothing.
        LogUtil.log("PaoJiaoRongYun", "融云推送",
                "getObjectName----" + pushNotificationMessage.getObjectName(),
                "getConversationType----" + pushNotificationMessage.getConversationType(),
                "getPushData----" + pushNotificationMessage.getPushData(),
                "getPushTitle----" + pushNotificationMessage.getPushTitle(),
                "getExtra----" + pushNotificationMessage.getExtra(),
                "getPushId----" + pushNotificationMessage.getPushId(),
                "getExtra----" + pushNotificationMessage.getExtra(),
                "getPushFlag----" + pushNotificationMessage.getPushFlag(),
                "getSenderId----" + pushNotificationMessage.getSenderId(),
                "getTargetId----" + pushNotificationMessage.getTargetId(),
                "getReceivedTime----" + pushNotificationMessage.getReceivedTime(),
                "getPushContent----" + pushNotificationMessage.getPushContent()
        );
        // Unknown object names reach default and return false without posting anything.
        switch (pushNotificationMessage.getObjectName()) {
            case "YT:IM":
                String data = pushNotificationMessage.getPushData();
                if (TextUtils.isEmpty(data)) {
                    return false;
                }
                // The push data string becomes bytes for BaseChatMessage. Its jsonStr is then
                // parsed again as a UnilateralMessage to obtain the sender's user info.
                BaseChatMessage baseChatMessage = new BaseChatMessage(data.getBytes());
                String content = CustomChatHistoryBean.getContentByMessageType(baseChatMessage);
                UnilateralMessage unilateralMessage = new UnilateralMessage(baseChatMessage.jsonStr);
                // Without user info there is no nickname for the notification title, so nothing is
                // posted and false is returned.
                if (unilateralMessage.userInfo != null) {
                    NotificationHelper.getInstance().notifyMessage(pushNotificationMessage.getTargetId(), unilateralMessage.userInfo.getNickName(), content);
                    return true;
                }
                return false;
            case "YT:SYSTEM":
                // 处理系统消息的推送
                String systemPushData = pushNotificationMessage.getPushData();
                if (TextUtils.isEmpty(systemPushData)) {
                    return false;
                }
                BaseSystemMessage baseSystemMessage = new BaseSystemMessage(systemPushData.getBytes());
                // Only command 10001 is handled. Any other commandId matches no case, falls
                // through to default and returns false.
                switch (baseSystemMessage.commandId) {
                    case 10001:
                        FriendApplyMessage friendApplyMessage = new FriendApplyMessage(baseSystemMessage.jsonStr);
                        // A notification is posted only when friendState is 1. Any other value
                        // returns false.
                        if (friendApplyMessage.friendState == 1) {
                            NotificationHelper.getInstance().notifyCpApply();
                            return true;
                        } else {
                            return false;
                        }
                }
            default:
                return false;
        }
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        //记录点击
        RongPushClient.recordNotificationEvent(pushNotificationMessage);
        // 清除掉所有的通知栏上消息通知
        RongPushClient.clearAllNotifications(context);
        // Only chat pushes are acted on: the target id is wrapped in a chat intent and broadcast.
        // Room, system and other pushes return false, after the click has already been recorded
        // and the notifications cleared.
        switch (pushNotificationMessage.getObjectName()) {
            case "YT:IM":
                context.sendBroadcast(NotificationHelper.getInstance().createChatIntent(pushNotificationMessage.getTargetId()));
                return true;
            case "YT:ROOM":
            case "YT:SYSTEM":
            default:
                return false;
        }
    }


    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        // Only logs the third-party channel's state report; nothing is stored.
        LogUtil.log("PaoJiaoRongYun", "融云推送", "onThirdPartyPushState pushType: " + pushType + " action: " + action + " resultCode: " + resultCode);
    }
}
