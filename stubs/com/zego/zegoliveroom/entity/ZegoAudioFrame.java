// Stand-in for ZEGO LiveRoom SDK's com.zego.zegoliveroom.entity.ZegoAudioFrame (not served): one
// frame of audio (type only; no audio is captured here).
package com.zego.zegoliveroom.entity;

public class ZegoAudioFrame {
}
