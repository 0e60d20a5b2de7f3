// Stand-in for ZEGO LiveRoom SDK's com.zego.zegoliveroom.entity.ZegoUserState (not served): a
// member change in a room (type only; no other member is ever reported here).
package com.zego.zegoliveroom.entity;

public class ZegoUserState {
}
