package com.galteno.ui.outfitcolor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.apicalls.responsemodels.ResponseGetOutfits;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.model.AccessoriesPackages;
import com.galteno.model.OutfitBodyColorModel;
import com.galteno.navigation.ActivityRouter;
import com.galteno.ui.blabdecore.StickerPackagesPresenter;
import com.galteno.ui.blabdecore.StickerPackagesView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads outfit parts for the signed-in user's gender and shows each part's image in a grid.
 * Tapping a cell opens the take_mout_pic_activity route, passing that part's OutfitBodyColorModel.
 * onCreate wires the toolbar, gives both presenters this view and requests outfit parts and body
 * colors. onOutfitsLoaded flattens every part of every outfit into bodyColors and builds a new
 * BodyColorAdapter over that same list, so grid positions index bodyColors directly. The activity
 * also joins the event bus to finish on a signup-clear event.
 */
public class OutfitColorsActivity extends BaseActivity implements StickerPackagesView, OutfitsResponseView {

    GridView gridView;
    Toolbar toolbar;
    AppPreferences dataManager;
    StickerPackagesPresenter registrar;
    OutfitColorsPresenter presenter;
    List<Object> items = new ArrayList<>();
    /**
     * Holds the grid position of the most recent tap.
     */
    private int selectedIndex;
    /**
     * The list is shared by reference with the current grid adapter and read by the click
     * listener.
     */
    private List<OutfitBodyColorModel> bodyColors = new ArrayList<>();
    private String paletteCode;
    private int gender;
    private int pageIndex = 0;


    /**
     * A grid adapter over outfit parts that recycles cell views. Each cell's ImageView and
     * ProgressBar are kept in an ItemHolder stored as the view's tag.
     */
    class BodyColorAdapter extends BaseAdapter {
        List<OutfitBodyColorModel> colors = new ArrayList<>();

        public OutfitBodyColorModel getColor(int position) {
            return colors.get(position);
        }

        public BodyColorAdapter(List<OutfitBodyColorModel> colors) {

            this.colors = colors;
        }

        @Override
        public int getCount() {
            return colors.size();
        }

        @Override
        public Object getItem(int position) {
            return getColor(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder itemHolder;
            // A new cell is inflated only when no recycled view is offered. Otherwise the holder
            // is read back from the tag, avoiding repeated findViewById calls.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.layout_bodycolors_items,
                        parent, false);
                itemHolder = new ItemHolder();
                itemHolder.imageView = (ImageView) convertView.findViewById(R.id.bodycolorImage);
                itemHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb);
                convertView.setTag(itemHolder);
            } else {
                itemHolder = (ItemHolder) convertView.getTag();
            }

            OutfitBodyColorModel blabModelResult = getColor(position);
            String imgUrl = blabModelResult.getImageUrl();


            String imgName = blabModelResult.getImageName();
            if (imgName != null) {
                // The name is cut at its first dot, so "shirt.v2.png" becomes "shirt". A name
                // without a dot stays whole.
                int i = imgName.indexOf(".");
                if (i >= 0) {
                    imgName = imgName.substring(0, i);
                }
            }

            // Loads the part's image URL with a placeholder and no fade animation. Once the image
            // is ready, the cell's progress bar is hidden. Both listener methods return false, so
            // Glide still sets the image or handles the error itself. On a failed load the
            // progress bar stays visible.
            Glide.with(OutfitColorsActivity.this)
                    .load(imgUrl)
                    .placeholder(R.drawable.userimage)
                    .dontAnimate()
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            itemHolder.progressBar.setVisibility(View.INVISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(itemHolder.imageView);
            return convertView;

        }

