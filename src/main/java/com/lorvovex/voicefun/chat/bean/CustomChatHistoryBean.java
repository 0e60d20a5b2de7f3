/*
 * Models one chat row, built either by static factories when the local user sends something or by
 * parseImMessage from an IM Message, and shown through the ChatListItem methods. The
 * messageItemType field picks the row's side: 1 is the user's own side, 2 is the other side and 3
 * is a system row. The to*Message methods convert a row back into a BaseChatMessage, using a
 * command id and a JSON payload built by the matching message class. parseImMessage and the
 * BaseChatMessage overload of getContentByMessageType branch on the same command ids, so a new
 * command needs a case in both. Factories that take no time argument stamp sendTime with the
 * current clock.
 */
package com.lorvovex.voicefun.chat.bean;

import android.text.TextUtils;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.bussinessModel.api.bean.ChatSafeTipMessageBean;
import com.lorvovex.voicefun.bussinessModel.api.message.chat.BaseChatMessage;
import com.lorvovex.voicefun.bussinessModel.api.message.system.BaseSystemMessage;
import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.lantaren.bean.AtUser;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import app.manager.GoodsManager;

import app.chat.message.ChatInviteRoomMessage;
import app.chat.message.ChatSafeTipMessage;
import app.chat.message.DrawGoodsMessage;
import app.chat.message.GoodsGiftMessage;
import app.chat.message.GoodsMessage;
import app.chat.message.MailMessage;
import app.chat.message.MessageInfo;
import app.chat.message.TitleMessage;

import app.session2.UserSession;

import app.util2.AppUtils;

import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.List;

import message.UnilateralMessage;

import org.json.JSONObject;

import chatlist.ChatListItem;

import systemmessage.ReceiveGiftMessage;

public class CustomChatHistoryBean implements ChatListItem {
    public static final int ITEM_USED = 333;
    public static final int ITEM_YELLOW = 444;
    /**
     * parseImMessage compares the received-status flag with these two values and turns a match
     * into a system row holding the self_withdraw_message or other_withdraw_message string.
     */
    public static final int WITHDRAW_SELF = 111;
    public static final int WITHDRAW_OTHER = 222;
    /**
     * 文本消息
     */
    public static final int MESSAGE_TYPE_TEXT = 1;
    /**
     * 图片消息
     */
    public static final int MESSAGE_TYPE_IMG = 3;
    /**
     * 语音消息
     */
    public static final int MESSAGE_TYPE_VOICE = 4;
    /**
     * 礼物消息
     */
    public static final int MESSAGE_TYPE_GIFT = 5;
    /**
     * 邀请用户进房
     */
    public static final int MESSAGE_TYPE_INVITE_ROOM = 6;
    /**
     * Types 7 to 14 are set by the factories and parse branches below; the int overload of
     * getContentByMessageType previews 7 and 8, and the mail branch of the BaseChatMessage
     * overload previews 9, 11, 12 and 13.
     */
    public static final int MESSAGE_TYPE_INVITE_DEPTH_FRIEND = 7;
    public static final int MESSAGE_TYPE_SYSTEM_NEW_USER_GIFT = 8;
    public static final int MESSAGE_TYPE_SYSTEM_IMG = 9;
    public static final int MESSAGE_TYPE_SYSTEM_SEND_GIFT = 10;
    public static final int MESSAGE_TYPE_SYSTEM_MAIL = 11;
    public static final int MESSAGE_TYPE_SYSTEM_CONTENT_LINK = 12;
    public static final int MESSAGE_TYPE_SYSTEM_TEXT = 13;
    public static final int MESSAGE_TYPE_SYSTEM_SAFE_TIP = 14;
    /**
     * 消息类型
     */
    public int messageType;
    /**
     * 接收方类型 1 己方， 2 他方
     */
    public int messageItemType = -1;
    /**
     * 消息内容
     */
    public String message;
    /**
     * 礼物id
     */
    public int giftId;
    /**
     * Holds the IM sender id. For a 30001 system gift it is replaced with the giver's id, and
     * toSystemReceiveGiftMessage sends it back out.
     */
    public String sendUserId;
    /**
     * Filled for 10003 rows from the payload fields and for 30001 rows from GoodsManager; the
     * other factories and branches here leave it null.
     */
    public GoodsItemBean giftInfo;
    /**
     * 音频文件时长
     */
    public int duration;
    /**
     * 礼物个数
     */
    public int giftNum;
    /**
     * Read from the gifType key of message_extern for command 1. createSelfGifMessage sets it
     * while keeping MESSAGE_TYPE_TEXT, so this field is what marks the row as a picture rather
     * than text.
     */
    public int gifType;
    /**
     * Copied from the MessageInfo payload for command 1 only.
     */
    public int messageState;
    /**
     * 发送状态
     */
    public Message.SentStatus messageSendStatus;
    /**
     * 是否是文件
     */
    public boolean isFile;
    /**
     * Room carried by invite rows; toInviteRoomMessage writes it out and the 100 branch of
     * parseImMessage reads it back.
     */
    public RoomInfo roomInfo;

