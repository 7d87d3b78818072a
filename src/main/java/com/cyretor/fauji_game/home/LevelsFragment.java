/*
 * Shows the game's levels grouped into eight seasons of up to 100 levels each. onCreateView loads
 * every level from GameDatabase, sets up the child fragment manager, reads the saved season index
 * and calls showSeason. showSeason copies that season's slice of the list into a new grid fragment
 * and swaps it into the holder. The season arrow listeners change currentSeason and call
 * showSeason again, so levels and fragmentManager must be set before the first call.
 */
package com.cyretor.fauji_game.home;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.model.Level;
import com.cyretor.fauji_game.database.GameDatabase;
import com.cyretor.fauji_game.levels.SeasonThreeLevelGridFragment;
import com.cyretor.fauji_game.levels.SeasonTwoLevelGridFragment;
import com.cyretor.fauji_game.levels.SeasonFourLevelGridFragment;
import com.cyretor.fauji_game.levels.SeasonEightLevelGridFragment;
import com.cyretor.fauji_game.levels.SeasonSixLevelGridFragment;
import com.cyretor.fauji_game.levels.SeasonSevenLevelGridFragment;
import com.cyretor.fauji_game.levels.SeasonOneLevelGridFragment;
import com.cyretor.fauji_game.levels.SeasonFiveLevelGridFragment;

import java.util.ArrayList;

public class LevelsFragment extends Fragment {


    @SuppressWarnings("FieldCanBeLocal")
    private RelativeLayout titleHeading;

    private ImageView leftClickButton;
    private ImageView rightClickButton;
    private TextView titleText;
    private LinearLayout fragmentHolder;
    /**
     * Every level in the order the database returns them; showSeason slices it by list index.
     */
    ArrayList<Level> levels = new ArrayList<>();
    private AppPreferences gameData;
    androidx.fragment.app.FragmentManager fragmentManager;
    /**
     * A fresh transaction is begun for each showSeason call, because a committed transaction can't
     * be reused.
     */
    androidx.fragment.app.FragmentTransaction fragmentTransaction;
    /**
     * Index 0 to 7 selects a season. Any other value makes showSeason return without changing the
     * screen, and the arrow listeners keep the index inside 0 to 7.
     */
    int currentSeason = 0;
    /**
     * Season n, counting from 0, covers list indices from the previous boundary, or 0 for the
     * first season, up to but not including its own: season 2 covers indices 200 to 299. These
     * fields are public, static and mutable, so a change affects every instance.
     */
    public static int seasonBoundary1 = 100;
    public static int seasonBoundary2 = 200;
    public static int seasonBoundary3 = 300;
    public static int seasonBoundary4 = 400;
    public static int seasonBoundary5 = 500;
    public static int seasonBoundary6 = 600;
    public static int seasonBoundary7 = 700;
    public static int seasonBoundary8 = 800;

