/*
 * Decides whether a received game request can still be accepted. If the snapshot's is_start is
 * false, it marks the request handled and writes is_start true with this user's own id, name,
 * picture and gender into game_request/<clickedUserId>/<gameSession>.
 * GameRequestResetCompleteListener then opens the game. If is_start is already true or missing, or
 * the snapshot is empty, it hides the accept layout and shows the expiry message and skip layout
 * instead.
 */
package com.cyretor.fauji_game.Activities;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

/**
 * Code of method to handle the event listener which
 * detect whether request is expired or not.
 */
class RequestExpiryListener implements ValueEventListener {

    final AcceptGameRequest activity;

    RequestExpiryListener(AcceptGameRequest activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if (snapshot.exists()) {
            Log.e("dkfskfssdf", " global data " + snapshot);
            if(snapshot.hasChild("is_start")){
                boolean isStarted = ((boolean) snapshot.child("is_start").getValue());
                if (!isStarted) {
                    //Match is not started.
                    activity.requestHandled = true;
                    // Game will start from here
                    HashMap<String, Object> addingHashMap = new HashMap<>();
                    addingHashMap.put("is_start", true);
                    // These are the keys GameStartListener reads to fill in the other player's
                    // details in its game bundle.
                    addingHashMap.put("usr_id", activity.prefs.getUid());
                    addingHashMap.put("usr_name", activity.prefs.getUserName());
                    addingHashMap.put("usr_img", activity.prefs.getUserProfilePic());
                    addingHashMap.put("usr_gender", activity.prefs.getUserGender());

                    activity.databaseRef.child("game_request").child("" + activity.clickedUserId).child(activity.gameSession)
                            .setValue(addingHashMap).addOnCompleteListener(new GameRequestResetCompleteListener(this, snapshot));
                }else{
                    // When is_start is already true the session has started, so the request is
                    // treated as expired. The same five UI changes repeat in each branch below.
                    activity.acceptGameRequestLayout.setVisibility(View.GONE);
                    activity.rejectButton.setText("Expire");
                    activity.requestMessage.setText("Request expires now");
                    activity.skipButtonLayout.setVisibility(View.VISIBLE);
                    activity.requestMessage.setVisibility(View.VISIBLE);
                }
            }else{
                // A node without is_start is handled the same way as an expired request.
                activity.acceptGameRequestLayout.setVisibility(View.GONE);
                activity.rejectButton.setText("Expire");
                activity.requestMessage.setText("Request expires now");
                activity.skipButtonLayout.setVisibility(View.VISIBLE);
                activity.requestMessage.setVisibility(View.VISIBLE);
            }
        } else {
            // A snapshot with no data at all also counts as expired, for example after
            // GameStartListener has removed the owner's game_request entry.
            activity.acceptGameRequestLayout.setVisibility(View.GONE);
            activity.rejectButton.setText("Expire");
            activity.requestMessage.setText("Request expires now");
            activity.skipButtonLayout.setVisibility(View.VISIBLE);
            activity.requestMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }
}
