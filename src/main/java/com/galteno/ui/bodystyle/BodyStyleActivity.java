/*
 * Lets the signed-in user pick a body style for a colour palette passed in the intent, then makes
 * sure the matching outfit images are on external storage before moving to the next screen.
 * onCreate asks the presenter for styles, and onBodyStylesLoaded fills a grid. A tap on a grid
 * item asks for outfits, and onOutfitsLoaded either opens the next screen at once or saves outfit
 * records and starts a download service, whose completion event opens it later. selectedStyle,
 * bodyStyleName and gender are shared state: earlier steps set them and later steps read them, so
 * a tap must come before outfit results are handled. openNextScreen picks its target from the
 * extra_intent_type extra.
 */
package com.galteno.ui.bodystyle;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.apicalls.requestmodels.RequestOutFits;
import com.galteno.apicalls.responsemodels.ResponseBodyStyles;
import com.galteno.apicalls.responsemodels.ResponseGetOutfits;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.navigation.ActivityRouter;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.ui.outfitcolor.BodyColorPaletteActivity;
import com.galteno.ui.outfitcolor.OutfitDownloadService;
import com.galteno.ui.outfitcolor.OutfitParts;
import com.galteno.ui.outfitcolor.OutfitPartsRepository;
import com.galteno.ui.userprofile.RecordingScreenActivity;
import com.galteno.utils.AppUtils;
import com.galteno.utils.MediaUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.realm.RealmResults;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class BodyStyleActivity extends BaseActivity implements BodyStyleView {

    /**
     * Set by BodyStyleActivityFactory.injectMembers. onCreate needs it already filled to attach
     * the view and request styles.
     */
    @Inject
    BodyStylePresenter bodyStylePresenter;
    /**
     * Holds the signed-in user's details; onCreate reads the gender from it.
     */
    @Inject
    AppPreferences userManager;
    /**
     * Bound by BodyStyleActivity$$ViewBinder to the view with id tb, then installed as the action
     * bar in onCreate.
     */
    @BindView(R.id.tb)
    Toolbar toolbar;
    private GridView bodyStyleList;
    /**
     * Last tapped grid item. Its name and image path are rewritten in place before it is parcelled
     * to the next screen.
     */
    private BodyStyleItem selectedStyle;
    /**
     * Palette code from the intent with any '#' removed. While it is null, no style request is
     * sent.
     */
    private String colorPaletteCode = null;
    /**
     * Set once in onCreate as local time in yyyy/MM/dd HH:mm:ss form and reused by every style
     * request, including refreshes.
     */
    private String timestamp = null;
    /**
     * Always 1 or 2 after onCreate, because every user gender other than 1 maps to 2.
     */
    private int gender = 1;
    /**
     * Backs the grid, so a tapped index maps straight into it. onBodyStylesLoaded replaces it with
     * a new list rather than clearing it.
     */
    private List<BodyStyleItem> styleList = new ArrayList<>();
    /**
     * Style name up to its first '.', set on tap. It is used in the outfit request, in repository
     * lookups and in every local file name.
     */
    private String bodyStyleName = null;
    /**
     * Folder that receives downloaded sticker images. saveOutfitParts builds the same path again
     * on its own.
     */
    private String stickerDir = Environment.getExternalStorageDirectory().getAbsolutePath() +
            ExtraKeys.pathSeparator + ExtraKeys.appFolderName + ExtraKeys.pathSeparator +
            ".stickerimages/" + ExtraKeys.outfitsSuffix;

    /**
     * Builds one OutfitParts record for an outfit and hands it to the repository. Parts are
     * positional: index 0 is the top and 1 the bottom. With four parts, index 2 is the suit and 3
     * the shoes; with three parts, index 2 is the shoes and the suit name and URL are empty
     * strings. With any other count the shoe and suit name and URL are not set, but all four local
     * paths are still built.
     */
    private void saveOutfitParts(String outfitName, List<ResponseGetOutfits.PartsEntity> parts) {
        /*create dir if not already exists*/
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                ExtraKeys.pathSeparator + ExtraKeys.appFolderName + ExtraKeys.pathSeparator +
                ".stickerimages/" + ExtraKeys.outfitsSuffix;
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // mkdirs also creates missing parent folders; its boolean result is not checked.
            dir.mkdirs();
        }

        OutfitParts outfitParts = new OutfitParts();
        // The repository supplies the key, so records saved in one loop get distinct ids.
        outfitParts.setId(OutfitPartsRepository.getInstance().nextId());
        outfitParts.setName(outfitName);

        if (parts != null && parts.size() == 4) {
            outfitParts.setShoesName(parts.get(3).getImageName());
            outfitParts.setSuitName(parts.get(2).getImageName());

            outfitParts.setShoesUrl(parts.get(3).getImageUrl());
            outfitParts.setSuitUrl(parts.get(2).getImageUrl());
        } else if (parts != null && parts.size() == 3) {
            outfitParts.setShoesName(parts.get(2).getImageName());
            outfitParts.setSuitName("");

            outfitParts.setShoesUrl(parts.get(2).getImageUrl());
            outfitParts.setSuitUrl("");
        }

        outfitParts.setTopName(parts.get(0).getImageName());
        outfitParts.setBottomName(parts.get(1).getImageName());

        outfitParts.setTopUrl(parts.get(0).getImageUrl());
        outfitParts.setBottomUrl(parts.get(1).getImageUrl());

        // Name pattern: outfit + style + "_" + gender + "_<role>_" + millis + ".png", e.g. outfit
        // "7", style "slim", gender 2 gives "7slim_2_top_<millis>.png". Each name reads the clock
        // separately, so the four timestamps may differ. The role inside each name matches the
        // path setter it is passed to below.
        String topPartName = outfitName + bodyStyleName + "_" + gender + "_top_" + System.currentTimeMillis() + ".png";
        String bottomPartName = outfitName + bodyStyleName + "_" + gender + "_bottom_" + System.currentTimeMillis() + ".png";
        String shoesPartName = outfitName + bodyStyleName + "_" + gender + "_shoes_" + System.currentTimeMillis() + ".png";
        String suitPartName = outfitName + bodyStyleName + "_" + gender + "_suit_" + System.currentTimeMillis() + ".png";

        // Each local path is dirPath, '/', and the generated name, so all parts of all outfits
        // share one folder.
        outfitParts.setTopPath(dirPath + "/" + topPartName);
        outfitParts.setBottomPath(dirPath + "/" + bottomPartName);
        outfitParts.setShoesPath(dirPath + "/" + shoesPartName);
        outfitParts.setSuitPath(dirPath + "/" + suitPartName);
        outfitParts.setBodyStyle(bodyStyleName);
        outfitParts.setGender(gender);
        outfitParts.setStatus(1);
        // The outcome is only logged; the caller goes on without waiting on or reading it.
        OutfitPartsRepository.getInstance().saveOutfitParts(outfitParts, new OutfitPartsRepository.OutfitPartsSaveCallback() {
            @Override
            public void onSuccess() {
                app.logging.Logger.log("outfit inserted successfully.");
            }

            @Override
            public void onError() {
                app.logging.Logger.log("outfit inserted failed.");
            }
        });
    }

    /**
     * Opens the screen named by the extra_intent_type extra and parcels selectedStyle under
     * body_style. For the palette flow it opens the photo screen at once. For the recording flow
     * it first downloads the style image to a new file in stickerDir, then opens the editor. Any
     * other value opens nothing and leaves the loading dialog up.
     */
    private void openNextScreen() {
        String nextTo = getIntent().getStringExtra("extra_intent_type");
        if (nextTo.equals(BodyColorPaletteActivity.class.getSimpleName())) {
            hideLoading();
            Intent intent = ActivityRouter.intentFor(context, "take_mout_pic_activity");
            Bundle bundle = new Bundle();
            bundle.putParcelable("body_style", selectedStyle);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (nextTo.equals(RecordingScreenActivity.class.getSimpleName())) {
            // For example, style "slim" and gender 2 give "slim_2_suit_<millis>.png" inside
            // stickerDir.
            String imageName = bodyStyleName + "_" + gender + "_suit_" + System.currentTimeMillis() + ".png";
            // Keep the current path as the download source, because the next line overwrites
            // imagePath with the local target.
            final String sticker = selectedStyle.getImagePath();
            selectedStyle.imagePath = stickerDir + "/" + imageName;
            // The download runs on a background thread. onPostExecute runs back on the main
            // thread, where hiding the dialog and starting the activity are allowed.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    MediaUtils.downloadFileWithStatus(sticker, selectedStyle.getImagePath());
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    hideLoading();
                    Intent intent = ActivityRouter.intentFor(context, "blavatar_edit_activity");
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("body_style", selectedStyle);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }
            }.execute();
        }
    }

    /**
     * On a tap, records the style and strips its name at the first '.', so "slim.png" becomes
     * "slim" while a name with no dot is kept whole. It then sends the presenter an outfit request
     * built from that name, the palette code and the gender. Any exception in the handler is
     * caught and printed, so a failed tap shows nothing to the user.
     */
    private void setItemClickListener() {
        bodyStyleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int index, long l) {
                try {
                    selectedStyle = styleList.get(index);

                    /* body style name */
                    String styleName = selectedStyle.getName();
                    int termIndex = styleName.indexOf(".");
                    if (termIndex == -1) {
                        bodyStyleName = styleName;
                    } else {
                        bodyStyleName = styleName.substring(0, termIndex);
                    }
                    // Write the stripped name back so the parcelled item carries the name without
                    // its extension.
                    selectedStyle.name = bodyStyleName;

                    RequestOutFits request = new RequestOutFits();
                    AppUtils.formatDate("M/dd/yyyy h:mm:ss aa", System.currentTimeMillis());
                    request.setDateTime("");
                    request.setAccsType(7);
                    request.setBodyStyleName(bodyStyleName);
                    request.setColorHexCode(colorPaletteCode);
                    request.setGender(gender);

                    // Both presenter calls run on every tap; the outfit answer comes back through
                    // onOutfitsLoaded.
                    bodyStylePresenter.fetchOutfits(request);
                    bodyStylePresenter.loadOutfits(styleList, context, gender, bodyStyleName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Must run after setSupportActionBar in onCreate, because getSupportActionBar is used
     * directly. SRC_ATOP tints the arrow white but keeps its shape, and setTitle(null) leaves the
     * bar without a title.
     */
    private void setupActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_action_back);
        upArrow.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        setTitle(null);
    }

    /**
     * Acts only on response code 200. It then stores the palette code as the body colour and
     * builds one item per entity, with the image name as its name and the URL as its path. A new
     * adapter and click listener are installed. An empty result or another code leaves the current
     * grid as it is.
     */
    @Override
    public void onBodyStylesLoaded(ResponseBodyStyles response) {
        if (response.getResponseCode() == 200) {
            com.galteno.utils.AppPreferences.setBodyColor(context, colorPaletteCode);
            List<ResponseBodyStyles.ListEntity> list = response.getResult();
            if (!list.isEmpty()) {
                // A fresh list replaces the field, so an adapter already set keeps its old list
                // until the new adapter replaces it.
                styleList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ResponseBodyStyles.ListEntity entity = list.get(i);
                    BodyStyleItem style = new BodyStyleItem(entity.getImageName(), entity.getImageUrl());
                    styleList.add(style);
                }

                BodyStyleAdapter adapter = new BodyStyleAdapter(styleList);
                bodyStyleList.setAdapter(adapter);
                // set item click listener
                setItemClickListener();
            }
        }
    }

    /**
     * Decides whether outfit images must be fetched before moving on. If the repository already
     * has records for bodyStyleName and gender, or the response code isn't 200, or no outfits came
     * back, the next screen opens at once. Otherwise each outfit is saved, then every record for
     * the style is checked, and each file path that doesn't exist yet is queued for download.
     */
    @Override
    public void onOutfitsLoaded(ResponseGetOutfits response) {
        if (response.getResponseCode() == 200) {
            List<ResponseGetOutfits.ListEntity> outfits = response.getResult();

            ChatRealmManager.getInstance(getApplication());
            OutfitPartsRepository.getInstance().openRealm();
            // This lookup and the later findOutfitPartsByStyle both depend on bodyStyleName and
            // gender set by the tap handler.
            RealmResults<OutfitParts> outfitPartsList = OutfitPartsRepository.getInstance().findOutfitPartsIfOpen(bodyStyleName, gender);

            // if outfit already exists, it is not saved and downloaded again
            if (outfitPartsList != null && outfitPartsList.size() > 0) {
                openNextScreen();
            } else if (!outfits.isEmpty()) {
                for (int i = 0; i < outfits.size(); i++) {
                    List<ResponseGetOutfits.PartsEntity> parts = outfits.get(i).getParts();
                    // saves the outfit got by API in Realm database
                    saveOutfitParts(String.valueOf(outfits.get(i).getOutfitName()), parts);
                }

                ArrayList<String> fileNames = new ArrayList<>();
                ArrayList<String> mediaPaths = new ArrayList<>();
                // validates which part is already available at exact location
                outfitPartsList = OutfitPartsRepository.getInstance().findOutfitPartsByStyle(bodyStyleName, gender);
                for (int j = 0; j < outfitPartsList.size(); j++) {
                    OutfitParts outfit = outfitPartsList.get(j);
                    // Each record gives four local paths. For every missing one, a name and its
                    // absolute path are added at the same index, so the two lists stay parallel.
                    File acc = new File(outfit.getAccessory()), shoe = new File(outfit.getShoeType()),
                            top = new File(outfit.getTopType()), owner = new File(outfit.getTone());

                    if (!acc.exists()) {
                        fileNames.add(outfit.getHairType());
                        mediaPaths.add(acc.getAbsolutePath());
                    }

                    if (!shoe.exists()) {
                        fileNames.add(outfit.getBottomType());
                        mediaPaths.add(shoe.getAbsolutePath());
                    }

                    if (!top.exists()) {
                        fileNames.add(outfit.getOutfitName());
                        mediaPaths.add(top.getAbsolutePath());
                    }

                    if (!owner.exists()) {
                        fileNames.add(outfit.getPattern());
                        mediaPaths.add(owner.getAbsolutePath());
                    }
                }

                // start the service which download sticker
                if (fileNames.size() > 0) {
                    // The service gets the two parallel lists. When it finishes, an
                    // OutfitDownloadDone event reaches onMessageEvent, which opens the next
                    // screen. If every file already exists no service starts, and the next screen
                    // opens at once below.
                    Intent intent = new Intent(this, OutfitDownloadService.class);
                    intent.putStringArrayListExtra("bund_extr_outfit", fileNames);
                    intent.putStringArrayListExtra("bund_extr_outfit_local", mediaPaths);
                    startService(intent);
                } else {
                    openNextScreen();
                }

            } else {
                openNextScreen();
            }
        } else {
            openNextScreen();
        }
    }

    @Override
    public void showError(Exception e) {
        showMessage(e.getMessage());
    }

    @Override
    public void showError(Throwable t) {
        showMessage(t.getMessage());
    }

    @Override
    protected boolean isAuthRequired() {
        return false;
    }

    /**
     * Repeats the style request with the timestamp set in onCreate. It does nothing if no palette
     * code came with the intent.
     */
    public void btnRefreshHandle(View view) {
        boolean isReadyToRequest = colorPaletteCode != null & timestamp != null;
        if (isReadyToRequest) {
            bodyStylePresenter.fetchBodyStyles(timestamp, gender, colorPaletteCode);
        }
    }

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_body_style;
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        hideProgressDialog();
    }

    /**
     * Order matters here. The toolbar must be the action bar before setupActionBar. Registering on
     * the event bus early means finish and download events are not missed. attachView precedes
     * fetchBodyStyles so the presenter has a view for its callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        setupActionBar();
        GlobalEvent.getDefault().register(this);

        bodyStylePresenter.attachView(this);
        this.bodyStyleList = (GridView) findViewById(R.id.bodyStyleList);
        Intent intent = getIntent();
        if (intent != null) {
            colorPaletteCode = intent.getStringExtra("extra_color_palette_code");
        }
        gender = userManager.getSignin().getResult().getUserDetails().getGender() == 1 ? 1 : 2;
        timestamp = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());

        if (colorPaletteCode != null) {
            // For example, "#AABBCC" becomes "AABBCC" before it is sent or stored.
            colorPaletteCode = colorPaletteCode.replace("#", "");
        }
        // The timestamp was just set, so in practice this waits only on the palette code.
        if (colorPaletteCode != null & timestamp != null) {
            bodyStylePresenter.fetchBodyStyles(timestamp, gender, colorPaletteCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed activity.
        GlobalEvent.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(GaltenoEvent.ClearSignupProcessModel clearSignupProcessModel) {
        // Closes this screen only when the event asks to finish; a null event or one with
        // isToFinish false is ignored.
        if (clearSignupProcessModel != null) {
            if (clearSignupProcessModel.isToFinish())
                finish();
        }
    }

    @Subscribe
    public void onMessageEvent(GaltenoEvent.OutfitDownloadDone message) {
        // Moves on only when the event reports the download as done. Otherwise the user stays on
        // this screen.
        if (message != null) {
            if (message.isDownloaded())
                openNextScreen();
        }
    }

    /* Creating adapter for list of styles */
    private class BodyStyleAdapter extends android.widget.BaseAdapter {
        List<BodyStyleItem> items = new ArrayList<>();

        /**
         * Keeps the list reference it is given, so it shows the exact list that was passed in.
         */
        public BodyStyleAdapter(List<BodyStyleItem> styles) {
            items = styles;
        }

        public BodyStyleItem getEntry(int index) {
            return items.get(index);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return getEntry(i);
        }

        @Override
        public long getItemId(int i) {
            // The position serves as the id, so ids are only unique within the current list.
            return i;
        }

        /**
         * Reuses a recycled row and its holder from the view tag, or else inflates a new row and
         * caches its views in a holder. Glide loads the item's image path with a placeholder and
         * no animation. The progress bar is hidden only when an image is ready. Both listener
         * methods return false, so Glide still sets the result or handles the error itself.
         */
        @Override
        public View getView(int i, View view, ViewGroup parent) {
            BodyStyleViewHolder holder;
            if (view == null) {
                LayoutInflater inflater = getLayoutInflater();
                view = inflater.inflate(R.layout.layout_bodycolors_items, parent, false);
                holder = new BodyStyleViewHolder();

                holder.image = (ImageView) view.findViewById(R.id.bodycolorImage);
                holder.progressBar = (ProgressBar) view.findViewById(R.id.pb);
                view.setTag(holder);
            } else {
                holder = (BodyStyleViewHolder) view.getTag();
            }

            final String imageUrl = getEntry(i).getImagePath();
            Glide.with(BodyStyleActivity.this).
                    load(imageUrl).
                    placeholder(R.drawable.userimage).
                    dontAnimate().
                    listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            holder.progressBar.setVisibility(View.INVISIBLE);
                            return false;
                        }
                    }).into(holder.image);

            return view;
        }

        class BodyStyleViewHolder {
            private ImageView image;
            private ProgressBar progressBar;
        }
    }

}
