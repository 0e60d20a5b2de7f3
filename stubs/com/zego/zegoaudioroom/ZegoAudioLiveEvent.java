// Stand-in for ZEGO AudioRoom SDK's com.zego.zegoaudioroom.ZegoAudioLiveEvent (not served):
// retry/break events of streams. This stand-in engine raises none, so no event code maps to one.
package com.zego.zegoaudioroom;

public enum ZegoAudioLiveEvent {
    ;

    public static ZegoAudioLiveEvent parse(int event) {
        return null;
    }
}
