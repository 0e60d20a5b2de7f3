// Stand-in for ZEGO LiveRoom SDK's IZegoIMCallback (not served): members and messages of the room.
package com.zego.zegoliveroom.callback.im;

import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoUserState;

public interface IZegoIMCallback {
    void onUserUpdate(ZegoUserState[] userList, int updateType);

    void onRecvRoomMessage(String roomId, ZegoRoomMessage[] messageList);

    void onUpdateOnlineCount(String roomId, int onlineCount);

    void onRecvBigRoomMessage(String roomId, ZegoBigRoomMessage[] messageList);
}
