// Stand-in for Umeng common (analytics set-up): the served 9.x jar is shrunk without stack-map
// frames, so its classes fail the JVM's verifier here. Accepts the calls and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    /**
     * Does nothing in this stub; Umeng's init starts the SDK's reporting.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
