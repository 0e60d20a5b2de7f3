// Stand-in for ZEGO LiveRoom SDK's IZegoAudioRecordCallback2 (not served): recorded audio.
package com.zego.zegoliveroom.callback;

public interface IZegoAudioRecordCallback2 {
    void onAudioRecordCallback(byte[] data, int sampleRate, int numOfChannels, int bitDepth, int type);
}
