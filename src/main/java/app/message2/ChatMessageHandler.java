/*
 * Handles each incoming private-chat IM message. It drops repeats by uuid, clears the sender's
 * unread count when the chat handler lacks permission, and adds friend points for certain message
 * types. It then switches on commandId to post EventBus events, delete the stored message, insert
 * system messages, or withdraw a message by searching recent history. Commands that only break go
 * on to an alert stage. In the background that stage shows a system notification. In the
 * foreground it plays a sound and shows an in-app tip, throttled through the app-wide
 * App.lastTimestamp. The uuid cache is static, so every instance of this class shares it.
 */
package app.message2;

import android.app.Activity;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.appcompat.app.AppCompatActivity;

import app.activity.ActivityStack;
import org.greenrobot.eventbus.EventBus;
import app.chat.handler.ChatHandlerHolder;
import app.chat.message.ContextHandleMessage;
import app.chat.message.LevelChangeMessage;
import app.chat.message.NobleLevelMessage;
import app.chat.message.LinkMessage;
import app.chat.message.PackageGoodsMessage;
import app.chat.message.TitleMessage;
import app.chat.message.UserLevelRewardMessage;
import app.chatmessage.FriendApplyMessage;
import app.chatmessage.ModuleTimeMessage;
import tip.ChatTipView;
import app.im.RongManager;
import app.manager.CurrentFriendManager;
import app.manager.GoodsManager;
import app.manager.MyPackageManager;
import app.notification.NotificationHelper;
import app.session2.UserSession;
import app.util2.AppPrefs;
import app.util2.AppUtils;
import app.util2.LogUtil;
import app.util2.SoundPlayer;
import app.vest.VestManager;
import cylara.CylaRaReporter;
import callback.RequestCallback;
import chat.ChatHistoryEvent;
import chat.TargetIdHolder;
import message.UnilateralMessage;
import state.EmptyStateN;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.bussinessModel.api.message.chat.BaseChatMessage;
import com.lorvovex.voicefun.chat.activity.ChatActivity;
import com.lorvovex.voicefun.chat.bean.CustomChatHistoryBean;
import com.lorvovex.voicefun.chat.view.chatTip.ChatTipManager;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.login.activity.SplashActivity;
import com.lorvovex.voicefun.main.activity.HomeActivity;
import com.lorvovex.voicefun.lantaren.activity.RoomActivity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * 即时通信消息处理器
 */
public class ChatMessageHandler implements MessageListener {

    /**
     * Minimum gap in milliseconds between two foreground alerts. For example, an alert at 10000
     * followed by a message at 10600 gives 600 < 1000, so the second plays no sound and shows no
     * tip.
     */
    private static final long pushInterval = 1000L;
    // uuid 最近队列
    private static LruCache<String, String> recentUuids = new LruCache<>(10);

