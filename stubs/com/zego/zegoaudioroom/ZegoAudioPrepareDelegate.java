// Stand-in for ZEGO AudioRoom SDK's com.zego.zegoaudioroom.ZegoAudioPrepareDelegate (not served):
// captured audio before it is encoded.
package com.zego.zegoaudioroom;

import java.nio.ByteBuffer;

public interface ZegoAudioPrepareDelegate {
    void onAudioPrepared(ByteBuffer inData, int sampleCount, int bitDepth, int sampleRate, ByteBuffer outData);
}
