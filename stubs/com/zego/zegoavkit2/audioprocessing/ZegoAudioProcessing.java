// Stand-in for ZEGO avkit2's com.zego.zegoavkit2.audioprocessing.ZegoAudioProcessing (not
// served): voice changer and reverb of the captured audio. The audio engine is a device that is
// not here: the settings are accepted.
package com.zego.zegoavkit2.audioprocessing;

public class ZegoAudioProcessing {

    public static boolean setVoiceChangerParam(float param) {
        return true;
    }

    public static boolean enableReverb(boolean enable, ZegoAudioReverbMode mode) {
        return true;
    }
}
