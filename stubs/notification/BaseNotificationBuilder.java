// Stand-in for the notification builder base of Meizu push 4.x (not served: only the 3.x SDK is),
// imported by the app as notification.BaseNotificationBuilder: it builds the views of one push
// notification, and subclasses fill the collapsed and expanded views. Meizu push does nothing here,
// so no message arrives to build a notification for.
package notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;

import java.io.InputStream;
import java.net.URL;

public abstract class BaseNotificationBuilder {
    protected final Context context;
    protected final PushNotificationBuilder pushNotificationBuilder;

    public BaseNotificationBuilder(Context context, PushNotificationBuilder pushNotificationBuilder) {
        this.context = context;
        this.pushNotificationBuilder = pushNotificationBuilder;
    }

    public void buildContentView(Notification notification, MessageV3 message) {
    }

    public void buildBigContentView(Notification notification, MessageV3 message) {
    }

    public void applyBigTextStyle(Notification.Builder builder, MessageV3 message) {
    }

    /**
     * Remote images are always allowed here.
     */
    protected boolean isRemoteImageDisabled() {
        return false;
    }

    /**
     * The picture at the URL, or null when it cannot be loaded.
     */
    protected Bitmap loadBitmap(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The launcher icon of the package as a bitmap, or null when the package is not installed.
     */
    protected Bitmap getAppIcon(Context context, String packageName) {
        try {
            Drawable icon = context.getPackageManager().getApplicationIcon(packageName);
            if (icon instanceof BitmapDrawable) {
                return ((BitmapDrawable) icon).getBitmap();
            }
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()),
                    Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            icon.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
