package com.lorvovex.voicefun.app.chat.usertype;

import com.lorvovex.voicefun.app.chat.roomuser.ChatUserHandler;

/**
 * An ordinary user, with the answers of ChatUserHandler.
 */
public class DefaultUserHandler extends ChatUserHandler {
}
