package com.cyretor.fauji_game.Notification;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.m;

import com.cyretor.fauji_game.R;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Decodes the downloaded avatar, crops it round, and posts the request plus the group summary, the
 * same way the failure listener does.
 */
class GameRequestSuccessListener implements OnSuccessListener<byte[]> {

    final FirebaseNotificationService service;
    final Bitmap[] avatarBitmaps;
     final m.e_2 builder;
    final int icon;
    final PendingIntent intent;
    final Uri sound;
    final String title;
    final String body;
    final int notificationId;

    GameRequestSuccessListener(FirebaseNotificationService firebaseNotificationService, Bitmap[] avatarBitmaps, m.e_2 builder, int icon, PendingIntent pendingIntent, Uri sound, String title, String body, int notificationId) {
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
        // decodeByteArray returns null for undecodable bytes, and toCircleBitmap would then throw.
        this.avatarBitmaps[0] = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        this.avatarBitmaps[0] = this.service.toCircleBitmap(this.avatarBitmaps[0]);
        if (Build.VERSION.SDK_INT >= 26) {
            this.builder.a(this.service.getResources().getString(R.string.default_notification_channel_id));
        }
        FirebaseNotificationService firebaseNotificationService = this.service;
        m.e_2 notificationBuilder = new m.e_2(firebaseNotificationService, firebaseNotificationService.getResources().getString(R.string.game_notification_channel_id));
        notificationBuilder.b(this.service.getString(R.string.game_notification_group));
        notificationBuilder.b(true);
        notificationBuilder.c("Play online games");
        notificationBuilder.b((CharSequence) "Online game request received");
        notificationBuilder.e(this.icon);
        notificationBuilder.a(this.intent);
        // Stored on the service so the summary can be posted after the request.
        firebaseNotificationService.notificationBuilder = notificationBuilder;
        notificationBuilder =  this.builder;
        notificationBuilder.e(this.icon);
        notificationBuilder.a((long) 0);
        notificationBuilder.a(true);
        notificationBuilder.a(this.sound);
        notificationBuilder.a(this.intent);
        notificationBuilder.a(this.avatarBitmaps[0]);
        notificationBuilder.c(this.title);
        notificationBuilder.b((CharSequence) this.body);
        notificationBuilder.d(1);
        notificationBuilder.a(R.drawable.bubble_blaster_icon, "Accept Request", this.intent);
        notificationBuilder.b(this.service.getString(R.string.game_notification_group));
        notificationBuilder.a();
        // The request uses its random id. The fixed 100021 means one shared summary that each new
        // request replaces.
        this.service.notificationManager.notify(this.notificationId, this.builder.a());
        this.service.notificationManager.notify(100021, this.service.notificationBuilder.a());
    }
}
