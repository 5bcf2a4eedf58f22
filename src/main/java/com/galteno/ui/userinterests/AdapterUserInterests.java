/*
 * Shows a grid of user interests as toggle buttons and tracks which ones are selected. The list
 * comes in through setInterests. Each row's button flips the isSelected flag of its model on
 * click, tells the optional selection listener and redraws that row. Selection state lives only in
 * the model objects, so getSelectedInterests, getSelectedIdsJson and clearSelection all read or
 * reset those same flags. bindInterest resolves colours with the context field that
 * inflateViewHolder stores.
 */
package com.galteno.ui.userinterests;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.galteno.apicalls.responsemodels.UserInterestsModel;
import com.galteno.utils.Callbacks;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AdapterUserInterests extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty rather than null, so getItemCount returns 0 before any data arrives;
     * setInterests may still replace it with null, which getItemCount also treats as 0.
     */
    private List<UserInterestsModel> interests = new ArrayList<>();
    private Callbacks.ErrorCallback selectionListener;
    private Context context;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindInterest((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return interests == null ? 0 : interests.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Kept for bindInterest, which needs a context to resolve text colours.
        context = parent.getContext();
        View viewInterest = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_interest, parent, false);
        return new ViewHolder(viewInterest);
    }

    public List<UserInterestsModel> getSelectedInterests() {
        List<UserInterestsModel> selection = new ArrayList<>();
        for (UserInterestsModel interest : interests) {
            // isIsSelected is the model's selection flag, toggled by the row button's click
            // listener.
            if (interest.isIsSelected()) {
                selection.add(interest);
            }
        }
        return selection;
    }

    public void bindInterest(ViewHolder holder, final int position) {
        // Reads the row through the holder's adapter position, not the position argument.
        holder.buttonInterest.setText(interests.get(holder.getAdapterPosition()).getName());
        if (interests.get(holder.getAdapterPosition()).isIsSelected()) {
            holder.buttonInterest.setBackgroundResource(R.drawable.green_btn);
            holder.buttonInterest.setTextColor(android.support.v4.content.ContextCompat.getColor(context, android.R.color.white));
        } else {
            holder.buttonInterest.setBackgroundResource(R.drawable.white_btn);
            holder.buttonInterest.setTextColor(android.support.v4.content.ContextCompat.getColor(context, android.R.color.black));
        }
    }


    public void setSelectionListener(Callbacks.ErrorCallback selectionListener) {
        this.selectionListener = selectionListener;
    }

    public void setInterests(List<UserInterestsModel> interests) {
        this.interests = interests;
        notifyDataSetChanged();
    }

    /**
     * Example: if the selected interests have ids 3 and 7, Gson yields the JSON array [3,7]. With
     * none selected the result is an empty string, and with a null list it is null.
     */
    public String getSelectedIdsJson() {
        if (interests == null) {
            return null;
        }
        List<Integer> ids = new ArrayList<>();
        for (UserInterestsModel interest : interests) {
            if (interest.isIsSelected()) {
                ids.add(interest.getID());
            }
        }
        if (ids.isEmpty()) {
            return "";
        } else {
            return new Gson().toJson(ids);
        }
    }

    public void clearSelection() {
        for (UserInterestsModel interest : interests) {
            if (interest.isIsSelected()) {
                interest.setIsSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.buttonInterest)
        Button buttonInterest;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            buttonInterest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = getAdapterPosition();
                    // NO_POSITION means the holder is no longer tied to an adapter item, so there
                    // is no model to toggle.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }

                    if (interests.get(position).isIsSelected()) {
                        interests.get(position).setIsSelected(false);
                    } else {
                        interests.get(position).setIsSelected(true);
                    }
                    if (selectionListener != null) {
                        // The listener receives the toggled item's id and name after its flag has
                        // already been flipped.
                        selectionListener.onError(interests.get(position).getID(),
                                interests.get(position).getName());
                    }
                    // Redraws only this row, so bindInterest applies the colours for the new
                    // state.
                    notifyItemChanged(position);
                }
            });
        }
    }
}
