// Stand-in for Meizu push 4.x's AppIconSetting (not served: only the 3.x SDK is): the large icon
// of a push notification.
package com.meizu.cloud.pushsdk.notification.model;

public class AppIconSetting {
    private boolean defaultLargeIcon;
    private String largeIconUrl;

    public boolean isDefaultLargeIcon() {
        return defaultLargeIcon;
    }

    public String getLargeIconUrl() {
        return largeIconUrl;
    }
}
