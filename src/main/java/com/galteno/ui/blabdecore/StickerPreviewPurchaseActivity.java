/*
 * Shows the files of a sticker package in a four-column grid and buys the package with in-app
 * billing. The presenter is handed the launching intent, and showPurchaseResult stores the files,
 * name and price and makes the price label the buy button. A tap picks the sku whose id contains
 * the price and launches the purchase. The listeners then query the inventory and consume that
 * purchase; once it is consumed, the price label reads as purchased and the files are queued for
 * download. pendingSkuIndex and the price label's text are the state these steps share.
 */
package com.galteno.ui.blabdecore;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.inapp.IabHelper;
import com.galteno.inapp.IabInventory;
import com.galteno.inapp.IabPurchase;
import com.galteno.inapp.IabResult;
import com.galteno.model.inapp.PurchaseFile;
import com.galteno.model.inapp.Result;
import com.galteno.services.StickerDownloadService;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Previews the files of the sticker package that StickerPurchaseActivity opened, and buys the
 * package as SinglePurchaseStickerActivity buys a sticker: the product whose id carries the
 * package's price is bought, then consumed, and the package's files are queued for download,
 * unlocked.
 */
public class StickerPreviewPurchaseActivity extends BaseActivity implements PurchaseResultView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rcv)
    RecyclerView rcv;

    @BindView(R.id.tv_sticker_name)
    TextView packageNameView;

    @BindView(R.id.tv_purchase_price)
    TextView priceView;

    private String publicKey = "BASE64_PUBLIC_KEY_PLACEHOLDER";

    /**
     * Filled in onCreate with the five product ids; buyPackage searches it by price, and the
     * billing listeners read the chosen entry back through pendingSkuIndex.
     */
    private List<String> skuList;
    // index in skuList of the sku carrying the package price
    private int pendingSkuIndex = -1;

    /**
     * Set by showPurchaseResult and read by buyPackage, the grid and queuePackageDownload, so they
     * hold nothing until that call.
     */
    private ArrayList<PurchaseFile> previewFiles;
    private String price;
    private String stickerPackageName;
    /**
     * Written to priceView once the purchase is consumed; buyPackage compares the label's text
     * against it to refuse a second purchase.
     */
    private String purchasedLabel = "Purchased";

    /**
     * Last step of the chain: runs after the inventory listener hands the bought purchase to
     * consumeAsync.
     */
    IabHelper.OnConsumeFinishedListener onConsumeListener = new IabHelper.OnConsumeFinishedListener() {

        @Override
        public void onConsumeFinished(IabPurchase purchase, IabResult result) {
            // Only a successful consume marks the package bought and queues its files; on failure
            // the price stays and nothing is downloaded.
            if (result.isSuccess()) {
                priceView.setText(purchasedLabel);
                queuePackageDownload();
            } else {
                timber.log.Timber.d("Consumed failed");
            }
        }
    };

    IabHelper.OnPurchaseFinishedListener onPurchaseListener = new IabHelper.OnPurchaseFinishedListener() {
        @Override
        public void onPurchaseFinished(IabResult result, IabPurchase purchase) {
            // A failed purchase ends the chain here, and the price label stays tappable.
            if (!result.isFailure()) {
                // A purchase of any other sku is ignored; only the sku chosen in buyPackage goes
                // on to the inventory query.
                if (purchase.getSku().equals(skuList.get(pendingSkuIndex))) {
                    queryInventory();
                }
            }
        }
    };

    IabHelper.OnQueryInventoryFinishedListener onInventoryListener = new IabHelper.OnQueryInventoryFinishedListener() {

        @Override
        public void onQueryInventoryFinished(IabResult result, IabInventory inventory) {
            if (!result.isFailure()) {
                try {
                    // Looks the bought sku up in the fresh inventory and consumes it, so the same
                    // product can be bought again for another package.
                    iabHelper.consumeAsync(inventory.getPurchase(skuList.get(pendingSkuIndex)), onConsumeListener);
                } catch (IabHelper.IabAsyncInProgressException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    PurchaseResultPresenter presenter;

    AppPreferences profileManager;

    IabHelper iabHelper;

    /**
     * The back drawable is tinted with colorPrimary and used as the up arrow; taps on it arrive in
     * onOptionsItemSelected as android.R.id.home.
     */
    private void setupActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.back);
        upArrow.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        setTitle(null);
    }

    @Override
    public void showPurchaseResult(ArrayList<PurchaseFile> paywalls, String stickerPrice, String packageName, Result result) {
        previewFiles = paywalls;
        price = stickerPrice;
        stickerPackageName = packageName;
        packageNameView.setText(packageName);
        priceView.setText(stickerPrice);
        // The price label doubles as the buy button; once it reads purchasedLabel, a tap only
        // shows a message.
        priceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyPackage();
            }
        });
        // Four columns, with one cell per file URL.
        rcv.setLayoutManager(new GridLayoutManager(this, 4));
        rcv.setAdapter(new PreviewAdapter(previewFiles));
    }

    private void buyPackage() {
        // The label's text is the only purchased flag: it becomes purchasedLabel after a
        // successful consume and is set back to the price by each showPurchaseResult.
        if (!priceView.getText().toString().equals(purchasedLabel)) {
            try {
                // The first sku containing the price wins: a price of "1.99" matches "dollar_1.99"
                // at index 1, so that product is bought.
                for (int i = 0; i < skuList.size(); i++) {
                    if (skuList.get(i).contains(price)) {
                        pendingSkuIndex = i;
                        break;
                    }
                }
                // When no sku has ever matched, e.g. a price of "0.49", the index is still -1 and
                // no purchase starts.
                if (pendingSkuIndex > -1) {
                    // 10001 is the request code; the result comes back through onActivityResult to
                    // the billing helper, which reports to onPurchaseListener.
                    iabHelper.launchPurchaseFlow(this, skuList.get(pendingSkuIndex), 10001, onPurchaseListener, "purchaseToken");
                }
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            }
        } else {
            showMessage("Already purchased.");
        }
    }

    /**
     * Hands the bought package's files to StickerDownloadService, unlocked and purchased, as the
     * other screens queue stickers.
     */
    private void queuePackageDownload() {
        // Gender of the signed-in profile; any null on the way to it, including a missing profile
        // or result, falls back to 1.
        int gender;
        try {
            gender = profileManager.getProfileData().getResult().getGender();
        } catch (NullPointerException e) {
            gender = 1;
        }
        List<GaltenoEvent.StickerPurchaseItem> itemList = new ArrayList<>();
        for (PurchaseFile file : previewFiles) {
            GaltenoEvent.StickerPurchaseItem item = new GaltenoEvent.StickerPurchaseItem();
            item.setType(file.getType());
            item.setServerURL(file.getFileUrl());
            // An empty local path with downloaded false marks each file as still to be fetched.
            item.setLocalURL("");
            item.setLocked(false);
            item.setDownloaded(false);
            item.setActive(1);
            item.setPaid(true);
            item.setPurchased(true);
            // Package id 0 with the package flag set; every file carries the package name given to
            // showPurchaseResult.
            item.setPackageID(0);
            item.setPackage(true);
            item.setName(stickerPackageName);
            item.setUserID(com.galteno.chat.prefs.AppPreferences.getUser(this));
            item.setGender(gender);
            itemList.add(item);
        }
        GaltenoEvent.Sticker sticker = new GaltenoEvent.Sticker();
        sticker.setItemList(itemList);
        startService(new Intent(this, StickerDownloadService.class));
        GlobalEvent.getDefault().postSticky(sticker);
    }

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sticker_preview_purchase;
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Second step after a matching purchase; if another async operation is running, the exception
     * is printed and the purchase is not consumed.
     */
    public void queryInventory() {
        try {
            iabHelper.queryInventoryAsync(onInventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results the billing helper does not take go on to the base class.
        if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        setupActionBar();

        // Product ids bought by price; buyPackage matches them by substring, so each must contain
        // a price string the presenter delivers.
        skuList = new ArrayList<>();
        skuList.add("dollar_0.99");
        skuList.add("dollar_1.99");
        skuList.add("dollar_2.99");
        skuList.add("dollar_3.99");
        skuList.add("dollar_4.99");

        // Init Helper
        iabHelper = new IabHelper(this, publicKey);
        // Setup runs in the background and its result is only logged; buying does not check it.
        iabHelper.startSetup(new IabHelper.OnSetupFinishedListener() {
            @Override
            public void onSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    Log.d("StickerPreviewPurchase", "In-app Billing setup failed: " + result);
                } else {
                    Log.d("StickerPreviewPurchase", "In-app Billing is set up OK");
                }
            }
        });

        // Set before the intent is handed over, so whatever the presenter reports from it reaches
        // this screen.
        presenter.setView(this);
        presenter.handlePurchaseResultIntent(getIntent());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the call to super still runs for every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Keeps the list given by showPurchaseResult as is and shows one image cell per file.
     */
    public class PreviewAdapter extends RecyclerView.Adapter<PreviewAdapter.PreviewViewHolder> {

        private List<PurchaseFile> items;

        public PreviewAdapter(List<PurchaseFile> list) {
            items = list;
        }

        @Override
        public PreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_sticker_items, parent, false);
            return new PreviewViewHolder(view);
        }

        @Override
        public void onBindViewHolder(PreviewViewHolder holder, int position) {
            // Glide loads each file's URL into its cell, tied to this activity's lifecycle.
            Glide.with(StickerPreviewPurchaseActivity.this)
                    .load(items.get(position).getFileUrl())
                    .into(holder.stickerImage);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class PreviewViewHolder extends RecyclerView.ViewHolder {
            public ImageView stickerImage;

            public PreviewViewHolder(View itemView) {
                super(itemView);
                stickerImage = (ImageView) itemView.findViewById(R.id.iv_purchase_item_image);
                // the package has one price, shown below the grid
                itemView.findViewById(R.id.tv_purchase_price).setVisibility(View.GONE);
            }
        }
    }
}
