package com.cyretor.fauji_game.Activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;

/**
 * Waits for a stranger to accept the game request written at game_request/uid/gameSession
 * (GameStartListener). While it waits a countdown shows the seconds left; when it runs out with
 * nobody accepted, a player is taken from the Users documents (findOpponent) and the request is
 * started against that player (GameRequestWriteListener).
 */
public class OnlineGameLoadingScreen extends AppCompatActivity {

    AppPreferences prefs;
    /**
     * Read from the game_session extra; it is part of the request path, so the intent must carry
     * it.
     */
    String gameSession;
    /**
     * The root of the realtime database; the request itself is its child
     * game_request/uid/gameSession.
     */
    DatabaseReference databaseRef;
    ValueEventListener requestListener;
    CountDownTimer timeoutTimer;
    TextView counter;
    boolean accepted = false;
    boolean connecting = false;
    /**
     * Set when this side starts the request itself, so that GameStartListener ignores that start.
     */
    boolean startingOwnRequest = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_loading_screen);
        counter = findViewById(R.id.counter);
        prefs = new AppPreferences(this);
        gameSession = getIntent().getStringExtra("game_session");
        databaseRef = FirebaseDatabase.getInstance().getReference();
        requestListener = new GameStartListener(this);
        databaseRef.child("game_request").child("" + prefs.getUid()).child(gameSession)
                .addValueEventListener(requestListener);
        // 30000 ms in ticks of 1000 ms: 30 one-second ticks.
        timeoutTimer = new RequestCountdownTimer(this, 30000, 1000);
        timeoutTimer.start();
    }

    /**
     * Looks for a player among the Users documents; GameRequestQueryListener takes the first one.
     */
    final void findOpponent() {
        FirebaseFirestore.getInstance().collection("Users").get()
                .addOnCompleteListener(new GameRequestQueryListener(this))
                .addOnFailureListener(new OnlineLoadingFailureListener(this));
    }

    /**
     * Reads the request once; if it has not started yet, GameRequestWriteListener starts it with
     * the given player and opens the game.
     */
    final void startGameWith(String userId, String userName, String userImage, long gamesWon,
                                   String userGender, long gamesPlayed, long userAge) {
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
        // A single read, not a listener: the request's state is checked once, at this moment.
        reference.child("game_request").child("" + prefs.getUid()).child(gameSession)
                .addListenerForSingleValueEvent(new GameRequestWriteListener(this, userId, userName,
                        userImage, userGender, reference, gamesPlayed, gamesWon, userAge));
    }

    /**
     * The countdown would otherwise look for a player after this screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeoutTimer.cancel();
    }
}
