// Stand-in for RongCloud push's io.rong.push.RongPushClient (not served): push registration and
// notifications do nothing here; the calls are accepted.
package io.rong.push;

import android.content.Context;

import io.rong.push.notification.PushNotificationMessage;
import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {

    /**
     * Every body is empty; RongCloud's client applies config and manages notifications.
     */
    public static void setPushConfig(PushConfig config) {
    }

    public static void recordNotificationEvent(PushNotificationMessage message) {
    }

    public static void clearAllNotifications(Context context) {
    }
}
