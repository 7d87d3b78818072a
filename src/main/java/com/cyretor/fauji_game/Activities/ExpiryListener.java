package com.cyretor.fauji_game.Activities;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Listener for the one-time read made when the request screen opens: it only shows the expired
 * state when the request is gone or already started; accepting stays with RequestExpiryListener.
 */
class ExpiryListener implements ValueEventListener {

    final AcceptGameRequest activity;

    ExpiryListener(AcceptGameRequest activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        Log.e("dkfskfssdf", " request on open " + snapshot);
        if (snapshot.exists() && snapshot.hasChild("is_start") && !((boolean) snapshot.child("is_start").getValue())) {
            return;
        }
        activity.acceptGameRequestLayout.setVisibility(View.GONE);
        activity.rejectButton.setText("Expire");
        activity.requestMessage.setText("Request expires now");
        activity.skipButtonLayout.setVisibility(View.VISIBLE);
        activity.requestMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }
}
