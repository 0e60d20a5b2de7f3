// Stand-in for ZEGO AudioRoom SDK's com.zego.zegoaudioroom.ZegoLoginCylaRaCallback (not served):
// the result of ZegoCylaRa.loginRoom.
package com.zego.zegoaudioroom;

public interface ZegoLoginCylaRaCallback {
    void onLoginCompletion(int errorCode);
}
