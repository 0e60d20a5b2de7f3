/*
 * Leaves isModerator false and instead turns on four checks one by one while turning hasPermission
 * off. The other moderation checks, such as canMute, canBanRoom or canResetAvatar, keep the base
 * answer false.
 */
package com.lorvovex.voicefun.app.chat.usertype;

import com.lorvovex.voicefun.app.chat.roomuser.ChatUserHandler;

/**
 * User type 110, the inspector: goes round rooms unseen by ordinary users without taking part,
 * lists the staff in a room, warns rooms and bans users (for the patrol ban times), and leaves a
 * room that gets locked.
 */
public class ManagerUserHandler extends ChatUserHandler {

    @Override
    public boolean hasPermission() {
        return false;
    }

    @Override
    public boolean hasSystemPermission() {
        return true;
    }

    @Override
    public boolean canWarnRoom() {
        return true;
    }

    @Override
    public boolean canBanUser() {
        return true;
    }

    @Override
    public boolean canLockRoom() {
        return true;
    }
}