    /**
     * 发送时间
     */
    public long sendTime;
    public long receiveTime;
    /**
     * Local IM message id from Message.getMessageId(); getBubbleFlag returns it, so rows built by
     * factories report 0.
     */
    public int rongCloudMessageId;
    /**
     * Raw extra JSON string. For command 1 the parser reads duration, gifType and chatBubbleId
     * from it, and the outgoing converters copy it as is. None of them rebuild it from the fields
     * of this row.
     */
    public String message_extern;
    /**
     * Raw received-status flag. Withdrawn messages never reach this field, because parseImMessage
     * returns before setting it.
     */
    public int receiveState;
    /**
     * Command id of a parsed BaseChatMessage or BaseSystemMessage; it stays 0 for a plain
     * TextMessage and for rows made by factories.
     */
    public int commandId;
    /**
     * 服务器消息的ID
     */
    public String serverMessageId;
    /**
     * The mail and link fields are filled by the system factories and the 512 parse branch, and
     * toSystemMessage writes them back.
     */
    public String linkUrl;
    public String title;
    public String secondTitle;
    public String secondDesc;
    public String secondUrl;
    /**
     * drawKey taken from a 10003 payload.
     */
    public String newUserGiftKey;
    public String mailBackground;
    /**
     * 是否是新消息
     */
    public boolean isNewMessage;

    public boolean isShowTime;
    /**
     * Warning list from a command 5 payload; it is null on all other rows.
     */
    public List<ChatSafeTipMessageBean> safeMessageList;
    /**
     * Set only from the chatBubbleId key of message_extern, so it is 0 when that key is missing or
     * the JSON fails to parse.
     */
    public int chatBubbleId;


    /**
     * Builds an own-side text row. The send status is whatever the caller passes in.
     */
    public static CustomChatHistoryBean createSelfTextMessage(String text, Message.SentStatus status) {
        CustomChatHistoryBean chatBean = new CustomChatHistoryBean();
        chatBean.messageItemType = 1;
        chatBean.sendTime = System.currentTimeMillis();
        chatBean.message = text;
        chatBean.messageType = MESSAGE_TYPE_TEXT;
        chatBean.messageSendStatus = status;
        return chatBean;
    }

    /**
     * Stores the local file path in message and sets isFile to true; duration is stored in
     * whatever unit the caller passes.
     */
    public static CustomChatHistoryBean createSelfVoiceMessage(String filePath, int duration, Message.SentStatus status) {
        CustomChatHistoryBean chatBean = new CustomChatHistoryBean();
        chatBean.messageItemType = 1;
        chatBean.sendTime = System.currentTimeMillis();
        chatBean.message = filePath;
        chatBean.isFile = true;
        chatBean.duration = duration;
        chatBean.messageType = MESSAGE_TYPE_VOICE;
        chatBean.messageSendStatus = status;
        return chatBean;
    }

    /**
     * Wraps the type, side and text in a MessageInfo JSON under command 1, with the session user's
     * id; a logged-in user is required because getUser() is dereferenced. On receipt, case 1 of
     * parseImMessage drops side 1 or 2 and takes the side from the sender id instead. Duration,
     * gifType and chatBubbleId travel only if the caller has already put them into message_extern.
     */
    public BaseChatMessage toChatMessage() {
        BaseChatMessage baseChatMessage = new BaseChatMessage();
        MessageInfo messageInfo = new MessageInfo();
        baseChatMessage.commandId = 1;
        baseChatMessage.userId = UserSession.getInstance().getUser().userId;
        baseChatMessage.message_extern = this.message_extern;
        messageInfo.messageType = this.messageType;
        messageInfo.messageItemType = this.messageItemType;
        messageInfo.message = this.message;
        baseChatMessage.jsonStr = messageInfo.toJson(baseChatMessage);
        return baseChatMessage;
    }

