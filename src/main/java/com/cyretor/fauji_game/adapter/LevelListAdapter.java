/*
 * Fills a RecyclerView with Level rows. Each row is inflated from the individual level layout and
 * bound by a LevelViewHolder. The mode given to the constructor is stored unchanged and passed to
 * every bind, along with the activity, the level and its position. The adapter itself never
 * branches on mode, and a null list shows as empty.
 */
package com.cyretor.fauji_game.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.model.Level;
import com.cyretor.fauji_game.holder.LevelViewHolder;

import java.util.ArrayList;

public class LevelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * All positions share this single view type, so every row comes from one recycled pool.
     */
    private final int layoutType = 1;
    private ArrayList<Level> levels;
    private Activity activity;
    private int mode;

    public LevelListAdapter(Activity activity, ArrayList<Level> levels, int mode){
        this.levels = levels;
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return levels != null ? levels.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return layoutType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only LevelViewHolders, which onCreateViewHolder always returns, reach the bind call.
        if(holder instanceof LevelViewHolder){
            LevelViewHolder viewHolder = (LevelViewHolder) holder;
            viewHolder.bind(viewHolder, activity, levels.get(position), position, mode);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.individual_level_layout, parent, false);
        return new LevelViewHolder(view);
    }
}
