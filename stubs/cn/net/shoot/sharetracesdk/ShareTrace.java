// Stand-in for the ShareTrace SDK's cn.net.shoot.sharetracesdk.ShareTrace (not served): install
// attribution. Its service cannot be reached here, so no install trace is found.
package cn.net.shoot.sharetracesdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class ShareTrace {

    public static void init(Application application) {
    }

    public static void getInstallTrace(final ShareTraceInstallListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always errors here; the real SDK fetches the install trace.
                listener.onError(-1, "install trace is not available");
            }
        });
    }
}
