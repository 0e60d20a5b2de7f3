// Stand-in for ZEGO LiveRoom SDK's com.zego.zegoavkit2.entities.ZegoStreamRelayCDNInfo (not
// served): CDN relay state (type only; nothing is relayed here).
package com.zego.zegoavkit2.entities;

public class ZegoStreamRelayCDNInfo {
}
