// Stand-in for ZEGO LiveRoom SDK's com.zego.zegoliveroom.entity.ZegoExtPrepSet (not served):
// audio pre-processing settings (type only; no audio is processed here).
package com.zego.zegoliveroom.entity;

public class ZegoExtPrepSet {
}
