// Stand-in for ZEGO LiveRoom SDK's IZegoLoginCompletionCallback (not served): the result of
// logging in to a room, with the streams already in it.
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public interface IZegoLoginCompletionCallback {
    void onLoginCompletion(int errorCode, ZegoStreamInfo[] streamList);
}
