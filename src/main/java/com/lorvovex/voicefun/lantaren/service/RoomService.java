/*
 * onStartCommand moves the service to the foreground with a notification built from
 * LantaRenManager's current room info and room id. On Android 10 and later it also declares the
 * microphone foreground type. The notification is rebuilt on every start command, so starting the
 * service again refreshes the room name under the same id. onDestroy removes the notification.
 */
package com.lorvovex.voicefun.lantaren.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.lorvovex.voicefun.R;
import com.lorvovex.voicefun.lantaren.bean.RoomInfo;

import app.manager.LantaRenManager;
import app.notification.NotificationHelper;

/**
 * Foreground service that runs while the user is in a voice room, so the app keeps its
 * microphone and audio when it is in the background. Its notification leads back to the room.
 */
public class RoomService extends Service {
    private static final String CHANNEL_ID = "room_channel";
    /**
     * One id serves startForeground and the PendingIntent request code, so every start replaces
     * the same single notification.
     */
    private static final int NOTIFY_ID = 1001;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFY_ID, buildNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        } else {
            startForeground(NOTIFY_ID, buildNotification());
        }
        // START_NOT_STICKY: if the system kills the process, the service is not recreated and runs
        // again only after another start.
        return START_NOT_STICKY;
    }

    private Notification buildNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // On Android 8 and later a notification needs a channel; calling this again with the
            // same id does not add a second one.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
        Intent roomIntent = NotificationHelper.getInstance().createRoomIntent(LantaRenManager.getInstance().getRoomId());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists from API 23, and Android 12 and later reject a PendingIntent
            // that has no mutability flag.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(roomInfo != null ? roomInfo.getRoomName() : null)
                .setOngoing(true)
                .setContentIntent(PendingIntent.getBroadcast(this, NOTIFY_ID, roomIntent, flags))
                .build();
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }
}
