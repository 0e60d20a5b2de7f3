// Stand-in for ZEGO AudioRoom SDK's com.zego.zegoaudioroom.ZegoCylaRaDelegate (not served): room
// events as ZegoCylaRa reports them.
package com.zego.zegoaudioroom;

import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoUserState;

public interface ZegoCylaRaDelegate {
    void onKickOut(int reason, String roomId, String customReason);

    void onDisconnect(int errorCode, String roomId);

    void onStreamUpdate(ZegoAudioStreamType type, ZegoAudioStream stream);

    void onUserUpdate(ZegoUserState[] userList, int updateType);

    void onUpdateOnlineCount(String roomId, int onlineCount);

    void onRecvRoomMessage(String roomId, ZegoRoomMessage[] messageList);

    void onRecvBigRoomMessage(String roomId, ZegoBigRoomMessage[] messageList);

    void onRecvCustomCommand(String fromUserId, String fromUserName, String content, String roomId);

    void onStreamExtraInfoUpdated(ZegoAudioStream[] streamList, String roomId);
}
