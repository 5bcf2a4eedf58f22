/*
 * Shows BroadcastDraft items as thumbnails and hands the tapped one back to GalleryActivity.
 * setData supplies both the list and the activity and must come before the adapter is used, since
 * getItemCount and the click listener read them. onBindViewHolder picks a loader per item: items
 * whose getCount equals GalleryActivity.TYPE_IMAGE load the getImageUrl path as a local file, and
 * the rest load the getDescription path through a Glide file-descriptor decoder.
 */
package com.galteno.ui.createbroadcast;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.VideoBitmapDecoder;

import java.util.ArrayList;

public class AdapterMedia extends RecyclerView.Adapter<AdapterMedia.ViewHolder> {

    private ArrayList<BroadcastDraft> mediaItems;

    private GalleryActivity activity;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_media_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // getCount serves as the media type for this check.
        if (mediaItems.get(holder.getAdapterPosition()).getCount() == GalleryActivity.TYPE_IMAGE) {
            com.bumptech.glide.Glide.with(holder.imgThumbnail.getContext())
                    .load("file://" + mediaItems.get(holder.getAdapterPosition()).getImageUrl())
                    .thumbnail(0.5f)
                    .error(R.drawable.galteno)
                    .placeholder(R.drawable.galteno)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imgThumbnail);
        } else {

            String uri = "file://" + mediaItems.get(holder.getAdapterPosition()).getDescription();

            // Other media: thumbnail bitmap produced by a custom decoder
            com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool bitmapPool = com.bumptech.glide.Glide.get(holder.imgThumbnail.getContext()).getBitmapPool();
            VideoBitmapDecoder frameDecoder = new VideoBitmapDecoder(2000000);
            com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder decoder = new com.bumptech.glide.load.resource.bitmap.FileDescriptorBitmapDecoder(frameDecoder,
                    bitmapPool, DecodeFormat.PREFER_ARGB_8888);

            // asBitmap with videoDecoder routes loading through the decoder above; override(50,
            // 50) with centerCrop yields a 50 by 50 pixel square.
            com.bumptech.glide.Glide.with(holder.imgThumbnail.getContext())
                    .load(uri)
                    .asBitmap()
                    .error(R.drawable.galteno)
                    .placeholder(R.drawable.galteno)
                    .centerCrop()
                    .override(50, 50)
                    .videoDecoder(decoder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.imgThumbnail);

        }
    }

    public void setData(ArrayList<BroadcastDraft> mediaItems, GalleryActivity activity) {
        this.mediaItems = mediaItems;
        this.activity = activity;
        // Full refresh, because the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mediaItems.size() == 0 ? 0 : mediaItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgThumbnail)
        ImageView imgThumbnail;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skips clicks on a row that has been removed or is not yet laid out.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    activity.returnMediaItem(mediaItems.get(position));
                }
            });
        }
    }
}
