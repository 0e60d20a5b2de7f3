/*
 * Turns on every check that reads isModerator by overriding only that method; room management,
 * canLockRoom and hasPermission keep the base answers.
 */
package com.lorvovex.voicefun.app.chat.usertype;

import com.lorvovex.voicefun.app.chat.roomuser.ChatUserHandler;

/**
 * User type 97, the patrol manager: the staff tools on rooms and users; takes part like an
 * ordinary user.
 */
public class OwnerUserHandler extends ChatUserHandler {

    @Override
    protected boolean isModerator() {
        return true;
    }
}
