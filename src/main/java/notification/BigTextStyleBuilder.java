/*
 * Notification builder that, on top of BaseNotificationBuilder, gives a push notification an
 * expandable big-text style showing the message title and its full content.
 */
package notification;

import android.app.Notification;
import android.content.Context;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

public class BigTextStyleBuilder extends BaseNotificationBuilder {

    public BigTextStyleBuilder(Context context, PushNotificationBuilder pushNotificationBuilder) {
        super(context, pushNotificationBuilder);
    }

    @Override
    public void applyBigTextStyle(Notification.Builder builder, MessageV3 notifyMessage) {
        // Where MinSdkChecker reports that notification building is unsupported, the builder is
        // left without any style.
        if (MinSdkChecker.isSupportNotificationBuild()) {
            Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
            bigTextStyle.setBigContentTitle(notifyMessage.getTitle());
            bigTextStyle.bigText(notifyMessage.getContent());
            builder.setStyle(bigTextStyle);
        }
    }



}
