// Stand-in for ZEGO AudioRoom SDK's com.zego.zegoaudioroom.ZegoAudioAVEngineDelegate (not
// served): the audio engine starting and stopping.
package com.zego.zegoaudioroom;

public interface ZegoAudioAVEngineDelegate {
    void onAVEngineStart();

    void onAVEngineStop();
}
