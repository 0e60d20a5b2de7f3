// Stand-in for ZEGO avkit2's com.zego.zegoavkit2.soundlevel.IZegoSoundLevelCallback (not
// served): periodic sound levels of the played streams and of the captured audio.
package com.zego.zegoavkit2.soundlevel;

public interface IZegoSoundLevelCallback {
    void onSoundLevelUpdate(ZegoSoundLevelInfo[] soundLevelInfos);

    void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo soundLevelInfo);
}