    /**
     * Only delegates to the superclass.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void setArrowListeners() {

        leftClickButton.setOnClickListener(new PreviousSeasonListener(this));
        rightClickButton.setOnClickListener(new NextSeasonListener(this));

    }


    private void bindViews(View view) {

        titleHeading = view.findViewById(R.id.title_heading);
        leftClickButton = view.findViewById(R.id.left_click);
        titleText = view.findViewById(R.id.title_text);
        rightClickButton = view.findViewById(R.id.right_click);
        fragmentHolder = view.findViewById(R.id.level_fragment_holder);
    }

    /**
     * Each branch sets the title, picks the grid fragment class and tag for the season, and copies
     * that season's slice of levels into a new list before handing it over.
     */
    final void showSeason() {

        Log.e("kjdhfkjfss", "this is current fragment selection " + currentSeason);
        Fragment currentSeasonFragment;
        String tag;

        if (currentSeason == 0) {
            titleText.setText("Season First");

            fragmentTransaction = fragmentManager.beginTransaction();

            currentSeasonFragment = new SeasonOneLevelGridFragment();
            tag = "first_season";
            ArrayList<Level> levels = new ArrayList<>();

            for (int i = 0; i < seasonBoundary1; i++) {
                // The size check clips the slice: with 250 levels, the third season gets indices
                // 200 to 249, 50 levels, and the fourth gets an empty list.
                if (i < this.levels.size()) {
                    levels.add(this.levels.get(i));
                }
            }

            ((SeasonOneLevelGridFragment) currentSeasonFragment).setLevels(levels);
        } else if (currentSeason == 1) {
            titleText.setText("Season Second");
            fragmentTransaction = fragmentManager.beginTransaction();

            currentSeasonFragment = new SeasonTwoLevelGridFragment();
            tag = "second_season";
            ArrayList<Level> levels = new ArrayList<>();

            for (int i = seasonBoundary1; i < seasonBoundary2; i++) {

                if (i < this.levels.size()) {

                    levels.add(this.levels.get(i));
                }
            }

            ((SeasonTwoLevelGridFragment) currentSeasonFragment).setLevels(levels);

        } else if (currentSeason == 2) {
            titleText.setText("Season Third");
            fragmentTransaction = fragmentManager.beginTransaction();

            currentSeasonFragment = new SeasonThreeLevelGridFragment();
            tag = "third_season";
            ArrayList<Level> levels = new ArrayList<>();

            for (int i = seasonBoundary2; i < seasonBoundary3; i++) {
                if (i < this.levels.size()) {
                    levels.add(this.levels.get(i));
                }
            }
            ((SeasonThreeLevelGridFragment) currentSeasonFragment).setLevels(levels);
        } else if (currentSeason == 3) {
            titleText.setText("Season Fourth");
            fragmentTransaction = fragmentManager.beginTransaction();

            currentSeasonFragment = new SeasonFourLevelGridFragment();
            tag = "fourth_season";
            ArrayList<Level> levels = new ArrayList<>();

            for (int i = seasonBoundary3; i < seasonBoundary4; i++) {
                if (i < this.levels.size()) {
                    levels.add(this.levels.get(i));
                }
            }

            ((SeasonFourLevelGridFragment) currentSeasonFragment).setLevels(levels);
        } else if (currentSeason == 4) {
            titleText.setText("Season Fifth");
            fragmentTransaction = fragmentManager.beginTransaction();

            currentSeasonFragment = new SeasonFiveLevelGridFragment();
            tag = "fifth_season";
            ArrayList<Level> levels = new ArrayList<>();

            for (int i = seasonBoundary4; i < seasonBoundary5; i++) {
                if (i < this.levels.size()) {
                    levels.add(this.levels.get(i));
                }
            }
            ((SeasonFiveLevelGridFragment) currentSeasonFragment).setLevels(levels);
        } else if (currentSeason == 5) {
            titleText.setText("Season six");
            fragmentTransaction = fragmentManager.beginTransaction();

            currentSeasonFragment = new SeasonSixLevelGridFragment();
            tag = "six_season";
            ArrayList<Level> levels = new ArrayList<>();

            for (int i = seasonBoundary5; i < seasonBoundary6; i++) {
                if (i < this.levels.size()) {
                    levels.add(this.levels.get(i));
                }
            }
            ((SeasonSixLevelGridFragment) currentSeasonFragment).setLevels(levels);

        } else if (currentSeason == 6) {
            titleText.setText("Season sEVEN");
            fragmentTransaction = fragmentManager.beginTransaction();

            currentSeasonFragment = new SeasonSevenLevelGridFragment();
            tag = "seven_season";
            ArrayList<Level> levels = new ArrayList<>();

            for (int i = seasonBoundary6; i < seasonBoundary7; i++) {
                if (i < this.levels.size()) {
                    levels.add(this.levels.get(i));
                }
            }
            ((SeasonSevenLevelGridFragment) currentSeasonFragment).setLevels(levels);

        } else if (currentSeason == 7) {
            titleText.setText("Season EIGHT ");
            fragmentTransaction = fragmentManager.beginTransaction();

            currentSeasonFragment = new SeasonEightLevelGridFragment();
            tag = "eight_season";
            ArrayList<Level> levels = new ArrayList<>();

            for (int i = seasonBoundary7; i < seasonBoundary8; i++) {
                if (i < this.levels.size()) {
                    levels.add(this.levels.get(i));
                }
            }
            ((SeasonEightLevelGridFragment) currentSeasonFragment).setLevels(levels);

        } else {
            // Out-of-range index: the title and the holder keep whatever they showed before.
            return;
        }

        // Replace removes the previous season's grid from the holder. commit schedules the change
        // rather than running it at once.
        fragmentTransaction.replace(R.id.level_fragment_holder, currentSeasonFragment, tag);
        fragmentTransaction.commit();

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View createdLayout = inflater.inflate(R.layout.activity_game_levels_screen, null);
        bindViews(createdLayout);
        setArrowListeners();
        GameDatabase mGameDatabase = new GameDatabase(getActivity());
        this.gameData = new AppPreferences(getActivity());
        levels = mGameDatabase.getAllLevels();
        // Child manager, because the grid is placed inside this fragment's own layout.
        this.fragmentManager = getChildFragmentManager();
        // The saved season decides which grid shows first; a value outside 0 to 7 leaves the
        // holder empty.
        currentSeason = gameData.getCurrentSelectedSeason();
        showSeason();
        return createdLayout;

    }
}
