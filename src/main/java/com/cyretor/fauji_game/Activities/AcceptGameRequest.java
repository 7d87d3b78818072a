/*
 * Shows an incoming online game request between the current player and the user who sent it.
 * onCreate binds the views, attaches click handlers, saves display metrics, reads the sender and
 * session from the launching intent, loads both profile pictures, cancels the notification that
 * opened the screen, and finally checks the request in the database. The check reads
 * game_request/<sender id>/<session> once and hands the result to ExpiryListener. checkGameRequest
 * does the same read with RequestExpiryListener. The close and reject buttons go through
 * RequestBackClickListener, and accepting goes through RequestActionClickListener.
 */
package com.cyretor.fauji_game.Activities;

import android.app.NotificationManager;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.GameNavigator;
import com.cyretor.fauji_game.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import de.hdodenhof.circleimageview.CircleImageView;

public class AcceptGameRequest extends AppCompatActivity {
    String clickedUserGender;
    String clickedUserId;
    String clickedUserName;
    String clickedUserPic;
    TextView rejectButton;
    DatabaseReference databaseRef;
    int notificationId;
    RelativeLayout skipButtonLayout;
    boolean requestHandled = false;
    RelativeLayout acceptGameRequestLayout;
    TextView requestMessage;
    private ImageView closeButton;
    private TextView titleText;
    private CircleImageView userProfileImage;
    private TextView userNameText;
    private CircleImageView otherUserProfileImage;
    private TextView otherUserNameText;
    private boolean isGlobalRequest = false;
    private static FirebaseStorage storage;
    String gameSession;
    AppPreferences prefs;

    /**
     * Reads the same database node as checkRequestFromUser, but passes the snapshot to
     * RequestExpiryListener. It is package-private, so other classes in this package can call it.
     * The single-value listener fires once and does not keep watching the node.
     */
    final void checkGameRequest() {
        Log.e("dkfskfssdf", (new StringBuilder()).append("is from global ").append(isGlobalRequest).toString());
        // If gameSession is null, this child lookup fails; gameSession is the intent's game_session
        // extra.
        databaseRef.child("game_request").child((new StringBuilder()).append("").append(clickedUserId).toString()).child(gameSession).addListenerForSingleValueEvent(new RequestExpiryListener(this));
    }

    private void checkRequestFromUser() {
        Log.e("dkfskfssdf", (new StringBuilder()).append("is from global ").append(isGlobalRequest).append(" other user id ").append(clickedUserId).toString());
        // Appending clickedUserId to an empty string turns a missing id into the literal key
        // "null" instead of throwing, so the read then looks up a child named "null".
        databaseRef.child("game_request").child((new StringBuilder()).append("").append(clickedUserId).toString()).child(gameSession).addListenerForSingleValueEvent(new ExpiryListener(this));
    }

    private void bindViews() {
        closeButton = findViewById(R.id.close_request_page);
        titleText = findViewById(R.id.title);
        userProfileImage = findViewById(R.id.user_profile_image);
        userNameText = findViewById(R.id.user_name);
        otherUserProfileImage = findViewById(R.id.other_user_profile);
        otherUserNameText = findViewById(R.id.other_user_name);
        requestMessage = findViewById(R.id.request_message);
        acceptGameRequestLayout = findViewById(R.id.accept_game_request);
        rejectButton = findViewById(R.id.reject);
        skipButtonLayout = findViewById(R.id.skip_btn_layout);
    }

    /**
     * Close and reject share one handler class, so both buttons behave the same way.
     */
    private void setClickListeners() {
        closeButton.setOnClickListener(new RequestBackClickListener(this));
        acceptGameRequestLayout.setOnClickListener(new RequestActionClickListener(this));
        rejectButton.setOnClickListener(new RequestBackClickListener(this));
    }

    /**
     * Replaces the default finish with navigation to the main screen through GameNavigator.
     */
    @Override
    public void onBackPressed() {
        GameNavigator.goToMainActivity(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_accept_game_request);
        bindViews();
        setClickListeners();
        prefs = new AppPreferences(this);
        databaseRef = FirebaseDatabase.getInstance().getReference();
        // The density is stored both in preferences and in the static MainActivity.density field,
        // so both sources hold the same value after this screen opens.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        prefs.setUserDeviceDensity(displaymetrics.density);
        MainActivity.density = displaymetrics.density;
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        // getSize fills the point with the display size in pixels, for example x=1080 and y=1920,
        // which is saved together with a density such as 2.625.
        display.getSize(point);
        prefs.saveDeviceInfo(point.x, point.y, displaymetrics.density);
        // The key must match the sender's spelling exactly. If the extra is absent, it defaults to
        // false.
        isGlobalRequest = getIntent().getBooleanExtra("is_request_form_global", false);
        gameSession = getIntent().getStringExtra("game_session");
        clickedUserId = getIntent().getStringExtra("clicked_userId");
        clickedUserName = getIntent().getStringExtra("clicked_userName");
        clickedUserPic = getIntent().getStringExtra("clicked_user_pic");
        clickedUserGender = getIntent().getStringExtra("clicked_user_gender");
        // A missing extra gives 0, so the cancel call below then targets notification id 0.
        notificationId = getIntent().getIntExtra("notification_id", 0);
        // Keeps the layout's default text when no user name is stored or it is empty.
        if (prefs.getUserName() != null && prefs.getUserName().length() > 0)
            userNameText.setText(prefs.getUserName());
        otherUserNameText.setText(clickedUserName);
        storage = FirebaseStorage.getInstance();
        // A null or empty picture name is replaced by "empty.jpg", so the storage path below
        // always ends in a file name.
        if (clickedUserPic == null || clickedUserPic.equalsIgnoreCase(""))
            clickedUserPic = "empty.jpg";
        // Load both players' profile pictures from storage, with the placeholder drawable as fallback
        StorageReference otherUserPicRef = storage.getReference().child("User_profile_compressed_images").child(clickedUserPic);
        com.bumptech.glide.Glide.with(this)
                .load(otherUserPicRef).placeholder(R.drawable.player_image_place_holder).error(R.drawable.player_image_place_holder)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(otherUserProfileImage);
        // The player's own picture name comes from preferences and gets no empty-name fallback,
        // unlike the sender's.
        StorageReference userPicRef = storage.getReference().child("User_profile_compressed_images").child(prefs.getUserProfilePic());
        com.bumptech.glide.Glide.with(this)
                .load(userPicRef).placeholder(R.drawable.player_image_place_holder).error(R.drawable.player_image_place_holder)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(userProfileImage);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Removes the request notification once the player has opened it.
        notificationManager.cancel(notificationId);
        checkRequestFromUser();
        // The database read above is asynchronous, so this message is set before the request check
        // returns.
        requestMessage.setText((new StringBuilder()).append(" Online game request received from ").append(clickedUserName).append(", accept request to play game.").toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
