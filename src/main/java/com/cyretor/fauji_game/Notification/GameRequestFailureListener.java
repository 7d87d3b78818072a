package com.cyretor.fauji_game.Notification;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.cyretor.fauji_game.R;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Used when the avatar download fails. It falls back to the placeholder image, then posts the same
 * two notifications as the success path.
 */
class GameRequestFailureListener implements OnFailureListener {

    final FirebaseNotificationService service;
    final String gender;
    final Bitmap[] avatarBitmaps;
    final NotificationCompat.Builder builder;
    final int icon;
    final PendingIntent intent;
    final Uri sound;
    final String title;
    final String body;
    final int notificationId;

    GameRequestFailureListener(FirebaseNotificationService firebaseNotificationService, String gender, Bitmap[] avatarBitmaps, NotificationCompat.Builder builder, int icon, PendingIntent pendingIntent, Uri sound, String title, String body, int notificationId) {
        this.service = firebaseNotificationService;
        this.gender = gender;
        this.avatarBitmaps = avatarBitmaps;
        this.builder = builder;
        this.icon = icon;
        this.intent = pendingIntent;
        this.sound = sound;
        this.title = title;
        this.body = body;
        this.notificationId = notificationId;
    }

    public void onFailure(Exception exception) {
        // Both branches load the same placeholder. A null gender throws here.
        if (this.gender.equalsIgnoreCase("Female")) {
            this.avatarBitmaps[0] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.player_image_place_holder);
        } else {
            this.avatarBitmaps[0] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.player_image_place_holder);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            this.builder.setChannelId(this.service.getResources().getString(R.string.default_notification_channel_id));
        }
        FirebaseNotificationService firebaseNotificationService = this.service;
         // Separate summary notification on the game channel. It is stored on the service, and the
         // final notify reads it from there.
         NotificationCompat.Builder notificationBuilder2 = new  NotificationCompat.Builder(firebaseNotificationService, firebaseNotificationService.getResources().getString(R.string.game_notification_channel_id));
        notificationBuilder2.setGroup(firebaseNotificationService.getString(R.string.game_notification_group));
        notificationBuilder2.setGroupSummary((boolean) true);
        notificationBuilder2.setContentTitle("Play online games");
        notificationBuilder2.setContentText((CharSequence) "Online game request received");
        notificationBuilder2.setSmallIcon(this.icon);
        notificationBuilder2.setContentIntent(this.intent);
        firebaseNotificationService.notificationBuilder = notificationBuilder2;
        // From here the variable refers to the builder passed in, not the summary builder.
        notificationBuilder2 =  this.builder;
        notificationBuilder2.setSmallIcon(this.icon);
        notificationBuilder2.setWhen((long) 0);
        notificationBuilder2.setAutoCancel((boolean) true);
        notificationBuilder2.setSound(this.sound);
        notificationBuilder2.setContentIntent(this.intent);
        notificationBuilder2.setLargeIcon(this.avatarBitmaps[0]);
        notificationBuilder2.setContentTitle(this.title);
        notificationBuilder2.setContentText((CharSequence) this.body);
        notificationBuilder2.addAction(R.drawable.bubble_blaster_icon, "Accept Request", this.intent);
        notificationBuilder2.setPriority(1);
        notificationBuilder2.setGroup(this.service.getString(R.string.game_notification_group));
        notificationBuilder2.build();
        // The request is posted under its random id. The summary always uses 100021, so each new
        // request replaces the summary but not earlier requests.
        this.service.notificationManager.notify(this.notificationId, this.builder.build());
        this.service.notificationManager.notify(100021, this.service.notificationBuilder.build());
    }
}
