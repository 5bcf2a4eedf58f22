/*
 * RecyclerView adapter that shows a list of pre-created items, each row with a Glide-loaded face
 * image, a name and a price. onCreateViewHolder and onBindViewHolder delegate to createHolder and
 * bindHolder, and setItems swaps the list and rebinds every row. Glide and both click handlers
 * share the context captured from the first parent. The click handlers pass the tapped item and
 * its position to the hosting BlavtarPreviewActivity when that context is one.
 */
package com.galteno.ui.preblavtar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.responsemodels.PreCreatedBlavtarResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class PreBlavtarAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * The list starts empty, so getItemCount returns 0 before setItems. setItems keeps the
     * caller's list reference rather than a copy.
     */
    private List<PreCreatedBlavtarResponse.Result> items = new ArrayList<>();

    public CustomHolder createHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent only and then reused for Glide loads and
        // click dispatch in every later bind.
        if (context == null) {
            context = parent.getContext();
        }
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        return new CustomHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.pre_blavtar_items, parent, false));
    }

    public void bindHolder(final CustomHolder holder, final int position) {
        // The spinner is shown again on every bind because a recycled holder may still have it
        // hidden from an earlier row.
        holder.pb.setVisibility(View.VISIBLE);
        // Only the first face URL is loaded, so every item needs a non-empty face list, and the
        // placeholder shows until the load finishes.
        Glide.with(context).load(items.get(position).getFaces().get(0)).placeholder(R.drawable.userimage).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // The progress bar is hidden once an image is ready. Returning false lets
                // Glide still put the resource on the target itself.
                holder.pb.setVisibility(View.INVISIBLE);
                return false;
            }

            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide, and the progress bar is
                // hidden on this path too.
                holder.pb.setVisibility(View.INVISIBLE);
                return false;
            }
        }).into(holder.img);

        // The price is compared in its String.valueOf form; a value printing as 4.99 is shown as
        // "$4.99".
        String price = String.valueOf(items.get(position).getPrice());
        // A zero price is shown as free
        if (price.equals("0.0")) {
            holder.tvPrice.setText(R.string.free);
        } else {
            holder.tvPrice.setText("$" + price);
        }
        holder.tvName.setText(items.get(position).getName());
        // Positions are stored as tags so that the listeners read the row at click time. setItems
        // rebinds every row, which refreshes these tags.
        holder.tvPrice.setTag(position);
        holder.root.setTag(position);
        // A new listener is set on every bind and replaces the one left by any earlier row that
        // used this holder.
        holder.tvPrice.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = v.getId();
                        int position = (int) v.getTag();
                        PreCreatedBlavtarResponse.Result product = items.get(position);
                        // The id always matches here, since this listener is set only on tvPrice.
                        if (id == R.id.tv_purchase_price) {
                            int preCreatedId = items.get(position).getId();
                            if (context instanceof BlavtarPreviewActivity) {
                                ((BlavtarPreviewActivity) context).selectPreCreatedItem(items.get(position), position);
                            }
                        }
                    }
                }
        );

        // A tap anywhere on the row does the same as a tap on the price, without the id check.
        holder.root.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int id = v.getId();
                        int position = (int) v.getTag();
                        PreCreatedBlavtarResponse.Result product = items.get(position);
                        int preCreatedId = items.get(position).getId();
                        if (context instanceof BlavtarPreviewActivity) {
                            ((BlavtarPreviewActivity) context).selectPreCreatedItem(items.get(position), position);
                        }
                    }
                }
        );
    }

    /**
     * PreBlavtarAdapter$$ViewBinder routes clicks on tv_purchase_price to this method.
     */
    @OnClick
    public void purchaseClickHandle(View view) {

    }

    /**
     * notifyDataSetChanged rebinds all rows, so the images, prices and position tags all follow
     * the new list.
     */
    void setItems(List<PreCreatedBlavtarResponse.Result> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a CustomHolder.
        bindHolder((CustomHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter. ButterKnife.bind
     * in the constructor fills the annotated fields.
     */
    class CustomHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pre_blavatar_item_image)
        ImageView img;
        @BindView(R.id.tv_pre_blavatar_name)
        TextView tvName;
        @BindView(R.id.tv_purchase_price)
        TextView tvPrice;
        @BindView(R.id.root)
        LinearLayout root;
        @BindView(R.id.pb)
        ProgressBar pb;

        CustomHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
