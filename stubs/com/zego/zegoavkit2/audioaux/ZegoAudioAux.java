// Stand-in for ZEGO avkit2's com.zego.zegoavkit2.audioaux.ZegoAudioAux (not served): mixing aux
// audio into the published stream. The audio engine is a device that is not here: the settings
// are accepted.
package com.zego.zegoavkit2.audioaux;

public class ZegoAudioAux {

    public boolean enableAux(boolean enable) {
        return true;
    }

    public void setAuxVolume(int volume) {
    }
}
