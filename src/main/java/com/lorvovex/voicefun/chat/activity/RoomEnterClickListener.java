/*
 * Opens the room shown in a chat card. It joins directly with an empty password or, otherwise,
 * asks for one through an InputDialog whose PasswordConfirmListener performs the join.
 */
package com.lorvovex.voicefun.chat.activity;

import android.view.View;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.chat.bean.CurrentRoomInfo;

import dialog.InputDialog;

import app.session2.UserSession;

import io.reactivex.functions.Consumer;

import app.util2.RoomNavigator;

public class RoomEnterClickListener implements Consumer<View> {

    public final ChatActivity chatActivity;
    public final CurrentRoomInfo roomInfo;

    public RoomEnterClickListener(ChatActivity this$0, CurrentRoomInfo roomInfo) {
        this.chatActivity = this$0;
        this.roomInfo = roomInfo;
    }

    @Override
    public void accept(View view) throws Exception {
        // && binds tighter than ||, so the direct join happens when the user is already in this
        // room or roomState is not 1; e.g. state 1 for a different room asks for a password.
        if (UserSession.getInstance().getRoomInfo() != null && this.roomInfo.roomId == UserSession.getInstance().getRoomInfo().getRoomId() || this.roomInfo.roomState != 1) {
            String senderName = ChatActivity.getFriendInfo(this.chatActivity).getUser().getNickName();
            RoomNavigator.joinRoomWithExtra(this.chatActivity, this.roomInfo.roomId, 0, "", 1, senderName);
        } else {
            new InputDialog(this.chatActivity).setOnInputListener(new PasswordConfirmListener(this)).setConfirmTextRes(R.string.text_confirm).show();
        }
    }
}
