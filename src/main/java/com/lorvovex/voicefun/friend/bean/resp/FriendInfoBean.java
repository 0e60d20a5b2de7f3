/*
 * Serializable friend entry combining a user profile with relationship data (titles, remarks,
 * state, integral, friend time) and room and presence data. It is filled either field by field
 * through setters or from a UserDetailBean via conversionBean, and copied with clone. The nested
 * comparators order lists of entries by friend integral, by the user's last active time, or by
 * pinyin index with "*" first and "#" last. friendTime changes meaning once changeFriendTime runs,
 * so callers must know which form a given instance holds.
 */
package com.lorvovex.voicefun.friend.bean.resp;

import com.lorvovex.voicefun.login.bean.User;
import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.userCenter.bean.UserDetailBean;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

public class FriendInfoBean implements Serializable, Cloneable {
    private static final long serialVersionUID = 4273402151318321927L;

    private int userId;
    private UserInfo user;

    private long createTime;
    private String applyMessage;            // 请求内容
    private String remarks;                 // 备注
    // 自己给对方设置的称谓
    private String friendTitle;
    // 对方给自己设置的称谓
    private String toFriendTitle;
    private int friendState;
    /**
     * Starts as a timestamp in epoch milliseconds; after changeFriendTime it holds elapsed
     * milliseconds instead.
     */
    private long friendTime;
    private String pinYinIndex;     // 拼音首字母索引
    /**
     * Stored as a primitive but exposed as Integer, so CompareByCp can call compareTo on it.
     */
    private int friendIntegral;


    private int friendIntegralPlay;
    private boolean isInvite;
    /**
     * Public as well as reachable through getPicList and setPicList; clone does not copy it.
     */
    public List<User.PicListData> picList;

    private int passwordState;

    private int roomId;
    private int roomType;
    private int onlineNum;
    private boolean online;
    private String roomName;
    private String roomPic;
    private boolean master;
    //是否在麦上
    private boolean upMicro;

    public boolean isUpMicro() {
        return upMicro;
    }

    /**
     * Builds a friend entry from a profile detail; both create and friend time are set to now.
     */
    public static FriendInfoBean conversionBean(UserDetailBean data) {
        // Only the fields set below come from the detail; remarks, titles, room and presence
        // fields keep their defaults (null, 0 or false).
        FriendInfoBean bean = new FriendInfoBean();
        UserInfo info = new UserInfo();
        info.setUserId(data.userId);
        info.setNickName(data.nickName);
        info.setUserDesc(data.userDesc);
        info.setLastActiveTime(data.lastActiveTime);
        info.setBirthday(data.birthday);
        info.setHeadPic(data.headPic);
        info.setSurfing(data.surfing);
        info.setSex(data.getSex());
        info.setCity(data.city);
        bean.setUser(info);
        bean.setCreateTime(System.currentTimeMillis());
        // Two separate clock reads, so createTime and friendTime can differ by a millisecond.
        bean.setFriendTime(System.currentTimeMillis());
        bean.setUserId(data.userId);
        bean.setFriendState(data.friendState);
        // Assigns the detail's list itself, so later changes to that list show in both objects.
        bean.setPicList(data.picList);
        bean.setFriendIntegral(data.friendIntegral);
        return bean;

    }


    /**
     * 更改好友添加时间，从时间戳转换为好友时间长度，当时间大于当前时间 就为负数
     */
    public void changeFriendTime() {
        // Example: a friendTime 1000 ms before now becomes 1000. A second call computes now minus
        // 1000, turning the duration back into something near a timestamp, so call it only once
        // per instance.
        friendTime = System.currentTimeMillis() - friendTime;
    }

