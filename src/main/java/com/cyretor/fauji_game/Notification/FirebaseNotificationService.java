/*
 * Turns incoming Firebase Cloud Messaging data messages into notifications and saves refreshed
 * device tokens on the signed-in user's Firestore document. onMessageReceived first makes sure the
 * channel and the cached NotificationManager exist, then branches on the notification_type field.
 * A winner announcement downloads an image on a background task and then shows a big-picture
 * notification, and a block warning is shown at once. Anything else is treated as a game request:
 * it fetches the sender's avatar from Firebase Storage, and GameRequestSuccessListener or
 * GameRequestFailureListener posts the result through this service's notificationManager and
 * notificationBuilder fields.
 */
package com.cyretor.fauji_game.Notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.cyretor.fauji_game.Activities.AcceptGameRequest;
import com.cyretor.fauji_game.Activities.MainActivity;
import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.GameConfig;
import com.cyretor.fauji_game.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Random;

public class FirebaseNotificationService extends FirebaseMessagingService {

    /**
     * Cached by getNotificationManager; the game request listeners read this field directly, so it
     * must be set before they run.
     */
    NotificationManager notificationManager;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Used as the user-visible name of the channel that is created on API 26 and above.
     */
    private static String soundChannelName = "StrangersChat.enable_sound_notification";
    /**
     * Written by the game request listeners with the group summary builder that they post under id
     * 100021.
     */
    NotificationCompat.Builder notificationBuilder;

    private void saveToken(String token) {
        // Only a signed-in user gets the token saved. The token is merged into Users/<uid> as
        // User_token, so the other fields on that document are kept.
        FirebaseAuth auth = FirebaseAuth.getInstance();
        if (auth.getCurrentUser() != null) {
            HashMap<String, Object> userDetails = new HashMap<>();
            userDetails.put("User_token", token);
            FirebaseFirestore.getInstance().collection("Users").document(auth.getUid()).set(userDetails, SetOptions.merge());
        }
    }


    /**
     * Draws an oval that fills the bitmap's bounds, then keeps the source pixels only inside it
     * through SRC_IN. Square input gives a circle and other shapes give an ellipse: a 200x100
     * image becomes a 200-wide, 100-tall ellipse. The paint colour only supplies the mask's alpha.
     */
    Bitmap toCircleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width,
                height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final int color = Color.RED;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent so the area outside the oval stays empty.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawOval(rectF, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        // The input is recycled here, so callers must use only the returned bitmap afterwards.
        bitmap.recycle();
        return output;
    }


