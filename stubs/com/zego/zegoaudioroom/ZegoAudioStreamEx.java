// Stand-in for ZEGO AudioRoom SDK's com.zego.zegoaudioroom.ZegoAudioStreamEx (not served): a
// stream ZegoCylaRa plays, with its extra play parameters.
package com.zego.zegoaudioroom;

import com.zego.zegoavkit2.ZegoStreamExtraPlayInfo;

public class ZegoAudioStreamEx extends ZegoAudioStream {
    private ZegoStreamExtraPlayInfo extraPlayInfo;

    public ZegoAudioStreamEx() {
    }

    public ZegoAudioStreamEx(String streamId, String userId, String userName, String extraInfo) {
        setStreamId(streamId);
        setUserId(userId);
        setUserName(userName);
        setExtraInfo(extraInfo);
    }

    public ZegoStreamExtraPlayInfo getExtraPlayInfo() {
        return extraPlayInfo;
    }

    public void setExtraPlayInfo(ZegoStreamExtraPlayInfo extraPlayInfo) {
        this.extraPlayInfo = extraPlayInfo;
    }
}
