/*
 * Plays looping background music from a service whose MediaPlayer lives in a static field, so
 * every instance and PlayerErrorListener reach the same player. onCreate always builds a new
 * player when music is on, while onStartCommand builds one only if none exists and otherwise
 * restarts the existing one. onDestroy and onError both stop, release and null the player, so a
 * later start command rebuilds it if the setting still allows. Binding returns a MusicBinder,
 * which exposes no methods.
 */
package com.cyretor.fauji_game.MusicServices;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.GameConfig;
import com.cyretor.fauji_game.R;

/**
 * Service that loops the level music while the saved music setting equals
 * GameConfig.settingOn. The player is static, so it is shared across service instances.
 */
public class DartMusicService extends Service implements MediaPlayer.OnErrorListener {

    public final IBinder serviceBinder = new ServiceBinder();
    /**
     * The field is null whenever music is off or after the player has been released; each path
     * checks it for null before using it.
     */
    static MediaPlayer player;
    private int state;
    private final IBinder musicBinder;

    public class MusicBinder extends Binder {

    }

    public class ServiceBinder extends Binder {

    }

    public DartMusicService() {
        this.state = 0;
        this.musicBinder = new MusicBinder();
    }

    private int getMusicResId() {
        return R.raw.level_back;
    }

    public IBinder onBind(Intent intent) {
        return this.musicBinder;
    }

    public void onCreate() {
        super.onCreate();
        Log.e("kjdhfskdfdsf", "this is dart music service "
        );
        // The preference is read on each creation, so a change to the music setting takes effect
        // the next time a player is built.
        if (new AppPreferences(this).getMusicOnOff() == GameConfig.settingOn) {
            player = MediaPlayer.create(this, getMusicResId());
            // This listener is replaced a few lines below by PlayerErrorListener, which forwards
            // to onError but reports the error as handled.
            player.setOnErrorListener(this);
        } else {
            player = null;
        }
        if (player != null) {
            player.setLooping(true);
            player.setVolume(100.0f, 100.0f);
            player.setOnErrorListener(new PlayerErrorListener(this));
        }
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // The finally block nulls the field even if stop or release throws, so no later call
            // reuses a released player.
            try {
                player.stop();
                player.release();
            } finally {
                player = null;
            }
        }
    }

    public boolean onError(MediaPlayer mp, int what, int extra) {
        Toast.makeText(this, "music player failed", Toast.LENGTH_SHORT).show();
        if (player != null) {
            try {
                player.stop();
                player.release();
            } finally {
                player = null;
            }
        }
        // Returning false reports the error as unhandled, which makes MediaPlayer call its
        // completion listener.
        return false;
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // An existing player is started only when it is not already playing; otherwise the call
        // just logs and returns.
        if (player != null) {
            if (!player.isPlaying()) {
                player.start();
            }
        } else {
            // A player built on this path keeps this service as its error listener, not the
            // forwarding PlayerErrorListener that onCreate installs.
            if (new AppPreferences(this).getMusicOnOff() == GameConfig.settingOn) {
                player = MediaPlayer.create(this, getMusicResId());
                player.setOnErrorListener(this);
            } else {
                player = null;
            }
            if (player != null) {
                player.setLooping(true);
                player.setVolume(100.0f, 100.0f);
                if (!player.isPlaying()) {
                    player.start();
                }
            }
        }
        Log.e("kjdhfskdfdsf", "starting the services");
        // START_NOT_STICKY: the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }
}