    /**
     * Uses MESSAGE_TYPE_TEXT with gifType set, and the status is always SENDING, whatever the
     * caller wants.
     */
    public static CustomChatHistoryBean createSelfGifMessage(String pic, int gifType) {
        CustomChatHistoryBean chatBean = new CustomChatHistoryBean();
        chatBean.messageItemType = 1;
        chatBean.sendTime = System.currentTimeMillis();
        chatBean.message = pic;
        chatBean.gifType = gifType;
        chatBean.messageType = MESSAGE_TYPE_TEXT;
        chatBean.messageSendStatus = Message.SentStatus.SENDING;
        return chatBean;
    }

    /**
     * The image file path goes into message with isFile set to true, in the same way as the voice
     * factory.
     */
    public static CustomChatHistoryBean createSelfImgMessage(String file, Message.SentStatus status) {
        CustomChatHistoryBean chatBean = new CustomChatHistoryBean();
        chatBean.messageItemType = 1;
        chatBean.sendTime = System.currentTimeMillis();
        chatBean.message = file;
        chatBean.isFile = true;
        chatBean.messageType = MESSAGE_TYPE_IMG;
        chatBean.messageSendStatus = status;
        return chatBean;
    }

    /**
     * Other-side text row with no send status, so messageSendStatus stays null.
     */
    public static CustomChatHistoryBean createOtherTextMessage(String text) {
        CustomChatHistoryBean chatBean = new CustomChatHistoryBean();
        chatBean.messageItemType = 2;
        chatBean.sendTime = System.currentTimeMillis();
        chatBean.message = text;
        chatBean.messageType = MESSAGE_TYPE_TEXT;
        return chatBean;
    }

    /**
     * The text comes from the depth_friend_invite string resource, and no send status is set.
     */
    public static CustomChatHistoryBean createSelfInviteDepthFriend() {
        CustomChatHistoryBean chatBean = new CustomChatHistoryBean();
        chatBean.messageItemType = 1;
        chatBean.sendTime = System.currentTimeMillis();
        chatBean.message = AppUtils.getString3(R.string.depth_friend_invite);
        chatBean.messageType = MESSAGE_TYPE_INVITE_DEPTH_FRIEND;
        return chatBean;
    }

    /**
     * Same as the own-side invite except the side is 2.
     */
    public static CustomChatHistoryBean createOtherInviteDepthFriend() {
        CustomChatHistoryBean chatBean = new CustomChatHistoryBean();
        chatBean.messageItemType = 2;
        chatBean.sendTime = System.currentTimeMillis();
        chatBean.message = AppUtils.getString3(R.string.depth_friend_invite);
        chatBean.messageType = MESSAGE_TYPE_INVITE_DEPTH_FRIEND;
        return chatBean;
    }

    /**
     * Only the id and count are stored; giftInfo stays null here.
     */
    public static CustomChatHistoryBean createSelfGiftMessage(int giftId, int giftNum, Message.SentStatus status) {
        CustomChatHistoryBean chatBean = new CustomChatHistoryBean();
        chatBean.messageItemType = 1;
        chatBean.sendTime = System.currentTimeMillis();
        chatBean.giftId = giftId;
        chatBean.giftNum = giftNum;
        chatBean.messageType = MESSAGE_TYPE_GIFT;
        chatBean.messageSendStatus = status;
        return chatBean;
    }

    /**
     * Command 2 with a GoodsMessage of id and count; case 2 of parseImMessage reads these two
     * values back.
     */
    public BaseChatMessage toGiftMessage() {
        BaseChatMessage baseChatMessage = new BaseChatMessage();
        GoodsMessage goodsMessage = new GoodsMessage();
        baseChatMessage.commandId = 2;
        baseChatMessage.userId = UserSession.getInstance().getUser().userId;
        baseChatMessage.message_extern = this.message_extern;
        goodsMessage.goodsId = this.giftId;
        goodsMessage.goodsNum = this.giftNum;
        baseChatMessage.jsonStr = goodsMessage.toJson(baseChatMessage);
        return baseChatMessage;
    }

