/*
 * Shows one RecyclerView row for each CoinPack. Every row is inflated from the coin purchase
 * layout and held by a CoinViewHolder. The adapter only creates and binds rows. The holder's bind
 * gets the activity, the pack, its position and the fragment, so the row's look and click handling
 * are decided there. A null list counts as zero rows.
 */
package com.cyretor.fauji_game.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.model.CoinPack;
import com.cyretor.fauji_game.holder.CoinViewHolder;

import java.util.ArrayList;

public class CoinPurchaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Every position returns this one view type, so all rows share a single recycled pool.
     */
    private final int layoutType = 1;
    private ArrayList<CoinPack> coins;
    private Activity activity;
    private Fragment fragment;

    /**
     * The fragment is kept only so it can be passed to each row's holder when the row is
     * bound.
     */
    public CoinPurchaseAdapter(Activity activity, ArrayList<CoinPack> coins, Fragment fragment){
        this.coins = coins;
        this.activity = activity;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 rows, so RecyclerView never asks to bind a position and coins.get
        // is not reached.
        return coins != null ? coins.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return layoutType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever returns CoinViewHolders, so this check passes for every row
        // this adapter created.
        if(holder instanceof CoinViewHolder){
            CoinViewHolder viewHolder = (CoinViewHolder) holder;
            viewHolder.bind(viewHolder, activity, coins.get(position), position, fragment);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.coin_purchase_layout, parent, false);
        return new CoinViewHolder(view);
    }
}
