package com.cyretor.fauji_game.Notification;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.m;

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
    final m.e_2 builder;
    final int icon;
    final PendingIntent intent;
    final Uri sound;
    final String title;
    final String body;
    final int notificationId;

    GameRequestFailureListener(FirebaseNotificationService firebaseNotificationService, String gender, Bitmap[] avatarBitmaps, m.e_2 builder, int icon, PendingIntent pendingIntent, Uri sound, String title, String body, int notificationId) {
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
            this.builder.a(this.service.getResources().getString(R.string.default_notification_channel_id));
        }
        FirebaseNotificationService firebaseNotificationService = this.service;
         // Separate summary notification on the game channel. It is stored on the service, and the
         // final notify reads it from there.
         m.e_2 notificationBuilder2 = new  m.e_2(firebaseNotificationService, firebaseNotificationService.getResources().getString(R.string.game_notification_channel_id));
        notificationBuilder2.b(firebaseNotificationService.getString(R.string.game_notification_group));
        notificationBuilder2.b((boolean) true);
        notificationBuilder2.c("Play online games");
        notificationBuilder2.b((CharSequence) "Online game request received");
        notificationBuilder2.e(this.icon);
        notificationBuilder2.a(this.intent);
        firebaseNotificationService.notificationBuilder = notificationBuilder2;
        // From here the variable refers to the builder passed in, not the summary builder.
        notificationBuilder2 =  this.builder;
        notificationBuilder2.e(this.icon);
        notificationBuilder2.a((long) 0);
        notificationBuilder2.a((boolean) true);
        notificationBuilder2.a(this.sound);
        notificationBuilder2.a(this.intent);
        notificationBuilder2.a(this.avatarBitmaps[0]);
        notificationBuilder2.c(this.title);
        notificationBuilder2.b((CharSequence) this.body);
        notificationBuilder2.a(R.drawable.bubble_blaster_icon, "Accept Request", this.intent);
        notificationBuilder2.d(1);
        notificationBuilder2.b(this.service.getString(R.string.game_notification_group));
        notificationBuilder2.a();
        // The request is posted under its random id. The summary always uses 100021, so each new
        // request replaces the summary but not earlier requests.
        this.service.notificationManager.notify(this.notificationId, this.builder.a());
        this.service.notificationManager.notify(100021, this.service.notificationBuilder.a());
    }
}
