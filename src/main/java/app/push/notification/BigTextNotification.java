/*
 * Builds the expanded view of a big-text push notification on the expandable-text layout: the
 * title, current time and app icon come first, and the long text is shown only when the message's
 * style supplies a non-empty one. No short content text is set here, and the result becomes the
 * notification's bigContentView.
 */
package app.push.notification;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

import resource.NotificationResources;

public class BigTextNotification extends BaseNotification {

    public BigTextNotification(Context context, PushNotificationBuilder pushNotificationBuilder) {
        super(context, pushNotificationBuilder);
    }

    @Override
    public void buildBigContentView(Notification notification, MessageV3 message) {
        //支持默认通知栏样式的构建
        if (!MinSdkChecker.isSupportNotificationBuild()) {
            // Unsupported builds return before bigContentView is assigned.
            return;
        }
        //设置通知栏的标题和内容
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), NotificationResources.getExpandableTextLayoutId(context));
        //标题
        remoteViews.setTextViewText(NotificationResources.getTitleId(context), message.getTitle());
        //时间
        remoteViews.setLong(NotificationResources.getTimeId(context), "setTime", System.currentTimeMillis());
        //icon
        setAppIcon(remoteViews, message);

        //大文本
        if (message.getmNotificationStyle() != null && !TextUtils.isEmpty(message.getmNotificationStyle().getExpandableText())) {
            // Without a style or with empty text, the text view keeps the visibility defined in
            // the layout.
            remoteViews.setViewVisibility(NotificationResources.getExpandableTextId(context), View.VISIBLE);
            remoteViews.setTextViewText(NotificationResources.getExpandableTextId(context), message.getmNotificationStyle().getExpandableText());
        }
        notification.bigContentView = remoteViews;
    }
}
