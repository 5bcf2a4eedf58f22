/*
 * Shows crop shapes in a RecyclerView and keeps a single selection among them. Each row loads the
 * item's selected or normal icon from assets through Glide. A tap clears every item's flag, sets
 * the tapped one, rebinds all rows, and asks the hosting MouthCroppingActivity to preview the
 * shape's overlay and mask. The adapter changes the CroppingItem objects in the list it was given,
 * so the caller sees the selection too.
 */
package com.galteno.imgcropping.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blab.galteno.R;
import com.galteno.imgcropping.model.CroppingItem;
import com.galteno.ui.userprofile.MouthCroppingActivity;
import com.bumptech.glide.Glide;

import java.util.List;

public class CroppingAdapter extends RecyclerView.Adapter<CroppingAdapter.CroppingViewHolder> {

    private List<CroppingItem> items;
    private Context context;
    /**
     * Turns the relative asset paths into URIs Glide can load; the mask path is passed to the
     * activity without it.
     */
    private String assetPrefix = "file:///android_asset/";

    public CroppingAdapter(List<CroppingItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public CroppingAdapter.CroppingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cropping, parent, false);
        return new CroppingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CroppingViewHolder holder, int position) {
        if (items.get(position).getSelected()) {
            Glide.with(context).
                    load(assetPrefix + items.get(position).getSelectedPath()).
                    into(holder.imageView);
        } else {
            Glide.with(context).
                    load(assetPrefix + items.get(position).getNormalPath()).
                    into(holder.imageView);
        }
        // The position is stored on the view because holders are reused, and onClick reads it back
        // to find the item.
        holder.imageView.setTag(position);
        // Binding the first row while it is still selected shows its preview, which gives the
        // default shape on start. This repeats whenever row 0 is rebound in that state.
        if(position==0 && items.get(0).getSelected()){
            if(context instanceof MouthCroppingActivity){
                String path = assetPrefix+items.get(0).getOverlayPath();
                String maskPath = items.get(0).getMaskPath();
                ((MouthCroppingActivity)context).showMouthPreview(path,maskPath);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class CroppingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;

        public CroppingViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.img_cropp);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Unboxes the tag set in onBindViewHolder.
            int selectedPos = (int) view.getTag();
            // Clearing every flag before setting one keeps exactly one item selected.
            // notifyDataSetChanged then rebinds all rows so their icons switch between normal and
            // selected.
            if (!items.get(selectedPos).getSelected()) {
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setSelected(false);
                }
                items.get(selectedPos).setSelected(true);
                notifyDataSetChanged();
            }
            // Runs even when the tapped item was already selected, so a repeat tap shows the
            // preview again.
            if(context instanceof MouthCroppingActivity){
                String path = assetPrefix+ items.get(selectedPos).getOverlayPath();
                String maskPath = items.get(selectedPos).getMaskPath();
                ((MouthCroppingActivity)context).showMouthPreview(path,maskPath);
            }
        }
    }

}
