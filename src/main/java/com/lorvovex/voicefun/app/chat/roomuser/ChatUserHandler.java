/*
 * Answers permission questions about the signed-in account through boolean methods that callers
 * query and subclasses override. Most staff checks simply return isModerator(), so a subclass that
 * overrides only isModerator() turns all of them on at once. A subclass can also override single
 * checks without touching isModerator(). hasPermission, isRoomManager and canLockRoom do not
 * follow isModerator and must be overridden one by one. getRoomList is the one data call; it
 * passes the filters straight on to RoomFriendApi.
 */
package com.lorvovex.voicefun.app.chat.roomuser;

import com.lorvovex.voicefun.main.bean.RoomListRespBean;

import app.api2.RoomFriendApi;
import app.net.subscriber.ApiObserver;
import image.ImageUrlUtils;

/**
 * What the signed-in account may do, by its user type; ChatHandlerHolder.selectHandler picks the
 * subclass at login. The answers here are an ordinary user's: the user takes part in rooms,
 * gifts and chats, and has none of the staff tools. The staff types (1 super admin, 97 patrol
 * manager, 110 inspector) override them.
 */
public abstract class ChatUserHandler {

    /**
     * Staff who moderate rooms and users: reset their names and pictures, warn, kick, mute and
     * ban.
     */
    protected boolean isModerator() {
        // The single switch that most staff checks read; false here keeps them all off.
        return false;
    }

    /**
     * Takes part like a user: seats, gifts, follows, private chat, friend applications, matching,
     * its own room.
     */
    public boolean hasPermission() {
        return true;
    }

    /**
     * The staff tools: the system permission entry of the room menu, with the head-portrait
     * switch in it.
     */
    public boolean hasSystemPermission() {
        // Follows isModerator here, but a subclass may turn it on without being a moderator.
        return isModerator();
    }

    /**
     * Manages the administrators of rooms it does not own.
     */
    public boolean isRoomManager() {
        return false;
    }

    public boolean canResetRoomBackground() {
        return isModerator();
    }

    /**
     * Resets the custom mic names and pictures of a room and disables its mics.
     */
    public boolean canResetMic() {
        return isModerator();
    }

    public boolean canResetRoomName() {
        return isModerator();
    }

    public boolean canWarnRoom() {
        return isModerator();
    }

    public boolean canBanRoom() {
        return isModerator();
    }

    /**
     * Lowers a room's credit level.
     */
    public boolean canDropLevel() {
        return isModerator();
    }

    /**
     * Kicks a user out of a room it does not own or administer.
     */
    public boolean canBan() {
        return isModerator();
    }

    /**
     * Mutes a user's voice in the room.
     */
    public boolean canMute() {
        return isModerator();
    }

    /**
     * Bans a user's account for a chosen time.
     */
    public boolean canBanUser() {
        return isModerator();
    }

    /**
     * Resets a user's avatar, custom background and pictures.
     */
    public boolean canResetAvatar() {
        return isModerator();
    }

    /**
     * Resets a user's nickname.
     */
    public boolean isRoomAdmin() {
        return isModerator();
    }

    /**
     * Leaves the room when it is locked with a password.
     */
    public boolean canLockRoom() {
        // Independent of isModerator, so turning moderation on leaves it false.
        return false;
    }

    public void getRoomList(int index, boolean isRefresh, String filterTagId, int filterSex, int filterType, ApiObserver<RoomListRespBean> callback) {
        // The endpoint address comes from ImageUrlUtils.getUrl with the key voice_search. index,
        // isRefresh and the three filters pass through unchanged, and the result arrives on
        // callback.
        RoomFriendApi.getFilteredRoomList(ImageUrlUtils.getUrl("voice_search"), index, isRefresh, filterTagId, filterSex, filterType, callback);
    }
}
