// Stand-in for ZEGO LiveRoom SDK's IZegoLivePublisherExCallback (not served): CDN relay state of
// the published stream.
package com.zego.zegoliveroom.callback;

import com.zego.zegoavkit2.entities.ZegoStreamRelayCDNInfo;

public interface IZegoLivePublisherExCallback {
    void onRelayCDNStateUpdate(ZegoStreamRelayCDNInfo[] relayInfo, String streamId);
}
