/*
 * Shows the sticker packages offered for purchase as a grid and opens a preview screen for the
 * package the user taps. In onCreate the activity attaches itself as the presenter's view and
 * requests the packages. The result arrives in showStickerPackages, which replaces the package
 * list and the adapter. For each cell the inner adapter loads the package image with Glide and
 * shows the price and name. A tap on a cell gathers the package's files that are not cached
 * locally and starts StickerPreviewPurchaseActivity with them, together with the price, the name
 * and the package itself. Leaving the screen by back or by the up arrow posts an UpdateSticker
 * event first.
 */
package com.galteno.ui.blabdecore;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.model.AccessoriesPackages;
import com.galteno.model.accessories.File;
import com.galteno.model.inapp.PurchaseFile;
import com.galteno.model.inapp.Result;
import com.galteno.sticker.models.db.StickerRepository;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

public class StickerPurchaseActivity extends BaseActivity implements StickerPackagesView {

    /**
     * Static, so the value set through setListener is shared by every instance of this activity
     * and lasts as long as the class stays loaded.
     */
    private static StickerPurchaseListener listener;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private ArrayList<Object> items = new ArrayList<>();

    /**
     * Assigned by injectDependencies, which goes through the application injector. It must be set
     * before onCreate calls attachView on it.
     */
    StickerPackagesPresenter presenter;

    /**
     * Starts empty so that onCreate can create an adapter with zero items before any data arrives.
     */
    private List<Result> packages = new ArrayList<>();
    private StickerPurchaseAdapter adapter;


    public static void setListener(StickerPurchaseListener listener) {
        StickerPurchaseActivity.listener = listener;
    }

    /**
     * Requires toolbar to be bound already, because the toolbar becomes the support action bar
     * before getSupportActionBar is used. setTitle(null) clears the title text. SRC_ATOP tints the
     * back arrow drawable white while keeping its shape.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(null);
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_action_back);
        upArrow.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }

    /**
     * Tells other listeners on the global event bus that stickers should be refreshed. It is
     * called before the activity closes through either back or up.
     */
    private void postStickerUpdate() {
        GaltenoEvent.UpdateSticker event = new GaltenoEvent.UpdateSticker();
        event.setToUpdate(true);
        GlobalEvent.getDefault().post(event);
    }

    /**
     * Replaces the package list with the presenter's result and builds a new adapter on it. A null
     * result from getResult would fail later, in getItemCount.
     */
    @Override
    public void showStickerPackages(AccessoriesPackages stickerPackages) {
        packages = stickerPackages.getResult();
        recyclerView.setVisibility(View.VISIBLE);
        adapter = new StickerPurchaseAdapter(packages);
        // Switches the grid to 3 columns, while onCreate set up 4 columns for the empty list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(Exception e) {
        displayMessage(e.getMessage());
    }

    @Override
    public void showError(Throwable error) {
        displayMessage(error.getMessage());
    }

    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sticker_purchase;
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * Posts the update event before the default back handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        postStickerUpdate();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();

        ChatRealmManager.getInstance(this);
        // Attaches this activity as the presenter's view before the load request, so the presenter
        // has a view to send results and errors to.
        presenter.attachView(this);

