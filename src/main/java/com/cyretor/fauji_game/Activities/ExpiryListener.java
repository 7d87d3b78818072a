package com.cyretor.fauji_game.Activities;

import android.util.Log;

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
        // A request that is gone, has no is_start or has started gets RequestExpiryListener's
        // expired view; one still open is left for the Accept tap.
        if (!snapshot.exists() || !snapshot.hasChild("is_start") || ((boolean) snapshot.child("is_start").getValue())) {
            new RequestExpiryListener(activity).onDataChange(snapshot);
        }
    }

    /**
     * A failed read changes nothing, so the screen keeps the state it had when opened.
     */
    @Override
    public void onCancelled(@NonNull DatabaseError error) {

    }
}
