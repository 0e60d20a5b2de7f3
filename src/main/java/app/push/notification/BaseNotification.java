/*
 * Builds the collapsed view of a push notification for the push SDK: buildContentView fills a
 * standard RemoteViews layout with title, content, the current time (passed to the time view's
 * setTime through setLong) and the app icon, hides the expandable image and text, and installs it
 * as the notification's contentView. Subclasses reuse setAppIcon for their expanded views.
 */
package app.push.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

import notification.BaseNotificationBuilder;
import resource.NotificationResources;

public class BaseNotification extends BaseNotificationBuilder {


    public BaseNotification(Context context, PushNotificationBuilder pushNotificationBuilder) {
        super(context, pushNotificationBuilder);
    }

    @Override
    public void buildContentView(Notification mNotification, MessageV3 message) {
        //支持默认通知栏样式的构建
        if (!MinSdkChecker.isSupportNotificationBuild()) {
            // When building is not supported, the notification's existing contentView is left
            // untouched.
            return;
        }
        //设置通知栏的标题和内容
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), NotificationResources.getStandardLayoutId(context));

        //标题
        remoteViews.setTextViewText(NotificationResources.getTitleId(context), message.getTitle());
        //消息
        remoteViews.setTextViewText(NotificationResources.getContentId(context), message.getContent());
        //时间
        remoteViews.setLong(NotificationResources.getTimeId(context), "setTime", System.currentTimeMillis());
        //icon
        setAppIcon(remoteViews, message);
        //大图
        remoteViews.setViewVisibility(NotificationResources.getExpandableImageId(context), View.GONE);
        //大文字
        remoteViews.setViewVisibility(NotificationResources.getExpandableTextId(context), View.GONE);


        mNotification.contentView = remoteViews;
    }

    /**
     * Uses the custom large icon only when an icon setting exists, remote images are allowed and
     * the default icon is not requested; if loading that bitmap returns null, it falls back to the
     * icon of the package from getUploadDataPackageName.
     */
    public void setAppIcon(RemoteViews remoteViews, MessageV3 message) {
        //设置自定义的App大图标
        if (message.getmAppIconSetting() != null && !isRemoteImageDisabled() && !message.getmAppIconSetting().isDefaultLargeIcon()) {
            Bitmap smallIcon = loadBitmap(message.getmAppIconSetting().getLargeIconUrl());
            if (smallIcon != null) {
                remoteViews.setImageViewBitmap(NotificationResources.getIconId(context), smallIcon);
                return;
            }
        }
        remoteViews.setImageViewBitmap(NotificationResources.getIconId(context), getAppIcon(context, message.getUploadDataPackageName()));
    }
}
