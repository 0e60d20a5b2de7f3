// Stand-in for Tencent Bugly's com.tencent.bugly.crashreport.CrashReport (served, but its native
// part cannot load here): crash reporting; the calls are accepted.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
    }

    /**
     * In this stub no crash handler is installed, unlike Bugly, so crashes go to the default
     * handler and are never reported.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
    }

    public static void setUserId(String userId) {
    }

    public static void postCatchedException(Throwable throwable) {
    }

    public static class UserStrategy {

        public UserStrategy(Context context) {
        }

        public void setAppChannel(String appChannel) {
        }

        public void setAppVersion(String appVersion) {
        }

        public void setAppPackageName(String appPackageName) {
        }
    }
}
