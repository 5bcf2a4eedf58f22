package com.galteno.customviews.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Common type of the row holders of an adapter with several row kinds.
 */
public abstract class AdapterViewHolder extends RecyclerView.ViewHolder {

    public AdapterViewHolder(View itemView) {
        super(itemView);
    }

}
