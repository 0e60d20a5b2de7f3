package com.lorvovex.voicefun.app.chat.roomuser;

/**
 * Handler for the user's role inside the current room. ChatHandlerHolder keeps a slot for one,
 * but nothing fills it (refreshRoomUserType does nothing), so nothing is asked of it.
 */
public interface RoomUserHandler {
}
