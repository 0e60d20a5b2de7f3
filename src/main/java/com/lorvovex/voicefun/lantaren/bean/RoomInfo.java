/*
 * Carries a voice chat room's settings and state: identity, owner and host, pictures, counts,
 * password, topic, mic layout and voice effect switches. It is a mutable holder with a getter and
 * setter per field, plus equals and hashCode that both reduce to roomId, so two instances stand
 * for the same room whenever their ids match. It is Serializable, so every field type it holds,
 * including the nested mic entry type, must be serializable too.
 */
package com.lorvovex.voicefun.lantaren.bean;

import com.lorvovex.voicefun.login.bean.UserInfo;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

/**
 * 房间信息
 */
public class RoomInfo implements Serializable {

    /**
     * Fixed so that serialized forms stay readable when the class changes; altering it makes
     * previously written instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -7060210544600464481L;
    public static final int ROOM_LOCK = 1;
    /**
     * Codes for the roomType field, matching its field comment: 1 text room, 2 one-to-one, 3 six
     * mics, 4 ten mics, 5 fifteen mics. An unset roomType is 0, which matches none of them.
     */
    public static final int ROOM_TYPE_TEXT = 1;
    public static final int ROOM_TYPE_1V1 = 2;
    public static final int ROOM_TYPE_6MICS = 3;
    public static final int ROOM_TYPE_10MICS = 4;
    public static final int ROOM_TYPE_15MICS = 5;

    /**
     * 房间id
     */
    private int roomId;
    /**
     * 房间图片
     */
    private String roomPic;
    /**
     * 房间名字
     */
    private String roomName;
    /**
     * 房间背景
     */
    private String roomBackground;
    /**
     * 房主id
     */
    private int userId;
    /**
     * 主播id
     */
    private int currentUserId;


    /**
     * 人气值
     */
    private int hot;
    /**
     * 房间连接数（在线人数）
     */
    private int onlineNum;
    /**
     * 房间密码状态（1=无密码,2=需要密码） 默认状态为 1
     */
    private int passwordState;
    /**
     * 密码
     */
    private String roomPassword;
    /**
     * 管理员数
     */
    private int adminCount;
    /**
     * 房间关注数
     */
    private int roomFollowNum;

    /**
     * 用户头像
     */
    private String headPic;
    /**
     * 性别
     */
    private int sex;
    /**
     * 是否消息防打扰
     */
    private boolean closeMessage;

    /**
     * 是否关注
     */
    private boolean follow;

    /**
     * Public as well as exposed through getUserPicList and setUserPicList, so it can be read or
     * replaced directly without going through the accessors.
     */
    public List<String> userPicList;
    private int doorId;
    private int surfing;
    private int currentSurfing;

    /**
     * 标签id
     */
    private List<Integer> tagIds;
    /**
     * 主题id
     */
    private int talkId;
    /**
     * 主题名字
     */
    private String talkName;

    private long messageBanTime;

    /**
     * 房间类型id
     */
    private int roomTypeId;
    /**
     * 房间描述
     */
    private String roomDesc;
    /**
     * 玩法介绍 富文本
     */
    private String roomPlayDesc;

    /**
     * 房间麦位数 1文字房，2.1v1,3.6麦，4.10麦,5.15麦
     */
    private int roomType;
    /**
     * 麦位类型 1表示表情麦 2表示图片麦
     */
    private int microphoneType;
    /**
     * 麦位的对象
     */
    private List<RoomMicrophoneInfoBean> roomMicrophoneInfoBeanList;
    /**
     * 麦位数量
     */
    private int microphoneNum;
    /**
     * 在线主持人
     */
    private UserInfo currentUser;
    /**
     * 表示麦位是否变声 1 表示正常 2表示变声
     */
    private int roomVoiceChangeStatus;
    /**
     * 表示房间麦位是否开启回响 1 表示正常 2表示回响
     */
    private int roomReverberationStatus;
    private boolean online;

    private boolean showTalk; //主题
    private boolean showFire; //防火墙
    private boolean showGift; //送礼动画
    private boolean showInUser;
    private String nickName;

    private String musicExtern;

    private String talkExtern;
    /**
     * Holds an upper bound on admins, separate from adminCount, which holds the current number; no
     * method here checks one against the other.
     */
    private int maxAdminNum;
    /**
     * Starts at 1 rather than 0, so an instance whose switch is never assigned reports 1.
     */
    private int voiceLuckDrawSwitch = 1;

    /**
     * Two rooms are equal when the other object is a RoomInfo with the same hashCode, that is the
     * same roomId; every other field is ignored, so a stale and a fresh copy of one room compare
     * equal. instanceof is false for null, so a null argument gives false.
     */
    @Override
    public boolean equals(@NonNull Object obj) {
        return obj instanceof RoomInfo && hashCode() == obj.hashCode();
    }

    public int getAdminCount() {
        return adminCount;
    }

    public int getCurrentSurfing() {
        return currentSurfing;
    }

    public int getCurrentUserId() {
        return currentUserId;
    }

