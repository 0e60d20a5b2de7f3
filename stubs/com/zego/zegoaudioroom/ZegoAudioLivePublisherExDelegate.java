// Stand-in for ZEGO AudioRoom SDK's com.zego.zegoaudioroom.ZegoAudioLivePublisherExDelegate (not
// served): CDN relay state of the published stream.
package com.zego.zegoaudioroom;

import com.zego.zegoavkit2.entities.ZegoStreamRelayCDNInfo;

public interface ZegoAudioLivePublisherExDelegate {
    void onRelayCDNStateUpdate(ZegoStreamRelayCDNInfo[] relayInfo, String streamId);
}
