/*
 * Carries a list of followed-room entries and a nullable timestamp. Each entry holds display data
 * for one room and can turn itself into a RoomInfo through toRoomInfo, so other screens can use
 * the shared room model. Plain getters and setters expose every field, with no checks or defaults
 * beyond Java's zero, false and null.
 */
package com.lorvovex.voicefun.userCenter.bean.resp;

import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import java.util.List;

public class MyFollowRespBean {
  private List<RoomShowInfoBean> follow;
  /**
   * A boxed Long, so it stays null when the response carries no time, unlike the primitive fields
   * in the entries, which default to 0.
   */
  private Long time;

  public List<RoomShowInfoBean> getFollow() {
    return follow;
  }

  public Long getTime() {
    return time;
  }

  public void setFollow(List<RoomShowInfoBean> follow) {
    this.follow = follow;
  }

  public void setTime(Long time) {
    this.time = time;
  }

  /**
   * Declared as a non-static inner class, so each instance holds a reference to an enclosing
   * MyFollowRespBean and cannot be built without one.
   */
  public class RoomShowInfoBean {
    private UserInfo currentUser;
    private int currentUserId;
    private boolean online;
    private int onlineNum;
    private int passwordState;
    private int roomId;
    private String roomName;
    private String roomPic;
    private int roomSort;
    private int roomType;
    private List<Integer> tagIds;
    private int userId;

    public UserInfo getCurrentUser() {
      return currentUser;
    }

    public int getCurrentUserId() {
      return currentUserId;
    }

    public int getOnlineNum() {
      return onlineNum;
    }

    public int getPasswordState() {
      return passwordState;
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

    public int getRoomSort() {
      return roomSort;
    }

    public int getRoomType() {
      return roomType;
    }

    public List<Integer> getTagIds() {
      return tagIds;
    }

    public int getUserId() {
      return userId;
    }

    /**
     * The boolean getter uses the is-prefix form, so bean-style tools see the property as online.
     */
    public boolean isOnline() {
      return online;
    }

    public void setCurrentUser(UserInfo currentUser) {
      this.currentUser = currentUser;
    }

    public void setCurrentUserId(int currentUserId) {
      this.currentUserId = currentUserId;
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

    public void setRoomId(int roomId) {
      this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
      this.roomName = roomName;
    }

    public void setRoomPic(String roomPic) {
      this.roomPic = roomPic;
    }

    public void setRoomSort(int roomSort) {
      this.roomSort = roomSort;
    }

    public void setRoomType(int roomType) {
      this.roomType = roomType;
    }

    public void setTagIds(List<Integer> tagIds) {
      this.tagIds = tagIds;
    }

    public void setUserId(int userId) {
      this.userId = userId;
    }

    /**
     * Copies room id, type, online flag, online count, password state, name, picture, tag ids and
     * owner id into a new RoomInfo. The fields currentUser, currentUserId and roomSort are not
     * carried over, so code that needs them must read this bean directly.
     */
    public RoomInfo toRoomInfo() {
      RoomInfo roomInfo = new RoomInfo();
      roomInfo.setRoomId(roomId);
      roomInfo.setRoomType(roomType);
      roomInfo.setOnline(online);
      roomInfo.setOnlineNum(onlineNum);
      roomInfo.setPasswordState(passwordState);
      roomInfo.setRoomName(roomName);
      roomInfo.setRoomPic(roomPic);
      roomInfo.setTagIds(tagIds);
      roomInfo.setUserId(userId);
      return roomInfo;
    }
  }
}