    /**
     * Deletes the withdraw command message itself, then requests history for the same target and
     * looks for the entry whose serverMessageId matches the withdrawn one. Once that entry's
     * received status is set to false, it posts a system replacement plus EmptyStateN. If the
     * original is not among the fetched messages, or either call fails, nothing is shown, because
     * both onError bodies are empty.
     */
    private void handleWithdraw(Message message, CustomChatHistoryBean withdraw) {
        RongManager.getInstance().deleteMessage(message.getMessageId(), null);
        RongManager.getInstance().getHistoryMessages2(message.getTargetId(), 0, 40, new RequestCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> data) {
                for (Message item : data) {
                    CustomChatHistoryBean bean = CustomChatHistoryBean.parseImMessage(item);
                    // The empty check means entries without a server id never match, even when the
                    // withdraw bean also lacks one.
                    if (bean != null && !TextUtils.isEmpty(bean.serverMessageId) && bean.serverMessageId.equals(withdraw.serverMessageId)) {
                        RongManager.getInstance().setSelfReceivedStatus(bean.rongCloudMessageId, false, new RequestCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean data) {
                                // The replacement copies the sender and both message ids from the
                                // matched entry, so the posted ChatHistoryEvent refers to the same
                                // message as the original.
                                CustomChatHistoryBean temp = CustomChatHistoryBean.createSystemMessage(AppUtils.getString3(R.string.other_withdraw_message));
                                temp.sendUserId = bean.sendUserId;
                                temp.serverMessageId = bean.serverMessageId;
                                temp.rongCloudMessageId = bean.rongCloudMessageId;
                                EventBus.getDefault().post(new ChatHistoryEvent(temp));
                                EventBus.getDefault().post(new EmptyStateN());
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {

                            }
                        });
                        // Only the first match is handled; the status update runs through its
                        // callback, so the loop does not wait for it.
                        break;
                    }
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    /**
     * Keeps the 10 most recently used uuids. A uuid still in the cache counts as a duplicate and
     * is reported; a new one is stored. With ten uuids cached, an eleventh evicts the least
     * recently used, so a later repeat of that evicted uuid passes as new.
     */
    private synchronized boolean isDuplicate(BaseChatMessage message) {
        if (TextUtils.isEmpty(message.uuid)) {
            // 没有 uuid 认为不重复
            return false;
        }
        // The stored value equals the key, so an empty result means the uuid is absent. get also
        // marks a present uuid as most recently used.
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
        // Parsed before the duplicate check; its messageType and commandId drive both switches
        // below.
        CustomChatHistoryBean historyBean = CustomChatHistoryBean.parseImMessage(message);
        // Assumes every message routed here carries a BaseChatMessage.
        final BaseChatMessage content = (BaseChatMessage) message.getContent();
        if (isDuplicate(content)) {
            return;
        }
        // 接收到消息就清除该会话的未读数
        if (!ChatHandlerHolder.getInstance().getHandler().hasPermission()) {
            // The unread status is cleared only when hasPermission is false, using the sender's
            // userId as the conversation id.
            RongManager.getInstance().clearUnreadStatus(String.valueOf(content.userId), null);
        }
        // 礼物消息 增加好友积分
        switch (historyBean.messageType) {
            // Types 1, 3 and 4 add one point to the conversation target, but only if that target
            // is already in the friend list.
            case 1:
            case 3:
            case 4:
                if (CurrentFriendManager.getInstance().findFriend(Integer.parseInt(message.getTargetId())) != null) {
                    CurrentFriendManager.getInstance().addFriendIntegral(Integer.parseInt(message.getTargetId()), 1);
                }
                break;
            // Gifts add worth times count to the sender, without a friend-list check; for example,
            // worth 20 and giftNum 3 add 60.
            case 5:
                GoodsItemBean item = GoodsManager.getInstance().getGoodsByIdAnyType(historyBean.giftId);
                if (item != null) {
                    CurrentFriendManager.getInstance().addFriendIntegral(Integer.parseInt(historyBean.sendUserId), item.getGoodsWorth() * historyBean.giftNum);
                }
                break;
        }
        // Cases that return end handling here with no alert (4, 500, 10001, 70002). Every case
        // that breaks, including default, goes on to the alert stage.
        switch (historyBean.commandId) {
            case 1:
            case 2:
                EventBus.getDefault().post(historyBean);
                EventBus.getDefault().post(new EmptyStateN());
                break;
            case 4:
                handleWithdraw(message, historyBean);
                return;
            case 5:
                // When notices are disabled nothing is posted, but the message still reaches the
                // alert stage.
                if (VestManager.getInstance().getVest().isNoticeEnabled()) {
                    EventBus.getDefault().post(historyBean);
                }
                break;
            case 100:
                EventBus.getDefault().post(historyBean);
                EventBus.getDefault().post(new EmptyStateN());
                break;
            case 500:
                // 发送模块时间 暂时记录到 log
                RongManager.getInstance().deleteMessage(message.getMessageId(), null);
                // Command 500 is deleted, logged and returns, so it never alerts.
                ModuleTimeMessage moduleTime = new ModuleTimeMessage(content.jsonStr);
                LogUtil.w(moduleTime);
                return;
            // 道具消息
            case 1024:
                RongManager.getInstance().deleteMessage(message.getMessageId(), null);
                ContextHandleMessage contextHandleMessage = new ContextHandleMessage(content.jsonStr);
                // Type 10 also refreshes the user's own profile. For every type, contexts is
                // inserted as a system message stamped with the original sent time.
                if (contextHandleMessage.type == 10) {// 更新自己的个人资料
                    UserSession.getInstance().refreshSelfUserInfo(false);
                }
                RongManager.getInstance().sendSystemMessage(contextHandleMessage.contexts, message.getSentTime(), null);
                break;
            // 包裹商品新消息
            case 2048:
                PackageGoodsMessage packageGoodsMessage = new PackageGoodsMessage(content.jsonStr);
                // The flag is set before the event is posted, so a subscriber that reads it
                // already sees true.
                AppPrefs.getInstance().putBoolean("new_packagegood", true);
                EventBus.getDefault().post(packageGoodsMessage);
                RongManager.getInstance().sendSystemMessage(packageGoodsMessage.contexts, message.getSentTime(), null);
                break;
            // 删除链接类型消息
            case 1025:
                RongManager.getInstance().deleteMessage(message.getMessageId(), null);
                LinkMessage linkMessage = new LinkMessage(content.jsonStr);
                // createTime is passed both as text and as the timestamp.
                CustomChatHistoryBean bean = CustomChatHistoryBean.createSystemMessage(String.valueOf(linkMessage.createTime), linkMessage.messageContents, linkMessage.messageImgUrl, linkMessage.messageLink, linkMessage.createTime);
                // 将带链接的系统消息添加进会话中
                RongManager.getInstance().insertIncomingMessage2("-8", bean.toSystemMessage(), new RequestCallback<Message>() {
                    @Override
                    public void onSuccess(Message data) {
                        EventBus.getDefault().post(new TargetIdHolder("-8"));
                        EventBus.getDefault().post(new EmptyStateN());
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
                break;
            // 删除标题类型消息
            case 10002:
                TitleMessage title = new TitleMessage(content.jsonStr);
                // An empty title deletes the message and posts nothing; otherwise the history bean
                // is posted and the message is kept.
                if (TextUtils.isEmpty(title.title)) {
                    RongManager.getInstance().deleteMessage(message.getMessageId(), null);
                } else {
                    EventBus.getDefault().post(historyBean);
                }
                break;
            // 刷新好友列表通知
            case 10003:
                // The friend is refreshed by sender id before the bean and EmptyStateN are posted.
                CurrentFriendManager.getInstance().refreshFriend(content.userId);
                EventBus.getDefault().post(historyBean);
                EventBus.getDefault().post(new EmptyStateN());
                break;
            // 删除好友申请消息
            case 10001:
                RongManager.getInstance().deleteMessage(message.getMessageId(), null);
                FriendApplyMessage apply = new FriendApplyMessage(content.jsonStr);
                // The event's timestamp is replaced with the IM sent time. The message is deleted
                // and handling returns, so there is no alert.
                apply.timestamp = message.getSentTime();
                EventBus.getDefault().post(apply);
                return;
            case 70002:
                RongManager.getInstance().deleteMessage(message.getMessageId(), null);
                UserLevelRewardMessage userLevelRewardMessage = new UserLevelRewardMessage(content.jsonStr);
                //等级刷新
                if (VestManager.getInstance().getVest().isLevelRewardEnabled()) {
                    if ((userLevelRewardMessage.rewardType == 2 || userLevelRewardMessage.rewardType == 1)) {
                        //更新本地的经验等级
                        UserSession.getInstance().refreshUserLevels(userLevelRewardMessage);
                        //请求一下包裹
                        MyPackageManager.getInstance().loadPackages(false);
                        return;
                    }
                }
                if (VestManager.getInstance().getVest().isSpecialLevelEnabled() && userLevelRewardMessage.rewardType == 3) {
                    //更新自己的数据
                    UserSession.getInstance().refreshUserLevels(userLevelRewardMessage);
                    MyPackageManager.getInstance().loadPackages(false);
                }
                return;
            // 接收到等级升级消息
            case 70003:
                RongManager.getInstance().deleteMessage(message.getMessageId(), null);
                // Parsed as NobleLevelMessage but held as LevelChangeMessage. It is posted only
                // for levelType 3 with special levels enabled, and still reaches the alert stage.
                LevelChangeMessage levelChangeMessage = new NobleLevelMessage(content.jsonStr);
                if (VestManager.getInstance().getVest().isSpecialLevelEnabled() && levelChangeMessage.levelType == 3) {
                    EventBus.getDefault().post(levelChangeMessage);
                }
                break;
            default:
                // Unknown commands are deleted from storage but still go on to the alert stage.
                RongManager.getInstance().deleteMessage(message.getMessageId(), null);
                break;
        }
        // 程序在后台时发送通知
        if (!ActivityStack.getInstance().isForeground()) {
            // 处理未读消息通知
            UnilateralMessage unilateralMessage = new UnilateralMessage(content.jsonStr);
            // Without userInfo there is no sender name, so no notification is shown.
            if (unilateralMessage.userInfo == null) {
                return;
            }
            String contentText = CustomChatHistoryBean.getContentByMessageType(content);
            NotificationHelper.getInstance().notifyMessage(message.getTargetId(), unilateralMessage.userInfo.getNickName(), contentText);
            return;
        }
        // 如果没有登录 ,或者不允许系统消息提醒,直接返回
        if (UserSession.getInstance().getUser() == null || !UserSession.getInstance().getUser().getSetting().pushSystem) {
            return;
        }
        // 限制提醒频率
        long timestamp = System.currentTimeMillis();
        // App.lastTimestamp is shared across the app, so any earlier alert starts the
        // interval.
        if (timestamp - App.lastTimestamp < pushInterval) {
            return;
        }
        // The time is recorded before the activity checks, so the throttle window starts even if
        // no tip ends up showing.
        App.lastTimestamp = timestamp;
        // 程序在前台播放声音
        SoundPlayer.getInstance().play(SoundPlayer.messageSoundId);
        final Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof ChatActivity || activity instanceof SplashActivity) {
            // 当前在会话界面或者 欢迎页不处理
            return;
        } else if (activity instanceof HomeActivity) {
            // 首页指定标签下不处理
            HomeActivity home = (HomeActivity) activity;
            // Tab index 2 of the home screen suppresses the tip.
            if (home.getCurrentTab() == 2) {
                return;
            }
        }
        UnilateralMessage unilateralMessage = new UnilateralMessage(content.jsonStr);
        if (unilateralMessage.userInfo == null) {
            return;
        }
        // 弹出普通消息的气泡提示
        final String contentText = CustomChatHistoryBean.getContentByMessageType(content);
        // 如果 RoomActivity 在前台的话，不显示弹窗
        if (activity instanceof RoomActivity && historyBean.messageType != 6) {
            return;
        }
        // The tip is built on the UI thread and shown only for AppCompatActivity, which is the
        // type ChatTipManager.showTip accepts.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity instanceof AppCompatActivity) {
                    ChatTipView tipBean = new ChatTipView(activity);
                    tipBean.setTitle(unilateralMessage.userInfo.getNickName());
                    tipBean.setType(historyBean.messageType);
                    tipBean.setContent(contentText);
                    tipBean.setUserId(historyBean.sendUserId);
                    tipBean.setPic(unilateralMessage.userInfo.getHeadPic());
                    ChatTipManager.getInstance().showTip((AppCompatActivity) activity, tipBean);
                }
            }
        });
    }
}
