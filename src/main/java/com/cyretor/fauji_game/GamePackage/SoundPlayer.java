package com.cyretor.fauji_game.GamePackage;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.GameConfig;
import com.cyretor.fauji_game.R;

/**
 * Plays short effects from a background thread that polls request flags set by game code, so
 * callers never block on the sound pool.
 */
public class SoundPlayer implements Runnable {

    private SoundPool soundPool;
    private int arrowSoundId, bubbleSoundId, powerUpSoundId, coinSoundId;



    private Thread thread;
    private volatile boolean running = false;

    private AppPreferences prefs;

    public SoundPlayer(Context context) {
        prefs=new AppPreferences(context);
        // Sound is built only when the stored sound setting equals this config value; otherwise
        // soundPool stays null and every other method also skips its work.
        if(prefs.getSoundOnOff()==GameConfig.settingOn) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build();
                // Up to 10 effects can overlap before the pool starts cutting older streams.
                soundPool = new SoundPool.Builder()
                        .setMaxStreams(10)
                        .setAudioAttributes(audioAttributes)
                        .build();
            } else {
                soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
            }

            // Loading is asynchronous, so a play request made right after construction may be
            // silent until the sample finishes loading.
            arrowSoundId = soundPool.load(context, R.raw.arrow_doge, 1);
            bubbleSoundId = soundPool.load(context, R.raw.bubble_pop, 1);
            powerUpSoundId = soundPool.load(context, R.raw.power_up_sound, 1);
            coinSoundId = soundPool.load(context, R.raw.coin_pick_up, 1);
        }
    }

    // Request to play arrow sound
    public void playArrow() {
        // Only sets a flag; several calls before the next poll collapse into one playback.
        requestArrow = true;
    }

    // Request to play coin or powerup sound
    public void playCoinOrPowerUp(boolean isCoin) {
        if (isCoin) {
            requestCoin = true;
        } else {
            requestPowerUp = true;
        }
    }

    // Request to play bubble pop sound
    public void playBubblePop() {
        requestBubblePop = true;
    }

    /**
     * Each call starts a new thread; calling twice without stop leaves two loops polling the same
     * flags.
     */
    public void start() {
        if(prefs.getSoundOnOff()==GameConfig.settingOn) {
            running = true;
            thread = new Thread(this);
            thread.start();
        }
    }

    public void stop() {
        if(prefs.getSoundOnOff()==GameConfig.settingOn) {
            running = false;
            if (thread != null) {
                thread.interrupt();
                // run() may be between a request check and its play call: the pool goes only once
                // the thread has left its loop.
                try {
                    thread.join();
                } catch (InterruptedException e) {
                }
            }
            // The pool is released and dropped, and a second start after this would have run()
            // dereference null.
            if (soundPool != null) {
                soundPool.release();
            }
            soundPool = null;
        }
    }

    @Override
    public void run() {
        if(prefs.getSoundOnOff()==GameConfig.settingOn) {
            // Busy loop with no sleep; it spins a core for as long as running stays true.
            while (running) {
                // Play arrow sound
                if (requestArrow) {
                    // Arguments are left and right volume 1, priority 1, no loop, normal rate.
                    soundPool.play(arrowSoundId, 1, 1, 1, 0, 1.0f);
                    requestArrow = false;
                }

                // Play bubble pop sound
                if (requestBubblePop) {
                    soundPool.play(bubbleSoundId, 1, 1, 1, 0, 1.0f);
                    requestBubblePop = false;
                }

                // Play powerup sound
                if (requestPowerUp) {
                    soundPool.play(powerUpSoundId, 1, 1, 1, 0, 1.0f);
                    requestPowerUp = false;
                }

                // Play coin sound
                if (requestCoin) {
                    soundPool.play(coinSoundId, 1, 1, 1, 0, 1.0f);
                    requestCoin = false;
                }
            }
        }
    }

    /**
     * Written by game threads and read by the sound thread, so they are volatile for the poll loop
     * to see a new request.
     */
    private volatile boolean requestArrow = false;
    private volatile boolean requestCoin = false;
    private volatile boolean requestPowerUp = false;
    private volatile boolean requestBubblePop = false;

}
