/*
 * Builds the subcategory screen from one inflated layout: a three-column grid of subcategories
 * and, inside a card, a vertical list of sounds. Only one of the two is visible at a time. The
 * class exposes the adapters' click streams as Observables of positions, lets callers replace the
 * adapter data, and flips between the two panes. The back button also flips between them. The
 * presenter drives this view and reads soundListView and context directly.
 */
package com.galteno.ui.keyboard.ime.subcategory.core;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.galteno.ui.keyboard.api.responsemodels.SoundBean;
import com.galteno.ui.keyboard.api.responsemodels.SubcategoryBean;
import com.galteno.ui.keyboard.ime.subcategory.grid.SoundsRecyclerAdapter;
import com.galteno.ui.keyboard.ime.subcategory.grid.SubcategoryRecyclerAdapter;

import java.util.ArrayList;

import rx.Observable;

public class SubcategoriesView {

    View rootView;
    @BindView(R.id.subcategoriesView)
    RecyclerView recyclerView;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.soundList)
    RecyclerView soundListView;
    @BindView(R.id.card_view)
    CardView soundsCardView;
    SubcategoryRecyclerAdapter subcategoryAdapter;
    SoundsRecyclerAdapter soundsAdapter;
    public Context context;

    public SubcategoriesView(Context context)
    {
        this.context = context;
        // The layout is inflated without a parent, and the root is handed out through view().
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_subcategory,null);
        // Binding must happen before any of the annotated fields below are used, because they stay
        // null until then.
        ButterKnife.bind(this,rootView);
        subcategoryAdapter = new SubcategoryRecyclerAdapter();
        soundsAdapter = new SoundsRecyclerAdapter();
        recyclerView.setAdapter(subcategoryAdapter);
        soundListView.setAdapter(soundsAdapter);
        LinearLayoutManager soundsLayoutManager = new LinearLayoutManager(context);
        soundListView.setLayoutManager(soundsLayoutManager);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(context,3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setVisibility(View.VISIBLE);
        // Starts with the grid shown and the sound card hidden, and toggleView relies on this
        // state to decide which way each flip goes.
        soundsCardView.setVisibility(View.GONE);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleView();
            }
        });
    }

    public void displayNoSoundToast()
    {
        Toast.makeText(context,"No Sounds Found Under this Catgeory",Toast.LENGTH_SHORT).show();
    }

    public Observable<Integer> itemClicks()
    {
        return subcategoryAdapter.observeClicks();
    }

    public Observable<Integer> playClick()
    {
        return soundsAdapter.playClick();
    }
    public Observable<Integer> selectClick()
    {
        return soundsAdapter.selectClick();
    }


    public void setListAdapter(ArrayList<SoundBean> sounds)
    {
        soundsAdapter.swapAdapter(sounds);
    }

    public void swapAdapter(ArrayList<SubcategoryBean> subcategories)
    {
        subcategoryAdapter.swapAdapter(subcategories);
    }

    public void toggleView()
    {
        // Only the grid's visibility is checked, and the card is always set to the opposite. The
        // two panes therefore stay mutually exclusive as long as nothing else changes them.
        if(recyclerView.getVisibility() == View.VISIBLE)
        {
            recyclerView.setVisibility(View.GONE);
            soundsCardView.setVisibility(View.VISIBLE);
        }
        else
        {
            recyclerView.setVisibility(View.VISIBLE);
            soundsCardView.setVisibility(View.GONE);

        }
    }
    public View view(){return rootView;}

}
