/*
 * Shows one season's levels as a two-column scrolling grid. The caller passes the list in through
 * setLevels, and onCreateView inflates the shared level-grid layout and binds the list to a
 * LevelListAdapter with LevelsFragment.seasonBoundary2 as its third argument.
 */
package com.cyretor.fauji_game.levels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyretor.fauji_game.R;
import com.cyretor.fauji_game.adapter.LevelListAdapter;
import com.cyretor.fauji_game.model.Level;
import com.cyretor.fauji_game.home.LevelsFragment;

import java.util.ArrayList;

public class SeasonThreeLevelGridFragment extends Fragment {
    private RecyclerView recyclerView;
    private LevelListAdapter adapter;
    /**
     * Starts empty, so the grid still builds, with no items, when setLevels is never called.
     */
    private ArrayList<Level> levels = new ArrayList<>();

    /**
     * Call this before the view is created, because only the list held when onCreateView runs is
     * handed to the adapter.
     */
    public void setLevels(ArrayList<Level> levels){
        this.levels = levels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.game_level_view_fragment,null);

        recyclerView = view.findViewById(R.id.level_recycler_view);
        //the recycler view's own size does not depend on the adapter contents
        recyclerView.setHasFixedSize(true);

        // RecyclerView keeps up to 20 off-screen item views ready for reuse without rebinding
        // them.
        recyclerView.setItemViewCacheSize(20);
        adapter = new LevelListAdapter(getActivity(), levels, LevelsFragment.seasonBoundary2);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(),2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // An empty list skips the refresh.
        if(levels.size() > 0){
            adapter.notifyDataSetChanged();
        }
        return view;
    }
}
