// Stand-in for ZEGO AudioRoom SDK's com.zego.zegoaudioroom.ZegoAudioLivePlayerDelegate (not
// served): events of playing.
package com.zego.zegoaudioroom;

import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;

public interface ZegoAudioLivePlayerDelegate {
    void onPlayStateUpdate(int stateCode, ZegoAudioStream stream);

    void onPlayQualityUpdate(String streamId, ZegoPlayStreamQuality quality);
}
