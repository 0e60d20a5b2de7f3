// Stand-in for ZEGO AudioRoom SDK's com.zego.zegoaudioroom.ZegoAudioLiveEventDelegate (not
// served): retry/break events of streams.
package com.zego.zegoaudioroom;

import java.util.HashMap;

public interface ZegoAudioLiveEventDelegate {
    void onAudioLiveEvent(ZegoAudioLiveEvent event, HashMap<String, String> info);
}
