/*
 * Shows a list of color strings as a grid of square swatches and reports which color was tapped.
 * setColors replaces the list and redraws. createColorViewHolder inflates and sizes each cell.
 * bindColor paints a cell and tags it with its position. The holder's click handler reads that tag
 * back, looks up the string in the same list, and passes it to the listener if one is set.
 */
package com.galteno.ui.blabdecore;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blab.galteno.R;

import java.util.List;

public class DecoreColorPaletteAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> colors;
    private ColorSelectionListener listener;

    /**
     * No argument is set here, so setColors must run before the RecyclerView asks for items,
     * because getItemCount and bindColor read colors directly.
     */
    DecoreColorPaletteAdapter() {}

    public interface ColorSelectionListener {
        void onColorSelected(String color);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ColorPaletteViewHolder.
        bindColor((ColorPaletteViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createColorViewHolder(parent, viewType);
    }

    public class ColorPaletteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vw)
        View vw;

        public ColorPaletteViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @OnClick(R.id.vw)
        public void gridColorsClick(View v) {
            // The tag holds the adapter position set in bindColor.
            int index = (int) v.getTag();
            // The tag is the position from the last bind, so after setColors the index stays valid
            // only because notifyDataSetChanged rebinds every cell.
            if (listener != null) listener.onColorSelected(colors.get(index));
        }
    }

    public ColorPaletteViewHolder createColorViewHolder(ViewGroup parent, int viewType) {
        // context is filled once, from the first parent seen.
        if (context == null) context = parent.getContext();
        View view =
            LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_color_palette, parent, false);
        View v = view.findViewById(R.id.vw);
        // Padding and size are raw pixels, so each swatch is 100 by 100 px inside a 6 px inset on
        // any screen density.
        v.setPadding(6, 6, 6, 6);
        v.setLayoutParams(new LinearLayout.LayoutParams(100, 100));
        return new ColorPaletteViewHolder(view);
    }

    public void bindColor(ColorPaletteViewHolder holder, int position) {
        // parseColor takes forms such as "#FF0000" (opaque red) or "#80FF0000" (half-transparent
        // red) and throws IllegalArgumentException for a string it cannot read.
        int color = Color.parseColor(colors.get(position));
        holder.vw.setBackgroundColor(color);
        // Boxed as an Integer, which gridColorsClick unboxes with its (int) cast.
        holder.vw.setTag(position);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
        // Triggers a full rebind, which refreshes both the swatch colors and the position tags.
        this.notifyDataSetChanged();
    }
}
