// Stand-in for ZEGO AudioRoom SDK's com.zego.zegoaudioroom.ZegoAudioLiveRecordDelegate (not
// served): recorded audio.
package com.zego.zegoaudioroom;

public interface ZegoAudioLiveRecordDelegate {
    void onAudioRecord(byte[] data, int sampleRate, int numOfChannels, int bitDepth, int type);
}
