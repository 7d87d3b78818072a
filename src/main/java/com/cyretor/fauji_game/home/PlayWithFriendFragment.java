package com.cyretor.fauji_game.home;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.R;
import com.bumptech.glide.Glide;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/*play with friend fragment containing share code,enter code options*/
public class PlayWithFriendFragment extends Fragment {
    ValueEventListener gameListener; //listener for game request node
    DatabaseReference gameRequestRef; //database reference for game request node
    AppPreferences userPrefs; //instance of application preferences
    //views binding variables
    private LinearLayout shareCodeLayout;
    private TextView codeText;
    private CircleImageView profileImage;
    private TextView enterFriendCodeText;
    private ImageView loadingImage;
    private Activity activity;
    boolean gameStarted = false; //flag to check whether game has started
    String gameCode; //game code

    /**
     * Needs gameCode set first; each call replaces gameListener without removing the earlier one.
     */
    final void listenForGameStart() {
        //initializing database reference to root
        gameRequestRef = FirebaseDatabase.getInstance().getReference();
        //navigating inside to node game_request -> gameCode
        gameRequestRef = gameRequestRef.child("game_request").child(gameCode);
        //initializing event listener
        gameListener = new GameStartListener(this);
        //add listener to the firebase database reference
        gameRequestRef.addValueEventListener(gameListener);
    }

    /*function to create game request with current user details like user name user image*/
    private void createGameRequest() {
        HashMap<String, Object> hm = new HashMap<>();
        hm.put("user_id", userPrefs.getUid());
        hm.put("user_name", userPrefs.getUserName());
        hm.put("user_image", userPrefs.getUserProfilePic());
        hm.put("user_gender",userPrefs.getUserGender());
        hm.put("game_type", "game_dual_dart");
        hm.put("is_start",false);
        //initializing database reference to root
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference();
        // A six character uppercase code is also the database key, so a collision overwrites
        // another request.
        gameCode = "" + AppUtils.randomAlphanumeric(6).toUpperCase();
        codeText.setText(gameCode);
        codeText.setTypeface(Typeface.DEFAULT_BOLD);
        // The code is shown before the write completes, so it can be shared even if the write
        // fails.
        shareCodeLayout.setVisibility(View.VISIBLE);
        // The start listener is attached only after this write succeeds.
        databaseReference.child("game_request").child(gameCode).setValue(hm).addOnCompleteListener(new GameRequestCreatedListener(this));
    }

    /*function to share code with link to other device*/
    final void shareGameCode() {
        String shareMessage = "";
        try {
            // Both branches build the same store link from the package name.
            shareMessage = shareMessage + Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
        } catch (ActivityNotFoundException ex) {
            shareMessage = shareMessage + Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
        }
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, userPrefs.getUserName() + " inviting you to play bubble blaster game");
        // The store link is appended after the code, so the message ends with the link.
        shareMessage = userPrefs.getUserName() + " inviting you to participate in online dual of bubble blaster game\n" +
                "CURRENT GAME CODE \n" + gameCode + "\n\nHit the below link and download the game and enter the above code, to join the championship with " +
                userPrefs.getUserName() + "\n" + shareMessage;
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(shareIntent, "Share with "));
    }

    /*bind xml views with java elements*/
    private void bindViews(View v) {
        shareCodeLayout = v.findViewById(R.id.share_code);
        profileImage = v.findViewById(R.id.user_profile_image);
        codeText = v.findViewById(R.id.code);
        enterFriendCodeText = v.findViewById(R.id.enter_friend_code);
        loadingImage = v.findViewById(R.id.loading);
    }

    /*set listeners for clickable elements*/
    private void setClickListeners() {
        shareCodeLayout.setOnClickListener(new ShareGameCodeClickListener(this));
        enterFriendCodeText.setOnClickListener(new EnterFriendCodeClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters from the container are not applied.
        View v = inflater.inflate(R.layout.play_with_friend_screen, null);
        //initializing user preference by passing context parameter as the current activity/helper class for preference initialization
        userPrefs = new AppPreferences(getActivity());
        bindViews(v);
        setClickListeners();
        //set loading asset to loading image view
        Glide.with(getActivity()).load(R.drawable.loading_bubble).into(loadingImage);
        // The profile image loads only for a non-empty stored name under
        // User_profile_compressed_images.
        if (userPrefs.getUserProfilePic() != null && userPrefs.getUserProfilePic().length() > 0) {
            //if the current user has profile image set that profile image to profile image view using glide
            StorageReference profileImagesRef = FirebaseStorage.getInstance().getReference().child("User_profile_compressed_images");
            profileImagesRef = profileImagesRef.child(userPrefs.getUserProfilePic());
            Glide.with(getActivity()).load(profileImagesRef).
                    placeholder(R.drawable.player_image_place_holder).error(R.drawable.player_image_place_holder).
                    diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).dontAnimate().into(profileImage);
        }
        activity = getActivity();
        //create game request
        createGameRequest();
        Log.e("jkhsdfsdf", "this is steearing " + userPrefs.getStaffSteering());
        return v;
    }

    @Override
    public void onDestroyView() {
        // The start listener belongs to the request onCreateView made; it goes with the view.
        if (gameListener != null) {
            gameRequestRef.removeEventListener(gameListener);
        }
        super.onDestroyView();
    }
}
