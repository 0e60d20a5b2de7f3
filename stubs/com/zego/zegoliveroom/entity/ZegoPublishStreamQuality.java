// Stand-in for ZEGO LiveRoom SDK's com.zego.zegoliveroom.entity.ZegoPublishStreamQuality (not
// served): publish quality report (type only; no quality is measured here).
package com.zego.zegoliveroom.entity;

public class ZegoPublishStreamQuality {
}
