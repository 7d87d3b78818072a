/*
 * Shows the screen where a player types a friend's game code, loads the signed-in user's profile
 * picture from Firebase Storage, and wires the start button and the create-code text to listener
 * objects that each receive this fragment. listenForGameRequest reads that code's node under
 * game_request once and hands the result to GameCodeValueListener. That listener reads the
 * package-private userSession, gameRequestRef and codeInput fields back from this fragment.
 * onCreateView must therefore run before any lookup, since it is what assigns those fields.
 */
package com.cyretor.fauji_game.home;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import de.hdodenhof.circleimageview.CircleImageView;

public class EnterFriendsCodeFragment extends Fragment {
    private CircleImageView profileImage;
    TextInputEditText codeInput;
    AppPreferences userSession;
    private TextView createCodeText;
    private Button startButton;
    DatabaseReference gameRequestRef;
    private Activity hostActivity;

    /**
     * Upper-casing the typed text makes input case-insensitive, so "ab12" and "AB12" both read
     * game_request/AB12. The single-value listener reads the node once instead of staying
     * subscribed. Calling this before onCreateView throws, because gameRequestRef and codeInput
     * are still null.
     */
    final void listenForGameRequest() {
        gameRequestRef.child("game_request").child(codeInput.getText().toString().toUpperCase())
                .addListenerForSingleValueEvent(new GameCodeValueListener(this));
    }

    private void initViews(View view) {
        profileImage = view.findViewById(R.id.user_profile_image);
        codeInput = view.findViewById(R.id.enter_game_code);
        createCodeText = view.findViewById(R.id.create_code_text);
        startButton = view.findViewById(R.id.start_game_after_code);
    }

    private void setListeners(){
        startButton.setOnClickListener(new FriendCodeSubmitListener(this));
        createCodeText.setOnClickListener(new CreateFriendCodeListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.enter_friends_code_screen, null);
        userSession = new AppPreferences(getActivity());
        gameRequestRef = FirebaseDatabase.getInstance().getReference();
        initViews(v);
        setListeners();

        if(userSession.getUserProfilePic()!=null && userSession.getUserProfilePic().length()>0){ // the image name is not an empty string
            // The picture comes from the User_profile_compressed_images folder, keyed by the
            // stored name. Disk caching is off, so each visit downloads it again, and the
            // placeholder covers both loading and failure.
            StorageReference imageRef = FirebaseStorage.getInstance().getReference().child("User_profile_compressed_images").child(userSession.getUserProfilePic());
            com.bumptech.glide.Glide.with(getActivity()).load(imageRef)
                    .placeholder(R.drawable.player_image_place_holder)
                    .error(R.drawable.player_image_place_holder)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    .dontAnimate().into(profileImage);
        }
        hostActivity = getActivity();
        Log.e("jkhsdfsdf","this is steearing "+userSession.getStaffSteering());

        return v;

    }




}
