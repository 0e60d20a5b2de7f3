// Stand-in for ZEGO LiveRoom SDK's com.zego.zegoavkit2.ZegoStreamExtraPlayInfo (not served):
// extra parameters of playing a stream (type only).
package com.zego.zegoavkit2;

public class ZegoStreamExtraPlayInfo {
}
