/*
 * Turns a list of Gun objects into weapon rows. The constructor creates one Typeface from the
 * asset font file and keeps it for the adapter's lifetime, so binds reuse it and do not read the
 * asset again. The category and fragment are only stored and forwarded to each row. A null list
 * counts as zero rows.
 */
package com.cyretor.fauji_game.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.model.Gun;
import com.cyretor.fauji_game.holder.WeaponViewHolder;

import java.util.ArrayList;

/**
 * Adapter for the weapon list; every row uses one layout and a WeaponViewHolder, and binding
 * passes the category, font and fragment through to the holder.
 */
public class WeaponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This same view type is returned for every position, so all weapon rows share one recycled
     * pool.
     */
    private final int layoutType = 1;
    private ArrayList<Gun> weapons;
    private Activity activity;
    private int category;
    /**
     * The font is package-visible, unlike the other fields, and one instance is shared by every
     * row through bind.
     */
    Typeface font;
    private Fragment fragment;

    public WeaponListAdapter(Activity activity, ArrayList<Gun> weapons, int category, Fragment fragment){
        this.weapons = weapons;
        this.activity = activity;
        this.category = category;
        this.font = Typeface.createFromAsset(activity.getAssets(), "fonts/blkcherry.ttf");
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 rows, so weapons.get in onBindViewHolder is not reached.
        return weapons != null ? weapons.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return layoutType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder always returns a WeaponViewHolder, so every row it made is bound
        // here.
        if(holder instanceof WeaponViewHolder){
            WeaponViewHolder viewHolder = (WeaponViewHolder) holder;
            viewHolder.bind(viewHolder, activity, weapons.get(position), position, category, font, fragment);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.individual_weapon_layout, parent, false);
        return new WeaponViewHolder(view);
    }
}
