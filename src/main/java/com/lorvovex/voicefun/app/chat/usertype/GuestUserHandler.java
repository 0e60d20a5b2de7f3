/*
 * Turns on every isModerator-based check and room management in one step, keeping the base answers
 * for hasPermission and canLockRoom.
 */
package com.lorvovex.voicefun.app.chat.usertype;

import com.lorvovex.voicefun.app.chat.roomuser.ChatUserHandler;

/**
 * User type 1, the super admin: every staff tool, and the owner's management of any room.
 */
public class GuestUserHandler extends ChatUserHandler {

    @Override
    protected boolean isModerator() {
        return true;
    }

    @Override
    public boolean isRoomManager() {
        return true;
    }
}