        // Shows an empty grid right away; getItemCount is 0 until showStickerPackages replaces the
        // adapter.
        adapter = new StickerPurchaseAdapter(packages);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);

        presenter.loadStickerPackages();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles only the home (up) item itself: it posts the update event and finishes. Every item,
     * home included, is still passed on to super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            postStickerUpdate();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public interface StickerPurchaseListener {

    }

    /**
     * Grid adapter over its own reference to the package list; this field hides the activity's
     * packages field of the same name.
     */
    public class StickerPurchaseAdapter extends RecyclerView.Adapter {

        private List<Result> packages;

        public StickerPurchaseAdapter(List<Result> packageList) {
            packages = packageList;

        }


        /**
         * Works on one package per tap. Example: if a package has two accessories with three files
         * in total and one of those files is already cached, two PurchaseFile entries reach the
         * preview screen.
         */
        private void openPreview(int position) {
            // A new repository is created and initialised on every tap; it is only used for the
            // cache checks below.
            StickerRepository repository = new StickerRepository();
            repository.init();
            View contentView = getLayoutInflater().inflate(R.layout.content_sticker_purchase, null);
            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
            recyclerView.setVisibility(View.VISIBLE);
            List<com.galteno.model.accessories.Result> accesoryList = packages.get(position).getAccessoriesList();
            Result result = packages.get(position);

            // Collect the package's files that are not stored locally yet
            List<PurchaseFile> previewList = new ArrayList<>();
            for (int iteratorPos = 0; iteratorPos < accesoryList.size(); iteratorPos++) {
                List<File> fileList = accesoryList.get(iteratorPos).getFiles();
                int type = accesoryList.get(iteratorPos).getType();

                // Accessories with a null or empty file list add nothing to the preview.
                if (fileList != null && fileList.size() > 0) {
                    for (int file = 0; file < fileList.size(); file++) {
                        if (!repository.isServerImageCached(fileList.get(file).getFileUrl())) {
                            PurchaseFile purchaseFile = new PurchaseFile();
                            purchaseFile.setFileUrl(fileList.get(file).getFileUrl());
                            purchaseFile.setIsLocked(fileList.get(file).getIsLocked());
                            // Each file is tagged with the type of the accessory it belongs to,
                            // not a type of its own.
                            purchaseFile.setType(type);
                            previewList.add(purchaseFile);
                        }
                    }
                }
            }

            // Opens the preview only when at least one file is still uncached. If every file is
            // cached, or the package has no files, a message is shown instead.
            if (previewList.size() > 0) {
                String price = String.valueOf(packages.get(position).getPrice());
                String name = packages.get(position).getPackageName();
                // The cast holds because previewList was created as an ArrayList. The price goes
                // in as a String and the whole package Result goes in under package_info.
                context.startActivity(new Intent(StickerPurchaseActivity.this, StickerPreviewPurchaseActivity.class)
                        .putParcelableArrayListExtra(ExtraKeys.stickerPreviewListKey, (ArrayList<? extends Parcelable>) previewList)
                        .putExtra("sticker_price", price)
                        .putExtra("sticker_pkg_name", name)
                        .putExtra("package_info", result));
            } else {
                displayMessage("Sorry no sticker item.");
            }

        }

        /**
         * Inflates a purchase_sticker_items cell without attaching it, because RecyclerView
         * attaches the cell itself.
         */
        public PurchaseItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.purchase_sticker_items, parent, false);
            return new PurchaseItemViewHolder(itemView);
        }

        public void bindItem(final PurchaseItemViewHolder holder, int position) {

            // Shows the userimage placeholder until the package image has loaded.
            Glide.with(StickerPurchaseActivity.this)
                    .load(packages.get(position).getImageUrl())
                    .placeholder(R.drawable.userimage)
                    .listener(new RequestListener<String, GlideDrawable>() {

                        // Hides the cell's progress bar once the image is ready. Returning false
                        // lets Glide put the image into the target as usual.
                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            holder.progress.setVisibility(View.INVISIBLE);
                            return false;
                        }

                        // Returning false leaves the failure to Glide's default handling, and the
                        // progress bar stays visible.
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }
                    }).into(holder.image);

            // The listener holds the position it was bound with, and a tap opens the preview for
            // that package.
            holder.image.setOnClickListener(new ItemClickListener(position));
            holder.priceText.setText(String.valueOf(packages.get(position).getPrice()));
            holder.nameText.setText(packages.get(position).getPackageName());
            holder.priceText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        /**
         * The grid's size follows the list this adapter holds; a new list only appears through a
         * new adapter.
         */
        @Override
        public int getItemCount() {
            return packages.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((PurchaseItemViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        /**
         * Looks up the cell's views once, when the holder is created. Only image is public; the
         * other views are read inside the adapter.
         */
        public class PurchaseItemViewHolder extends RecyclerView.ViewHolder {

            public ImageView image;
            private TextView priceText;
            private TextView nameText;
            private ProgressBar progress;

            public PurchaseItemViewHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.iv_purchase_item_image);
                priceText = (TextView) itemView.findViewById(R.id.tv_purchase_price);
                nameText = (TextView) itemView.findViewById(R.id.tv_sticker_name);
                progress = (ProgressBar) itemView.findViewById(R.id.pb);
            }

        }

        /**
         * Holds the position fixed when it was bound and passes it to openPreview when the view is
         * clicked.
         */
        class ItemClickListener implements View.OnClickListener {

            final int position;

            ItemClickListener(int pos) {
                position = pos;
            }

            @Override
            public void onClick(View v) {
                openPreview(position);
            }
        }
    }
}
