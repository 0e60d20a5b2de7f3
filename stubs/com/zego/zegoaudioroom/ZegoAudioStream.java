// Stand-in for ZEGO AudioRoom SDK's com.zego.zegoaudioroom.ZegoAudioStream (not served): a stream
// of a room member.
package com.zego.zegoaudioroom;

public class ZegoAudioStream {
    private String streamId;
    private String userId;
    private String userName;
    private String extraInfo;

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
