// Stand-in for Meizu push 4.x's com.meizu.cloud.pushsdk.notification.PushNotificationBuilder (not
// served: only the 3.x SDK is): notification settings of the push SDK (type only; Meizu push does
// nothing here).
package com.meizu.cloud.pushsdk.notification;

public class PushNotificationBuilder {
}
