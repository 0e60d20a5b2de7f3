/*
 * Posts system notifications through one eagerly built singleton. The create*Intent methods build
 * a broadcast intent aimed at AppPushClickReceiver, with extras naming the page to open. The
 * notify* methods pass one of these intents to postNotification with a title, body and
 * notification id. postNotification ensures the channel exists on Android O and later, builds a
 * high-importance, auto-cancelling notification and wraps the intent in a broadcast PendingIntent,
 * so a tap is delivered to the receiver rather than to an activity. Fixed ids make a new
 * notification of that kind replace the old one, while message notifications get a fresh id each
 * time.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.lorvovex.voicefun.base.application.App;
import com.lorvovex.voicefun.chat.activity.ChatActivity;
import com.lorvovex.voicefun.friend.activity.FriendApplyActivity;
import com.lorvovex.voicefun.main.activity.HomeActivity;
import com.lorvovex.voicefun.push.receiver.AppPushClickReceiver;

import androidx.annotation.RequiresApi;

import androidx.core.app.NotificationCompat;

import org.libpag.R;

import app.util2.AppUtils;

public class NotificationHelper {

    /**
     * Used both as the channel id and as its visible name.
     */
    private static final String CHANNEL_ID = "app_channel";

    private final static NotificationHelper INSTANCE = new NotificationHelper();

    private NotificationHelper() {
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel() {
        NotificationManager notificationManager = (NotificationManager) App.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public static NotificationHelper getInstance() {
        return INSTANCE;
    }

    private void showAppNotification(String desc, Intent intent, int notifyId) {
        // The app_name string resource becomes the title, so these notifications carry the app's
        // name rather than a sender.
        postNotification(AppUtils.getString3(R.string.app_name), desc, intent, notifyId);
    }

    private void postNotification(String title, String desc, Intent intent, int notifyId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every post; creating a channel whose id already exists does not add a second
            // one.
            createChannel();
        }
        // Decoded from the launcher icon on each post.
        Bitmap largeIcon = BitmapFactory.decodeResource((App.appContext.getResources()), com.lorvovex.voicefun.R.mipmap.ic_launcher);
        NotificationCompat.Builder largeIcon1 = new NotificationCompat.Builder(App.appContext, CHANNEL_ID)
                .setSmallIcon(com.lorvovex.voicefun.R.mipmap.ic_launcher)
                .setLargeIcon(largeIcon)
                .setContentTitle(title)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setContentText(desc)//正文
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(true);
        // The notification id is used as the request code, so FLAG_CANCEL_CURRENT only replaces the
        // PendingIntent of a notification posted with the same id, and stacked notifications keep
        // their own.
        PendingIntent receiverPendingIntent = PendingIntent.getBroadcast(App.appContext, notifyId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        largeIcon1.setContentIntent(receiverPendingIntent);
        NotificationManager notificationManager = (NotificationManager) App.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Any exception from notify is swallowed, so a failed post leaves no trace.
        try {
            notificationManager.notify(notifyId, largeIcon1.build());
        } catch (Exception ignored) {

        }
    }

    public Intent createPushIntent() {
        // The explicit target plus the action string let the receiver recognise taps on these
        // notifications.
        Intent intent = new Intent(App.appContext, AppPushClickReceiver.class);
        intent.setAction("RECEIVER_APP_PUSH_CLICK");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public void notifyCpApply() {
        // Fixed id -1 means a new apply notification replaces an earlier one still showing, and
        // its PendingIntent is replaced along with it.
        showAppNotification("又有人申请和你处CP啦，快来看看吧！", createFriendApplyIntent(), -1);
    }

    public Intent createFriendApplyIntent() {
        Intent targetIntent = createPushIntent();
        // The page class goes in as an extra for the receiver to route to.
        targetIntent.putExtra("ROUTER_PAGE", FriendApplyActivity.class);
        return targetIntent;
    }

    public Intent createChatIntent(String targetId) {
        Intent targetIntent = createPushIntent();
        targetIntent.putExtra("ROUTER_PAGE", ChatActivity.class);
        // Chat taps also carry a tab position and the peer's user id.
        targetIntent.putExtra("TAB_POSITION", 2);
        targetIntent.putExtra("DATA_USER_ID", targetId);
        return targetIntent;
    }

    public Intent createRoomIntent(int roomId) {
        Intent targetIntent = createPushIntent();
        targetIntent.putExtra("ROUTER_PAGE", HomeActivity.class);

        // Room taps route to HomeActivity, with the room id as an extra.
        targetIntent.putExtra("DATA_ROOM_ID", roomId);
        return targetIntent;
    }

    public void notifyMessage(String userId, String userName, String messageContent) {
        Intent chatIntent = createChatIntent(userId);
        // The cast keeps the low 32 bits of the current milliseconds. Messages posted at different
        // moments therefore get different ids and stack instead of replacing each other.
        int count = (int) System.currentTimeMillis();
        postNotification(userName, messageContent, chatIntent, count);
    }

    /**
     * 通知房间
     */
    public void notifyRoom(String context, int roomId) {
        Intent chatIntent = createRoomIntent(roomId);
        // The text passed as context becomes the body. Fixed id -2 keeps one room notification at
        // a time, separate from the apply notification at -1.
        showAppNotification(context, chatIntent, -2);
    }
}
