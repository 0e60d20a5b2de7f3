// Stand-in for ZEGO avkit2's com.zego.zegoavkit2.soundlevel.ZegoSoundLevelInfo (not served): the
// sound level of one stream.
package com.zego.zegoavkit2.soundlevel;

public class ZegoSoundLevelInfo {
    public String streamID;
    public float soundLevel;

    public ZegoSoundLevelInfo(String streamID, float soundLevel) {
        this.streamID = streamID;
        this.soundLevel = soundLevel;
    }
}