    public String getApplyMessage() {
        return applyMessage;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Integer getFriendIntegral() {
        return friendIntegral;
    }

    public int getFriendIntegralPlay() {
        return friendIntegralPlay;
    }

    public int getFriendState() {
        return friendState;
    }

    public long getFriendTime() {
        return friendTime;
    }

    public String getFriendTitle() {
        return friendTitle;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public int getPasswordState() {
        return passwordState;
    }

    public List<User.PicListData> getPicList() {
        return picList;
    }

    public String getPinYinIndex() {
        return pinYinIndex;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomPic() {
        return roomPic;
    }

    public int getRoomType() {
        return roomType;
    }

    public String getToFriendTitle() {
        return toFriendTitle;
    }

    public UserInfo getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isInvite() {
        return isInvite;
    }

    public boolean isMaster() {
        return master;
    }

    public boolean isOnline() {
        return online;
    }

    public void setApplyMessage(String applyMessage) {
        this.applyMessage = applyMessage;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Unboxes into the int field, so passing null throws NullPointerException.
     */
    public void setFriendIntegral(Integer friendIntegral) {
        this.friendIntegral = friendIntegral;
    }

    public void setFriendIntegralPlay(int friendIntegralPlay) {
        this.friendIntegralPlay = friendIntegralPlay;
    }

    public void setFriendState(int friendState) {
        this.friendState = friendState;
    }

    public void setFriendTime(long friendTime) {
        this.friendTime = friendTime;
    }

    public void setFriendTitle(String friendTitle) {
        this.friendTitle = friendTitle;
    }

    public void setInvite(boolean invite) {
        isInvite = invite;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public void setPasswordState(int passwordState) {
        this.passwordState = passwordState;
    }

    public void setPicList(List<User.PicListData> picList) {
        this.picList = picList;
    }

    public void setPinYinIndex(String pinYinIndex) {
        this.pinYinIndex = pinYinIndex;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomPic(String roomPic) {
        this.roomPic = roomPic;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setToFriendTitle(String toFriendTitle) {
        this.toFriendTitle = toFriendTitle;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @NonNull
    @Override
    public FriendInfoBean clone() {
        // Field-by-field copy into a new instance rather than super.clone; picList and upMicro are
        // not copied, so the copy holds null and false there.
        FriendInfoBean bean = new FriendInfoBean();
        bean.setUserId(userId);
        // The UserInfo object is shared, not duplicated, so edits through either bean's user
        // affect both.
        bean.setUser(user);
        bean.setFriendState(friendState);
        bean.setCreateTime(createTime);
        bean.setPinYinIndex(pinYinIndex);
        bean.setFriendTime(friendTime);
        bean.setFriendIntegral(friendIntegral);
        bean.setFriendIntegralPlay(friendIntegralPlay);
        bean.setRemarks(remarks);
        bean.setFriendTitle(friendTitle);
        bean.setToFriendTitle(toFriendTitle);
        bean.setApplyMessage(applyMessage);
        bean.setRoomId(roomId);
        bean.setRoomType(roomType);
        bean.setOnlineNum(onlineNum);
        bean.setPasswordState(passwordState);
        bean.setOnline(online);
        bean.setRoomName(roomName);
        bean.setRoomPic(roomPic);
        bean.setMaster(master);
        bean.setInvite(isInvite);
        return bean;

    }

    /**
     * 根据CP度排序
     */
    public static class CompareByCp implements Comparator<FriendInfoBean> {
        @Override
        public int compare(FriendInfoBean friendInfoBean, FriendInfoBean t1) {
            // Arguments are swapped to sort descending: integrals 5 and 9 put 9 before 5.
            return t1.getFriendIntegral().compareTo(friendInfoBean.getFriendIntegral());
        }
    }

    /**
     * 好友列表按活跃时间排序
     */
    public static class CompareByActiveTime implements Comparator<FriendInfoBean> {
        @Override
        public int compare(FriendInfoBean friendInfoBean, FriendInfoBean t1) {
            // Descending by last active time, most recent first; every entry needs a non-null user
            // or the call throws NullPointerException.
            return t1.getUser().getLastActiveTime().compareTo(friendInfoBean.getUser().getLastActiveTime());
        }
    }


    /**
     * Orders by pinYinIndex with "*" before everything, "#" after everything, and other indexes in
     * String natural order; indexes must be non-null.
     */
    public static class PinyinComparator implements Comparator<FriendInfoBean> {
        @Override
        public int compare(FriendInfoBean o1, FriendInfoBean o2) {
            // Equal indexes, markers included, compare as 0 so the order stays symmetric.
            if (o1.pinYinIndex.equals(o2.pinYinIndex)) {
                return 0;
            } else if (o1.pinYinIndex.equals("*") || o2.pinYinIndex.equals("#")) {
                return -1;
            } else if (o1.pinYinIndex.equals("#") || o2.pinYinIndex.equals("*")) {
                return 1;
            } else {
                return o1.pinYinIndex.compareTo(o2.pinYinIndex);
            }
        }
    }

}
