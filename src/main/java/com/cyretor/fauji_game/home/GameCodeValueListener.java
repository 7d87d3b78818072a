/*
 * Handles the one-time read of a game_request/<code> node. When the node exists, has an is_start
 * child and that flag is false, it claims the request by writing is_start true plus the current
 * user's id, name, picture and gender. It then passes the snapshot read before the write on to
 * GameRequestCompleteListener. Every other outcome of onDataChange only shows a toast.
 */
package com.cyretor.fauji_game.home;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

class GameCodeValueListener implements ValueEventListener {
    final EnterFriendsCodeFragment parentFragment;

    GameCodeValueListener(EnterFriendsCodeFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        if(snapshot.exists() ){
            Log.e("dkfskfssdf"," global data "+snapshot);
            if(snapshot.hasChild("is_start")) {
                // Precondition: is_start must hold a boolean, since a value of another type makes
                // this cast throw.
                boolean isStart = (Boolean) snapshot.child("is_start").getValue();
                if(!isStart) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("is_start", true);
                    map.put("usr_id", parentFragment.userSession.getUid());
                    map.put("usr_name", parentFragment.userSession.getUserName());
                    map.put("usr_img", parentFragment.userSession.getUserProfilePic());
                    map.put("usr_gender", parentFragment.userSession.getUserGender());
                    // setValue replaces the whole node, so the earlier user_id, user_name,
                    // user_image and user_gender children are gone afterwards. The snapshot taken
                    // before the write still holds them, which is why it is handed to the
                    // completion listener.
                    parentFragment.gameRequestRef.child("game_request")
                            .child(parentFragment.codeInput.getText().toString().toUpperCase()).setValue(map)
                            .addOnCompleteListener(new GameRequestCompleteListener(this, snapshot));
                } else {
                    Toast.makeText(parentFragment.getActivity(),"Game started with other user",Toast.LENGTH_SHORT).show();
                }
            }else {
                Toast.makeText(parentFragment.getActivity(),"Please enter correct code",Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(parentFragment.getActivity(),"Please enter correct code",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }
}
