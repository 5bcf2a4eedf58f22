/*
 * Shows a four-column grid of stickers and lets the user buy one through the in-app billing
 * helper. The presenter fills the grid through showSinglePurchases, which also supplies the sku
 * text used to pick a product from skuList. A tap on a price or a row launches the purchase flow,
 * and its result comes back through onActivityResult to onPurchaseListener. That listener queries
 * the inventory, the inventory listener consumes the purchase, and onConsumeListener finally marks
 * the selected item as purchased, unlocked and saved. pendingSkuIndex and selectedPosition carry
 * the chosen product and grid row between these asynchronous steps.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.inapp.IabHelper;
import com.galteno.inapp.IabInventory;
import com.galteno.inapp.IabPurchase;
import com.galteno.inapp.IabResult;
import com.galteno.model.inapp.SingleStickerPurchase;
import com.galteno.sticker.models.db.StickerRepository;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SinglePurchaseStickerActivity extends BaseActivity implements SinglePurchaseStickerView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rcv)
    RecyclerView rcv;


    /**
     * Created anew by each showSinglePurchases call on the same list object as purchases, so
     * changes made through purchases appear after a notify call.
     */
    private PurchaseStickerAdapter stickerAdapter;

    private List<SingleStickerPurchase> purchases;

    /**
     * Matched with contains against each skuList entry when a purchase starts; the first entry
     * containing it decides the product.
     */
    private String filterSku;

    private String publicKey = "BASE64_PUBLIC_KEY_PLACEHOLDER";

    //hold the list of String data
    private List<String> skuList;
    //position of selected list item in adapter
    private int selectedPosition;
    // index in skuList of the sku matching the filter intent data
    private int pendingSkuIndex = -1;


    /**
     * Last step of a purchase: on success it rewrites the price of the row at selectedPosition to
     * purchasedLabel, unlocks it, redraws only that cell and stores the new lock state through
     * StickerRepository; on failure only a debug line is logged and the row stays locked.
     */
    IabHelper.OnConsumeFinishedListener onConsumeListener = new IabHelper.OnConsumeFinishedListener() {

        @Override
        public void onConsumeFinished(IabPurchase purchase, IabResult result) {
            if (result.isSuccess()) {
                // This price text is what the click handlers compare later, so the row then
                // answers with "Already purchased." instead of starting a new purchase.
                purchases.get(selectedPosition).setPrice(purchasedLabel);
                purchases.get(selectedPosition).setLocked(false);
                stickerAdapter.notifyItemChanged(selectedPosition);
                StickerRepository.getInstance().updateStickerLock(purchases.get(selectedPosition));
            } else {
                timber.log.Timber.d("Consumed failed");
            }
        }
    };
    /**
     * Declared after onConsumeListener but read only when a callback runs, by which time field
     * initialisation has finished, so the callback sees "Purchased" rather than null.
     */
    private String purchasedLabel = "Purchased";


    // Create Purchase Listener
    IabHelper.OnPurchaseFinishedListener onPurchaseListener = new IabHelper.OnPurchaseFinishedListener() {
        @Override
        public void onPurchaseFinished(IabResult result, IabPurchase purchase) {
            // Continues only when the returned sku equals the one chosen at click time; any other
            // result ends the flow with no change to the grid.
            if (!result.isFailure()) {
                // purchase successful here
                // fetching sku detail here after purchase
                if (purchase.getSku().equals(skuList.get(pendingSkuIndex))) {
                    // The inventory query supplies the owned purchase object that consumeAsync
                    // needs.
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
                    // Consuming the purchase lets the same sku be bought again later; an
                    // IabAsyncInProgressException here is only printed, and the row stays locked.
                    iabHelper.consumeAsync(inventory.getPurchase(skuList.get(pendingSkuIndex)), onConsumeListener);
                } catch (IabHelper.IabAsyncInProgressException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    SinglePurchasePresenter presenter;

    IabHelper iabHelper;

    /**
     * Must run after setSupportActionBar, since getSupportActionBar returns the toolbar-backed bar
     * only once it is set; it shows a back arrow tinted with the primary colour and clears the
     * title.
     */
    private void setupActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.back);
        upArrow.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        setTitle(null);
    }

    @Override
    public void showError(Exception ex) {

    }

    @Override
    public void showError(Throwable throwable) {

    }

    /**
     * Replaces the whole grid: the list is kept by reference, a fresh adapter is built on it and
     * the view is made visible; sku becomes filterSku for later clicks.
     */
    @Override
    public void showSinglePurchases(ArrayList<SingleStickerPurchase> purchases, String sku) {
        this.purchases = purchases;
        this.filterSku = sku;
        rcv.setVisibility(View.VISIBLE);
        stickerAdapter = new PurchaseStickerAdapter(this.purchases);
        rcv.setLayoutManager(new GridLayoutManager(this, 4));
        rcv.setAdapter(stickerAdapter);
        stickerAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isAuthRequired() {
        return false;
    }

    @Override
    public void initInjection() {
        //init injection here
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_purchase_sticker;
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
     * Starts the asynchronous inventory query; if another billing operation is still running, the
     * helper throws and the flow stops here with only a stack trace.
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
        // The billing helper sees every result first; only results it does not claim, such as
        // request codes other than the 10001 used to launch purchases, reach the default handling.
        if (!iabHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Publishes the current list, with any unlocks made here, on the global event bus before
        // the activity closes.
        GaltenoEvent.UpdatePurchaseSticker updateEvent = new GaltenoEvent.UpdatePurchaseSticker();
        updateEvent.setList(purchases);
        GlobalEvent.getDefault().post(updateEvent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        setupActionBar();
        presenter.attachView(this);
        presenter.handleSinglePurchaseIntent(getIntent());


        // Fixed product ids, searched in this order by the click handlers; the first one
        // containing filterSku wins, so a filterSku of "2.99" gives index 2.
        skuList = new ArrayList<>();
        skuList.add("dollar_0.99");
        skuList.add("dollar_1.99");
        skuList.add("dollar_2.99");
        skuList.add("dollar_3.99");
        skuList.add("dollar_4.99");

        //init realm
        ChatRealmManager.getInstance(getApplication());
        // The repository must be ready before onConsumeListener writes lock state through it.
        StickerRepository.getInstance().init();


        // Init Helper
        iabHelper = new IabHelper(this, publicKey);
        // Setup is asynchronous, and its result is only logged.
        iabHelper.startSetup(new IabHelper.OnSetupFinishedListener() {
            @Override
            public void onSetupFinished(IabResult result) {

                if (!result.isSuccess()) {
                    Log.d("StickerPurchaseActivity", "In-app Billing setup failed: " + result);
                } else {
                    Log.d("StickerPurchaseActivity", "In-app Billing is set up OK");
                }

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation publishes the same update event as onBackPressed and finishes; the item is
        // still passed on to the superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            GaltenoEvent.UpdatePurchaseSticker updateEvent = new GaltenoEvent.UpdatePurchaseSticker();
            updateEvent.setList(purchases);
            GlobalEvent.getDefault().post(updateEvent);
            finish();
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Each cell shows the sticker image from its local file and its price; both the price and the
     * whole row start a purchase.
     */
    public class PurchaseStickerAdapter extends RecyclerView.Adapter<PurchaseStickerAdapter.PurchaseViewHolder> {

        private List<SingleStickerPurchase> items;

        public PurchaseStickerAdapter(List<SingleStickerPurchase> list) {
            items = list;
        }

        private void onPurchaseClicked(int position) {

        }

        @Override
        public PurchaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public PurchaseViewHolder createHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false, so the RecyclerView, not the inflater, adds the cell to the
            // parent.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_sticker_items, parent, false);
            return new PurchaseViewHolder(view);
        }

        public void bindHolder(final PurchaseViewHolder holder, final int position) {

            Glide.with(SinglePurchaseStickerActivity.this)
                    .load("file:///" + items.get(position).getLocalURL())
                    .into(holder.stickerImage);

            // Listeners are created on every bind and capture this position, so they replace those
            // of the cell's previous item when views are recycled.
            holder.stickerImage.setOnClickListener(new PurchaseClickListener(position));
            holder.priceView.setText(items.get(position).getPrice());
            holder.priceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Whether an item is bought is read from the price text shown in the cell,
                    // which onConsumeListener sets to purchasedLabel.
                    if (!holder.priceView.getText().toString().equals(purchasedLabel)) {
                        try {
                            // With filterSku "1.99" the loop stops at i = 1, and "dollar_1.99" is
                            // the product launched.
                            for (int i = 0; i < skuList.size(); i++) {
                                if (skuList.get(i).contains(filterSku)) {
                                    pendingSkuIndex = i;
                                    break;
                                }
                            }
                            if (pendingSkuIndex > -1) {
                                // Request code 10001 ties the returned activity result to the
                                // helper; "purchaseToken" is the extra payload string sent along
                                // with the purchase.
                                iabHelper.launchPurchaseFlow(SinglePurchaseStickerActivity.this, skuList.get(pendingSkuIndex), 10001, onPurchaseListener, "purchaseToken");
                                // Recorded so that onConsumeListener knows which row to mark once
                                // the asynchronous flow ends.
                                selectedPosition = position;
                            }
                        } catch (IabHelper.IabAsyncInProgressException e) {
                            e.printStackTrace();
                        }
                    } else {
                        showMessage("Already purchased.");
                    }

                }
            });
            // Tapping anywhere on the row runs the same purchase steps as tapping the price.
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!holder.priceView.getText().toString().equals(purchasedLabel)) {
                        try {
                            for (int i = 0; i < skuList.size(); i++) {
                                if (skuList.get(i).contains(filterSku)) {
                                    pendingSkuIndex = i;
                                    break;
                                }
                            }
                            if (pendingSkuIndex > -1) {
                                iabHelper.launchPurchaseFlow(SinglePurchaseStickerActivity.this, skuList.get(pendingSkuIndex), 10001, onPurchaseListener, "purchaseToken");
                                selectedPosition = position;
                            }
                        } catch (IabHelper.IabAsyncInProgressException e) {
                            e.printStackTrace();
                        }
                    } else {
                        showMessage("Already purchased.");
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(PurchaseViewHolder holder, int position) {
            bindHolder(holder, position);
        }

        /**
         * Looks up the three cell views once per holder, so bindHolder can reuse them without
         * repeated findViewById calls.
         */
        public class PurchaseViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout rootLayout;
            public ImageView stickerImage;
            private TextView priceView;

            public PurchaseViewHolder(View itemView) {
                super(itemView);
                rootLayout = (LinearLayout) itemView.findViewById(R.id.purchase_root);
                stickerImage = (ImageView) itemView.findViewById(R.id.iv_purchase_item_image);
                priceView = (TextView) itemView.findViewById(R.id.tv_purchase_price);
            }
        }

        /**
         * Keeps the position fixed at bind time and forwards image taps to onPurchaseClicked with
         * it.
         */
        class PurchaseClickListener implements View.OnClickListener {
            final int position;

            PurchaseClickListener(int i) {
                position = i;
            }

            @Override
            public void onClick(View v) {
                onPurchaseClicked(position);
            }
        }
    }


}
