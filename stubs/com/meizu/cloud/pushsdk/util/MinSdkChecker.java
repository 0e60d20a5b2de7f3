// Stand-in for Meizu push 4.x's com.meizu.cloud.pushsdk.util.MinSdkChecker (not served: only the
// 3.x SDK is): whether the system can build custom notification views.
package com.meizu.cloud.pushsdk.util;

import android.os.Build;

public class MinSdkChecker {

    public static boolean isSupportNotificationBuild() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