    /**
     * The row is marked SENT at creation, unlike the other own-side factories that take a status.
     */
    public static CustomChatHistoryBean createSelfInviteRoomMessage(RoomInfo roomInfo) {
        CustomChatHistoryBean chatBean = new CustomChatHistoryBean();
        chatBean.messageItemType = 1;
        chatBean.sendTime = System.currentTimeMillis();
        chatBean.roomInfo = roomInfo;
        chatBean.messageType = MESSAGE_TYPE_INVITE_ROOM;
        chatBean.messageSendStatus = Message.SentStatus.SENT;
        return chatBean;
    }

    /**
     * Command 100 carries roomInfo; parseImMessage restores it in case 100.
     */
    public BaseChatMessage toInviteRoomMessage() {
        BaseChatMessage baseChatMessage = new BaseChatMessage();
        ChatInviteRoomMessage inviteRoomMessage = new ChatInviteRoomMessage();
        baseChatMessage.commandId = 100;
        baseChatMessage.userId = UserSession.getInstance().getUser().userId;
        baseChatMessage.message_extern = this.message_extern;
        inviteRoomMessage.room = this.roomInfo;
        baseChatMessage.jsonStr = inviteRoomMessage.toJson(baseChatMessage);
        return baseChatMessage;
    }

    /**
     * Command 512 carries serverMessageId as the message id, and the message field is sent as
     * picUrl, which the 512 parse branch reads back into message. Unlike the other converters,
     * this one does not copy message_extern.
     */
    public BaseChatMessage toSystemMessage() {
        BaseChatMessage baseChatMessage = new BaseChatMessage();
        MailMessage messageInfo = new MailMessage();
        baseChatMessage.commandId = 512;
        baseChatMessage.userId = UserSession.getInstance().getUser().userId;
        baseChatMessage.messageId = this.serverMessageId;
        messageInfo.messageType = this.messageType;
        messageInfo.messageItemType = this.messageItemType;
        messageInfo.title = this.title;
        messageInfo.picUrl = this.message;
        messageInfo.linkUrl = this.linkUrl;
        messageInfo.secondTitle = this.secondTitle;
        messageInfo.secondDesc = this.secondDesc;
        messageInfo.secondUrl = this.secondUrl;
        messageInfo.mailBackground = this.mailBackground;
        baseChatMessage.jsonStr = messageInfo.toJson(baseChatMessage);
        return baseChatMessage;
    }

    /**
     * Command 30001, with the message field sent as sendUserName because the 30001 parse branch
     * stores the giver's nickname there. No userId is set on the wrapper.
     */
    public BaseChatMessage toSystemReceiveGiftMessage() {
        BaseChatMessage baseChatMessage = new BaseChatMessage();
        GoodsGiftMessage goodsMessage = new GoodsGiftMessage();
        baseChatMessage.commandId = 30001;
        goodsMessage.sendUserId = this.sendUserId;
        goodsMessage.goodsId = this.giftId;
        goodsMessage.goodsNum = this.giftNum;
        goodsMessage.sendUserName = this.message;
        baseChatMessage.jsonStr = goodsMessage.toJson(baseChatMessage);
        return baseChatMessage;
    }

    /**
     * Preview text for a message type. Text returns extern unchanged, even if it is null. Types 9
     * and above, and any unknown type, return the unsupported string.
     */
    public static String getContentByMessageType(int messageType, int sex, String extern) {
        switch (messageType) {
            case MESSAGE_TYPE_TEXT:
                return extern;
            case MESSAGE_TYPE_IMG:
                return AppUtils.getString3(R.string.chat_desc_pic);
            case MESSAGE_TYPE_VOICE:
                return AppUtils.getString3(R.string.chat_desc_voice);
            case MESSAGE_TYPE_GIFT:
                return AppUtils.getString3(R.string.chat_desc_gift);
            case MESSAGE_TYPE_INVITE_ROOM:
                return AppUtils.getString3(R.string.invite_join_voice_room_desc);
            case MESSAGE_TYPE_INVITE_DEPTH_FRIEND:
                return AppUtils.getString3(R.string.i_want_add_depth_friend_tip);
            case MESSAGE_TYPE_SYSTEM_NEW_USER_GIFT:
                // A sex of 2 picks the female label and any other value picks the male one, so sex
                // 0 (passed when no user info exists) shows the male label.
                String sexFiled = AppUtils.getString3(sex == 2 ? R.string.text_screening_female : R.string.text_screening_male);
                return String.format(AppUtils.getString3(R.string.new_user_gift_tip), sexFiled);
            default:
                return AppUtils.getString3(R.string.no_support_message_type);
        }
    }

