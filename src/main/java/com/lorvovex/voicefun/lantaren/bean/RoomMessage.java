/*
 * Represents one entry in a room's chat and notice stream: a type code from the TYPE_ constants,
 * text content, @-mentions, sender and receiver, plus extra data for emoji, contract, luck bag,
 * styled text and an icon resource. It implements BubbleMessage, and the bubble methods read
 * through getSender, so a message without a sender answers from an empty UserInfo instead of
 * dereferencing null.
 */
package com.lorvovex.voicefun.lantaren.bean;

import android.text.SpannableStringBuilder;

import com.lorvovex.voicefun.login.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

import chat.BubbleMessage;

public class RoomMessage implements BubbleMessage {

    /**
     * TYPE_WELCOME is 0, which is also the default of type, so a message whose setType is never
     * called compares equal to TYPE_WELCOME.
     */
    public final static int TYPE_WELCOME = 0;
    /**
     * 聊天消息
     **/
    public final static int TYPE_CHAT = 1;
    /**
     * 表情消息
     **/
    public final static int TYPE_EMOJ = 2;
    /**
     * 图片
     **/
    public final static int TYPE_PIC = 3;
    /**
     * 锁定
     **/
    public final static int TYPE_LOCK_ROOM = 4;
    /**
     * 关注消息
     **/
    public final static int TYPE_FOLLOW = 5;
    /**
     * 礼物消息
     **/
    public final static int TYPE_GIFT = 6;
    /**
     * 进入房间
     **/
    public final static int TYPE_FIRST_ENTER_ROOM = 7;
    /**
     * 房间系统消息
     **/
    public final static int TYPE_ROOM_ANNOUNCE = 8;
    /**
     * 房间系统公告
     **/
    public final static int TYPE_ANNOUNCE = 9;
    /**
     * 禁言
     **/
    public final static int TYPE_CLOSE_CHAT = 10;

    /**
     * 取消禁言
     **/
    public final static int TYPE_OPEN_CHAT = 11;
    /**
     * 打开主题卡提示
     **/
    public final static int TYPE_OPEN_TOPIC_CARD = 12;
    /**
     * 主题换卡 拒绝
     **/
    public final static int TYPE_REFUSE = 13;
    /**
     * 全麦送礼
     **/
    public final static int TYPE_GIFT_ALL_MICS = 14;
    /**
     * 图片打赏
     **/
    public final static int TYPE_PIC_RES = 15;

    /**
     * 房间被取消上锁
     **/
    public final static int TYPE_UNLOCK_ROOM = 16;
    /**
     * 房间被上锁
     **/
    public final static int TYPE_ROOM_IS_LOCKED = 17;
    /**
     * 契约申请通知
     **/
    public final static int TYPE_ANNOUNCE_CONTRACT_APPLY = 18;
    /**
     * 契约申请接受通知
     **/
    public final static int TYPE_ANNOUNCE_CONTRACT_ACCEPT = 19;
    /**
     * 契约申请拒绝
     **/
    public final static int TYPE_CONTRACT_APPLY_REJECT = 20;
    /**
     * 开启房间跑马灯
     **/
    public final static int TYPE_ROLL_GLOBAL_NOTIFY = 21;
    /**
     * 收到低等级 turn card 后的提示
     **/
    public final static int TYPE_ROOM_ROLL_GLOBAL_NOTIFY_LOWER = 22;
    /**
     * 收到高等级 turn card 后的提示
     **/
    public final static int TYPE_ROOM_ROLL_GLOBAL_NOTIFY_HIGH = 23;
    /**
     * 请求关注
     **/
    public final static int TYPE_ROOM_REQUEST_FOLLOW = 24;
    /**
     * 关闭变声
     **/
    public final static int TYPE_CLOSE_CHANGE_VOICE = 27;
    /**
     * 开启变声
     **/
    public final static int TYPE_OPEN_CHANGE_VOICE = 26;
    /**
     * 开启回响
     **/
    public final static int TYPE_OPEN_REVERBERATION = 28;
    /**
     * 关闭回响
     **/
    public final static int TYPE_CLOSE_REVERBERATION = 29;

    public static final int TYPE_ROOM_RED_ENVELOPES = 30;
    /**
     * 全服通知相关 幸运背包
     **/
    public static final int TYPE_LUCK_BAG = 31;
    public static final int TYPE_GLOBAL_NOTIFY_LUCK_BAG = 32;