    /**
     * Shows the winner announcement as a big-picture notification built from the downloaded
     * bitmap, with the title and text taken from the winner_name and win_message data fields.
     */
    private void showBigImageNotification(Bitmap bitmap, RemoteMessage remoteMessage) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getResources().getString(R.string.default_notification_channel_id));

        Log.e("kjshdfjksfsdf", "called big image notification " + remoteMessage.getData());

        String title = "Congratulation " + remoteMessage.getData().get("winner_name");

        String message = "Congratulation to " + remoteMessage.getData().get("winner_name") + " " + remoteMessage.getData().get("win_message");

        builder.setSmallIcon(R.drawable.bubble_blaster_icon);
        builder.setTicker(message);
        builder.setWhen(0L);
        Intent mainActivityIntent = new Intent(this, MainActivity.class);
        mainActivityIntent.putExtra("game_type", remoteMessage.getData().get("game_type"));
        mainActivityIntent.putExtra("winner_image", remoteMessage.getData().get("winner_img"));

        // The fixed request code 2342 with FLAG_UPDATE_CURRENT makes each announcement overwrite
        // the extras of the same PendingIntent, so a tap opens MainActivity with the latest
        // game_type and winner_image.
        builder.setContentIntent(PendingIntent.getActivity(this, 2342, mainActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        builder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.bubble_blaster_icon));

        builder.setContentTitle(title);
        builder.setColor(ContextCompat.getColor(this, R.color.primaryColor_500));
        builder.setContentText(message);

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.bigPicture(bitmap);
        bigPictureStyle.setBigContentTitle("Championship winner");
        builder.setStyle(bigPictureStyle);
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The fixed id 4542 makes a new announcement replace any earlier one still showing.
        notificationManager.notify(4542, builder.build());

    }

    /**
     * Shows the block warning with the message's title and body. Fixed id 4543, so a new warning
     * replaces the one already shown; a tap opens MainActivity.
     */
    private void handleBlockWarning(String notificationType, String title, String body) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getResources().getString(R.string.default_notification_channel_id));
        builder.setSmallIcon(R.drawable.bubble_blaster_icon);
        builder.setContentTitle(title);
        builder.setContentText(body);
        builder.setAutoCancel(true);
        builder.setContentIntent(PendingIntent.getActivity(this, 4543, new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT));
        getNotificationManager().notify(4543, builder.build());
    }

    /**
     * Builds the tap intent for AcceptGameRequest and drops the request when the user is playing
     * or the session matches the saved one. Otherwise it starts the avatar download, and the
     * download's listeners post the notification.
     */
    private void showGameRequestNotification(String notificationType, String clicked_userId, String clicked_user_name, String body, String clicked_user_image, String clicked_user_gender, String game_session, String gameType) {
        AppPreferences saveData = new AppPreferences(this);
        PendingIntent pendingIntent;
        // One random id serves as the PendingIntent request code, the intent extras and the posted
        // notification id, so each request gets its own entry and its own Accept action.
        int notificationId = getNotificationId();
        Intent notificationIntent = new Intent(this, AcceptGameRequest.class);
        // The game_type extra is taken from GameConfig.onlineGameType.
        notificationIntent.putExtra("game_type", GameConfig.onlineGameType);
        notificationIntent.putExtra("is_request_form_global", true);
        notificationIntent.putExtra("game_session", game_session);
        notificationIntent.putExtra("notification_id", notificationId);


        // Both checks return before anything is posted, so no notification appears while the user
        // is playing or for the session saved as current.
        if (saveData.isUserPlaying()){
            return;
        }

        if (saveData.getCurrentGameSession().equalsIgnoreCase(game_session)){
            return;
        }

        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // A unique action per request stops Intent.filterEquals from matching earlier intents, so
        // an older pending intent is not reused with overwritten extras.
        notificationIntent.setAction(Long.toString(System.currentTimeMillis()));
        notificationIntent.putExtra("clicked_userId", clicked_userId);
        notificationIntent.putExtra("clicked_userName", clicked_user_name);
        notificationIntent.putExtra("from_notification", true);
        notificationIntent.putExtra("clicked_user_pic",clicked_user_image);
        notificationIntent.putExtra("clicked_user_gender",clicked_user_gender);
        notificationIntent.putExtra("notificationId",notificationId);
        pendingIntent = PendingIntent.getActivity(this,
                notificationId,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        int imageSource = R.drawable.bubble_blaster_icon;
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Log.e("gfdsgdgdsgsdgds", "setting notification sound ");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getResources().getString(R.string.default_notification_channel_id));
        FirebaseStorage storage = FirebaseStorage.getInstance();
        // This one-element array is a shared slot that the async listeners fill with the avatar
        // bitmap.
        Bitmap avatarBitmap[] = new Bitmap[1];
        StorageReference storageReference = storage.getReference().child("User_profile_compressed_images/" + clicked_user_image);
        // getBytes fails for files larger than 256 KiB (262144 bytes), so a large avatar also
        // falls through to the failure listener's placeholder.
        storageReference.getBytes(256 * 1024).addOnSuccessListener(new GameRequestSuccessListener(this, avatarBitmap, builder, imageSource, pendingIntent, uri, clicked_user_name, body, notificationId)).addOnFailureListener(new GameRequestFailureListener(this, clicked_user_gender, avatarBitmap, builder, imageSource, pendingIntent, uri, clicked_user_name, body, notificationId));
    }

    /**
     * Runs only on API 26 and above. Creating a channel that already exists with the same values
     * has no effect, so calling this for every message is acceptable.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel messageChannel = new NotificationChannel(
                    getString(R.string.default_notification_channel_id),
                    soundChannelName,
                    NotificationManager.IMPORTANCE_HIGH);
            messageChannel.enableLights(true);
            messageChannel.setLightColor(Color.RED);
            messageChannel.setShowBadge(true);
            getNotificationManager().createNotificationChannel(messageChannel);

        }
    }

    /**
     * Fetches the system NotificationManager once and caches it in the field that the listeners
     * read.
     */
    private NotificationManager getNotificationManager() {

        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public int getNotificationId() {
        Random random = new Random();
        // nextInt(8999) yields 0 to 8998, so ids fall between 1000 and 9998; two requests can
        // still draw the same id and replace each other.
        return random.nextInt(9999 - 1000) + 1000;
    }

    @Override
    public void onCreate() {
        // Only the broadcast manager is set up here; the notification manager is fetched lazily
        // when a message arrives.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e("sdfsfsjkfsfslsd", "firebase service is called ");
        // Both branches leave notificationManager set, and the listeners rely on it.
        // createNotificationChannel sets it through getNotificationManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        } else {
            notificationManager = getNotificationManager();
        }
        Log.d("FirebaseMessagingSlfad", "From: " + remoteMessage.getFrom());
        if (remoteMessage.getData().size() > 0) {
            Log.d("sdfkjskfjs", "Message data payload: " + remoteMessage.getData());
        }
        String notificationType = remoteMessage.getData().get("notification_type");

        // A message without notification_type is shown as a game request.
        if ("game_winner_announcement".equalsIgnoreCase(notificationType)) {
            // The image URL is passed through the constructor and execute takes no arguments; the
            // bitmap arrives in onPostExecute on the main thread.
            new BigImageDownloadTask(this, remoteMessage, remoteMessage.getData().get("winner_img")).execute();
        } else if ("block_warning".equalsIgnoreCase(notificationType)) {
            handleBlockWarning(notificationType, remoteMessage.getData().get("title"), remoteMessage.getData().get("body"));
        } else {

            String clicked_userId = remoteMessage.getData().get("from_user_id");
            String clicked_user_name = remoteMessage.getData().get("title");
            String body = remoteMessage.getData().get("body");
            String clicked_user_image = remoteMessage.getData().get("user_image");
            String clicked_user_gender = remoteMessage.getData().get("user_gender");
            // game_type and gameSession stay empty strings when the message does not carry them.
            String game_type = "";
            String gameSession = "";
            if (remoteMessage.getData().containsKey("game_type")) {
                game_type = remoteMessage.getData().get("game_type");
            }
            if (remoteMessage.getData().get("gameSession") != null) {
                gameSession = remoteMessage.getData().get("gameSession");
            }
            showGameRequestNotification(notificationType, clicked_userId, clicked_user_name, body, clicked_user_image, clicked_user_gender, gameSession, game_type);
        }
    }

    /**
     * Downloads the winner image off the main thread over HttpURLConnection. It hands the decoded
     * bitmap, or null after a URL or IO failure, to showBigImageNotification.
     */
    public class BigImageDownloadTask extends AsyncTask<String, Void, Bitmap> {

        private Context context;
        private RemoteMessage remoteMessage;
        private String imageUrl;

        public BigImageDownloadTask(Context context, RemoteMessage remoteMessage, String imageUrl) {
            this.context = context;
            this.remoteMessage = remoteMessage;
            this.imageUrl = imageUrl;
        }

        @Override
        protected Bitmap doInBackground(String... strings) {

            InputStream in = null;
            HttpURLConnection connection = null;
            try {

                URL url = new URL(imageUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                in = connection.getInputStream();
                return BitmapFactory.decodeStream(in);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The stream and the connection are closed in finally, after success and failure
                // alike.
                try {
                    if (in != null) in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (connection != null) connection.disconnect();
            }
            // Reached only after an exception was caught, so the notification is still shown, with
            // a null picture.
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            showBigImageNotification(bitmap, remoteMessage);
        }
    }

    @Override
    public void onNewToken(String token) {
        // The token is saved before the superclass call; a token received while signed out is only
        // logged.
        saveToken(token);
        super.onNewToken(token);
        Log.e("dsadasdasdasdas", "device token   " + token);
    }
}
