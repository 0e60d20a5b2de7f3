/*
 * Builds the expanded view of a big-picture push notification: buildBigContentView fills the
 * standard layout with title, content, time and icon as the base class does, then shows the
 * expandable image when one can be loaded, and stores the result as bigContentView. The collapsed
 * view comes from the inherited buildContentView.
 */
package app.push.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

import resource.NotificationResources;

public class BigPictureNotification extends BaseNotification {

    public BigPictureNotification(Context context, PushNotificationBuilder pushNotificationBuilder) {
        super(context, pushNotificationBuilder);
    }

    /**
     * With no notification style, or with remote images disabled, the image view's visibility is
     * left untouched; otherwise it becomes visible only when the URL is non-empty and the bitmap
     * loads, and it is hidden in every other case.
     */
    private void setExpandableImage(RemoteViews remoteViews, MessageV3 message) {
        if (message.getmNotificationStyle() != null && !isRemoteImageDisabled()) {
            if (!TextUtils.isEmpty(message.getmNotificationStyle().getExpandableImageUrl())) {
                Bitmap expandableBitmap = loadBitmap(message.getmNotificationStyle().getExpandableImageUrl());
                //展开大图
                if (expandableBitmap != null) {
                    //显示大图并赋值
                    remoteViews.setViewVisibility(NotificationResources.getExpandableImageId(context), View.VISIBLE);
                    remoteViews.setImageViewBitmap(NotificationResources.getExpandableImageId(context), expandableBitmap);
                    return;
                }
            }
            // Reached when the URL is empty or loadBitmap returned null.
            remoteViews.setViewVisibility(NotificationResources.getExpandableImageId(context), View.GONE);
        }
    }

    @Override
    public void buildBigContentView(Notification notification, MessageV3 message) {
        //支持默认通知栏样式的构建
        if (!MinSdkChecker.isSupportNotificationBuild()) {
            // Unsupported builds leave bigContentView unset.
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
        setExpandableImage(remoteViews, message);
        notification.bigContentView = remoteViews;
    }
}
