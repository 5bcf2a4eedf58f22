/*
 * Shows categories as rows of a circular icon and a name, highlighting the row at
 * selectedPosition. Tapping a row, or calling selectCategory, stores the position, asks
 * CategoriesActivity to open that category's id and redraws every row. setCategories and
 * setActivity must both be called first, because getItemCount reads the list and a selection calls
 * the activity.
 */
package com.galteno.ui.createbroadcast;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.galteno.apicalls.Hosts;
import com.galteno.ui.keyboard.api.responsemodels.CategoryBean;
import com.galteno.customviews.CropCircleTransformation;

import java.util.List;

public class AdapterCategories extends RecyclerView.Adapter<AdapterCategories.ViewHolder> {

    private List<CategoryBean> categories;

    private CategoriesActivity activity;

    /**
     * Starts at 0, so the first row is highlighted before any selection.
     */
    private int selectedPosition;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_categories_bottom, parent, false);
        return new ViewHolder(view);
    }

    public void selectCategory(int position) {
        selectedPosition = position;
        // Fails with an index error if position is outside the list.
        activity.goToCategory(categories.get(selectedPosition).getCategoryId());
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tvCategory.setText(categories.get(holder.getAdapterPosition()).getName());
        // Hides the divider under the last row only; e.g. with 4 categories only position 3 loses
        // it.
        if (position == getItemCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // Every other row is reset to the normal colour, since recycled views keep their previous
        // background.
        if (selectedPosition == holder.getAdapterPosition()) {
            holder.itemView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(holder.itemView.getContext(), R.color.category_hover));
        } else {
            holder.itemView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPrimaryDark));
        }
        // thumbnail(0.1f) first shows a tenth-size load, with userimage standing in while loading
        // and on error.
        com.bumptech.glide.Glide.with(holder.itemView.getContext())
                .load(Hosts.at(categories.get(holder.getAdapterPosition()).getIconPath()))
                .placeholder(R.drawable.userimage)
                .error(R.drawable.userimage)
                .thumbnail(0.1f)
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CropCircleTransformation(holder.itemView.getContext())})
                .into(holder.ivCategory);

    }

    public void setActivity(CategoriesActivity activity) {
        this.activity = activity;
    }

    public void setCategories(List<CategoryBean> categories) {
        // Does not notify; a caller replacing the list after display must trigger a refresh
        // itself.
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivCategory)
        ImageView ivCategory;

        @BindView(R.id.tvCategory)
        TextView tvCategory;

        @BindView(R.id.divider)
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selectedPosition = position;
                    activity.goToCategory(categories.get(selectedPosition).getCategoryId());
                    notifyDataSetChanged();
                }
            });
        }
    }
}
