package com.cyretor.fauji_game.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.model.Ball;

/**
 * One ball of the puzzle strip: the ball in its colour with the hits left on it. A completed ball
 * stays in the strip, faded; the ball being played is boxed.
 */
public class BallViewHolder extends RecyclerView.ViewHolder {

    ImageView ballImage;
    TextView hitsText;

    public BallViewHolder(View itemView) {
        super(itemView);
        ballImage = itemView.findViewById(R.id.ball_item_image);
        hitsText = itemView.findViewById(R.id.ball_item_hits);
    }

    /**
     * Alpha and background are set in both branches because a recycled view keeps whatever the
     * previous ball left.
     */
    public void bind(BallViewHolder holder, Activity activity, Ball ball, int position) {
        // The ball's colour is applied as a tint on the same image.
        holder.ballImage.setColorFilter(ball.getBallColor());
        holder.hitsText.setText("" + ball.getHitsLeft());
        if (ball.isCompleted()) {
            holder.itemView.setAlpha(0.4f);
        } else {
            holder.itemView.setAlpha(1f);
        }
        if (ball.isActive()) {
            holder.itemView.setBackgroundResource(R.drawable.green_selected_box);
        } else {
            holder.itemView.setBackground(null);
        }
    }
}