    /**
     * Only command 30001 gets the gift label; every other command gets the unsupported string.
     */
    public static String getSystemContentByMessageType(BaseSystemMessage chatMessage) {
        if (chatMessage.commandId != 30001) {
            return AppUtils.getString3(R.string.no_support_message_type);
        }
        return AppUtils.getString3(R.string.chat_desc_gift);
    }

    /**
     * Falls back to title when message is null or empty. For example, a link row from
     * createSystemLinkMessage has no message, so its title is returned.
     */
    @Override
    public String getContent() {
        if (TextUtils.isEmpty(message)) {
            return title;
        }
        return message;
    }

    /**
     * Turns an IM Message into a row. Withdraw flags short-circuit to a side-3 text row stamped
     * with the current time, so ids and sender are not kept. Otherwise the common fields are
     * copied first, and then the content class decides the type: TextMessage, BaseChatMessage or
     * BaseSystemMessage. Any other content leaves messageType 0 and side -1. A null received
     * status would throw at the first flag check.
     */
    public static CustomChatHistoryBean parseImMessage(Message message) {
        Message.ReceivedStatus status = message.getReceivedStatus();
        if (status.getFlag() == WITHDRAW_SELF) {
            return createSystemMessage(AppUtils.getString3(R.string.self_withdraw_message));
        } else if (status.getFlag() == WITHDRAW_OTHER) {
            return createSystemMessage(AppUtils.getString3(R.string.other_withdraw_message));
        }
        CustomChatHistoryBean chatBean = new CustomChatHistoryBean();
        chatBean.messageSendStatus = message.getSentStatus();
        chatBean.receiveState = status.getFlag();
        chatBean.rongCloudMessageId = message.getMessageId();
        chatBean.messageSendStatus = message.getSentStatus();
        chatBean.sendTime = message.getSentTime();
        chatBean.receiveTime = message.getReceivedTime();
        chatBean.sendUserId = message.getSenderUserId();
        // A plain TextMessage is always put on side 2, with no check against the session user.
        if (message.getContent() instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) message.getContent();
            chatBean.messageType = MESSAGE_TYPE_TEXT;
            chatBean.message = textMessage.getContent();
            chatBean.messageItemType = 2;
        } else if (message.getContent() instanceof BaseChatMessage) {
            BaseChatMessage chatMessage = (BaseChatMessage) message.getContent();
            chatBean.commandId = chatMessage.commandId;
            chatBean.serverMessageId = chatMessage.messageId;
            MessageInfo messageInfo;
            switch (chatMessage.commandId) {
                case 1:
                    messageInfo = new MessageInfo(chatMessage.jsonStr);
                    chatBean.messageType = messageInfo.messageType;
                    // The payload holds the sender's own side. Only a system row keeps it; the
                    // side (1 or 2) is otherwise set from the sender id below.
                    chatBean.messageItemType = messageInfo.messageItemType == 1 || messageInfo.messageItemType == 2
                            ? -1 : messageInfo.messageItemType;
                    chatBean.messageState = messageInfo.messageState;
                    chatBean.message = messageInfo.message;
                    // Any exception, whether from a null or a malformed extern string, is ignored,
                    // so duration, gifType and chatBubbleId keep whatever was read before the
                    // failure, or 0.
                    try {
                        JSONObject obj = new JSONObject(chatMessage.message_extern);
                        if (obj.has("duration")) {
                            chatBean.duration = obj.optInt("duration");
                            // isFile is true only when the duration is positive and the path in
                            // message exists on this device. For example, duration 5 with a
                            // missing file gives false, and duration 0 leaves the existence check
                            // unrun.
                            if (chatBean.duration > 0) {
                                chatBean.isFile = (new File(messageInfo.message).exists());
                            }
                        }
                        if (obj.has("gifType")) {
                            chatBean.gifType = obj.optInt("gifType");
                        }
                        if (obj.has("chatBubbleId")) {
                            chatBean.chatBubbleId = obj.optInt("chatBubbleId");
                        }
                    } catch (Exception ignored) {
                    }
                    break;
                case 2:
                    GoodsMessage goodsMessage = new GoodsMessage(chatMessage.jsonStr);
                    chatBean.messageType = MESSAGE_TYPE_GIFT;
                    chatBean.giftId = goodsMessage.goodsId;
                    chatBean.giftNum = goodsMessage.goodsNum;
                    break;
                // Commands 4, 1024 and 10001 return at once, skipping the message_extern copy and
                // the side fill below, so these rows have messageType 0 and side -1.
                case 4:
                    return chatBean;
                // Safe-tip rows are forced to side 3, so the sender check below leaves them
                // unchanged.
                case 5:
                    ChatSafeTipMessage safeTipMessage = new ChatSafeTipMessage(chatMessage.jsonStr);
                    chatBean.messageItemType = 3;
                    chatBean.messageType = CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_SAFE_TIP;
                    chatBean.safeMessageList = safeTipMessage.warningMessages;
                    break;
                case 100:
                    ChatInviteRoomMessage inviteRoomMessage = new ChatInviteRoomMessage(chatMessage.jsonStr);
                    chatBean.messageType = MESSAGE_TYPE_INVITE_ROOM;
                    chatBean.roomInfo = inviteRoomMessage.room;
                    break;
                // The side comes from the mail payload; if that value is 0 or less, the sender
                // check below fills it.
                case 512:
                    MailMessage mailMessage = new MailMessage(chatMessage.jsonStr);
                    chatBean.messageItemType = mailMessage.messageItemType;
                    chatBean.messageType = mailMessage.messageType;
                    chatBean.title = mailMessage.title;
                    chatBean.message = mailMessage.picUrl;
                    chatBean.linkUrl = mailMessage.linkUrl;
                    chatBean.secondTitle = mailMessage.secondTitle;
                    chatBean.secondDesc = mailMessage.secondDesc;
                    chatBean.secondUrl = mailMessage.secondUrl;
                    chatBean.mailBackground = mailMessage.mailBackground;
                    break;
                case 1024:
                    return chatBean;
                case 10001:
                    return chatBean;
                // The nickname from the payload's userInfo is formatted into add_title_message,
                // with "TA" used when there is no user info; the row is a side-3 system row.
                case 10002:
                    TitleMessage titleMessage = new TitleMessage(chatMessage.jsonStr);
                    chatBean.messageItemType = 3;
                    UnilateralMessage unilateralMessage = new UnilateralMessage(chatMessage.jsonStr);
                    if (unilateralMessage.userInfo == null) {
                        chatBean.message = String.format(AppUtils.getString3(R.string.add_title_message), "TA", titleMessage.title);
                    } else {
                        chatBean.message = String.format(AppUtils.getString3(R.string.add_title_message),
                                unilateralMessage.userInfo.getNickName(),
                                titleMessage.title);
                    }
                    break;
                // Side 2 is set here, so the sender check below leaves the row on the other side
                // even if it came from the session user.
                case 10003:
                    DrawGoodsMessage drawGoodsMessage = new DrawGoodsMessage(chatMessage.jsonStr);
                    chatBean.messageType = MESSAGE_TYPE_SYSTEM_NEW_USER_GIFT;
                    chatBean.messageItemType = 2;

                    GoodsItemBean goodsItem = new GoodsItemBean();
                    goodsItem.setGoodsId(drawGoodsMessage.goodsId);
                    goodsItem.setGoodsName(drawGoodsMessage.goodsName);
                    goodsItem.setGoodsIoc(drawGoodsMessage.goodsPic);
                    chatBean.giftInfo = goodsItem;
                    chatBean.giftNum = drawGoodsMessage.goodsNum;
                    chatBean.newUserGiftKey = drawGoodsMessage.drawKey;
                    break;
                default:
                    break;
            }
            // The side is filled only while it is still 0 or less. For example, a case-1 payload
            // side of 1 has been turned into -1, so it becomes 1 if the sender is the session user
            // and 2 otherwise. With no session user, every unset side becomes 2.
            chatBean.message_extern = chatMessage.message_extern;
            String senderId = message.getSenderUserId();
            if (UserSession.getInstance().getUser() != null
                    && senderId.equals(String.valueOf(UserSession.getInstance().getUser().userId))) {
                if (chatBean.messageItemType <= 0) {
                    chatBean.messageItemType = 1;
                }
            } else {
                if (chatBean.messageItemType <= 0) {
                    chatBean.messageItemType = 2;
                }
            }
        } else if (message.getContent() instanceof BaseSystemMessage) {
            BaseSystemMessage systemMessage = (BaseSystemMessage) message.getContent();
            chatBean.commandId = systemMessage.commandId;
            switch (systemMessage.commandId) {
                case 30001:
                    ReceiveGiftMessage goodsMessageSend = new ReceiveGiftMessage(systemMessage.jsonStr);
                    if (goodsMessageSend.userInfo != null) {
                        GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(goodsMessageSend.goodsType, goodsMessageSend.goodsId);
                        if (goodsItemBean != null) {
                            chatBean.messageItemType = 2;
                            chatBean.message = goodsMessageSend.userInfo.getNickName();
                            chatBean.giftInfo = goodsItemBean;
                            chatBean.giftNum = goodsMessageSend.goodsNum;
                            chatBean.sendUserId = String.valueOf(goodsMessageSend.userInfo.getUserId());
                            chatBean.messageType = CustomChatHistoryBean.MESSAGE_TYPE_SYSTEM_SEND_GIFT;
                        }
                    }
                    break;
            }
        }
        return chatBean;
    }

    /**
     * 创建简单消息对象
     */
    public static CustomChatHistoryBean createSystemMessage(String message) {
        // Side 3 with the text type; parseImMessage uses this for withdraw notices.
        CustomChatHistoryBean chatBean = new CustomChatHistoryBean();
        chatBean.messageItemType = 3;
        chatBean.messageType = MESSAGE_TYPE_TEXT;
        chatBean.sendTime = System.currentTimeMillis();
        chatBean.message = message;
        return chatBean;
    }

    /**
     * Image notice of type 9 on side 3, with the time supplied by the caller rather than the
     * clock.
     */
    public static CustomChatHistoryBean createSystemMessage(String messageId, String title, String content, String linkUrl, long sendTime) {
        CustomChatHistoryBean chatBean = new CustomChatHistoryBean();
        chatBean.messageItemType = 3;
        chatBean.messageType = MESSAGE_TYPE_SYSTEM_IMG;
        chatBean.sendTime = sendTime;
        chatBean.title = title;
        chatBean.serverMessageId = messageId;
        chatBean.message = content;
        chatBean.linkUrl = linkUrl;
        return chatBean;
    }

    /**
     * Type 11 on side 3. The content is stored in message, which toSystemMessage sends as picUrl.
     */
    public static CustomChatHistoryBean createSystemMailMessage(String messageId, String title, String content, String linkUrl, String secondTitle, String secondDesc, String secondUrl, String mailBackground, long sendTime) {
        CustomChatHistoryBean chatBean = new CustomChatHistoryBean();
        chatBean.messageItemType = 3;
        chatBean.messageType = MESSAGE_TYPE_SYSTEM_MAIL;
        chatBean.sendTime = sendTime;
        chatBean.title = title;
        chatBean.message = content;
        chatBean.linkUrl = linkUrl;
        chatBean.serverMessageId = messageId;
        chatBean.secondTitle = secondTitle;
        chatBean.mailBackground = mailBackground;
        chatBean.secondDesc = secondDesc;
        chatBean.secondUrl = secondUrl;
        return chatBean;
    }

    /**
     * This one sits on side 2, not 3, and linkTitle is stored in secondTitle. message stays null,
     * so getContent shows the title.
     */
    public static CustomChatHistoryBean createSystemLinkMessage(String messageId, String title, String linkTitle, String linkUrl, long sendTime) {
        CustomChatHistoryBean chatBean = new CustomChatHistoryBean();
        chatBean.messageItemType = 2;
        chatBean.messageType = MESSAGE_TYPE_SYSTEM_CONTENT_LINK;
        chatBean.sendTime = sendTime;
        chatBean.title = title;
        chatBean.serverMessageId = messageId;
        chatBean.secondTitle = linkTitle;
        chatBean.linkUrl = linkUrl;
        return chatBean;
    }

    /**
     * Type 13 on side 2, with the server id and the supplied time.
     */
    public static CustomChatHistoryBean createSystemTextMessage(String messageId, String text, long sendTime) {
        CustomChatHistoryBean chatBean = new CustomChatHistoryBean();
        chatBean.messageItemType = 2;
        chatBean.messageType = MESSAGE_TYPE_SYSTEM_TEXT;
        chatBean.serverMessageId = messageId;
        chatBean.sendTime = sendTime;
        chatBean.message = text;
        return chatBean;
    }

    /**
     * Returns 0 unless a chatBubbleId key was parsed from message_extern.
     */
    @Override
    public int getChatBubbleId() {
        return chatBubbleId;
    }

    /**
     * Preview text built from a raw BaseChatMessage, for example for a conversation list. For
     * command 1 the payload is parsed both as MessageInfo and as UnilateralMessage to reach the
     * sender's userInfo. gifType 1, 2 or 4 gives the face label, 3 gives the topic label, and 0
     * gives the type-based text with the sender's sex; any other value is unsupported. Without
     * userInfo, sex 0 is passed.
     */
    public static String getContentByMessageType(BaseChatMessage messageInfo) {
        switch (messageInfo.commandId) {
            case 1:
                MessageInfo textMessage = new MessageInfo(messageInfo.jsonStr);
                UnilateralMessage unilateralMessage = new UnilateralMessage(messageInfo.jsonStr);
                if (unilateralMessage.userInfo == null) {
                    return getContentByMessageType(textMessage.messageType, 0,
                            textMessage.message);
                }
                if (unilateralMessage.userInfo.getGifType() == 1
                        || unilateralMessage.userInfo.getGifType() == 2
                        || unilateralMessage.userInfo.getGifType() == 4) {
                    return AppUtils.getString3(R.string.chat_desc_face);
                } else if (unilateralMessage.userInfo.getGifType() == 3) {
                    return AppUtils.getString3(R.string.chat_desc_topic);
                } else if (unilateralMessage.userInfo.getGifType() == 0) {
                    return getContentByMessageType(textMessage.messageType,
                            unilateralMessage.userInfo.getSex(),
                            textMessage.message);
                } else {
                    return AppUtils.getString3(R.string.no_support_message_type);
                }
            case 2:
                return AppUtils.getString3(R.string.chat_desc_gift);
            case 30001:
                return AppUtils.getString3(R.string.chat_desc_gift);
            case 100:
                return AppUtils.getString3(R.string.room_invite);
            case 5:
                return AppUtils.getString3(R.string.safe_tip);
            // The preview depends on the inner mail type. An image mail with an empty title shows
            // the picture label, and a link mail shows its title.
            case 512:
                MailMessage mail = new MailMessage(messageInfo.jsonStr);
                switch (mail.messageType) {
                    case MESSAGE_TYPE_SYSTEM_MAIL:
                        return AppUtils.getString3(R.string.helper_come_mail);
                    case MESSAGE_TYPE_SYSTEM_IMG:
                        if (TextUtils.isEmpty(mail.title)) {
                            return AppUtils.getString3(R.string.chat_desc_pic);
                        }
                        return mail.title;
                    case MESSAGE_TYPE_SYSTEM_CONTENT_LINK:
                        return mail.title;
                    case MESSAGE_TYPE_SYSTEM_TEXT:
                    case MESSAGE_TYPE_TEXT:
                        // Text containing an "</a>" tag is replaced by the helper_come_message
                        // string; any other text is shown as the raw picUrl.
                        if (mail.picUrl.contains("</a>")) {
                            return AppUtils.getString3(R.string.helper_come_message);
                        }
                        return mail.picUrl;
                    default:
                        return AppUtils.getString3(R.string.no_support_message_type);
                }
            case 10002:
                TitleMessage titleMessage = new TitleMessage(messageInfo.jsonStr);
                UnilateralMessage sysUnilateralMessage = new UnilateralMessage(messageInfo.jsonStr);
                if (sysUnilateralMessage.userInfo == null) {
                    return String.format(AppUtils.getString3(R.string.add_title_message),
                            "TA",
                            titleMessage.title);
                } else {
                    return String.format(AppUtils.getString3(R.string.add_title_message),
                            sysUnilateralMessage.userInfo.getNickName(),
                            titleMessage.title);
                }
            case 10003:
                return AppUtils.getString3(R.string.new_user_gift);
            // Command 4 previews as the other-side withdraw string, which matches the
            // WITHDRAW_OTHER text in parseImMessage.
            case 4:
                return AppUtils.getString3(R.string.other_withdraw_message);
            default:
                break;
        }
        // Commands 1024 and 10001, along with any unknown command, end here with the unsupported
        // string.
        return AppUtils.getString3(R.string.no_support_message_type);
    }

    /**
     * Returns null rather than an empty list, so callers need to check for null before iterating.
     */
    @Override
    public List<AtUser> getAtUserList() {
        return null;
    }

    /**
     * Reports the IM message id, which is 0 for rows made by factories.
     */
    @Override
    public int getBubbleFlag() {
        return rongCloudMessageId;
    }
}
