// Stand-in for ZEGO avkit2's com.zego.zegoavkit2.audioprocessing.ZegoAudioReverbMode (not
// served): reverb presets.
package com.zego.zegoavkit2.audioprocessing;

public enum ZegoAudioReverbMode {
    SOFT_ROOM, WARM_CLUB, CONCERT_HALL
}
