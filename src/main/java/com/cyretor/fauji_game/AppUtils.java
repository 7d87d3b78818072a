/*
 * Static helpers shared across the app: dp-to-pixel conversion, bitmap decoding that saves memory,
 * a blocking loading dialog, number and time formatting, network address lookup, random strings,
 * short sound effects, a pulse animation and styled toasts. The helpers keep no state of their
 * own. dpToPx reads MainActivity.density, so that value must be set before it is used. Each sound
 * helper builds an AppPreferences from the context it receives and plays its clip only when the
 * stored sound setting equals GameConfig.settingOn. Time helpers take millisecond timestamps and
 * return whole units, truncated.
 */
package com.cyretor.fauji_game;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cyretor.fauji_game.Activities.MainActivity;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class AppUtils {

    /**
     * Multiplies by the density and rounds; for example 10 dp at density 2.75 gives 27.5, which
     * rounds to 28 px.
     */
    public static int dpToPx(int dp) {
        Log.e("kdjhfskdfsdf", "device density " + MainActivity.density);
        return Math.round((float) dp * MainActivity.density);
    }

    /**
     * Finds the largest power of two that keeps both decoded sides at least the requested size.
     * For example, a 4000x3000 image with a 500x500 request has halves 2000x1500; 1500/2 = 750
     * still fits and 1500/4 = 375 does not, so the result is 4 and the image decodes at 1000x750.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        int inSampleSize = 1;
        // An image no larger than the request on both sides keeps 1 and decodes at full size.
        if (imageHeight > reqHeight || imageWidth > reqWidth) {
            int halfHeight = imageHeight / 2;
            int halfWidth = imageWidth / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth){ inSampleSize *= 2;}
        }
        return inSampleSize;
    }

    public static long elapsedSeconds(long startTime, long endTime) {
        // Whole seconds, truncated; negative when endTime is before startTime.
        return TimeUnit.MILLISECONDS.toSeconds(endTime - startTime);
    }

    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        try {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // This pass only fills outWidth and outHeight, without allocating pixels, so the
            // sample size can be chosen before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(res, resId, options);
            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeResource(res, resId, options);
        }catch (Exception e){
            // On any exception, the same two-pass decode runs on R.drawable.back_home, so the
            // caller gets that image instead; an exception there propagates.
            Log.e("kjdhsfjkdsfdsf", "this is error "+e.getMessage());
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(res, R.drawable.back_home, options);
            // Calculate inSampleSize
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeResource(res, R.drawable.back_home, options);
        }

    }

    /**
     * Builds, shows and returns a non-cancelable dialog that plays loading_bubble through Glide,
     * with the memory and disk caches skipped. The back button will not close it, so the caller
     * must keep the returned dialog and dismiss it.
     */
    public static AlertDialog showLoadingDialog(Activity activity){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialog_layout = inflater.inflate(R.layout.custom_progress_bar, null);
        ImageView gif_image = dialog_layout.findViewById(R.id.loading);
        com.bumptech.glide.Glide.with(activity).load(R.drawable.loading_bubble).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(gif_image);
        builder.setView(dialog_layout);
        AlertDialog dialog = builder.create();
        // The window is read after create(), once the dialog has one; the transparent background
        // leaves only the layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * Scales by powers of 1000 and appends k, M, G, T, P or E with one decimal. For example,
     * 1234567 gives log ratio 2.03, so exp is 2 and the result is "1.2 M". Values under 1000,
     * including negative ones, return their plain digits. String.format uses the default locale,
     * so the decimal mark can be a comma.
     */
    public static String formatCompactNumber(long count) {
        int unit = 1000;
        if (count < unit) return "" + count;
        int exp = (int) ((Math.log(count * 1.0) / Math.log(unit)));
        Log.e("kjhfkdsfsf", "this is life "+ String.format("%.1f %c", count / Math.pow(unit, exp), "kMGTPE".charAt(exp - 1)));
        return String.format("%.1f %c", count / Math.pow(unit, exp), "kMGTPE".charAt(exp - 1));
    }

    /**
     * Turns each non-digit into a space, trims, and collapses runs of spaces, so digit groups come
     * back separated by one space: "a12b3" gives "12 3". A string with no digits returns "-1".
     */
    public static String extractDigits(String src) {
        String digitString = "-1";
        digitString = src.replaceAll("[^\\d]", " ");
        digitString = digitString.trim();
        digitString = digitString.replaceAll(" +", " ");
        if (digitString.equals("")) digitString = "-1";
        return digitString;
    }

    /**
     * Whole days, truncated and then made non-negative, so 36 hours gives 1 in either argument
     * order.
     */
    public static long daysBetween(long startTime, long endTime) {
        long days = (endTime - startTime) / millisecondsPerDay;
        int numberOfDays = (int) days;
        return numberOfDays < 0 ? -numberOfDays : numberOfDays;
    }

    /**
     * Returns only the minutes left after whole days and hours are removed, so a gap of 1 day 2 h
     * 35 min returns 35. Because Java division truncates toward zero, a negative gap returns
     * negative minutes: -95 min gives -35.
     */
    public static long minutesBetween(long startTime, long endTime){
        long diff = endTime - startTime;
        int days = (int)(diff / millisecondsPerDay);
        diff -= days * millisecondsPerDay;
        int h = (int)(diff / (3600*1000));
        diff -= h*3600*1000;
        int m = (int)(diff / (60*1000));
        diff -= m*60*1000;
        return m;
    }

    /**
     * Returns the hours left after whole days are removed, made non-negative, so 1 day 2 h 35 min
     * gives 2.
     */
    public static long hoursBetween(long startTime, long endTime){
        long diff = endTime - startTime;
        int days = (int)(diff / millisecondsPerDay);
        diff -= days * millisecondsPerDay;
        int h = (int)(diff / (3600*1000));
        diff -= h*3600*1000;
        return h < 0 ? -h : h;
    }

    /**
     * Returns the first non-loopback address of the requested family, in interface enumeration
     * order. A colon marks an address as IPv6; IPv6 addresses lose their "%zone" suffix and are
     * upper-cased. Any exception, or no match, returns "".
     */
    public static String getIpAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }


    /**
     * Each character is drawn on its own from 62 letters and digits with SecureRandom; a count of
     * zero or less returns "".
     */
    public static String randomAlphanumeric(int count) {
        String value = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890abcdefghijklmnopqrstuvwxyz";
        Random rnd = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        while (count-- > 0) {
            sb.append(value.charAt(rnd.nextInt(value.length())));
        }
        return sb.toString();
    }

    /**
     * With a name, only the interface whose name matches, ignoring case, is examined; with null,
     * the first interface enumerated is used. Bytes come out as colon-separated upper-case hex, so
     * 0x0A, 0x1B gives "0A:1B". A chosen interface with no hardware address returns "" without
     * trying the others.
     */
    public static String getMacAddress(String interfaceName) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (interfaceName != null) {
                    if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;
                }
                byte[] mac = intf.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) buf.append(String.format("%02X:", aMac));
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * 86,400,000 ms; computed in int arithmetic, which fits.
     */
    private static final long millisecondsPerDay = 24 * 60 * 60 * 1000;


    public static void playClickSound(Context mContext) {
        AppPreferences preferences = new AppPreferences(mContext);
        // Sound plays only when the stored setting equals GameConfig.settingOn. A new
        // MediaPlayer is created on every call and released when the sound ends.
        if(preferences.getSoundOnOff() == GameConfig.settingOn) {
            MediaPlayer mediaPlayer = MediaPlayer.create(mContext, R.raw.click_water_dip);
            mediaPlayer.setLooping(false);
            mediaPlayer.setVolume(0.8f, 0.8f);
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        }
    }

    /**
     * Follows the same pattern as playClickSound, with the error clip.
     */
    public static void playEmptySound(Context mContext) {
        AppPreferences preferences = new AppPreferences(mContext);
        if(preferences.getSoundOnOff() == GameConfig.settingOn) {
            MediaPlayer mediaPlayer = MediaPlayer.create(mContext, R.raw.error_empty_sound);
            mediaPlayer.setLooping(false);
            mediaPlayer.setVolume(0.8f, 0.8f);
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        }
    }

    /**
     * The level-complete and magic clips play at 0.7 volume, against 0.8 for the click and error
     * clips.
     */
    public static void playLevelCompleteSound(Context mContext) {
        AppPreferences preferences = new AppPreferences(mContext);
        if(preferences.getSoundOnOff() == GameConfig.settingOn) {
            MediaPlayer mediaPlayer = MediaPlayer.create(mContext, R.raw.completed_level);
            mediaPlayer.setLooping(false);
            mediaPlayer.setVolume(0.7f, 0.7f);
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        }
    }

    public static void playMagicSound(Context mContext) {
        AppPreferences preferences = new AppPreferences(mContext);
        if(preferences.getSoundOnOff() == GameConfig.settingOn) {
            MediaPlayer mediaPlayer = MediaPlayer.create(mContext, R.raw.magic_sound);
            mediaPlayer.setLooping(false);
            mediaPlayer.setVolume(0.7f, 0.7f);
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        }
    }

    /**
     * Plays the same clip at the same volume as playClickSound.
     */
    public static void playClickSoundEffect(Context mContext) {
        AppPreferences preferences = new AppPreferences(mContext);
        if(preferences.getSoundOnOff() == GameConfig.settingOn) {
            MediaPlayer mediaPlayer = MediaPlayer.create(mContext, R.raw.click_water_dip);
            mediaPlayer.setLooping(false);
            mediaPlayer.setVolume(0.8f, 0.8f);
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        }
    }

    /**
     * Scales between 70% and 99% around a pivot slightly above centre, 1.2 s in each direction,
     * reversing without end. setAnimation attaches the animation without starting it, so it begins
     * on the view's next draw.
     */
    public static void startPulseAnimation(View view) {
        Animation pulse = new ScaleAnimation(
                .7f, .99f, // Start and end values for the X axis scaling
                .7f, .99f, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.45f); // Pivot point of Y scaling
        pulse.setDuration(1200);
        pulse.setRepeatCount(Animation.INFINITE);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setInterpolator(new AccelerateInterpolator());
        pulse.setAnimationListener(new AnimationCallback());
        view.setAnimation(pulse);
    }


    public static void showStyledToast(Context mContext, int style, String message, boolean isLong) {
        Toast toast;
        if (isLong) {
            toast = Toast.makeText(mContext, message, Toast.LENGTH_LONG);
        } else {
            toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        }
        int back_ground;
        // style 1 uses the green background, 0 the warning background, and any other value the
        // default one.
        if(style == 1){
            back_ground = R.drawable.toast_green_back_ground;
        }else {
            if (style == 0) {
                back_ground = R.drawable.toast_warning_back_ground;
            } else {
                back_ground = R.drawable.toast_back_ground;
            }
        }

        // Only a toast with a default view (older targets) is styled; without one the plain text
        // toast shows.
        View view = toast.getView();
        if (view != null) {
            view.setBackgroundResource(back_ground);
            TextView text = view.findViewById(android.R.id.message);
            text.setText(message);
            text.setPadding(25, 18, 25, 18);
            text.setGravity(Gravity.CENTER);
        }
        toast.show();
    }

    /**
     * Works like showStyledToast but always uses the default background and does not change the
     * text gravity.
     */
    public static void showToast(Context mContext, String text, boolean isLong) {
        Toast toast;
        if (isLong) {
            toast = Toast.makeText(mContext, text, Toast.LENGTH_LONG);
        } else {
            toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        }
        int back_ground = R.drawable.toast_back_ground;
        View view = toast.getView();
        if (view != null) {
            view.setBackgroundResource(back_ground);
            TextView textView = view.findViewById(android.R.id.message);
            textView.setText(text);
            textView.setPadding(25, 18, 25, 18);
        }
        toast.show();
    }

    public static void dismissDialog(Activity mActivity, AlertDialog dialog) {
        // The dialog must be non-null, or this throws.
        dialog.dismiss();
    }
}
