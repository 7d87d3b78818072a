/*
 * Posts a game request notification with a placeholder avatar when the sender's image download
 * fails. It posts two notifications in the same group so the system can bundle several requests.
 * The request itself goes under its random id on the builder made by FirebaseNotificationService,
 * and a summary goes under the fixed id 100021 on the game channel. The service's
 * notificationManager must already be set, which onMessageReceived ensures before the download
 * starts.
 */
package com.cyretor.fauji_game.Notification;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.cyretor.fauji_game.R;
import com.google.android.gms.tasks.OnFailureListener;

class GameRequestFailureListener implements OnFailureListener {

    final FirebaseNotificationService service;
    final String gender;
    /**
     * This one-element array is shared with the success listener; this listener writes the
     * placeholder into slot 0.
     */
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
        // Either gender loads player_image_place_holder, so the notification always has a large
        // icon even without a downloaded avatar.
        if (this.gender.equalsIgnoreCase("Female")) {
            this.avatarBitmaps[0] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.player_image_place_holder);
        } else {
            this.avatarBitmaps[0] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.player_image_place_holder);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.builder.setChannelId(this.service.getResources().getString(R.string.default_notification_channel_id));
        }
         // The summary builder uses the game channel id, while the request itself stays on the
         // default channel.
         NotificationCompat.Builder notificationBuilder = new  NotificationCompat.Builder(this.service, this.service.getResources().getString(R.string.game_notification_channel_id));
        notificationBuilder.setGroup(this.service.getString(R.string.game_notification_group));
        notificationBuilder.setGroupSummary(true);
        notificationBuilder.setContentTitle("Play online games");
        notificationBuilder.setContentText("Online game request received");
        notificationBuilder.setSmallIcon(this.icon);
        notificationBuilder.setContentIntent(this.intent);
        // The summary builder is stored on the service so it can be posted after the request; the
        // local variable is then reused for the request builder.
        this.service.notificationBuilder = notificationBuilder;
        notificationBuilder =  this.builder;
        notificationBuilder.setSmallIcon(this.icon);
        notificationBuilder.setWhen(0);
        notificationBuilder.setAutoCancel(true);
        // On API 26 and above the channel's settings, not this URI, decide the sound.
        notificationBuilder.setSound(this.sound);
        notificationBuilder.setContentIntent(this.intent);
        notificationBuilder.setLargeIcon(this.avatarBitmaps[0]);
        notificationBuilder.setContentTitle(this.title);
        notificationBuilder.setContentText(this.body);
        // The Accept action fires the same PendingIntent as a tap on the notification, which opens
        // AcceptGameRequest with the sender's extras.
        notificationBuilder.addAction(R.drawable.bubble_blaster_icon, "Accept Request", this.intent);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setGroup(this.service.getString(R.string.game_notification_group));
        notificationBuilder.build();
        // The request is posted before the summary; because the summary id 100021 is fixed,
        // repeated requests update one summary instead of adding more.
        this.service.notificationManager.notify(this.notificationId, this.builder.build());
        this.service.notificationManager.notify(100021, this.service.notificationBuilder.build());
    }
}
