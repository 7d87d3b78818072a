/*
 * Binds one level cell and chooses its tap action from the saved progress. bind sets the number
 * and picks a star drawable from the level's stars. It then compares the level with the current
 * user level in AppPreferences. Higher levels show the lock and get a listener that only plays the
 * empty sound. All others show their stars and get a listener that opens GameLoadingScreen with
 * the level in the "next_level" extra.
 */
package com.cyretor.fauji_game.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.fauji_game.AppPreferences;
import com.cyretor.fauji_game.AppUtils;
import com.cyretor.fauji_game.GamePackage.GameLoadingScreen;
import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.model.Level;

/**
 * One cell of the level grid: the level number and its saved stars. Levels past the saved user
 * level show the lock and do not start; a tap on any other level starts the dart game at it
 * through the loading screen ("next_level").
 */
public class LevelViewHolder extends RecyclerView.ViewHolder {

    TextView levelNumber;
    ImageView starsImage;
    ImageView lockImage;

    public LevelViewHolder(View itemView) {
        super(itemView);
        levelNumber = itemView.findViewById(R.id.level_item_number);
        starsImage = itemView.findViewById(R.id.level_item_stars);
        lockImage = itemView.findViewById(R.id.level_item_lock);
    }

    public void bind(LevelViewHolder holder, final Activity activity, final Level level, int position, int mode) {
        holder.levelNumber.setText("" + level.getLevel());
        // Only 1, 2 and 3 have their own drawables. A count of 0, or any other value such as 4 or
        // -1, shows empty_star.
        if (level.getStars() == 3) {
            holder.starsImage.setImageResource(R.drawable.star_3);
        } else if (level.getStars() == 2) {
            holder.starsImage.setImageResource(R.drawable.star_2);
        } else if (level.getStars() == 1) {
            holder.starsImage.setImageResource(R.drawable.star_1);
        } else {
            holder.starsImage.setImageResource(R.drawable.empty_star);
        }
        // The preference is read on every bind, so progress saved since the last bind is used.
        // With a current user level of 5, level 5 opens and level 6 shows the lock.
        if (level.getLevel() > new AppPreferences(activity).getCurrentUserLevel()) {
            holder.lockImage.setVisibility(View.VISIBLE);
            holder.starsImage.setVisibility(View.GONE);
            // Both branches set a listener, so a recycled holder never keeps the previous cell's
            // tap action.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.playEmptySound(activity);
                }
            });
        } else {
            holder.lockImage.setVisibility(View.GONE);
            holder.starsImage.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppUtils.playClickSound(activity);
                    Intent intent = new Intent(activity, GameLoadingScreen.class);
                    // The loading screen reads this extra to know which level to start.
                    intent.putExtra("next_level", level.getLevel());
                    activity.startActivity(intent);
                }
            });
        }
    }
}
