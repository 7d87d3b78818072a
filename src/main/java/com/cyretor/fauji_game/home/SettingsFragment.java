/*
 * Settings screen with paired buttons for sound on and off, music on and off, and a slide or tilt
 * steering choice. onCreateView inflates the layout, loads the stored preferences, finds the six
 * buttons and attaches one listener to each. It then highlights the chosen option of each pair.
 * The listeners live in separate classes and change this fragment's public settings and button
 * fields directly.
 */
package com.cyretor.fauji_game.home;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cyretor.fauji_game.GameConfig;
import com.cyretor.fauji_game.R;

public class SettingsFragment extends androidx.fragment.app.Fragment {
    Activity activity;
    public LinearLayout offMusicButton;
    public LinearLayout offSoundButton;
    public LinearLayout onMusicButton;
    public LinearLayout onSoundButton;
    public LinearLayout slideSelectButton;
    /**
     * Created in onCreateView from the host activity; it is read here for the first highlighting
     * and written by the button listeners.
     */
    public com.cyretor.fauji_game.AppPreferences settings;
    public LinearLayout tiltSelectButton;

    /**
     * Needs bindViews to have run first, since each button field is still null before it.
     */
    private void bindClickListeners() {
        slideSelectButton.setOnClickListener(new SlideSelectClickListener(this));
        tiltSelectButton.setOnClickListener(new TiltSelectClickListener(this));
        onMusicButton.setOnClickListener(new OnMusicClickListener(this));
        offMusicButton.setOnClickListener(new OffMusicClickListener(this));
        offSoundButton.setOnClickListener(new OffSoundClickListener(this));
        onSoundButton.setOnClickListener(new OnSoundClickListener(this));
    }

    private void bindViews(View view) {
        this.slideSelectButton = view.findViewById(R.id.slide_select);
        this.tiltSelectButton = view.findViewById(R.id.tilt_select);
        this.onMusicButton = view.findViewById(R.id.on_music);
        this.offMusicButton = view.findViewById(R.id.off_music);
        this.onSoundButton = view.findViewById(R.id.on_sound);
        this.offSoundButton = view.findViewById(R.id.off_sound);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layout is inflated with no parent view.
        View view = layoutInflater.inflate(R.layout.setting_screen_fragment, null);
        this.settings = new com.cyretor.fauji_game.AppPreferences(getActivity());
        bindViews(view);
        bindClickListeners();
        this.activity = getActivity();
        Log.e("jkhsdfsdf", "this is steearing " + this.settings.getStaffSteering());
        // The selected option of each pair gets blue_rect_btn and the other gets empty_rectangle;
        // any value other than settingOn counts as off.
        if (this.settings.getSoundOnOff() == GameConfig.settingOn) {
            this.onSoundButton.setBackgroundResource(R.drawable.blue_rect_btn);
            this.offSoundButton.setBackgroundResource(R.drawable.empty_rectangle);
        } else {
            this.offSoundButton.setBackgroundResource(R.drawable.blue_rect_btn);
            this.onSoundButton.setBackgroundResource(R.drawable.empty_rectangle);
        }
        if (this.settings.getMusicOnOff() == GameConfig.settingOn) {
            this.onMusicButton.setBackgroundResource(R.drawable.blue_rect_btn);
            this.offMusicButton.setBackgroundResource(R.drawable.empty_rectangle);
        } else {
            this.offMusicButton.setBackgroundResource(R.drawable.blue_rect_btn);
            this.onMusicButton.setBackgroundResource(R.drawable.empty_rectangle);
        }
        // A staff steering value of settingOn selects slide, and any other value selects tilt.
        if (this.settings.getStaffSteering() == GameConfig.settingOn) {
            this.slideSelectButton.setBackgroundResource(R.drawable.blue_rect_btn);
            this.tiltSelectButton.setBackgroundResource(R.drawable.empty_rectangle);
        } else {
            this.tiltSelectButton.setBackgroundResource(R.drawable.blue_rect_btn);
            this.slideSelectButton.setBackgroundResource(R.drawable.empty_rectangle);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return view;
    }
}