        class ItemHolder {
            private ImageView imageView;
            private ProgressBar progressBar;
        }
    }

    private void setupItemClicks() {
        // The listener reads bodyColors at tap time. This works because onOutfitsLoaded always
        // replaces the list and the adapter together.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                Intent intent = ActivityRouter.intentFor(activityContext, "take_mout_pic_activity");
                Bundle bundle = new Bundle();
                // The model travels in the intent as a Serializable extra under the key bodyColor.
                bundle.putSerializable("bodyColor", bodyColors.get(selectedIndex));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onOutfitsLoaded(ResponseGetOutfits response) {
        // Only a 200 response with a non-empty result rebuilds the grid. Any other code or an
        // empty list leaves the current grid as it is.
        if (response.getResponseCode() == 200) {
            List<ResponseGetOutfits.ListEntity> list = response.getResult();
            if (!list.isEmpty()) {
                bodyColors = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ResponseGetOutfits.ListEntity listEntity = list.get(i);
                    String outfitName = listEntity.getOutfitName();
                    String packageId = listEntity.getFromPackageId();
                    // Parts are added in order, outfit by outfit. For example, two outfits with
                    // three and two parts give five cells: indexes 0 to 2 for the first outfit and
                    // 3 to 4 for the second.
                    for (int j = 0; j < listEntity.getParts().size(); j++) {
                        ResponseGetOutfits.PartsEntity partsEntity = listEntity.getParts().get(j);
                        String imageName = partsEntity.getImageName();
                        String hexCode = partsEntity.getImageUrl();
                        OutfitBodyColorModel bodyColor = new OutfitBodyColorModel();
                        bodyColor.setImageName(imageName);
                        // The part's image URL becomes the cell's image URL.
                        bodyColor.setImageUrl(hexCode);
                        bodyColors.add(bodyColor);
                    }
                }
                OutfitColorsActivity.BodyColorAdapter adapter = new OutfitColorsActivity.BodyColorAdapter(bodyColors);
                gridView.setAdapter(adapter);
                setupItemClicks();
            }
        }
    }

    @Override
    public void showStickerPackages(AccessoriesPackages accessoriesPackages) {

    }

    @Override
    public void showError(Exception ex) {
        showMessage(ex.getMessage());
    }

    @Override
    public void showError(Throwable ex) {
        // String.valueOf turns a null message into the text "null" for the log.
        Log.e("eeeeeeeeeee", String.valueOf(ex.getMessage()));
        showMessage(ex.getMessage());
    }

    @Override
    protected boolean shouldShowHomeUp() {
        return false;
    }

    /**
     * Reloads body colors using the gender stored in onCreate, so it needs onCreate to have run.
     */
    public void btnRefreshHandle(View view) {
        presenter.loadBodyColors(gender);
    }

    @Override
    public void injectComponent() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_getbodycolors;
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
     * This method is reached through the debounced listener that the view binder attaches to
     * img_btn_back.
     */
    @OnClick(R.id.img_btn_back)
    public void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = (Toolbar) findViewById(R.id.tb);
        setSupportActionBar(toolbar);
        setTitle(null);
        // Both presenters get this view before any load request, so their callbacks have a target.
        registrar.setView(this);
        presenter.setView(this);
        ChatRealmManager.getInstance(this);
        paletteCode = getIntent().getStringExtra("extra_color_palette_code");
        presenter.loadOutfitParts(this);
        // gridView must be assigned before onOutfitsLoaded runs, because that method sets its
        // adapter.
        gridView = (GridView) findViewById(R.id.bodylist);
        // Gender comes from the stored sign-in result, so the sign-in data, its result and the
        // user details must all be present.
        gender = dataManager.getSignin().getResult().getUserDetails().getGender();
        presenter.loadBodyColors(gender);
        GlobalEvent.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate, so a destroyed activity no longer receives
        // events.
        GlobalEvent.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(GaltenoEvent.ClearSignupProcessModel blabelEvent) {
        if (blabelEvent != null && blabelEvent.isToFinish()) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        // The home button finishes the activity, and the item is still passed on to the base
        // class.
        if (itemId == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
