// Stand-in for Meizu push 4.x's NotificationStyle (not served: only the 3.x SDK is): the expanded
// text or image of a push notification.
package com.meizu.cloud.pushsdk.notification.model;

public class NotificationStyle {
    private String expandableText;
    private String expandableImageUrl;

    public String getExpandableText() {
        return expandableText;
    }

    public String getExpandableImageUrl() {
        return expandableImageUrl;
    }
}
