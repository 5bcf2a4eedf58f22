/*
 * Shows a grid of pre-created avatars next to the user's own avatar, and turns a choice into
 * stored face data plus a sticker JSON file. Picking the user's own avatar asks the presenter to
 * switch, then downloads the face images one by one, loads outfits and body styles, downloads
 * missing outfit and suit images, and saves a FacesInfo record before finishing. Picking a
 * pre-created avatar first checks ownership, runs a purchase-and-consume flow for paid items, then
 * loads the avatar through the presenter. Many steps share mutable fields such as bodyStyle,
 * bodyColor, gender, the outfit URLs and downloadIndex, so later steps depend on values written by
 * earlier ones.
 */
package com.galteno.ui.preblavtar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.apicalls.requestmodels.RequestOutFits;
import com.galteno.apicalls.responsemodels.BlavatarPreCreatedResponse;
import com.galteno.apicalls.responsemodels.PreCreatedBlavtarResponse;
import com.galteno.apicalls.responsemodels.ResponseBodyStyles;
import com.galteno.apicalls.responsemodels.ResponseGetAllBlavatars;
import com.galteno.apicalls.responsemodels.ResponseGetOutfits;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.inapp.IabHelper;
import com.galteno.inapp.IabInventory;
import com.galteno.inapp.IabPurchase;
import com.galteno.inapp.IabResult;
import com.galteno.navigation.ActivityRouter;
import com.galteno.sticker.storage.StickerFileStore;
import com.galteno.ui.blabdecore.Faces;
import com.galteno.ui.blabdecore.FacesInfo;
import com.galteno.ui.blabdecore.FacesRealmManager;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.ui.outfitcolor.OutfitParts;
import com.galteno.ui.outfitcolor.OutfitPartsRepository;
import com.galteno.ui.userprofile.RecordingScreenActivity;
import com.galteno.utils.MediaUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;

import app.logging.Logger;

