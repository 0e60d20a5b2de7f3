// Stand-in for ZEGO AudioRoom SDK's com.zego.zegoaudioroom.callback.ZegoRoomMessageDelegate (not
// served): the
// result of sending a room message or command (type only; this stand-in sends none).
package com.zego.zegoaudioroom.callback;

public interface ZegoRoomMessageDelegate {
}
