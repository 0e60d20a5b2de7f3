// Stand-in for ZEGO LiveRoom SDK's com.zego.zegoliveroom.entity.ZegoAudioRecordConfig (not
// served): audio recording settings (type only; no audio is recorded here).
package com.zego.zegoliveroom.entity;

public class ZegoAudioRecordConfig {
}
