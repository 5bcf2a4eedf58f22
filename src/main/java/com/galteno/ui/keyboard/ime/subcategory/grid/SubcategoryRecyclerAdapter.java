/*
 * Shows a grid of SubcategoryBean items, each with its name and a circular icon loaded through
 * Glide, and reports taps on whole rows as adapter positions through one PublishSubject exposed by
 * observeClicks. swapAdapter replaces the list and triggers a full rebind, after which
 * onBindViewHolder hands each bean to ViewHolder.bind.
 */
package com.galteno.ui.keyboard.ime.subcategory.grid;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.galteno.apicalls.Hosts;
import com.galteno.ui.keyboard.api.responsemodels.SubcategoryBean;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SubcategoryRecyclerAdapter  extends RecyclerView.Adapter<SubcategoryRecyclerAdapter.ViewHolder> {
    /**
     * Shared by every holder; as a PublishSubject it replays no earlier taps to new subscribers.
     */
    private final rx.subjects.PublishSubject<Integer> itemClicks  = rx.subjects.PublishSubject.create();
    ArrayList<SubcategoryBean> subcategoryBeans =new ArrayList<>();
    @Override
    public int getItemCount() {
        // A null or empty list both yield 0 items.
        return subcategoryBeans!=null &&  subcategoryBeans.size()>0 ? subcategoryBeans.size() : 0;
    }

    public rx.Observable<Integer> observeClicks() {
        return itemClicks;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bind(subcategoryBeans.get(position));
    }

    @Override
    public SubcategoryRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.subcategory_item, parent, false);
        return new ViewHolder(view,itemClicks);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        public View view;
        @BindView(R.id.subcategoryImage)
        public ImageView subcategory;

        @BindView(R.id.subCategoryName)
        public TextView subCategoryName;

        public ViewHolder(View itemView,rx.subjects.PublishSubject<Integer> itemClicksP) {
            super(itemView);

            view = itemView;
            // The whole row is made clickable and focusable, so a tap anywhere on it emits; the
            // position is read when the tap happens and NO_POSITION is skipped.
            view.setClickable(true);
            view.setFocusable(true);
            ButterKnife.bind(this, view);
            view.setOnClickListener(view -> {
                int position = getAdapterPosition();
                Log.d("adapter position", position + "");
                if (position != RecyclerView.NO_POSITION) {
                    itemClicksP.onNext(position);
                }
            });
        }


        void bind(SubcategoryBean subcategoryBean) {
            subCategoryName.setText(subcategoryBean.getName());
           // The icon is requested as a bitmap from Hosts.at applied to the bean's icon path,
           // center-cropped and scaled to 100 by 100, with ic_wallpaper shown until it arrives.
           Glide.with(view.getContext())
                    .load(Hosts.at(subcategoryBean.getIconPath()))
                    .asBitmap().centerCrop()
                    .placeholder(ContextCompat.getDrawable(view.getContext(),
                            R.drawable.ic_wallpaper))
                    .override(100, 100).centerCrop()
                    .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(subcategory) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // Overriding setResource replaces the plain bitmap with a circular
                            // RoundedBitmapDrawable, so the icon appears round.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(view.getContext().getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            subcategory.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }


    }

    /**
     *swaps current list of subcategory with new one
     * @param subcategoryBeans list of subcategory bean
     */
    public void swapAdapter(ArrayList<SubcategoryBean> subcategoryBeans) {
        // addAll copies the elements into the adapter's own list, so later changes to the caller's
        // list do not alter the rows; notifyDataSetChanged then rebinds every visible row.
        this.subcategoryBeans.clear();
        this.subcategoryBeans.addAll(subcategoryBeans);
        notifyDataSetChanged();
    }
}