    public static final int TYPE_JOIN_ROOM = 33; //贵族进入房间通知

    public static final int TYPE_NOBLE_UPGRADE = 34; //贵族升级通知

    public static final int TYPE_NOBLE_EXP_TIP = 35; //经验值到期提示消息

    public static final int TYPE_WEALTH_UPGRADE = 36; //财富升级消息

    public static final int TYPE_CHARM_UPGRADE = 37;  //魅力升级

    public static final int TYPE_GRAFFITI_GIFT = 38;  //涂鸦打赏

    public static final int TYPE_GRAFFITI_NOTICE = 39; //涂鸦高亮消息通知

    public static final int TYPE_FACE = 40; //表情消息发送

    public static final int TYPE_MX_LOGIN = 41; //贵族等级气泡

    public static final int TYPE_ROLL_RESULT_GLOBAL_NOTIFY_HTML = 42; //全服消息跑马灯HTML

    public static final int TYPE_ROOM_INVITE_TEXT = 43; //邀请好友文案

    public static final int TYPE_ROOM_GO_ELSE_ROOM = 44; //去别的房间

    /**
     * 消息内容
     **/
    private String content;
    /**
     * @人列表
     **/
    private List<AtUser> atUserList;

    /**
     * 消息类型 见 TYPE_.../上面的定义
     */
    private int type;

    /**
     * 状态类型
     */
    private int messageType;
    /**
     * 数量
     */
    private int num;
    /**
     * 发送者
     **/
    private UserInfo sender;
    /**
     * 接受者
     **/
    private UserInfo receiver;

    private int emojId;

    private RoomContractInfo contractInfo;

    private String luckBagName;
    /**
     * Holds pre-styled display text as an Android Spannable; it is kept by reference, so later
     * edits to the same builder show up in this message.
     */
    private SpannableStringBuilder spannableStringBuilder;


    private int mxIconResource;

    /**
     * Returns the internal list built by setAtUserList, or null if it was never set; changes the
     * caller makes to it affect this message.
     */
    @Override
    public List<AtUser> getAtUserList() {
        return atUserList;
    }

    /**
     * Uses the sender's user id, so messages from one user share a flag; with no sender it reads
     * the id of the fresh UserInfo that getSender creates.
     */
    @Override
    public int getBubbleFlag() {
        return getSender().getUserId();
    }

    /**
     * Goes through getSender, so a missing sender yields the bubble id of a blank UserInfo rather
     * than dereferencing null.
     */
    @Override
    public int getChatBubbleId() {
        return getSender().getChatBubbleId();
    }

    @Override
    public String getContent() {
        return content;
    }

    public RoomContractInfo getContractInfo() {
        return contractInfo;
    }

    public int getEmojId() {
        return emojId;
    }

    public String getLuckBagName() {
        return luckBagName;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getMxIconResource() {
        return mxIconResource;
    }

    public int getNum() {
        return num;
    }

    /**
     * Unlike getSender, returns null when no receiver has been set.
     */
    public UserInfo getReceiver() {
        return receiver;
    }

    /**
     * Creates a new UserInfo on every call while sender is null and does not store it, so two
     * calls return different objects and changes to the returned one are lost; only setSender
     * attaches a sender.
     */
    public UserInfo getSender() {
        return sender == null ? new UserInfo() : sender;
    }

    public SpannableStringBuilder getSpannableStringBuilder() {
        return spannableStringBuilder;
    }

    public int getType() {
        return type;
    }

    /**
     * Copies the given list into a new ArrayList, so later changes to the caller's list do not
     * reach this message; passing null throws NullPointerException from the ArrayList constructor.
     */
    public void setAtUserList(List<AtUser> atUserList) {
        this.atUserList = new ArrayList<>(atUserList);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContractInfo(RoomContractInfo contractInfo) {
        this.contractInfo = contractInfo;
    }

    public void setEmojId(int emojId) {
        this.emojId = emojId;
    }

    public void setLuckBagName(String luckBagName) {
        this.luckBagName = luckBagName;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMxIconResource(int mxIconResource) {
        this.mxIconResource = mxIconResource;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setReceiver(UserInfo receiver) {
        this.receiver = receiver;
    }

    public void setSender(UserInfo sender) {
        this.sender = sender;
    }

    public void setSpannableStringBuilder(SpannableStringBuilder spannableStringBuilder) {
        this.spannableStringBuilder = spannableStringBuilder;
    }

    public void setType(int type) {
        this.type = type;
    }


}