import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlavtarPreviewActivity extends BaseActivity implements PreBlavtarView {

    private static final String TAG = BlavtarPreviewActivity.class.getSimpleName();

    @Inject
    PreBlavtarPresenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView rcv;
    @BindView(R.id.iv_you)
    ImageView iv_you;
    @BindView(R.id.ll_create_new_root)
    LinearLayout ll_create_new_root;
    @BindView(R.id.ll_you_root)
    LinearLayout ll_you_root;
    private PreCreatedBlavtarResponse.Result selectedResult;
    private String bodyStyle = null;
    private String bodyColor;

    private int selectedIndex;
    private boolean isOwned;
    private String userId;
    private int preCreatedId;

    @Inject
    PreBlavtarAdapter adapter;
    @Inject
    AppPreferences userManager;

    private List<PreCreatedBlavtarResponse.Result> preCreatedResults;
    private IabHelper billingHelper;
    private List<String> skuList;
    private int skuIndex = -1;
    private int downloadIndex = 0;
    private int gender = 1;
    /**
     * Passed to the billing helper in onCreate as its public key.
     */
    private String billingPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

    /**
     * Computed once per instance: external storage root, app folder, a hidden sticker-image folder
     * and the outfits suffix. Outfit part files and the downloaded suit image are placed under it.
     */
    String stickerDir = Environment.getExternalStorageDirectory().getAbsolutePath()
            + ExtraKeys.pathSeparator
            + ExtraKeys.appFolderName
            + ExtraKeys.pathSeparator
            + ".stickerimages/"
            + ExtraKeys.outfitsSuffix;

    /**
     * Last step of the paid purchase chain: purchaseListener, then startConsume, then
     * inventoryListener, then this. Only a successful consume goes on to load the chosen
     * pre-created avatar; a failure just logs, so the loading indicator shown by purchaseListener
     * stays up.
     */
    IabHelper.OnConsumeFinishedListener consumeListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(IabPurchase purchase, IabResult result) {
            if (result.isSuccess()) {
                Logger.log("Consumed  success");
                presenter.loadBlavatar(preCreatedId);
            } else {
                Logger.log("Consumed failed");
            }
        }
    };

    /**
     * On failure the indicator is hidden and nothing else happens. On success the purchase is
     * consumed only when its product id equals the one chosen in selectPreCreatedItem, so skuIndex
     * must still hold that choice when this runs.
     */
    IabHelper.OnPurchaseFinishedListener purchaseListener = new IabHelper.OnPurchaseFinishedListener() {
        @Override
        public void onPurchaseFinished(IabResult result, IabPurchase purchase) {
            if (result.isFailure()) {
                BlavtarPreviewActivity.this.hideLoading();
            } else if (purchase.getSku().equals(skuList.get(skuIndex))) {
                BlavtarPreviewActivity.this.showLoading();
                startConsume();
            }
        }
    };

    /**
     * These URL and path fields are shared by several methods: showOutfits and createOutfitParts
     * fill the three outfit fields only while they are empty, selectPreCreated overwrites them
     * from a stored record, showBodyStyles sets bodyStyleUrl, and buildFacesInfo and
     * saveStickerJson read them.
     */
    private String blabUrl = "";
    private String outfitUrl = "";
    private String topUrl = "";
    private String bottomUrl = "";
    private String shoesUrl = "";
    private String bodyStyleUrl = "";

    /**
     * Set by selectPreCreatedItem and cleared when the user's own avatar is chosen;
     * showSwitchedBlavatar ignores results while it is true.
     */
    private boolean preCreatedSelected = false;
    private OutfitParts outfitParts;

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_created_blavtar_preview;
    }

    @Override public void showLoading() {
        showProgress();
    }

    @Override public void hideLoading() {
        hideProgress();
    }

    /**
     * Queries the inventory so inventoryListener can find the purchase to consume. If another
     * billing operation is still running the exception is only printed and the chain stops there.
     */
    public void startConsume() {
        try {
            billingHelper.queryInventoryAsync(inventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            e.printStackTrace();
        }
    }

    /**
     * The billing helper gets the result first, for example for the purchase flow's request code
     * 10001; only results it does not claim go to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (billingHelper.handleActivityResult(requestCode, resultCode, data) == false) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The catch covers a null error, in which case no message is shown.
     */
    @Override
    public void showError(Exception error) {
        try {
            showMessage(error.getMessage());
        } catch (NullPointerException e) {

        }
    }

    @Override public void showError(Throwable error) {
        try {
            showMessage(error.getMessage());
        } catch (NullPointerException e) {

        }
    }

    @Override
    public void showPreCreatedError(Throwable error) {
    }

    /**
     * Both row taps and the sentiment menu item arrive here through the generated view binder.
     */
    @OnClick({R.id.ll_create_new_root, R.id.ll_you_root, R.id.menu_sentiment})
    public void onClickHandle(View view) {
        switch (view.getId()) {
            case R.id.menu_sentiment:
                // The fromRecording flag of this activity's launch intent is passed on, defaulting
                // to false when absent.
                boolean fromRecording = getIntent().getBooleanExtra("fromRecording", false);
                Intent sentimentIntent = ActivityRouter.intentFor(context, "sentiments_activity");
                sentimentIntent.putExtra("fromRecording", fromRecording);
                startActivity(sentimentIntent);
                break;

            case R.id.ll_create_new_root:
                // Starting a new avatar clears the saved sentiment and replaces this screen with
                // the body colour palette screen.
                userManager.saveSentiment(null);
                fromRecording = getIntent().getBooleanExtra("fromRecording", false);
                Intent intent = ActivityRouter.intentFor(context, "body_color_palette_activity");
                intent.putExtra("fromRecording", fromRecording);
                startActivity(intent);
                finish();
                break;

            case R.id.ll_you_root:
                // Choosing the user's own avatar resets the selection flag and the download
                // counter before the presenter call, so showSwitchedBlavatar accepts the result
                // and the face downloads start from index 0.
                preCreatedSelected = false;
                downloadIndex = 0;
                presenter.switchBlavatar(true);
                break;

            default:
                break;
        }
    }

    /**
     * The event bus is registered before the presenter loads start, and the grid uses three
     * columns. The five product ids are stored in ascending price order; selectPreCreatedItem
     * searches them by price text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        presenter.attachView(this);
        // Registration here is paired with the unregister in onDestroy.
        GlobalEvent.getDefault().register(this);
        presenter.loadPreCreatedBlavatars();
        presenter.loadAllBlavatars();
        rcv.setLayoutManager(new GridLayoutManager(this, 3));
        rcv.setAdapter(adapter);

        skuList = new ArrayList<String>();
        skuList.add("dollar_0.99");
        skuList.add("dollar_1.99");
        skuList.add("dollar_2.99");
        skuList.add("dollar_3.99");
        skuList.add("dollar_4.99");

        // Setup runs asynchronously and only logs its outcome; a purchase started before it
        // completes goes to a helper that is not yet set up.
        billingHelper = new IabHelper(this, billingPublicKey);
        billingHelper.startSetup(new IabHelper.OnSetupFinishedListener() {
            public void onSetupFinished(IabResult result) {
                if (!result.isSuccess()) {
                    Log.d(TAG, "In-app Billing setup failed: " +
                            result);
                } else {
                    Log.d(TAG, "In-app Billing is set up OK");
                }
            }
        });
        // Both Realm managers are initialised here because later steps read and write FacesInfo,
        // Faces and outfit records.
        ChatRealmManager.getInstance(this);
        FacesRealmManager.getInstance().initRealm();

        // If any link in the sign-in chain is null the exception is printed and gender keeps its
        // default of 1.
        try {
            gender = userManager.getSignin().getResult().getUserDetails().getGender();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null both when BitmapFactory cannot decode the file, for example when it does not
     * exist, and when decoding throws.
     */
    public static Bitmap decodeBitmapFile(String path){
        Bitmap bitmap = null;
        try{
            bitmap = BitmapFactory.decodeFile(path);
        }catch (Exception ex){
            //Decode error
        }
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        GlobalEvent.getDefault().unregister(this);
    }

    /**
     * Hides the loading indicator once a sticker-saved event reports true; a null event or a false
     * flag is ignored.
     */
    @Subscribe
    public void onMessageEvent(GaltenoEvent.StickerSavedDB stickerSaved) {
        if (stickerSaved != null && stickerSaved.isStickerSavedDB()) {
            hideLoading();
        }
    }

    /**
     * Receives the outfits loaded by insertFaceInfo together with the same result and icon paths.
     * Only a 200 response is handled; any other code returns without hiding the loading indicator.
     */
    @Override
    public void showOutfits(ResponseGetOutfits response, BlavatarPreCreatedResponse result, List<String> iconPaths) {
        if (response.getResponseCode() == 200) {
            List<ResponseGetOutfits.ListEntity> entityList = response.getResult();
            ChatRealmManager.getInstance(getApplication());
            OutfitPartsRepository.getInstance().openRealm();
            // An outfit record already stored for this body style and gender lets the step skip
            // creating and downloading parts.
            RealmResults<OutfitParts> listOnParts = OutfitPartsRepository.getInstance().findOutfitPartsIfOpen(bodyStyle, gender);
            // Cached path: the first stored record supplies fallback values for the three outfit
            // fields, filled only when each is still empty, and submitPreCreated runs at once on
            // this thread.
            if (listOnParts != null && listOnParts.size() > 0) {
                outfitParts = listOnParts.get(0);
                if (topUrl.isEmpty()) {
                    topUrl = outfitParts.getAccessory();
                }
                if (bottomUrl.isEmpty()) {
                    bottomUrl = outfitParts.getShoeType();
                }
                if (shoesUrl.isEmpty()) {
                    shoesUrl = outfitParts.getTopType();
                }
                submitPreCreated(result, iconPaths, outfitParts);
            } else {
                // New path: one outfit record is created per response entry, then every record for
                // this style and gender is checked for files missing on disk. When the response
                // has no entries, or when no file is missing, submitPreCreated is not called from
                // here.
                if (!entityList.isEmpty()) {
                    final ArrayList<String> urls = new ArrayList<>();
                    final ArrayList<String> paths = new ArrayList<>();
                    for (int i = 0; i < entityList.size(); i++) {
                        List<ResponseGetOutfits.PartsEntity> partsEntityList = entityList.get(i).getParts();
                        createOutfitParts(String.valueOf(entityList.get(i).getOutfitName()), partsEntityList);
                    }

                    // urls and paths are filled in step so index i of one matches index i of the
                    // other; with two records each missing only its top file, both lists end up
                    // with two entries.
                    final RealmResults<OutfitParts> listOnPartsAll = OutfitPartsRepository.getInstance().findOutfitPartsByStyle(bodyStyle, gender);
                    for (int i = 0; i < listOnPartsAll.size(); i++) {
                        OutfitParts outfitParts = listOnPartsAll.get(i);
                        File accessory = new File(outfitParts.getAccessory());
                        File shoeType = new File(outfitParts.getShoeType());
                        File topType = new File(outfitParts.getTopType());
                        File bodyStyleUrl = new File(outfitParts.getBodyStylePath());
                        if (!accessory.exists()) {
                            urls.add(outfitParts.getAccessoryUrl());
                            paths.add(accessory.getAbsolutePath());
                        }
                        if (!shoeType.exists()) {
                            urls.add(outfitParts.getShoeTypeUrl());
                            paths.add(shoeType.getAbsolutePath());
                        }
                        if (!topType.exists()) {
                            urls.add(outfitParts.getTopTypeUrl());
                            paths.add(topType.getAbsolutePath());
                        }
                        if (!bodyStyleUrl.exists()) {
                            urls.add(outfitParts.getBodyStyleUrl());
                            paths.add(bodyStyleUrl.getAbsolutePath());
                        }
                    }

                    // The first record is stored in the field before the thread starts, because
                    // the UI-thread runnable passes that field to submitPreCreated.
                    if (urls.size() > 0) {
                        outfitParts = listOnPartsAll.get(0);
                        // Downloads run one after another on a separate thread, each result is
                        // ignored, and only after all of them does submitPreCreated run back on
                        // the UI thread.
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < urls.size(); i++) {
                                    MediaUtils.downloadFileWithStatus(urls.get(i), paths.get(i));
                                }
                                BlavtarPreviewActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        submitPreCreated(result, iconPaths, outfitParts);
                                    }
                                });
                            }
                        });
                        thread.setPriority(Thread.MAX_PRIORITY);
                        thread.start();
                    }
                }
            }
        }
    }

    /**
     * Consumes the purchase for the product chosen in selectPreCreatedItem. A failed query stops
     * the chain silently, with the loading indicator still shown.
     */
    IabHelper.OnQueryInventoryFinishedListener inventoryListener = new IabHelper.OnQueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, IabInventory inventory) {
            if (!result.isFailure()) {
                try {
                    billingHelper.consumeAsync(inventory.getPurchase(skuList.get(skuIndex))
                            , consumeListener);
                } catch (IabHelper.IabAsyncInProgressException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Writes the bitmap as a PNG into the Galteno folder on external storage under the given name,
     * replacing a file of that name. It returns the full path, or an empty string when the folder
     * cannot be created or writing throws, which includes a null bitmap.
     */
    private String saveBitmap(Bitmap bitmap, String filename) {
        String stored = null;

        File file = new File(Environment.getExternalStorageDirectory() + "/Galteno");
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return "";
            }
        }
        try {
            stored = file.getPath() + File.separator + filename;
            File imageFile = new File(stored);
            imageFile.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            try {
                // Quality 100 is passed, though PNG is lossless and ignores it; the stream is
                // closed in finally even when compress throws.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } finally {
                fileOutputStream.close();
            }
            return stored;
        } catch (Exception e) {
            e.printStackTrace();
            stored = "";
        }
        return stored;
    }

    /**
     * Builds the FacesInfo record saved by insertFacesWithOutfit from the switched avatar, the
     * entry at selectedIndex of the pre-created list, and the shared URL fields. paths must hold
     * at least eight entries, since indexes 0 to 7 are read. It also sets the bodyColor and
     * bodyStyle fields from the result, which the next step's outfit lookup relies on.
     */
    private FacesInfo buildFacesInfo(BlavatarPreCreatedResponse result, List<String> paths) {
        BlavatarPreCreatedResponse.Result blavatar = result.getResult();
        final String fileDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + ExtraKeys.pathSeparator + ExtraKeys.appFolderName
                + ExtraKeys.pathSeparator + "blavatar";
        // The blavatar folder is created if absent, but this method writes no file into it.
        File file = new File(fileDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        // preCreatedResults must already be loaded by showPreCreatedBlavatars, and selectedIndex
        // must be in range; it is 0 unless a pre-created item was picked.
        PreCreatedBlavtarResponse.Result mResult = preCreatedResults.get(selectedIndex);
        FacesInfo facesInfo = new FacesInfo();
        // The new record's index comes from the manager's next id, so each built record gets a
        // fresh one.
        facesInfo.setFaceIndex(FacesRealmManager.getInstance().nextFacesInfoId());
        if (selectedResult != null) {
            facesInfo.setCropWidth(selectedResult.getId());
        }
        facesInfo.setImagePath(mResult.getDesc());
        // The eight downloaded face paths go into these eight setters in this order;
        // selectPreCreated reads them back through the matching getters in the same order to
        // rebuild iconPaths.
        facesInfo.setThumbnailPath(paths.get(0));
        facesInfo.setName(paths.get(1));
        facesInfo.setGender(paths.get(2));
        facesInfo.setAgeGroup(paths.get(3));
        facesInfo.setEmotion(paths.get(4));
        facesInfo.setSkinTone(paths.get(5));
        facesInfo.setHairColor(paths.get(6));
        facesInfo.setEyeColor(paths.get(7));
        facesInfo.setRotation(mResult.getId());
        facesInfo.setMasked(mResult.getIsPaid());
        facesInfo.setMaskType(mResult.getName());
        facesInfo.setStickerId(mResult.getPrice().toString());

        // This replaces any value set earlier, so a colour stripped of its hash in
        // showSwitchedBlavatar holds only until this point.
        bodyColor = blavatar.getBodyColor();
        if (bodyColor != null && !bodyColor.isEmpty()) {
            facesInfo.setFilterName(bodyColor);
        } else {
            facesInfo.setFilterName("");
        }
        bodyStyle = blavatar.getBodyStyle();
        if (bodyStyle != null && !bodyStyle.isEmpty()) {
            facesInfo.setLipColor(bodyStyle);
        } else {
            facesInfo.setLipColor("");
        }
        String bottomColor = blavatar.getBottomColor();
        if (bottomColor != null && !bottomColor.isEmpty()) {
            facesInfo.setBlushColor(bottomColor);
        } else {
            facesInfo.setBlushColor("");
        }
        String closeImgPath = blavatar.getCloseImgPath();
        if (closeImgPath != null && !closeImgPath.isEmpty()) {
            facesInfo.setFoundationShade(closeImgPath);
        } else {
            facesInfo.setFoundationShade("");
        }
        String closeImgPathLoc = blavatar.getCloseImgPathLoc();
        if (closeImgPathLoc != null && !closeImgPathLoc.isEmpty()) {
            facesInfo.setBlemishLevel(closeImgPathLoc);
        } else {
            facesInfo.setBlemishLevel("");
        }
        // Unlike the neighbouring fields, this one has no empty-string fallback, so a null or
        // empty path leaves the setter uncalled.
        String openImgPath = blavatar.getOpenImgPath();
        if (openImgPath != null && !openImgPath.isEmpty()) {
            facesInfo.setWrinkleLevel(openImgPath);
        }
        String openImgPathLoc = blavatar.getOpenImgPathLoc();
        if (openImgPathLoc != null && !openImgPathLoc.isEmpty()) {
            facesInfo.setBeardStyle(openImgPathLoc);
        } else {
            facesInfo.setBeardStyle("");
        }
        // One leading zero is dropped only when something follows it: "07" becomes "7", while "0"
        // stays "0". The outfit lookup in insertFacesWithOutfit reads the name stored here.
        String outfitName = blavatar.getOutfitName();
        if (outfitName != null && outfitName.startsWith("0") && outfitName.length() > 1) {
            outfitName = outfitName.substring(1);
        }
        if (outfitName != null && !outfitName.isEmpty()) {
            facesInfo.setMustacheStyle(outfitName);
        } else {
            facesInfo.setMustacheStyle("");
        }
        String shoesColor = blavatar.getShoesColor();
        if (shoesColor != null && !shoesColor.isEmpty()) {
            facesInfo.setEyelinerStyle(shoesColor);
        } else {
            facesInfo.setEyelinerStyle("");
        }
        String topColor = blavatar.getTopColor();
        if (topColor != null && !topColor.isEmpty()) {
            facesInfo.setEyebrowStyle(topColor);
        } else {
            facesInfo.setEyebrowStyle("");
        }

        // The shared fields are copied as they stand when this runs; bodyStyleUrl is the suit path
        // set by showBodyStyles.
        facesInfo.setGlassesStyle(bodyStyleUrl);
        facesInfo.setLandmarksJson("");
        facesInfo.setContourData(topUrl);
        facesInfo.setShadowStyle(bottomUrl);
        facesInfo.setMascaraStyle(shoesUrl);
        facesInfo.setNoseShape(userId);
        // selectPreCreated reads gender back from this field.
        facesInfo.setLandmarkCount(gender);
        facesInfo.setMouthShape("");
        facesInfo.setChinShape("");
        return facesInfo;
    }

    /**
     * Copies every map entry into a JSONObject; each key must be a String or the cast throws
     * ClassCastException.
     */
    private static JSONObject mapToJson(Map map) throws JSONException {
        Iterator entries = map.entrySet().iterator();
        JSONObject jsonObject = new JSONObject();
        while (entries.hasNext()) {
            Map.Entry thisEntry = (Map.Entry) entries.next();
            jsonObject.put((String) thisEntry.getKey(), thisEntry.getValue());
        }

        return jsonObject;
    }

    /**
     * Stamps the request with the current local time as year/month/day hours:minutes:seconds and
     * asks the presenter for body styles, passing the result, icon paths and outfit through to
     * showBodyStyles.
     */
    private void submitPreCreated(BlavatarPreCreatedResponse result, List<String> iconPaths, OutfitParts outfitParts) {
        String pattern = "yyyy/MM/dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        String dateTime = simpleDateFormat.format(new Date());
        presenter.loadBodyStyles(dateTime, gender, bodyColor, result, iconPaths, outfitParts);
    }

    /**
     * Downloads one face image per AsyncTask and chains the next task from onPostExecute, so
     * images are fetched strictly in order. The shared downloadIndex is the cursor, so callers
     * reset it to 0 first. urls and paths must have the same length.
     */
    private void downloadFaceImages(final BlavatarPreCreatedResponse result, final List<String> urls
            , final List<String> paths) {
        AsyncTask<Void, Void, Boolean> taskRunner = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                boolean isSuccess = MediaUtils.downloadFileWithStatus(urls.get(downloadIndex)
                        , paths.get(downloadIndex));
                // The index advances in the background whether or not the download succeeded;
                // onPostExecute then sees the updated value.
                downloadIndex++;
                return isSuccess;
            }

            @Override
            protected void onPostExecute(Boolean isSuccess) {
                super.onPostExecute(isSuccess);
                // The first failed download ends the chain with a message, and no later images are
                // fetched.
                if (!isSuccess) {
                    hideLoading();
                    showMessage("Something went wrong with internet connection or from server.");
                    return;
                }
                // With three faces the tasks run for indexes 0, 1 and 2; after the third,
                // downloadIndex is 3, which is not below 3, so insertFaceInfo runs.
                if (downloadIndex < urls.size()) {
                    downloadFaceImages(result, urls, paths);
                } else {
                    insertFaceInfo(result, paths);
                }
            }
        };
        taskRunner.execute();
    }

    /**
     * Rebuilds the sticker JSON for an already owned pre-created avatar from its stored FacesInfo
     * without downloading anything. It relies on showBlavatar having just set bodyStyle, and on
     * the record for this user and id existing.
     */
    private void selectPreCreated(String userId, int blavatarId) {
        FacesInfo facesInfo = FacesRealmManager.getInstance().findFacesInfo(userId, blavatarId);

        List<Map<String, Object>> stickers = newMapList();

        List<String> iconPaths = new ArrayList<>();
        iconPaths.add(facesInfo.getThumbnailPath());
        iconPaths.add(facesInfo.getName());
        iconPaths.add(facesInfo.getGender());
        iconPaths.add(facesInfo.getAgeGroup());
        iconPaths.add(facesInfo.getEmotion());
        iconPaths.add(facesInfo.getSkinTone());
        iconPaths.add(facesInfo.getHairColor());
        iconPaths.add(facesInfo.getEyeColor());

        // These overwrite the shared URL fields with values saved earlier by buildFacesInfo, so
        // saveStickerJson writes the stored values.
        bodyStyleUrl = facesInfo.getGlassesStyle();
        outfitUrl = facesInfo.getLandmarksJson();
        topUrl = facesInfo.getContourData();
        bottomUrl = facesInfo.getShadowStyle();
        shoesUrl = facesInfo.getMascaraStyle();

        bodyColor = facesInfo.getFilterName();
        gender = facesInfo.getLandmarkCount();

        // The outfit is looked up by the current body style, the stored gender and the outfit name
        // saved in the record.
        OutfitPartsRepository.getInstance().openRealm();
        OutfitParts outfitParts = OutfitPartsRepository.getInstance().findOutfitPart(bodyStyle,
                gender, facesInfo.getMustacheStyle());
        String accessory = outfitParts.getAccessory();
        final String shoeType = outfitParts.getShoeType();
        final String topType = outfitParts.getTopType();

        File file_accessory = new File(accessory);
        // Each part image is decoded and re-saved under a fixed name in the Galteno folder, so
        // each call replaces the files written by the previous one; a part that cannot be decoded
        // yields an empty path.
        Bitmap top = decodeBitmapFile(file_accessory.toString());
        String topPath = saveBitmap(top, "top_colored.png");

        File file_shoe_type = new File(shoeType);
        Bitmap bottom = decodeBitmapFile(file_shoe_type.toString());
        String bottomPath = saveBitmap(bottom, "bottom_colored.png");

        File file_top_type = new File(topType);
        Bitmap shoes = decodeBitmapFile(file_top_type.toString());
        String shoesPath = saveBitmap(shoes, "shoes_colored.png");

        // All nine sticker groups receive the same empty list, so every stickers array in the JSON
        // is empty.
        saveStickerJson(stickers, stickers, stickers, stickers, stickers
                , stickers, stickers, stickers, stickers, iconPaths, facesInfo
                , topPath, bottomPath, shoesPath);
    }

    /**
     * Creates and saves one outfit record for an outfit name, with four parts taken from the
     * response, so responseParts must hold at least four entries. Paths are built for four files
     * under stickerDir, and the save is asynchronous, reporting only to the log.
     */
    private void createOutfitParts(String outfitName, List<ResponseGetOutfits.PartsEntity> responseParts) {
        File outfitDir = new File(stickerDir);
        if (!outfitDir.exists()) {
            outfitDir.mkdirs();
        }

        OutfitParts outfitParts = new OutfitParts();
        outfitParts.setId(OutfitPartsRepository.getInstance().nextId());
        outfitParts.setName(outfitName);
        // Parts map by position: indexes 0, 1, 2 and 3 become the first, second, third and fourth
        // part names and URLs.
        outfitParts.setFourthPartName(responseParts.get(3).getImageName());
        outfitParts.setFirstPartName(responseParts.get(0).getImageName());
        outfitParts.setSecondPartName(responseParts.get(1).getImageName());
        outfitParts.setThirdPartName(responseParts.get(2).getImageName());
        outfitParts.setFourthPartUrl(responseParts.get(3).getImageUrl());
        outfitParts.setFirstPartUrl(responseParts.get(0).getImageUrl());
        outfitParts.setSecondPartUrl(responseParts.get(1).getImageUrl());
        outfitParts.setThirdPartUrl(responseParts.get(2).getImageUrl());

        // Each name joins outfit name, body style, gender, part and current milliseconds; outfit
        // "3", style "slim", gender 1 and time 12345 give "3slim_1_top_12345.png". Each name reads
        // the clock separately, so the four numbers can differ.
        String topName = outfitName + bodyStyle + "_" + gender + "_" + "top" + "_" + System.currentTimeMillis() + ".png";
        String bottomName = outfitName + bodyStyle + "_" + gender + "_" + "bottom" + "_" + System.currentTimeMillis() + ".png";
        String shoesName = outfitName + bodyStyle + "_" + gender + "_" + "shoes" + "_" + System.currentTimeMillis() + ".png";
        String bodyStyleName = outfitName + bodyStyle + "_" + gender + "_" + "suit" + "_" + System.currentTimeMillis() + ".png";

        outfitParts.setTopPath(stickerDir + "/" + topName);
        outfitParts.setBottomPath(stickerDir + "/" + bottomName);
        outfitParts.setShoesPath(stickerDir + "/" + shoesName);
        outfitParts.setSuitPath(stickerDir + "/" + bodyStyleName);
        outfitParts.setBodyStyle(bodyStyle);
        outfitParts.setGender(gender);
        outfitParts.setOutfitType(1);
        // As in showOutfits, the shared outfit fields take a value from this record only while
        // they are still empty, so the first record created wins.
        if (topUrl.isEmpty()) {
            topUrl = outfitParts.getAccessory();
        }
        if (bottomUrl.isEmpty()) {
            bottomUrl = outfitParts.getShoeType();
        }
        if (shoesUrl.isEmpty()) {
            shoesUrl = outfitParts.getTopType();
        }

        OutfitPartsRepository.getInstance().saveOutfitParts(outfitParts, new OutfitPartsRepository.OutfitPartsSaveCallback() {
            @Override public void onSuccess() {
                Logger.log("outfit inserted successfully.");
            }

            @Override public void onError() {
                Logger.log("outfit inserted failed.");
            }
        });
    }

    /**
     * Writes the avatar description as JSON through StickerFileStore. iconPaths supplies the eight
     * mouth image paths in order, and the shared URL fields fill the blavatar section. A JSON
     * error, a non-numeric user id or an out-of-range index stops the method before anything is
     * written.
     */
    private void saveStickerJson(List<Map<String, Object>> mouthOpenedSticker
            , List<Map<String, Object>> mouthClosedSticker, List<Map<String, Object>> mouth2Sticker
            , List<Map<String, Object>> mouth3Sticker, List<Map<String, Object>> mouth4Sticker
            , List<Map<String, Object>> mouth5Sticker, List<Map<String, Object>> mouth6Sticker
            , List<Map<String, Object>> mouth7Sticker, List<Map<String, Object>> blavatarSticker
            , List<String> iconPaths, FacesInfo facesInfo, String topPath, String bottomPath, String shoesPath) {
        try {

            // On a fresh object accumulate stores each new key as a plain value; it only turns
            // into an array if the same key is added twice.
            JSONObject jsonObjectBuilder = new JSONObject();

            //mouth open json
            JSONObject mouth1JsonObject = new JSONObject();
            // iconPaths index 0 goes to openMouth, 1 to closeMouth and 2 to 7 to mouth2 to mouth7,
            // the same order buildFacesInfo stores them in.
            mouth1JsonObject.accumulate("openMouthUrl", iconPaths.get(0));
            JSONArray jsonArray = new JSONArray();
            for (Map<String, Object> item : mouthOpenedSticker) {
                jsonArray.put(mapToJson(item));
            }
            mouth1JsonObject.accumulate("stickers", jsonArray);
            jsonObjectBuilder.accumulate("openMouth", mouth1JsonObject);

            //mouth close json
            JSONObject mouth2JsonObject = new JSONObject();
            mouth2JsonObject.accumulate("closeMouthUrl", iconPaths.get(1));
            JSONArray jsonArray2 = new JSONArray();
            for (Map<String, Object> item : mouthClosedSticker) {
                jsonArray2.put(mapToJson(item));
            }
            mouth2JsonObject.accumulate("stickers", jsonArray2);
            jsonObjectBuilder.accumulate("closeMouth", mouth2JsonObject);

            //mouth 2 json
            JSONObject mouth3JsonObject = new JSONObject();
            mouth3JsonObject.accumulate("mouth2Url", iconPaths.get(2));
            JSONArray jsonArray3 = new JSONArray();
            for (Map<String, Object> item : mouth2Sticker) {
                jsonArray3.put(mapToJson(item));
            }
            mouth3JsonObject.accumulate("stickers", jsonArray3);
            jsonObjectBuilder.accumulate("mouth2", mouth3JsonObject);

            //mouth 3 json
            JSONObject mouth4JsonObject = new JSONObject();
            mouth4JsonObject.accumulate("mouth3Url", iconPaths.get(3));
            JSONArray jsonArray4 = new JSONArray();
            for (Map<String, Object> item : mouth3Sticker) {
                jsonArray4.put(mapToJson(item));
            }
            mouth4JsonObject.accumulate("stickers", jsonArray4);
            jsonObjectBuilder.accumulate("mouth3", mouth4JsonObject);

            //mouth 4 json
            JSONObject mouth5JsonObject = new JSONObject();
            mouth5JsonObject.accumulate("mouth4Url", iconPaths.get(4));
            JSONArray jsonArray5 = new JSONArray();
            for (Map<String, Object> item : mouth4Sticker) {
                jsonArray5.put(mapToJson(item));
            }
            mouth5JsonObject.accumulate("stickers", jsonArray5);
            jsonObjectBuilder.accumulate("mouth4", mouth5JsonObject);

            //mouth 5 json
            JSONObject mouth6JsonObject = new JSONObject();
            mouth6JsonObject.accumulate("mouth5Url", iconPaths.get(5));
            JSONArray jsonArray6 = new JSONArray();
            for (Map<String, Object> item : mouth5Sticker) {
                jsonArray6.put(mapToJson(item));
            }
            mouth6JsonObject.accumulate("stickers", jsonArray6);
            jsonObjectBuilder.accumulate("mouth5", mouth6JsonObject);

            //mouth 6 json
            JSONObject mouth7JsonObject = new JSONObject();
            mouth7JsonObject.accumulate("mouth6Url", iconPaths.get(6));
            JSONArray jsonArray7 = new JSONArray();
            for (Map<String, Object> item : mouth6Sticker) {
                jsonArray7.put(mapToJson(item));
            }
            mouth7JsonObject.accumulate("stickers", jsonArray7);
            jsonObjectBuilder.accumulate("mouth6", mouth7JsonObject);

            //mouth 7 json
            JSONObject mouth8JsonObject = new JSONObject();
            mouth8JsonObject.accumulate("mouth7Url", iconPaths.get(7));
            JSONArray jsonArray8 = new JSONArray();
            for (Map<String, Object> item : mouth7Sticker) {
                jsonArray8.put(mapToJson(item));
            }
            mouth8JsonObject.accumulate("stickers", jsonArray8);
            jsonObjectBuilder.accumulate("mouth7", mouth8JsonObject);

            //blavatar json
            JSONObject blavatarJsonObject = new JSONObject();
            // blabUrl is only ever set to its initial value in this class, so this key is always
            // written with that value.
            blavatarJsonObject.accumulate("blabUrl", blabUrl);
            JSONArray blavatarJsonArray = new JSONArray();
            for (Map<String, Object> item : blavatarSticker) {
                blavatarJsonArray.put(mapToJson(item));
            }
            blavatarJsonObject.accumulate("stickers", blavatarJsonArray);

            // The body style name, outfit name and part colours come from the FacesInfo fields
            // that buildFacesInfo filled.
            blavatarJsonObject.accumulate("bodyStyleName", facesInfo.getLipColor());
            blavatarJsonObject.accumulate("bodyStyleUrl", bodyStyleUrl);

            blavatarJsonObject.accumulate("mOutfitName", facesInfo.getMustacheStyle());
            blavatarJsonObject.accumulate("mOutfitUrl", outfitUrl);
            // The three URL fields go in as they stand; selectPreCreated or the outfit steps must
            // have set them first.
            blavatarJsonObject.accumulate("topUrl", topUrl);
            blavatarJsonObject.accumulate("bottomUrl", bottomUrl);
            blavatarJsonObject.accumulate("shoesUrl", shoesUrl);

            blavatarJsonObject.accumulate("key_top_color", facesInfo.getEyebrowStyle());
            blavatarJsonObject.accumulate("key_bottom_color", facesInfo.getBlushColor());
            blavatarJsonObject.accumulate("key_shoes_color", facesInfo.getEyelinerStyle());
            blavatarJsonObject.accumulate("key_colored_top", topPath);
            blavatarJsonObject.accumulate("key_colored_bottom", bottomPath);
            blavatarJsonObject.accumulate("key_colored_shoes", shoesPath);

            jsonObjectBuilder.accumulate("blabavatar", blavatarJsonObject);

            // The user id must parse as an integer; otherwise NumberFormatException is caught here
            // and neither the body colour nor the JSON file is saved.
            String userId = com.galteno.chat.prefs.AppPreferences.getUser(context);
            jsonObjectBuilder.accumulate("userId", Integer.valueOf(userId));
            jsonObjectBuilder.accumulate("userGender", gender);
            // The body colour preference is saved before the JSON file is written.
            com.galteno.utils.AppPreferences.setBodyColor(context, bodyColor);
            File sdCard = new File(Environment.getExternalStorageDirectory() + "/Galteno");
            File file = new File(sdCard, "sticker.json");
            // Any sticker.json in the Galteno folder is removed before the new JSON is handed to
            // StickerFileStore.
            if (file.exists()) {
                file.delete();
            }
            StickerFileStore stickerFileStore = new StickerFileStore();
            stickerFileStore.writeStickerJson(jsonObjectBuilder.toString());

            Log.e("json_demo", jsonObjectBuilder.toString());
        } catch (JSONException e1) {
            e1.printStackTrace();
        } catch (NumberFormatException e2) {
            e2.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Last step of the own-avatar flow: builds the FacesInfo record, saves coloured copies of the
     * outfit parts, writes the sticker JSON, then saves the record. buildFacesInfo must run first
     * because it sets the bodyStyle used by the outfit lookup.
     */
    private void insertFacesWithOutfit(final BlavatarPreCreatedResponse result, List<String> iconPaths, OutfitParts outfitParts) {
        FacesInfo facesInfo = buildFacesInfo(result, iconPaths);
        List<Map<String, Object>> stickers = newMapList();

        OutfitPartsRepository.getInstance().openRealm();
        // The lookup uses the outfit name with its leading zero already stripped by
        // buildFacesInfo.
        OutfitParts selectedOutfit = OutfitPartsRepository.getInstance().findOutfitPart(bodyStyle,
                gender, facesInfo.getMustacheStyle());
        String accessory = selectedOutfit.getAccessory();
        final String shoeType = selectedOutfit.getShoeType();
        final String topType = selectedOutfit.getTopType();
        // The same decode-and-resave step as in selectPreCreated, overwriting the three fixed
        // files in the Galteno folder.
        File file_accessory = new File(accessory);
        Bitmap top = decodeBitmapFile(file_accessory.toString());
        String topPath = saveBitmap(top, "top_colored.png");

        File file_shoe_type = new File(shoeType);
        Bitmap bottom = decodeBitmapFile(file_shoe_type.toString());
        String bottomPath = saveBitmap(bottom, "bottom_colored.png");

        File file_top_type = new File(topType);
        Bitmap shoes = decodeBitmapFile(file_top_type.toString());
        String shoesPath = saveBitmap(shoes, "shoes_colored.png");

        // The JSON is written before the record is saved, so it exists even if the save fails.
        saveStickerJson(stickers, stickers, stickers, stickers, stickers
                , stickers, stickers, stickers, stickers, iconPaths, facesInfo
                , topPath, bottomPath, shoesPath);


        // On success the screen closes, a launch from signup goes on to the recording screen with
        // no transition animation, and a refresh event is posted, set to refresh only when the
        // response code was 200. A failure only hides the indicator and keeps the screen open.
        FacesRealmManager.getInstance().saveFacesInfo(facesInfo, new FacesRealmManager.FacesCallback() {
            @Override public void onSuccess() {
                hideLoading();
                Logger.log("Face info inserted successfully.");
                BlavtarPreviewActivity.this.finish();
                boolean isFromSignup = BlavtarPreviewActivity.this.getIntent()
                        .getBooleanExtra("bundle_from_signup", false);
                if (isFromSignup) {
                    Intent intent = RecordingScreenActivity.createIntent(context, false);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                }
                GaltenoEvent.RefreshBlavtarPeview refreshBlavtarPeview = new GaltenoEvent.RefreshBlavtarPeview();
                if (result.getResponseCode() == 200) {
                    refreshBlavtarPeview.setToRefresh(true);
                } else {
                    refreshBlavtarPeview.setToRefresh(false);
                }
                GlobalEvent.getDefault().post(refreshBlavtarPeview);
            }

            @Override public void onError() {
                Logger.log("Face info insertion failed.");
                hideLoading();
            }
        });
    }

    /**
     * Requests outfits for the avatar's body style name and colour hex code with the current
     * gender; the accessory type is fixed at 7 and the time is left empty. The flow continues in
     * showOutfits, which takes the same result and icon paths.
     */
    private void insertFaceInfo(final BlavatarPreCreatedResponse result, final List<String> iconPaths) {
        RequestOutFits requestOutFits = new RequestOutFits();
        requestOutFits.setDateTime("");
        requestOutFits.setAccsType(7);
        requestOutFits.setBodyStyleName(result.getResult().getBodyStyle());
        requestOutFits.setColorHexCode(result.getResult().getBodyColor());
        requestOutFits.setGender(gender);

        presenter.loadOutfits(requestOutFits, result, iconPaths);
    }

    /**
     * Chooses the face image URLs and builds one local target path per URL in the blavatar folder,
     * then starts the sequential downloads. With three faces, paths are face_0_, face_1_ and
     * face_2_ followed by the current milliseconds and .png.
     */
    private void prepareFaceFiles(final BlavatarPreCreatedResponse result) {
        final String fileDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + ExtraKeys.pathSeparator + ExtraKeys.appFolderName
                + ExtraKeys.pathSeparator + "blavatar";
        File file = new File(fileDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        List<String> faces;
        // When the switched result carries no faces, the faces of the pre-created entry at
        // selectedIndex are used, so that list must already be loaded.
        if (result.getResult().getFaces() != null) {
            faces = result.getResult().getFaces();
        } else {
            faces = preCreatedResults.get(selectedIndex).getFaces();
        }

        String fileName = fileDir + ExtraKeys.pathSeparator;
        List<String> imagePaths = new ArrayList<>();
        for (int i = 0; i < faces.size(); i++) {
            imagePaths.add(fileName + "face_" + i + "_" + System.currentTimeMillis() + ".png");
        }

        // downloadIndex must already be 0 here; both entry points reset it before their presenter
        // calls.
        downloadFaceImages(result, faces, imagePaths);
    }

    /**
     * Start of the own-avatar pipeline, after the presenter switch requested by onClickHandle.
     * Results are ignored while a pre-created item is selected, and a non-200 code does nothing.
     */
    @Override
    public void showSwitchedBlavatar(BlavatarPreCreatedResponse result) {

        if (!preCreatedSelected) {
            if (result.getResponseCode() == 200) {
                showLoading();
                BlavatarPreCreatedResponse.Result blavatar = result.getResult();
                Boolean isPreCreated = blavatar.getIsPreCreated();
                bodyStyle = blavatar.getBodyStyle();
                if (blavatar.getBodyColor() != null) {
                    // The stored colour drops every hash, so "#FFAA00" becomes "FFAA00"; a null
                    // colour becomes an empty string.
                    bodyColor = blavatar.getBodyColor().replace("#", "");
                } else {
                    bodyColor = "";
                }

                // A new response copies the code, message, status and chosen fields of the result;
                // the copied body colour keeps its hash even though the field does not.
                BlavatarPreCreatedResponse bPreCreatedResponse = new BlavatarPreCreatedResponse();
                bPreCreatedResponse.setResponseCode(result.getResponseCode());
                bPreCreatedResponse.setMessage(result.getMessage());
                bPreCreatedResponse.setStatus(result.getStatus());

                BlavatarPreCreatedResponse.Result presult = new BlavatarPreCreatedResponse.Result();
                presult.setBodyColor(blavatar.getBodyColor());
                presult.setBodyStyle(blavatar.getBodyStyle());

                String bottomColor = "";
                try {
                    bottomColor = blavatar.getBottomColor();
                } catch (IllegalFormatException e) {
                    e.printStackTrace();
                }
                presult.setBottomColor(bottomColor);
                presult.setCloseImgPath(blavatar.getCloseImgPath());
                presult.setCloseImgPathLoc(blavatar.getCloseImgPathLoc());
                presult.setFaces(blavatar.getFaces());
                presult.setIsPreCreated(isPreCreated);
                presult.setOpenImgPath(blavatar.getOpenImgPath());
                presult.setOutfitName(blavatar.getOutfitName());
                presult.setOpenImgPathLoc(blavatar.getOpenImgPathLoc());

                String shoesColor = "";
                try {
                    shoesColor = blavatar.getShoesColor();
                } catch (IllegalFormatException e) {
                    e.printStackTrace();
                }
                presult.setShoesColor(shoesColor);
                String topColor = "";
                try {
                    topColor = blavatar.getTopColor();
                } catch (IllegalFormatException e) {
                    e.printStackTrace();
                }
                presult.setTopColor(topColor);

                bPreCreatedResponse.setResult(presult);
                // The copy is what flows on through prepareFaceFiles, the downloads and
                // insertFaceInfo.
                uploadFaces(bPreCreatedResponse);
            }
        }

    }

    private void uploadFaces(final BlavatarPreCreatedResponse result) {
        prepareFaceFiles(result);
    }

    /**
     * Shows the toolbar as the action bar with no title and a back arrow tinted white.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(null);
        Drawable back = ContextCompat.getDrawable(this, R.drawable.ic_action_back);
        back.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(back);
    }

    /**
     * Every caller passes the returned empty list for all its sticker groups.
     */
    private List<Map<String, Object>> newMapList() {
        return new ArrayList<>();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; the event still goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Receives the pre-created avatar loaded after selectPreCreatedItem or the consume step. A
     * non-200 code does nothing. An avatar not yet owned gets a Faces record and then the full
     * download pipeline; an owned one has its sticker JSON rebuilt from storage and the screen
     * closes.
     */
    @Override
    public void showBlavatar(final BlavatarPreCreatedResponse response) {
        if (response.getResponseCode() == 200) {
            if (!isOwned) {
                // The avatar type preference is set to 2 before the Faces record is saved.
                com.galteno.utils.AppPreferences.setBlavatarType(context, 2);
                Faces faces = new Faces();
                faces.setFaceIndex(FacesRealmManager.getInstance().nextFacesId());
                // The record ties the pre-created id, the user id and the price to this user;
                // hasFaces in selectPreCreatedItem looks the avatar up by id and user.
                faces.setCropIndex(selectedResult.getId());
                faces.setImagePath(userId);
                faces.setSelected(true);
                faces.setLabel(selectedResult.getPrice().toString());

                bodyStyle = response.getResult().getBodyStyle();
                bodyColor = response.getResult().getBodyColor();
                // Every hash is removed, as in showSwitchedBlavatar.
                bodyColor = bodyColor.replace("#", "");

                // The download pipeline starts only after the record is saved; a failed save logs
                // and leaves the loading indicator shown.
                FacesRealmManager.getInstance().saveFaces(faces, new FacesRealmManager.FacesCallback() {
                    @Override public void onSuccess() {
                        Logger.log("Face inserted successfully.");
                        uploadFaces(response);
                    }

                    @Override public void onError() {
                        Logger.log("Face insertion failed.");
                    }
                });
            } else {
                // selectPreCreated reads bodyStyle for its outfit lookup, so it must be set first.
                bodyStyle = response.getResult().getBodyStyle();
                selectPreCreated(userId, preCreatedId);
                hideLoading();
                finish();
                GaltenoEvent.RefreshBlavtarPeview refreshBlavtarPeview = new GaltenoEvent.RefreshBlavtarPeview();
                if (response.getResponseCode() == 200) {
                    refreshBlavtarPeview.setToRefresh(true);
                } else {
                    refreshBlavtarPeview.setToRefresh(false);
                }
                GlobalEvent.getDefault().post(refreshBlavtarPeview);
            }
        }
    }

    /**
     * Handles a tap on a pre-created entry. selectedIndex, selectedResult, preCreatedId and userId
     * are set here and read by later steps. An owned or free entry loads directly, while a paid
     * one starts the purchase flow, whose listeners end by loading it.
     */
    public void selectPreCreatedItem(PreCreatedBlavtarResponse.Result result, int position) {
        // Setting the flag before switchBlavatar(false) makes showSwitchedBlavatar ignore that
        // call's result.
        preCreatedSelected = true;
        presenter.switchBlavatar(false);
        showLoading();
        downloadIndex = 0;
        selectedIndex = position;
        selectedResult = result;
        preCreatedId = selectedResult.getId();
        // A price whose string form is "0.0" counts as free; any other text is matched against the
        // product ids.
        String price = selectedResult.getPrice().toString();

        userId = com.galteno.chat.prefs.AppPreferences.getUser(this);
        isOwned = FacesRealmManager.getInstance().hasFaces(preCreatedId, userId);
        if (!isOwned) {
            if (price.equals("0.0")) {
                presenter.loadBlavatar(preCreatedId);
            } else {
                try {
                    // Pick the product whose id carries the blavatar's price
                    for (int i = 0; i < skuList.size(); i++) {
                        // A price of "1.99" matches "dollar_1.99", so skuIndex becomes 1; a price
                        // with no matching product id starts no purchase.
                        if (skuList.get(i).contains(price)) {
                            skuIndex = i;
                            break;
                        }
                    }
                    if (skuIndex > -1) {
                        // Request code 10001 is the code onActivityResult passes to the billing
                        // helper; the result arrives in purchaseListener.
                        billingHelper.launchPurchaseFlow(context, skuList.get(skuIndex), 10001, purchaseListener, "purchaseToken");
                    }
                } catch (IabHelper.IabAsyncInProgressException e) {
                    e.printStackTrace();
                }
            }
        } else {
            presenter.loadBlavatar(preCreatedId);
        }
    }

    @Override
    public void showPreCreatedBlavatars(PreCreatedBlavtarResponse success) {
        // Kept so buildFacesInfo and prepareFaceFiles can read the entry at selectedIndex.
        preCreatedResults = success.getResult();
        adapter.setItems(preCreatedResults);
    }

    /**
     * Receives the body styles requested by submitPreCreated. The first entry whose image name
     * contains the current body style is downloaded into stickerDir, and insertFacesWithOutfit
     * runs after that download. When no entry matches, the flow stops here with the loading
     * indicator still shown.
     */
    @Override
    public void showBodyStyles(ResponseBodyStyles bodyStyles, final BlavatarPreCreatedResponse result, List<String> iconPaths, final OutfitParts outfitParts) {
        if (bodyStyles != null && bodyStyles.getResponseCode() == 200) {
            List<ResponseBodyStyles.ListEntity> entityList = bodyStyles.getResult();
            if (entityList != null && entityList.size() > 0) {
                for (int i = 0; i < entityList.size(); i++) {
                    String imageName = entityList.get(i).getImageName();
                    if (imageName.contains(bodyStyle)) {
                        final String imageUrl = entityList.get(i).getImageUrl();
                        // Built like the outfit names but without the outfit prefix: style "slim",
                        // gender 1 and time 12345 give "slim_1_suit_12345.png".
                        String bodyStyleName = bodyStyle + "_" + gender + "_" + "suit" + "_" + System.currentTimeMillis() + ".png";
                        BlavtarPreviewActivity.this.bodyStyleUrl = stickerDir + "/" + bodyStyleName;

                        // The download's outcome is not checked; insertFacesWithOutfit runs after
                        // it either way.
                        AsyncTask<Void, Void, Void> taskRunner = new AsyncTask<Void, Void, Void>() {

                            @Override
                            protected Void doInBackground(Void... params) {
                                MediaUtils.downloadFileWithStatus(imageUrl, BlavtarPreviewActivity.this.bodyStyleUrl);
                                return null;
                            }

                            @Override
                            protected void onPostExecute(Void returnValue) {
                                super.onPostExecute(returnValue);
                                insertFacesWithOutfit(result, iconPaths, outfitParts);
                            }
                        };
                        taskRunner.execute();
                        // Only the first matching style is used.
                        break;
                    }
                }
            }
        } else {
            // Shown for a null response or a non-200 code; the loading indicator is not hidden
            // here.
            showMessage("Something went wrong with internet connection or from server.");
        }
    }

    @Override
    public void showAllBlavatars(ResponseGetAllBlavatars blavatars) {
        if (blavatars.getResponseCode() == 200) {
            String blavtarUrl = blavatars.getResult().getOwnBlavatar();
            if (blavtarUrl != null && !blavtarUrl.isEmpty()) {
                // Loads the user's own avatar image with Glide's disk and memory caches skipped
                // and a signature based on the current time, so each call fetches the image again.
                Glide.with(this).load(blavtarUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                        .into(iv_you);
            }
        }
    }
}
