// Stand-in for ZEGO avkit2's com.zego.zegoavkit2.error.ZegoError (not served): classifies error
// codes. The stand-in engine (ZegoLiveRoom) reports every login, publish and play as a success
// (code 0), so no code it gives is one of these errors.
package com.zego.zegoavkit2.error;

public class ZegoError {

    public static boolean isNotLoginError(int code) {
        return false;
    }

    public static boolean isPublishForbidError(int code) {
        return false;
    }

    public static boolean isPublishDeniedError(int code) {
        return false;
    }

    public static boolean isPlayStreamNotExistError(int code) {
        return false;
    }

    public static boolean isPlayForbidError(int code) {
        return false;
    }

    public static boolean isPlayDeniedError(int code) {
        return false;
    }
}
