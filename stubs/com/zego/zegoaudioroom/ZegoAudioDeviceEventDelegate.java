// Stand-in for ZEGO AudioRoom SDK's com.zego.zegoaudioroom.ZegoAudioDeviceEventDelegate (not
// served): audio device errors.
package com.zego.zegoaudioroom;

public interface ZegoAudioDeviceEventDelegate {
    void onAudioDevice(String deviceName, int errorCode);
}
