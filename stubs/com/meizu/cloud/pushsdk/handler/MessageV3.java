// Stand-in for Meizu push 4.x's com.meizu.cloud.pushsdk.handler.MessageV3 (not served: only the
// 3.x SDK is): one push message to show as a notification. Meizu push does nothing here, so none
// arrives.
package com.meizu.cloud.pushsdk.handler;

import com.meizu.cloud.pushsdk.notification.model.AppIconSetting;
import com.meizu.cloud.pushsdk.notification.model.NotificationStyle;

public class MessageV3 {
    private String title;
    private String content;
    private String uploadDataPackageName;
    private AppIconSetting mAppIconSetting;
    private NotificationStyle mNotificationStyle;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUploadDataPackageName() {
        return uploadDataPackageName;
    }

    public AppIconSetting getmAppIconSetting() {
        return mAppIconSetting;
    }

    public NotificationStyle getmNotificationStyle() {
        return mNotificationStyle;
    }
}
