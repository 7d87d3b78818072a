/*
 * Posts the game request notification once the sender's avatar has downloaded from Firebase
 * Storage, using the image cropped to a circle as the large icon. Apart from the avatar, it posts
 * the same pair as the failure listener: the request under its random id and a group summary under
 * 100021 on the game channel. It relies on the service's notificationManager, which
 * onMessageReceived sets before the download starts.
 */
package com.cyretor.fauji_game.Notification;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.cyretor.fauji_game.R;
import com.google.android.gms.tasks.OnSuccessListener;

class GameRequestSuccessListener implements OnSuccessListener<byte[]> {

    final FirebaseNotificationService service;
    final Bitmap[] avatarBitmaps;
     final NotificationCompat.Builder builder;
    final int icon;
    final PendingIntent intent;
    final Uri sound;
    final String title;
    final String body;
    final int notificationId;

    GameRequestSuccessListener(FirebaseNotificationService firebaseNotificationService, Bitmap[] avatarBitmaps, NotificationCompat.Builder builder, int icon, PendingIntent pendingIntent, Uri sound, String title, String body, int notificationId) {
        this.service = firebaseNotificationService;
        this.avatarBitmaps = avatarBitmaps;
        this.builder = builder;
        this.icon = icon;
        this.intent = pendingIntent;
        this.sound = sound;
        this.title = title;
        this.body = body;
        this.notificationId = notificationId;
    }

    public void onSuccess(byte[] imageBytes) {
        // The byte array is at most 256 KiB, because getBytes in the service caps the download at
        // that size.
        this.avatarBitmaps[0] = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        // toCircleBitmap recycles the decoded bitmap, so slot 0 is overwritten with the circular
        // copy and the original is never touched again.
        this.avatarBitmaps[0] = this.service.toCircleBitmap(this.avatarBitmaps[0]);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.builder.setChannelId(this.service.getResources().getString(R.string.default_notification_channel_id));
        }
        // The summary has a fixed title and text and reaches the service through its
        // notificationBuilder field before this variable is reused for the request.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this.service, this.service.getResources().getString(R.string.game_notification_channel_id));
        notificationBuilder.setGroup(this.service.getString(R.string.game_notification_group));
        notificationBuilder.setGroupSummary(true);
        notificationBuilder.setContentTitle("Play online games");
        notificationBuilder.setContentText("Online game request received");
        notificationBuilder.setSmallIcon(this.icon);
        notificationBuilder.setContentIntent(this.intent);
        this.service.notificationBuilder = notificationBuilder;
        notificationBuilder =  this.builder;
        notificationBuilder.setSmallIcon(this.icon);
        notificationBuilder.setWhen(0);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(this.sound);
        notificationBuilder.setContentIntent(this.intent);
        notificationBuilder.setLargeIcon(this.avatarBitmaps[0]);
        notificationBuilder.setContentTitle(this.title);
        notificationBuilder.setContentText(this.body);
        // PRIORITY_HIGH affects display below API 26; on later versions the channel's importance
        // applies instead.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.addAction(R.drawable.bubble_blaster_icon, "Accept Request", this.intent);
        notificationBuilder.setGroup(this.service.getString(R.string.game_notification_group));
        notificationBuilder.build();
        // The request is posted first and then the summary; the fixed summary id 100021 keeps a
        // single summary for all pending requests.
        this.service.notificationManager.notify(this.notificationId, this.builder.build());
        this.service.notificationManager.notify(100021, this.service.notificationBuilder.build());
    }
}
