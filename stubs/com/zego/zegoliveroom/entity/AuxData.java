// Stand-in for ZEGO LiveRoom SDK's com.zego.zegoliveroom.entity.AuxData (not served): a buffer of
// aux audio to mix into the published stream.
package com.zego.zegoliveroom.entity;

public class AuxData {
    public byte[] dataBuf;
    public int sampleRate;
    public int channelCount;
}
