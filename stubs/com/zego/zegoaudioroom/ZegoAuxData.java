// Stand-in for ZEGO AudioRoom SDK's com.zego.zegoaudioroom.ZegoAuxData (not served): a buffer of
// aux audio to mix into the published stream.
package com.zego.zegoaudioroom;

import com.zego.zegoliveroom.entity.AuxData;

public class ZegoAuxData extends AuxData {
}
