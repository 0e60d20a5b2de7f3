// Stand-in for ZEGO AudioRoom SDK's com.zego.zegoaudioroom.ZegoAudioPostpDelegate (not served):
// played audio after decoding (type only; no audio is played here).
package com.zego.zegoaudioroom;

public interface ZegoAudioPostpDelegate {
}
