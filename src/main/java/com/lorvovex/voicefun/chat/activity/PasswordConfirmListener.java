/*
 * Handles the password typed into the room-entry dialog opened by RoomEnterClickListener and joins
 * that listener's room with it, passing the chat friend's nickname as the sender name.
 */
package com.lorvovex.voicefun.chat.activity;

import dialog.InputDialog;

import app.util2.RoomNavigator;

public class PasswordConfirmListener implements InputDialog.InputListener {

    public final RoomEnterClickListener enterListener;

    public PasswordConfirmListener(RoomEnterClickListener this$1) {
        this.enterListener = this$1;
    }

    @Override
    public void onInput(String writePassword) {
        String senderName = ChatActivity.getFriendInfo(this.enterListener.chatActivity).getUser().getNickName();
        RoomNavigator.joinRoomWithExtra(this.enterListener.chatActivity, this.enterListener.roomInfo.roomId, 0, writePassword, 1, senderName);
    }
}
