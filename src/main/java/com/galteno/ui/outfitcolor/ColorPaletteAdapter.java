/*
 * Turns a list of color strings into swatch cells, painting each cell with its parsed color and
 * tagging it with its position. A tapped cell's tag picks the color string. A
 * SuiteColorSelectionActivity host gets that color through applyColor; any other host opens the
 * body_style_activity route, passing the color and the host's class name. The host context is
 * captured from the first parent view and reused by every holder.
 */
package com.galteno.ui.outfitcolor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.navigation.ActivityRouter;
import com.galteno.ui.blabdecore.SuiteColorSelectionActivity;

import java.util.ArrayList;
import java.util.List;

public class ColorPaletteAdapter extends RecyclerView.Adapter<ColorPaletteAdapter.CustomViewHolder> {

    private Context context;
    private List<String> colors = new ArrayList<>();

    ColorPaletteAdapter() {
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder viewHolder, int i) {
        bindHolder(viewHolder, i);
    }

    public CustomViewHolder createHolder(ViewGroup parent, int viewType) {

        // The context is cached from the first parent. Both the layout choice below and every
        // click handler depend on it.
        if (context == null) {
            context = parent.getContext();
        }
        // A BodyColorPaletteActivity host gets the plain swatch layout; any other host gets the
        // apply variant.
        View view = context instanceof BodyColorPaletteActivity ? LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_color_palette, parent, false)
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_color_palette_apply, parent, false);
        return new CustomViewHolder(view);
    }

    public void bindHolder(CustomViewHolder holder, final int position) {
        try {
            // "#FF0000" parses to opaque red. An unparseable string throws
            // IllegalArgumentException, which is caught, so that cell keeps its previous
            // background and tag.
            int col = Color.parseColor(colors.get(position));
            holder.colorView.setBackgroundColor(col);
            holder.colorView.setTag(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The list is kept as passed, not copied, and notifyDataSetChanged rebinds every visible cell.
     * It must not be null, because getItemCount calls size on it.
     */
    public void setColors(List<String> colors) {
        this.colors = colors;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vw)
        View colorView;

        @OnClick(R.id.vw)
        public void gridColorsClick(View vw) {
            // The position comes from the tag that bindHolder set. It is unboxed back to an int
            // and used to index colors.
            int position = (int) vw.getTag();
            if (context instanceof SuiteColorSelectionActivity) {
                ((SuiteColorSelectionActivity) context).applyColor(colors.get(position));
            } else {
                Intent intent = ActivityRouter.intentFor(context, "body_style_activity");
                intent.putExtra("extra_color_palette_code", colors.get(position));
                intent.putExtra("extra_intent_type", context.getClass().getSimpleName());
                context.startActivity(intent);
            }
        }

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
