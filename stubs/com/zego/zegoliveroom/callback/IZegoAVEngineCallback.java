// Stand-in for ZEGO LiveRoom SDK's IZegoAVEngineCallback (not served): the audio engine starting
// and stopping.
package com.zego.zegoliveroom.callback;

public interface IZegoAVEngineCallback {
    void onAVEngineStart();

    void onAVEngineStop();
}
