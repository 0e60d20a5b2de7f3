// Stand-in for ZEGO AudioRoom SDK's com.zego.zegoaudioroom.ZegoAudioLivePublisherDelegate (not
// served): events of publishing, and the aux audio to mix in.
package com.zego.zegoaudioroom;

import com.zego.zegoliveroom.entity.AuxData;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;

import java.util.HashMap;

public interface ZegoAudioLivePublisherDelegate {
    void onPublishStateUpdate(int stateCode, String streamId, HashMap<String, Object> streamInfo);

    void onPublishQualityUpdate(String streamId, ZegoPublishStreamQuality quality);

    AuxData onAuxCallback(int dataLen);
}
