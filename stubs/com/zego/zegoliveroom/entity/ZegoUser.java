// Stand-in for ZEGO LiveRoom SDK's com.zego.zegoliveroom.entity.ZegoUser (not served): a room
// member (type only; this stand-in sends no custom commands).
package com.zego.zegoliveroom.entity;

public class ZegoUser {
}
