// Stand-in for ZEGO LiveRoom SDK's IZegoDeviceEventCallback (not served): audio device errors.
package com.zego.zegoliveroom.callback;

public interface IZegoDeviceEventCallback {
    void onDeviceError(String deviceName, int errorCode);
}
