// Stand-in for ZEGO LiveRoom SDK's IZegoAudioPrepCallback (not served): captured audio before
// it is encoded.
package com.zego.zegoliveroom.callback;

import java.nio.ByteBuffer;

public interface IZegoAudioPrepCallback {
    void onAudioPrep(ByteBuffer inData, int sampleCount, int bitDepth, int sampleRate, ByteBuffer outData);
}
