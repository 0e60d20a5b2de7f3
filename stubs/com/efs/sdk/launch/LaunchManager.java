// Stand-in for Umeng APM's com.efs.sdk.launch.LaunchManager (served, but its native part cannot
// load here): launch-time tracing; the calls are accepted.
package com.efs.sdk.launch;

import android.app.Activity;
import android.content.Context;

public class LaunchManager {

    /**
     * Records nothing here, unlike Umeng APM.
     */
    public static void onTraceApp(Context application, String method, boolean isStart) {
    }

    public static void onTracePage(Activity activity, String method, boolean isStart) {
    }
}
