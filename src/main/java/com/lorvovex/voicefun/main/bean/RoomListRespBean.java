/*
 * One page of the room list as public fields. RoomListView uses index to tell a first page (0)
 * from later ones and compares total with index plus the page size to decide whether more pages
 * remain.
 */
package com.lorvovex.voicefun.main.bean;

import java.util.List;

/**
 * A page of rooms: index and total describe the slice, list holds the rooms.
 */
public class RoomListRespBean {
    public int index;
    public int total;
    public List<CylaRaInfo> list;

    /**
     * A room in a room list. footprint is set on the client when the user has been in the room.
     */
    public static class CylaRaInfo {
        public int roomId;
        public int roomType;
        // 房主id
        public int userId;
        public String roomName;
        public String roomPic;
        public int onlineNum;
        // 1 有密码
        public int passwordState;
        // 房间当前状态
        public int roomCurrentState;
        /**
         * currentUser may be null. RoomListView's sex filter then drops the room unless the filter
         * is 0.
         */
        public CurrentUserInfo currentUser;
        // 门的商品id，0 为默认
        public int doorId;
        public List<Integer> tagIds;
        public boolean red;
        public boolean newRoom;
        public boolean footprint;
    }

    /**
     * The user currently in a one-to-one room; sex 1 male, 2 female.
     */
    public static class CurrentUserInfo {
        public int sex;
    }
}
