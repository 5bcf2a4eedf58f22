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
import com.bumptech.glide.load.resource.bitmap.q;

import java.util.ArrayList;

/**
 * Gallery grid of drafts. setData must run before the list is laid out, since getItemCount reads
 * mediaItems.
 */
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

        // getCount is compared with TYPE_IMAGE to choose the path. Images load the file named by
        // getImageUrl, and other items load the one named by getDescription.
        if (mediaItems.get(holder.getAdapterPosition()).getCount() == GalleryActivity.TYPE_IMAGE) {
            com.bumptech.glide.i.b(holder.imgThumbnail.getContext())
                    .a("file://" + mediaItems.get(holder.getAdapterPosition()).getImageUrl())
                    .a(0.5f)
                    .b(R.drawable.galteno)
                    .a(R.drawable.galteno)
                    .c()
                    .a(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .a(holder.imgThumbnail);
        } else {

            String uri = "file://" + mediaItems.get(holder.getAdapterPosition()).getDescription();

            // Other media: thumbnail bitmap produced by a custom decoder
            com.bumptech.glide.load.engine.a.c_2 bitmapPool = com.bumptech.glide.i.a(holder.imgThumbnail.getContext()).a();
            q frameDecoder = new q(2000000);
            com.bumptech.glide.load.resource.bitmap.h decoder = new com.bumptech.glide.load.resource.bitmap.h(frameDecoder,
                    bitmapPool, DecodeFormat.PREFER_ARGB_8888);

            com.bumptech.glide.i.b(holder.imgThumbnail.getContext())
                    .a(uri)
                    .j()
                    .b(R.drawable.galteno)
                    .a(R.drawable.galteno)
                    .a()
                    .a(50, 50)
                    .b(decoder)
                    .a(DiskCacheStrategy.ALL)
                    .a(holder.imgThumbnail);

        }
    }

    /**
     * Replaces both the list and the activity, then refreshes everything. The list is kept as
     * given, not copied.
     */
    public void setData(ArrayList<BroadcastDraft> mediaItems, GalleryActivity activity) {
        this.mediaItems = mediaItems;
        this.activity = activity;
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
                    // Returns the tapped draft to the activity that supplied the list.
                    activity.returnMediaItem(mediaItems.get(getAdapterPosition()));
                }
            });
        }
    }
}
