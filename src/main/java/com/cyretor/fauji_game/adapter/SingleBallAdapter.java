/*
 * Lists Ball items in a RecyclerView. Each row inflates the single ball layout and is held by a
 * BallViewHolder, whose bind receives the activity, the ball and its position, so what a row shows
 * is decided in the holder. A null list yields zero rows, and then get is never reached.
 */
package com.cyretor.fauji_game.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.model.Ball;
import com.cyretor.fauji_game.holder.BallViewHolder;

import java.util.ArrayList;

public class SingleBallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One view type is returned for every position, so all ball rows recycle together.
     */
    private final int layoutType = 1;
    private ArrayList<Ball> balls;
    private Activity activity;

    public SingleBallAdapter(Activity activity, ArrayList<Ball> balls){
        this.balls = balls;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return balls != null ? balls.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return layoutType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only builds BallViewHolders, so every created row passes this check.
        if(holder instanceof BallViewHolder){
            BallViewHolder viewHolder = (BallViewHolder) holder;
            viewHolder.bind(viewHolder, activity, balls.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.individual_single_ball_layout, parent, false);
        return new BallViewHolder(view);
    }
}