    public int getDoorId() {
        return doorId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getHot() {
        return hot;
    }

    public int getMaxAdminNum() {
        return maxAdminNum;
    }

    public long getMessageBanTime() {
        return messageBanTime;
    }

    public int getMicrophoneNum() {
        return microphoneNum;
    }

    public int getMicrophoneType() {
        return microphoneType;
    }

    public String getMusicExtern() {
        return musicExtern;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    /**
     * Reads currentUser, the field described as the online host; setOwner writes the same field.
     * Neither touches userId or currentUserId, which are stored separately and can differ from
     * this user.
     */
    public UserInfo getOwner() {
        return currentUser;
    }

    public int getPasswordState() {
        return passwordState;
    }

    public String getRoomBackground() {
        return roomBackground;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public int getRoomFollowNum() {
        return roomFollowNum;
    }

    public int getRoomId() {
        return roomId;
    }

    /**
     * Returns the stored list itself, so a caller's edits change this room's mic entries;
     * microphoneNum is a separate field and does not follow the list size.
     */
    public List<RoomMicrophoneInfoBean> getRoomMicrophoneInfoBeanList() {
        return roomMicrophoneInfoBeanList;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomPassword() {
        return roomPassword;
    }

    public String getRoomPic() {
        return roomPic;
    }

    public String getRoomPlayDesc() {
        return roomPlayDesc;
    }

    public int getRoomReverberationStatus() {
        return roomReverberationStatus;
    }

    public int getRoomType() {
        return roomType;
    }

    public int getRoomTypeId() {
        return roomTypeId;
    }

    public int getRoomVoiceChangeStatus() {
        return roomVoiceChangeStatus;
    }

    public int getSex() {
        return sex;
    }

    public int getSurfing() {
        return surfing;
    }

    public List<Integer> getTagIds() {
        return tagIds;
    }

    public String getTalkExtern() {
        return talkExtern;
    }

    public int getTalkId() {
        return talkId;
    }

    public String getTalkName() {
        return talkName;
    }

    public int getUserId() {
        return userId;
    }

    public List<String> getUserPicList() {
        return userPicList;
    }

    public int getVoiceLuckDrawSwitch() {
        return voiceLuckDrawSwitch;
    }

    /**
     * Uses roomId directly, so a room with id 12 hashes to 12; it agrees with equals, so rooms
     * work as HashMap keys or HashSet entries by id, but changing roomId after insertion leaves
     * the entry filed under the old hash.
     */
    @Override
    public int hashCode() {
        return roomId;
    }

    public boolean isCloseMessage() {
        return closeMessage;
    }

    public boolean isFollow() {
        return follow;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isShowFire() {
        return showFire;
    }

    public boolean isShowGift() {
        return showGift;
    }

    public boolean isShowInUser() {
        return showInUser;
    }

    public boolean isShowTalk() {
        return showTalk;
    }

    public void setAdminCount(int adminCount) {
        this.adminCount = adminCount;
    }

    public void setCloseMessage(boolean closeMessage) {
        this.closeMessage = closeMessage;
    }

    public void setCurrentSurfing(int currentSurfing) {
        this.currentSurfing = currentSurfing;
    }

    public void setCurrentUserId(int currentUserId) {
        this.currentUserId = currentUserId;
    }

    public void setDoorId(int doorId) {
        this.doorId = doorId;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setMaxAdminNum(int maxAdminNum) {
        this.maxAdminNum = maxAdminNum;
    }

    public void setMessageBanTime(long messageBanTime) {
        this.messageBanTime = messageBanTime;
    }

    public void setMicrophoneNum(int microphoneNum) {
        this.microphoneNum = microphoneNum;
    }

    public void setMicrophoneType(int microphoneType) {
        this.microphoneType = microphoneType;
    }

    public void setMusicExtern(String musicExtern) {
        this.musicExtern = musicExtern;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public void setOwner(UserInfo owner) {
        this.currentUser = owner;
    }

    public void setPasswordState(int passwordState) {
        this.passwordState = passwordState;
    }

    public void setRoomBackground(String roomBackground) {
        this.roomBackground = roomBackground;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public void setRoomFollowNum(int roomFollowNum) {
        this.roomFollowNum = roomFollowNum;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomPassword(String password) {
        this.roomPassword = password;
    }

    public void setRoomPic(String roomPic) {
        this.roomPic = roomPic;
    }

    public void setRoomPlayDesc(String roomPlayDesc) {
        this.roomPlayDesc = roomPlayDesc;
    }

    public void setRoomReverberationStatus(int roomReverberationStatus) {
        this.roomReverberationStatus = roomReverberationStatus;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setRoomTypeId(int roomTypeId) {
        this.roomTypeId = roomTypeId;
    }

    public void setRoomVoiceChangeStatus(int roomVoiceChangeStatus) {
        this.roomVoiceChangeStatus = roomVoiceChangeStatus;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShowFire(boolean showFire) {
        this.showFire = showFire;
    }

    public void setShowGift(boolean showGift) {
        this.showGift = showGift;
    }

    public void setShowInUser(boolean showInUser) {
        this.showInUser = showInUser;
    }

    public void setShowTalk(boolean showTalk) {
        this.showTalk = showTalk;
    }

    public void setSurfing(int surfing) {
        this.surfing = surfing;
    }

    /**
     * Keeps the caller's list rather than a copy, unlike RoomMessage.setAtUserList, so later
     * changes to that list show up in this room.
     */
    public void setTagIds(List<Integer> tagIds) {
        this.tagIds = tagIds;
    }

    public void setTalkExtern(String talkExtern) {
        this.talkExtern = talkExtern;
    }

    public void setTalkId(int talkId) {
        this.talkId = talkId;
    }

    public void setTalkName(String talkName) {
        this.talkName = talkName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserPicList(List<String> userPicList) {
        this.userPicList = userPicList;
    }

    public void setVoiceLuckDrawSwitch(int voiceLuckDrawSwitch) {
        this.voiceLuckDrawSwitch = voiceLuckDrawSwitch;
    }

    /**
     * A non-static inner class that implements Serializable, so each entry is written together
     * with its enclosing RoomInfo.
     */
    public class RoomMicrophoneInfoBean implements Serializable {
        /**
         * 麦位图片
         */
        public String microphonePic;
        /**
         * 麦位名称
         */
        public String microphoneName;
        /**
         * 麦位号 从1开始 由小到大 ，0代表房管位置
         */
        public int microphoneIndex;
    }
}
