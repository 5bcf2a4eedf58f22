/*
 * Runs sign-in and then builds the user's avatar from server data. The sign-in path goes login,
 * then startLoginTask, then LoginTask, which logs in to XMPP, then ChatLoginTask, which starts
 * LiveAppService once chat login succeeds. The avatar path is a chain of callbacks:
 * prepareAvatarFaces downloads the face images one at a time, then requestOutfitsForBody,
 * requestOutfits and handleOutfitsResponse save or reuse OutfitParts rows and fetch missing
 * images, then fetchBodyStylesForParts and handleBodyStyles download the body-style image, and
 * finishAvatarSetup writes the sticker JSON and posts a finish event. Side tasks load accessory
 * stickers, cache outfits for the other body styles, and apply sound-catalog changes to a local
 * database. Mutable fields carry state from one step to the next, and several methods read the
 * context field, which only login assigns.
 */
package com.galteno.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.apicalls.requestmodels.AccessoriesRequestModel;
import com.galteno.apicalls.requestmodels.RequestBodyStyles;
import com.galteno.apicalls.requestmodels.RequestLoginModel;
import com.galteno.apicalls.requestmodels.RequestOutFits;
import com.galteno.ui.keyboard.api.responsemodels.CategoryBean;
import com.galteno.apicalls.responsemodels.ResponseBodyStyles;
import com.galteno.apicalls.responsemodels.ResponseForgotPassword;
import com.galteno.apicalls.responsemodels.ResponseGetOutfits;
import com.galteno.apicalls.responsemodels.ResponseSignin;
import com.galteno.apicalls.responsemodels.ResponseUpdatesBlabSounds;
import com.galteno.apicalls.responsemodels.SoundsBean;
import com.galteno.ui.keyboard.api.responsemodels.SubcategoryBean;
import com.galteno.apicalls.responsemodels.SystemUpdateBeam;
import com.galteno.chat.prefs.AppPreferences;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.chat.xmpp.XmppConnectionManager;
import com.galteno.chat.service.LiveAppService;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.database.SystemUpdateDatabase;
import com.galteno.download.StickersDownloadService;
import com.galteno.model.OutfitDownload;
import com.galteno.model.accessories.GetAccessories;
import com.galteno.mvp.FacebookLoginPresenter;
import com.galteno.services.OutfitsDownloadService;
import com.galteno.sticker.models.db.StickerCategory;
import com.galteno.sticker.models.db.StickerRepository;
import com.galteno.sticker.storage.StickerFileStore;
import com.galteno.ui.bodystyle.BodyStyleItem;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.ui.outfitcolor.OutfitParts;
import com.galteno.ui.outfitcolor.OutfitPartsRepository;
import com.galteno.utils.AppUtils;
import com.galteno.utils.MediaUtils;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.logging.Logger;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Scheduler;
import rx.Subscriber;

public class LoginPresenter extends FacebookLoginPresenter<LoginView> implements FacebookCallback<LoginResult> {

    /**
     * The suffixed schedulers are used only by the sign-in and forgot-password calls, so they must
     * be set before either call runs.
     */
    public Scheduler observeScheduler2;
    public Scheduler subscribeScheduler2;
    /**
     * loginService handles sign-in and password reset, while blabBackupService handles every
     * accessory, outfit, body-style and sound request.
     */
    public BlabService loginService;
    public Realm realm;
    /**
     * syncBlabSounds writes blabDatabase from a background thread, and updateDatabase records when
     * that sync's request was made.
     */
    SoundsDatabaseHelper blabDatabase;
    SystemUpdateDatabase updateDatabase;
    /**
     * Non-null while a LoginTask is pending, so startLoginTask ignores repeat calls. onLoginDone
     * and onCancelled set it back to null.
     */
    private LoginTask loginTask = null;
    private Context context;
    /**
     * Position in the face-image list for the chained download tasks in downloadImagesInOrder.
     * prepareAvatarFaces resets it to 0 before each chain starts.
     */
    private int loginIndex = 0;
    /**
     * An empty string means not yet set. handleOutfitsResponse fills the three outfit URL fields
     * only while they are still empty, handleBodyStyles sets bodyStyleUrl, and submitAvatarJson
     * copies all of them into the avatar JSON.
     */
    private String topUrl = "";
    private String bottomUrl = "";
    private String shoesUrl = "";
    private String bodyStyleUrl = "";
    private String outfitName = "";
    private String blabUrl = "";
    private String outfitUrl = "";
    /**
     * Garment colors stored by prepareAvatarFaces and written unchanged into the avatar JSON.
     */
    private String topColor = "";
    private String bottomColor = "";
    private String shoesColor = "";
    /**
     * One slot per body style, in request order, with null where the response code was not 200.
     * Slot i therefore lines up with bodyStyleItems.get(i) when the cached parts are processed.
     */
    private List<ResponseGetOutfits> outfitResponses;
    /**
     * Index of the next body style that fetchOutfitsForStyles requests. It only grows, so once it
     * reaches the list size, later calls go straight to the caching branch.
     */
    private int outfitIndex = 0;
    /**
     * Created on first need by cacheOutfitParts, filled with server-to-local path pairs, and
     * handed to OutfitsDownloadService in one intent.
     */
    private List<OutfitDownload> outfitDownloads;
    /**
     * Computed once when the presenter is constructed. It is the same folder the two save methods
     * create for outfit images, and handleBodyStyles saves the body-style image there.
     */
    String stickerImagesDir = Environment.getExternalStorageDirectory().getAbsolutePath() +  ExtraKeys.pathSeparator + ExtraKeys.appFolderName +  ExtraKeys.pathSeparator + ".stickerimages/" + ExtraKeys.outfitsSuffix;
    /**
     * Writes the bitmap as a PNG at quality 100 into the Galteno folder on external storage and
     * returns the full path. It returns "" when the folder cannot be created or when any exception
     * occurs; a null bitmap, for example, makes compress throw, and that exception is caught here.
     */
    private String saveBitmap(Bitmap finalBitmap, String fileName) {
        String filePath=null;
        try {
            File dir =  new File(Environment.getExternalStorageDirectory() + "/Galteno");
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    return "";
                }
            }
            filePath = dir.getPath() + File.separator + fileName;
            File file = new File(filePath);
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            // The finally block closes the stream even when compress throws, before the outer
            // catch turns the failure into "".
            try {
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            filePath = "";
        }
        return filePath;
    }
    /**
     * Copies each map entry into a new JSONObject. Every key is cast to String, so a key of
     * another type throws ClassCastException rather than JSONException. With the Android
     * JSONObject, a null value removes the key instead of storing it.
     */
    private static JSONObject mapToJson(Map map) throws JSONException {
        final Iterator iterator = map.entrySet().iterator();
        JSONObject json = new JSONObject();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            json.put(key, value);
        }
        return json;
    }


    BlabService blabBackupService;
    /**
     * Gender index set by loadStickers and prepareAvatarFaces. It is sent in requests, used in
     * repository lookups and embedded in generated file names.
     */
    private int gender;
    /**
     * Requests the full accessory list. Errors are dropped without notice, and any result goes to
     * queueAccessoryDownloads.
     */
    private void loadAccessories(final Context context, final StickerRepository repo) {
        blabBackupService.getAccessories()
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new Subscriber<GetAccessories>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                    }

                    @Override public void onNext(GetAccessories getAccessories) {
                        queueAccessoryDownloads(getAccessories, repo, context);
                    }
                });
    }

    /**
     * Same as loadAccessories but sends the request model, which loadStickers fills with the
     * newest category's date, so only the changes since then come back.
     */
    private void loadUpdatedAccessories(final Context context, final StickerRepository repo, AccessoriesRequestModel accessoriesRequestModel) {
        blabBackupService.getUpdatedAccessories(accessoriesRequestModel)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new Subscriber<GetAccessories>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                    }

                    @Override public void onNext(GetAccessories getAccessories) {
                        queueAccessoryDownloads(getAccessories, repo, context);
                    }
                });
    }

    /**
     * For one body style other than the current one, saves an OutfitParts row per server outfit,
     * but only if no rows exist yet for that style and gender and the response is non-empty. It
     * then queues every part image with no local file into outfitDownloads. Nothing is downloaded
     * here.
     */
    private void cacheOutfitParts(ResponseGetOutfits responseGetOutfits, String bodyStyleName) {
        List<ResponseGetOutfits.ListEntity> listEntities = responseGetOutfits.getResult();

        // Casts context to LoginActivity, so any other kind of context throws ClassCastException
        // at this point.
        ChatRealmManager.getInstance((LoginActivity)context);
        // The realm is opened before findOutfitPartsIfOpen is queried.
        OutfitPartsRepository.getInstance().openRealm();
        RealmResults<OutfitParts> outfitPartsForStyle = OutfitPartsRepository.getInstance().findOutfitPartsIfOpen(bodyStyleName, this.gender);
        if ((outfitPartsForStyle == null || outfitPartsForStyle.size() <= 0) && !listEntities.isEmpty()) {
            // Collect the missing top, bottom, shoes and suit images for download
            ArrayList<String> downloadList = new ArrayList<>();
            ArrayList<String> localPaths = new ArrayList<>();
            for (int i = 0; i < listEntities.size(); i++) {
                List<ResponseGetOutfits.PartsEntity> partsEntities = listEntities.get(i).getParts();
                String outfitName = String.valueOf(listEntities.get(i).getOutfitName());
                saveOutfitParts(outfitName, partsEntities, bodyStyleName);
            }
            // Rows for the style are re-read after saving, and each one's four local paths are
            // checked on disk.
            RealmResults<OutfitParts> outfitParts = OutfitPartsRepository.getInstance().findOutfitPartsByStyle(bodyStyleName, this.gender);
            for (int i=0; i<outfitParts.size(); i++) {
                OutfitParts parts = outfitParts.get(i);

                // Each missing local file adds a server URL and a local path at the same index of
                // the two lists. The pairs are getAccessory with getHairType, getShoeType with
                // getBottomType, getTopType with getOutfitName, and getTone with getPattern.
                File hair = new File(parts.getAccessory());
                File shoe = new File(parts.getShoeType());
                File top = new File(parts.getTopType());
                File suit = new File(parts.getTone());

                if(!hair.exists()) {
                    downloadList.add(parts.getHairType());
                    localPaths.add(hair.getAbsolutePath());
                }

                if(!shoe.exists()) {
                    downloadList.add(parts.getBottomType());
                    localPaths.add(shoe.getAbsolutePath());
                }

                if(!top.exists()) {
                    downloadList.add(parts.getOutfitName());
                    localPaths.add(top.getAbsolutePath());
                }

                if(!suit.exists()) {
                    downloadList.add(parts.getPattern());
                    localPaths.add(suit.getAbsolutePath());
                }
            }

            // Each URL and path pair becomes one OutfitDownload. The list keeps growing across
            // calls and is never cleared here, so downloads queued for earlier styles stay in it.
            if (downloadList.size() > 0){

                if (outfitDownloads == null){
                    outfitDownloads = new ArrayList<>();
                }

                for (int i=0; i<downloadList.size(); i++){
                    OutfitDownload outfitDownload = new OutfitDownload();
                    outfitDownload.setServerPath(downloadList.get(i));
                    outfitDownload.setLocalPath(localPaths.get(i));
                    outfitDownloads.add(outfitDownload);
                }
            }
        }
    }
    /**
     * Builds one StickerPurchaseItem for every accessory file URL that the repository has not
     * cached, tagged with the result's type as category. The items are marked undownloaded,
     * unpaid, not purchased, active 1, with no package and an empty local URL. For example,
     * results with three files and with no files, one of them already cached, give two items and
     * an accessory count of 2.
     */
    private void queueAccessoryDownloads(final GetAccessories getAccessories, final StickerRepository repo, Context context) {
        List<com.galteno.model.accessories.Result> accessories = getAccessories.getResult();
        List<GaltenoEvent.StickerPurchaseItem> stickerList = new ArrayList<>();

        for (int iCount = 0; iCount < accessories.size(); iCount++) {
            com.galteno.model.accessories.Result result = accessories.get(iCount);
            int categoryId = result.getType();
            List<com.galteno.model.accessories.File> files = result.getFiles();
            // Results with a null or empty file list add nothing.
            if (files != null && files.size() > 0) {
                for (int inner = 0; inner < files.size(); inner++) {
                    if (!repo.isServerImageCached(files.get(inner).getFileUrl())) {
                        GaltenoEvent.StickerPurchaseItem item = new GaltenoEvent.StickerPurchaseItem();
                        item.setType(categoryId);
                        item.setServerURL(files.get(inner).getFileUrl());
                        item.setLocalURL("");
                        item.setLocked(files.get(inner).getIsLocked());
                        item.setDownloaded(false);
                        item.setActive(1);
                        item.setPaid(false);
                        item.setPurchased(false);
                        item.setPackageID(0);
                        item.setPackage(false);
                        item.setName("");
                        item.setUserID(AppPreferences.getUser(context));
                        item.setGender(this.gender);
                        stickerList.add(item);
                    }
                }
            }
        }

        // When every file is already cached, neither the stored count nor the download service is
        // touched.
        if (stickerList.size() > 0) {
            AppPreferences.setAccessoriesCount(context, stickerList.size());
            Intent stickerIntent = new Intent(context, StickersDownloadService.class);
            stickerIntent.putParcelableArrayListExtra("bundle_extra_sticker", new ArrayList<>(stickerList));
            context.startService(stickerIntent);
        }
    }

    /**
     * Creates one OutfitParts row for a server outfit, using the name and body style passed in.
     * Parts 0 and 1 fill the first and second fields. With four parts, index 2 fills the extra
     * fields and index 3 the last. With three parts, index 2 fills the last and the extra fields
     * become "". Other sizes leave last and extra unset, and a null list or one with fewer than
     * two parts throws on the get calls.
     */
    private void saveOutfitParts(String outfitName, List<ResponseGetOutfits.PartsEntity> partsEntities, String bodyStyleName) {

        String subPath = Environment.getExternalStorageDirectory().getAbsolutePath() +  ExtraKeys.pathSeparator + ExtraKeys.appFolderName +  ExtraKeys.pathSeparator + ".stickerimages/" + ExtraKeys.outfitsSuffix;
        File file = new File(subPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        OutfitParts parts = new OutfitParts();
        parts.setId(OutfitPartsRepository.getInstance().nextId());
        parts.setStyleType(outfitName);
        if (partsEntities != null && partsEntities.size() == 4) {
            parts.setLastPartName(partsEntities.get(3).getImageName());
            parts.setExtraPartName(partsEntities.get(2).getImageName());

            parts.setLastPartUrl(partsEntities.get(3).getImageUrl());
            parts.setExtraPartUrl(partsEntities.get(2).getImageUrl());
        } else if (partsEntities != null && partsEntities.size() == 3) {
            parts.setLastPartName(partsEntities.get(2).getImageName());
            parts.setExtraPartName("");

            parts.setLastPartUrl(partsEntities.get(2).getImageUrl());
            parts.setExtraPartUrl("");
        }
        parts.setFirstPartName(partsEntities.get(0).getImageName());
        parts.setSecondPartName(partsEntities.get(1).getImageName());

        parts.setFirstPartUrl(partsEntities.get(0).getImageUrl());
        parts.setSecondPartUrl(partsEntities.get(1).getImageUrl());

        // Names follow outfit + style + "_" + gender + "_top_" + millis + ".png". For example,
        // "Casual", "slim" and gender 1 at millis 1000 give "Casualslim_1_top_1000.png". Each name
        // reads the clock on its own, so the four stamps can differ.
        String topFileName = outfitName + bodyStyleName + "_" + this.gender +"_top_" + System.currentTimeMillis() +".png";
        String bottomFileName = outfitName + bodyStyleName + "_" + this.gender +"_bottom_" + System.currentTimeMillis() +".png";
        String shoesFileName = outfitName + bodyStyleName + "_" + this.gender +"_shoes_" + System.currentTimeMillis() +".png";
        String suitFileName = outfitName + bodyStyleName + "_" + this.gender +"_suit_" + System.currentTimeMillis() +".png";

        parts.setTopPath(subPath + "/" + topFileName);
        parts.setBottomPath(subPath + "/" + bottomFileName);
        parts.setShoesPath(subPath + "/" + shoesFileName);
        parts.setSuitPath(subPath + "/" + suitFileName);

        parts.setBodyStyleName(bodyStyleName);
        parts.setBodyTypeIndex(this.gender);
        // Every row saved by this method gets tier index 1.
        parts.setTierIndex(1);
        // The callback only logs, so a failed save is not reported to the caller.
        OutfitPartsRepository.getInstance().saveOutfitParts(parts, new OutfitPartsRepository.OutfitPartsSaveCallback() {
            @Override
            public void onSuccess() {
                Logger.log("outfit inserted successfully.");
            }
            @Override
            public void onError() {
                Logger.log("outfit inserted failed.");
            }
        });
    }

    /**
     * Starts the body-style step for the chosen part, with a timestamp in yyyy/MM/dd HH:mm:ss
     * format.
     */
    private void submitOutfit(List<String> localPaths, OutfitParts part) {
        String dateTime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
        fetchBodyStylesForParts(dateTime, localPaths, part);
    }

    /**
     * Builds an outfits request with an empty date and accsType 7 (the same values
     * fetchOutfitsForStyles sends), for the given style, color and gender.
     */
    private void requestOutfitsForBody(List<String> localPaths, String bodyStyle, String color, int gender) {
        final String dateTime = "";
        int accsType = 7;
        RequestOutFits outfitsRequest = new RequestOutFits();
        outfitsRequest.setDateTime(dateTime);
        outfitsRequest.setAccsType(accsType);
        outfitsRequest.setBodyStyleName(bodyStyle);
        outfitsRequest.setColorHexCode(color);
        outfitsRequest.setGender(gender);
        requestOutfits(outfitsRequest, localPaths);
    }
    // Downloads each face image in turn, then requests the outfits for the body style.
    private void downloadImagesInOrder(final List<String> url, final List<String> localFilePath, final String bodyStyle, final String color, final int gender) {
        // Each task downloads only the file at loginIndex and then advances it. A new task is
        // created for each file because an AsyncTask instance can execute only once. For 3 URLs,
        // tasks run for indexes 0, 1 and 2 one after another, then the outfits request is made.
        // The download status is ignored, so a failed file does not stop the chain. An empty list
        // goes straight to the outfits request.
        class UploadFaceImageTask extends AsyncTask<Void, Void, Boolean> {

            protected Boolean downloadInBackground(Void... uris) {
                if (loginIndex >= url.size()) {
                    return false;
                }
                boolean isSuccess = MediaUtils.downloadFileWithStatus(url.get(loginIndex), localFilePath.get(loginIndex));
                loginIndex ++;
                return isSuccess;
            }

            protected void onDownloadDone(Boolean aBoolean) {

                super.onPostExecute(aBoolean);
                // This runs on the main thread after the background step has advanced loginIndex,
                // so the check sees the next index.
                if (loginIndex < url.size()) {
                        downloadImagesInOrder(url, localFilePath, bodyStyle, color, gender);
                        } else {
                        requestOutfitsForBody(localFilePath, bodyStyle, color, gender);
                        }
            }
            @Override protected Boolean doInBackground(Void... voids) {
                return downloadInBackground(voids);
            }
            @Override protected void onPostExecute(Boolean aBoolean) {
                onDownloadDone(aBoolean);
            }
        }
        UploadFaceImageTask task = new UploadFaceImageTask();
        task.execute();
    }
    /**
     * Builds the avatar JSON: eight face entries keyed openMouth, closeMouth and mouth2 to mouth7,
     * each holding a URL taken from localFilePath indexes 0 to 7 and its own stickers array, plus
     * a blabavatar object and the user fields. localFilePath must hold at least eight paths; a
     * shorter list throws IndexOutOfBoundsException, which the JSONException catch does not
     * handle. Because every key is new, accumulate acts like put here.
     */
    private void submitAvatarJson(List<Map<String, Object>> mouthStickers, List<Map<String, Object>> faceOneStickers, List<Map<String, Object>> faceTwoStickers, List<Map<String, Object>> faceThreeStickers, List<Map<String, Object>> faceFourStickers, List<Map<String, Object>> faceFiveStickers, List<Map<String, Object>> faceSixStickers, List<Map<String, Object>> faceSevenStickers, List<Map<String, Object>>stickers, List<String> localFilePath, String coloredTop, String coloredBottom, String coloredShoes) {
        JSONObject jsonObj = new JSONObject();
        try {
            JSONObject mouth1 = new JSONObject();
            // Path index 0 is the open-mouth image, index 1 the closed mouth, and indexes 2 to 7
            // the mouth2 to mouth7 images.
            mouth1.accumulate("openMouthUrl", localFilePath.get(0));
            JSONArray mouth1Sticker = new JSONArray();
            for (Map<String, Object> map : mouthStickers) {
                mouth1Sticker.put(mapToJson(map));
            }
            mouth1.accumulate("stickers", mouth1Sticker);
            jsonObj.accumulate("openMouth", mouth1);

            JSONObject mouth2 = new JSONObject();
            mouth2.accumulate("closeMouthUrl", localFilePath.get(1));
            JSONArray mouth2Sticker = new JSONArray();
            for (Map<String, Object> map : faceOneStickers) {
                mouth2Sticker.put(mapToJson(map));
            }
            mouth2.accumulate("stickers", mouth2Sticker);
            jsonObj.accumulate("closeMouth", mouth2);

            JSONObject mouth3 = new JSONObject();
            mouth3.accumulate("mouth2Url", localFilePath.get(2));
            JSONArray mouth3Sticker = new JSONArray();
            for (Map<String, Object> map : faceTwoStickers) {
                mouth3Sticker.put(mapToJson(map));
            }
            mouth3.accumulate("stickers", mouth3Sticker);
            jsonObj.accumulate("mouth2", mouth3);

            JSONObject mouth4 = new JSONObject();
            mouth4.accumulate("mouth3Url", localFilePath.get(3));
            JSONArray mouth4Sticker = new JSONArray();
            for (Map<String, Object> map : faceThreeStickers) {
                mouth4Sticker.put(mapToJson(map));
            }
            mouth4.accumulate("stickers", mouth4Sticker);
            jsonObj.accumulate("mouth3", mouth4);

            JSONObject mouth5 = new JSONObject();
            mouth5.accumulate("mouth4Url", localFilePath.get(4));
            JSONArray mouth5Sticker = new JSONArray();
            for (Map<String, Object> map : faceFourStickers) {
                mouth5Sticker.put(mapToJson(map));
            }
            mouth5.accumulate("stickers", mouth5Sticker);
            jsonObj.accumulate("mouth4", mouth5);

            JSONObject mouth6 = new JSONObject();
            mouth6.accumulate("mouth5Url", localFilePath.get(5));
            JSONArray mouth6Sticker = new JSONArray();
            for (Map<String, Object> map : faceFiveStickers) {
                mouth6Sticker.put(mapToJson(map));
            }
            mouth6.accumulate("stickers", mouth6Sticker);
            jsonObj.accumulate("mouth5", mouth6);

            JSONObject mouth7 = new JSONObject();
            mouth7.accumulate("mouth6Url", localFilePath.get(6));
            JSONArray mouth7Sticker = new JSONArray();
            for (Map<String, Object> map : faceSixStickers) {
                mouth7Sticker.put(mapToJson(map));
            }
            mouth7.accumulate("stickers", mouth7Sticker);
            jsonObj.accumulate("mouth6", mouth7);

            JSONObject mouth8 = new JSONObject();
            mouth8.accumulate("mouth7Url", localFilePath.get(7));
            JSONArray mouth8Sticker = new JSONArray();
            for (Map<String, Object> map : faceSevenStickers) {
                mouth8Sticker.put(mapToJson(map));
            }
            mouth8.accumulate("stickers", mouth8Sticker);
            jsonObj.accumulate("mouth7", mouth8);

            // The blabavatar object collects the instance fields filled in by the earlier steps,
            // together with the colored garment paths passed in.
            JSONObject blabz = new JSONObject();
            blabz.accumulate("blabUrl", blabUrl);
            JSONArray blabSticker = new JSONArray();
            for (Map<String, Object> map : stickers) {
                blabSticker.put(mapToJson(map));
            }
            blabz.accumulate("stickers", blabSticker);
            blabz.accumulate("bodyStyleName", bodyStyleName);
            blabz.accumulate("bodyStyleUrl", bodyStyleUrl);
            blabz.accumulate("mOutfitName", outfitName);
            blabz.accumulate("mOutfitUrl", outfitUrl);
            blabz.accumulate("topUrl", topUrl);
            blabz.accumulate("bottomUrl", bottomUrl);
            blabz.accumulate("shoesUrl", shoesUrl);

            blabz.accumulate("key_top_color", topColor);
            blabz.accumulate("key_bottom_color", bottomColor);
            blabz.accumulate("key_shoes_color", shoesColor);

            blabz.accumulate("key_colored_top", coloredTop);
            blabz.accumulate("key_colored_bottom", coloredBottom);
            blabz.accumulate("key_colored_shoes", coloredShoes);

            jsonObj.accumulate("blabavatar", blabz);

            // The user id is read from the chat AppPreferences, which login stored.
            jsonObj.accumulate("userId",  AppPreferences.getUser(context));
            jsonObj.accumulate("userGender", this.gender);
            // This is the AppPreferences class from the utils package, not the imported chat one;
            // it stores colorHex as the body color.
            com.galteno.utils.AppPreferences.setBodyColor(context, this.colorHex);
            File newFile = new File(Environment.getExternalStorageDirectory() + "/Galteno");
            File file = new File(newFile, "sticker.json");
            // Any existing sticker.json in the Galteno folder is removed before StickerFileStore
            // writes the new JSON.
            if (file.exists()) {
                file.delete();
            }
            StickerFileStore fileStore = new StickerFileStore();
            fileStore.writeStickerJson(jsonObj.toString());
            Log.e("json_demo", jsonObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Picks a full or an incremental accessory fetch. A null category list triggers the full
     * fetch. A non-empty list triggers an update request dated from its first element's creation
     * date, in M/dd/yyyy h:mm:ss aa format. An empty list makes no request at all.
     */
    public void loadStickers(Context context, int gender) {
        this.gender = gender;
        StickerRepository repo = new StickerRepository();
        repo.init();
        List<StickerCategory> latesCatList = repo.getLatestCategory();
        if (null == latesCatList) {
            loadAccessories(context, repo);
        } else if (latesCatList != null && latesCatList.size() > 0) {
            AccessoriesRequestModel accessoriesRequestModel = new AccessoriesRequestModel();
            accessoriesRequestModel.setDateTime(AppUtils.formatDate("M/dd/yyyy h:mm:ss aa", latesCatList.get(0).getCreationDate()));
            loadUpdatedAccessories(context, repo, accessoriesRequestModel);
        }
    }
    /**
     * Errors go to the view, and a response goes to handleOutfitsResponse along with the face
     * paths.
     */
    public void requestOutfits(RequestOutFits outfitsRequest, final List<String> localPaths) {
        blabBackupService.getOutfits(outfitsRequest)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new Subscriber<ResponseGetOutfits>() {
                    @Override public void onCompleted() {}
                    @Override public void onError(Throwable e) {
                        getView().showError(e);
                    }
                    @Override public void onNext(ResponseGetOutfits responseGetOutfits) {
                        handleOutfitsResponse(responseGetOutfits, localPaths);
                    }
                });
    }

    /**
     * Set by prepareAvatarFaces, and read by the outfit, body-style and caching steps to pick rows
     * and files for the current style.
     */
    private String bodyStyleName;
    /**
     * Hex color without the leading '#', as stored by prepareAvatarFaces.
     */
    private String colorHex;
    /**
     * The OutfitParts row chosen for the avatar. It is assigned before the download thread starts,
     * because that thread's runnable reads it.
     */
    private OutfitParts selectedParts;
    /**
     * On a 200 response, finds the first body style whose image name contains bodyStyleName,
     * downloads its image into stickerImagesDir, and then calls finishAvatarSetup on the main
     * thread. If nothing matches or the code is not 200, the chain ends here without finishing
     * setup.
     */
    public void handleBodyStyles(final ResponseBodyStyles responseBodyStyles, final List<String> localPaths, final OutfitParts part) {
        if (responseBodyStyles != null && responseBodyStyles.getResponseCode() == 200) {
            List<ResponseBodyStyles.ListEntity>  listEntities = responseBodyStyles.getResult();
            String imageName;
            if (listEntities != null && listEntities.size() > 0) {
                for (int i=0; i<listEntities.size(); i++) {
                    imageName = listEntities.get(i).getImageName();
                    // This is a substring test, so style "slim" matches both "slim.png" and
                    // "slimfit.png". The break keeps only the first match in list order.
                    if (imageName.contains(this.bodyStyleName)) {
                        final String imageUrl = listEntities.get(i).getImageUrl();
                        String fileName = this.bodyStyleName +"_" + this.gender +"_suit_" + System.currentTimeMillis() +".png";
                        // bodyStyleUrl is set before the download starts, so finishAvatarSetup
                        // sees the local path whether or not the download worked.
                        bodyStyleUrl = stickerImagesDir + "/" + fileName;
                        new AsyncTask<Void, Void, Void>()
                        {
                            @Override
                            protected Void doInBackground(Void... params)
                            {
                                MediaUtils.downloadFileWithStatus(imageUrl, bodyStyleUrl);
                                return null;
                            }
                            @Override
                            protected void onPostExecute(Void res)
                            {
                                super.onPostExecute(res);
                                finishAvatarSetup(localPaths, part);
                            }
                        }.execute();
                        break;
                    }
                }
            }
        }
    }


    /**
     * On a 200 response, reuses stored parts when rows exist for the style and gender: it takes
     * the first row, fills any empty URL field from it, and submits. Otherwise it saves one row
     * per server outfit, downloads the missing files one by one on a background thread, and then
     * submits on the main thread.
     */
    public void handleOutfitsResponse(final ResponseGetOutfits responseGetOutfits, final List<String> localPaths) {
        if (responseGetOutfits.getResponseCode() == 200) {
            List<ResponseGetOutfits.ListEntity> listEntities = responseGetOutfits.getResult();
            RealmResults<OutfitParts> outfitPartsForStyle = OutfitPartsRepository.getInstance().findOutfitPartsIfOpen(this.bodyStyleName, this.gender);
            if (outfitPartsForStyle != null && outfitPartsForStyle.size() > 0) {
                this.selectedParts = outfitPartsForStyle.get(0);
                // Only empty fields are filled, so values set earlier are kept.
                if (this.topUrl.isEmpty()) {
                    this.topUrl = this.selectedParts.getAccessory();
                }
                if (this.bottomUrl.isEmpty()) {
                    this.bottomUrl = this.selectedParts.getShoeType();
                }
                if (this.shoesUrl.isEmpty()) {
                    this.shoesUrl = this.selectedParts.getTopType();
                }
                this.submitOutfit(localPaths, this.selectedParts);
            } else {
                // Collect the missing top, bottom, shoes and suit images for download
                if (!listEntities.isEmpty()) {

                    final ArrayList<String> downloadList = new ArrayList<>();
                    final ArrayList<String> downloadPaths = new ArrayList<>();
                    for (int i = 0; i < listEntities.size(); i++) {
                        List<ResponseGetOutfits.PartsEntity> partsEntities = listEntities.get(i).getParts();
                        // The outfitName field is overwritten on each pass and read by
                        // saveDefaultOutfitParts. After the loop it holds the last outfit's name,
                        // which finishAvatarSetup later uses to look up the part.
                        outfitName = String.valueOf(listEntities.get(i).getOutfitName());
                        saveDefaultOutfitParts(partsEntities);
                    }
                    RealmResults<OutfitParts> outfitParts = OutfitPartsRepository.getInstance().findOutfitPartsByStyle(bodyStyleName, this.gender);
                    for (int i=0; i<outfitParts.size(); i++) {
                        OutfitParts parts = outfitParts.get(i);

                        File hair = new File(parts.getAccessory());
                        File shoe = new File(parts.getShoeType());
                        File top = new File(parts.getTopType());
                        File suit = new File(parts.getTone());

                        // The same path pairing as in cacheOutfitParts: each missing local file
                        // adds its server URL and its path at matching indexes.
                        if(!hair.exists()) {
                            downloadList.add(parts.getHairType());
                            downloadPaths.add(hair.getAbsolutePath());
                        }

                        if(!shoe.exists()) {
                            downloadList.add(parts.getBottomType());
                            downloadPaths.add(shoe.getAbsolutePath());
                        }

                        if(!top.exists()) {
                            downloadList.add(parts.getOutfitName());
                            downloadPaths.add(top.getAbsolutePath());
                        }

                        if(!suit.exists()) {
                            downloadList.add(parts.getPattern());
                            downloadPaths.add(suit.getAbsolutePath());
                        }
                    }

                    if (downloadList.size() > 0){
                        this.selectedParts = outfitParts.get(0);
                        Thread downloadThread = new Thread(new Runnable(){
                            public void run(){
                                for (int i=0; i< downloadList.size(); i++) {
                                    MediaUtils.downloadFileWithStatus(downloadList.get(i), downloadPaths.get(i));
                                }
                                // runOnUiThread needs an activity, so with any other context the
                                // files are downloaded but submitOutfit is not called.
                                if (context instanceof   LoginActivity){
                                    ((LoginActivity)context).runOnUiThread(new Runnable() {
                                        public void run() {
                                            submitOutfit(localPaths, selectedParts);
                                        }
                                    });
                                }


                            }
                        });
                        downloadThread.setPriority(Thread.MAX_PRIORITY);
                        downloadThread.start();

                    }
                }
            }
        }
    }

    @Override
    public void attachView(LoginView view) {
        super.attachView(view);
    }

    /**
     * Shows the loading state, then hides it on either outcome after passing the response or the
     * error to the view.
     */
    void requestForgotPassword(String details) {
        getView().showLoading();
        loginService.getForgotPassword(details)
                .subscribeOn(subscribeScheduler2)
                .observeOn(observeScheduler2)
                .subscribe(new Subscriber<ResponseForgotPassword>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                        getView().showError(e);
                        getView().hideLoading();
                    }

                    @Override public void onNext(ResponseForgotPassword responseForgotPassword) {
                        getView().onForgotPasswordResponse(responseForgotPassword);
                        getView().hideLoading();
                    }
                });
    }
    /**
     * Builds the request with an empty date. The response reaches the view only while one is
     * attached.
     */
    public void requestBodyStyles(String dateTime, int gender, String colorHex) {
        RequestBodyStyles requestBodyStyles = new RequestBodyStyles("", gender, colorHex);
        blabBackupService.getBodyStyles(requestBodyStyles)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new Subscriber<ResponseBodyStyles>() {
                    @Override public void onCompleted() {
                    }

                    @Override public void onError(Throwable e) {
                        getView().showError(e);
                    }

                    @Override public void onNext(ResponseBodyStyles responseBodyStyles) {
                        if (isViewAttached()) {
                            getView().onBodyStylesLoaded(responseBodyStyles);
                        }
                    }
                });
    }


    /**
     * Starts at most one LoginTask at a time. A creation or execute failure is printed and leaves
     * loginTask as it was.
     */
    void startLoginTask(String userId, String password){
        if (loginTask == null) {
            try {
                loginTask = new LoginTask(userId, password);
                loginTask.execute((Void) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the context that later steps rely on, then signs in with device type ANDROID. Loading
     * is hidden and the view receives every response. Only a 200 response stores the user id,
     * password and login name and starts the chat login with the server's user id.
     */
    public void login(final String emailOrUsername, final String password, final Context context, String deviceToken) {
        this.context = context;
        if (deviceToken != null) {
            Logger.log("SubmitToken: " + deviceToken);
        }
        final RequestLoginModel loginModel = new RequestLoginModel();
        loginModel.setDeviceToken(deviceToken);
        loginModel.setDeviceType("ANDROID");
        loginModel.setEmailOrUsername(emailOrUsername);
        loginModel.setPassword(password);
        Logger.log("mService:"+loginService.toString());
         loginService.signin(loginModel)
                .subscribeOn(subscribeScheduler2)
                .observeOn(observeScheduler2)
                .subscribe(new Subscriber<ResponseSignin>() {
                    @Override
                    public void onCompleted() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        getView().showError(e);
                        getView().hideLoading();
                    }
                    @Override
                    public void onNext(ResponseSignin responseSignin) {
                        getView().hideLoading();
                        getView().onSigninResponse(responseSignin);
                        if (responseSignin.getResponseCode() == 200) {
                            String userId = String.valueOf(responseSignin.getResult().getUserDetails().getUserId());
                            String.valueOf(responseSignin.getResult().getUserDetails().getName());

                            AppPreferences.setUser(context, userId);
                            AppPreferences.setPassword(context, password);
                            AppPreferences.setUsername(context, emailOrUsername);
                            LoginPresenter.this.startLoginTask(userId, password);
                        }
                    }
                });
    }
    /**
     * Same request as requestBodyStyles but built from the gender and colorHex fields, with the
     * response passed to handleBodyStyles together with the paths and the part.
     */
    public void fetchBodyStylesForParts(String dateTime, final List<String> localPaths, final OutfitParts part) {
        RequestBodyStyles requestBodyStyles = new RequestBodyStyles("", gender, colorHex);
        blabBackupService.getBodyStyles(requestBodyStyles)
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(new Subscriber<ResponseBodyStyles>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        getView().showError(e);
                    }

                    @Override
                    public void onNext(ResponseBodyStyles responseBodyStyles) {
                        handleBodyStyles(responseBodyStyles, localPaths, part);
                    }
                });
    }

    /**
     * Entry point of the avatar chain. It stores the style and colors and strips '#' from the
     * color, so "#FF8800" becomes "FF8800". It then builds one local path per face URL, in the
     * same order, as face_<index>_<millis>.png in the blavatar folder, resets loginIndex and
     * starts the sequential downloads.
     */
    public  void prepareAvatarFaces(String bodyStyleName, final List<String> faceUrls, String colorHex, int gender, String topColor, String bottomColor, String shoesColor) {
        this.bodyStyleName = bodyStyleName;
        this.gender = gender;
        this.colorHex = colorHex.replace("#","");
        this.topColor = topColor;
        this.bottomColor = bottomColor;
        this.shoesColor = shoesColor;
        // Face images are saved in the blavatar folder
        String subPath = Environment.getExternalStorageDirectory().getAbsolutePath() +  ExtraKeys.pathSeparator + ExtraKeys.appFolderName +  ExtraKeys.pathSeparator + "blavatar";
        File file = new File(subPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        String blavatarDir = subPath + ExtraKeys.pathSeparator;
        List<String> localFilePath = new ArrayList<>();
        for (int i=0; i<faceUrls.size(); i++) {
            String filename = "face_" + i + "_" + System.currentTimeMillis() +".png";
            String filePath = blavatarDir + filename;
            localFilePath.add(filePath);
        }
        this.loginIndex = 0;
        this.downloadImagesInOrder(faceUrls, localFilePath, this.bodyStyleName, this.colorHex, this.gender);
    }

    /**
     * Walks the body styles one request at a time, with each response triggering the next call.
     * After the last one it caches the outfits of every style except the current bodyStyleName and
     * starts OutfitsDownloadService if downloads were queued. An error only reaches the view and
     * does not advance outfitIndex, so the walk stops there.
     */
    public void fetchOutfitsForStyles(final List<BodyStyleItem> bodyStyleItems) {

        if (bodyStyleItems != null && bodyStyleItems.size() > 0) {
            if (outfitResponses == null) {
                outfitResponses = new ArrayList<>();
            }
            if (this.outfitIndex < bodyStyleItems.size()) {
                BodyStyleItem item = bodyStyleItems.get(this.outfitIndex);
                // The style name is the text before the first dot, so "slim.png" becomes "slim".
                String bodyStyleName = item.getName().split("\\.")[0];
                final String dateTime = "";
                int accsType = 7;
                RequestOutFits outfitsRequest = new RequestOutFits();
                outfitsRequest.setDateTime(dateTime);
                outfitsRequest.setAccsType(accsType);
                outfitsRequest.setBodyStyleName(bodyStyleName);
                // A fixed color code is sent for every style in this walk, unlike
                // requestOutfitsForBody, which sends the user's color.
                outfitsRequest.setColorHexCode("bc11ed");
                outfitsRequest.setGender(this.gender);
                 blabBackupService.getOutfits(outfitsRequest)
                        .subscribeOn(subscribeScheduler)
                        .observeOn(observeScheduler)
                        .subscribe(new Subscriber<ResponseGetOutfits>() {
                            @Override public void onCompleted() {}
                            @Override public void onError(Throwable e) {
                                getView().showError(e);
                            }
                            @Override public void onNext(ResponseGetOutfits responseGetOutfits) {
                                if (responseGetOutfits.getResponseCode() == 200) {
                                   outfitResponses.add(responseGetOutfits);
                                } else {
                                   outfitResponses.add(null);
                                }
                                if (outfitIndex < bodyStyleItems.size()) {
                                    outfitIndex ++;
                                    fetchOutfitsForStyles(bodyStyleItems);
                                }
                            }
                        });

            } else {
                // Cache the outfit parts of the other body styles and queue their downloads.
                for (int i=0; i<outfitResponses.size(); i++) {
                    String bodyStyleName = bodyStyleItems.get(i).getName().split("\\.")[0];
                    // bodyStyleName must have been set by prepareAvatarFaces, or equals throws on
                    // null. Null slots from failed responses are skipped.
                    if (outfitResponses.get(i) != null && !this.bodyStyleName.equals(bodyStyleName)) {
                        cacheOutfitParts(outfitResponses.get(i), bodyStyleName);
                    }
                }
                // The list exists only if cacheOutfitParts found at least one missing file, so no
                // service is started when nothing needs downloading.
                if (outfitDownloads != null) {
                    Intent outfitsIntent = new Intent(context, OutfitsDownloadService.class);
                    outfitsIntent.putParcelableArrayListExtra("bundle_extra_outfits", new ArrayList<>(outfitDownloads));
                    context.startService(outfitsIntent);
                }
            }
        }
    }





    /**
     * Requests sound-catalog changes since dateTime, re-subscribing up to three more times on
     * error before it logs the failure. A 200 response is applied on a background thread. The
     * stored modified date is requestDate, taken before the call started, so server changes made
     * while the call ran fall after it and are fetched again next time.
     */
    public void syncBlabSounds(String dateTime) {
        final Date requestDate = new Date();
        blabBackupService.getUpdatesForBlabSounds(dateTime).retry(3L).subscribeOn(subscribeScheduler).observeOn(observeScheduler).subscribe(new Subscriber<ResponseUpdatesBlabSounds>() {
            @Override public void onCompleted() {
            }

            @Override public void onError(Throwable e) {
                Logger.log(e.getMessage());
            }

            @Override public void onNext(final ResponseUpdatesBlabSounds responseUpdatesBlabSounds) {
                if (responseUpdatesBlabSounds.getResponseCode() == 200) {
                    Logger.log("Me Found");
                    Logger.log(responseUpdatesBlabSounds.toString());
                    Thread syncThread = new Thread(new Runnable(){
                        public void run(){
                            ResponseUpdatesBlabSounds.ResultUpdatesSounds.Category category =  responseUpdatesBlabSounds.getResult().getCategories();
                            ResponseUpdatesBlabSounds.ResultUpdatesSounds.SubCategory subCategory =  responseUpdatesBlabSounds.getResult().getSubCategories();
                            ResponseUpdatesBlabSounds.ResultUpdatesSounds.Sound soundObj =  responseUpdatesBlabSounds.getResult().getSounds();
                            List<CategoryBean> insertCatsArry = category.getAdd();
                            List<CategoryBean> updateCatsArry = category.getUpdate();
                            List<Integer> deleteCatsArry = category.getDelete();

                            List<SubcategoryBean> insertSubCatArry = subCategory.getAdd();
                            List<SubcategoryBean> updateSubCatArry = subCategory.getUpdate();
                            List<Integer> deleteSubCatArry = subCategory.getDelete();

                            List<SoundsBean> insertSoundsArry = soundObj.getAdd();
                            List<SoundsBean> updateSoundsArry = soundObj.getUpdate();
                            List<Integer> deleteSoundsArry = soundObj.getDelete();

                            // Each add, update or delete list is applied only when non-empty, in
                            // this order: categories, then subcategories, then sounds.
                            if (insertCatsArry.size() > 0) {
                                blabDatabase.insertCategories(insertCatsArry);
                            }
                            if (updateCatsArry.size() > 0) {
                                blabDatabase.updateCategories(updateCatsArry);
                            }
                            if (deleteCatsArry.size() > 0){
                                blabDatabase.deleteCategories(deleteCatsArry);
                            }
                            if (insertSubCatArry.size() > 0) {
                                blabDatabase.insertSubCategories(insertSubCatArry);
                            }
                            if (updateSubCatArry.size() > 0) {
                                blabDatabase.updateSubCategories(updateSubCatArry);
                            }
                            if (deleteSubCatArry.size() > 0){
                                blabDatabase.deleteSubCategories(deleteSubCatArry);
                            }
                            if (insertSoundsArry.size() > 0) {
                                blabDatabase.insertSounds(insertSoundsArry);
                            }
                            if (updateSoundsArry.size() > 0) {
                                blabDatabase.updateSounds(updateSoundsArry);
                            }
                            if (deleteSoundsArry.size() > 0){
                                blabDatabase.deleteSounds(deleteSoundsArry);
                            }
                            // Update type 1 marks this date as the one for the sounds sync.
                            SystemUpdateBeam systemUpdateBeam = new SystemUpdateBeam();
                            systemUpdateBeam.setUpdateType(1);
                            systemUpdateBeam.setModifiedDate(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(requestDate));
                            updateDatabase.updateModifiedDate(systemUpdateBeam);
                            Logger.log("Done...");
                        }
                    });
                    syncThread.setPriority(Thread.MAX_PRIORITY);
                    syncThread.start();
                }
            }
        });
    }

    /**
     * Looks up the part for the current style, gender and outfitName, copies its three garment
     * images into the Galteno folder as top_colored.png, bottom_colored.png and shoes_colored.png,
     * writes the avatar JSON with one shared empty sticker list for all nine lists, and posts
     * FinishSetUpActivity. The local URL variables shadow the fields, which stay unchanged.
     */
    private void finishAvatarSetup(List<String> localPaths, OutfitParts part) {
        List<Map<String, Object>> mouthObjects = newMapList();
        OutfitPartsRepository.getInstance().openRealm();
        OutfitParts parts = OutfitPartsRepository.getInstance().findOutfitPart(bodyStyleName, this.gender, this.outfitName);
        String topUrl = parts.getAccessory();
        String bottomUrl = parts.getShoeType();
        String shoesUrl = parts.getTopType();
        // A missing or undecodable image gives a null bitmap, so saveBitmap returns "" and that
        // empty path goes into the JSON.
        String topColorPath = saveBitmap(decodeBitmap(new File(topUrl).toString()), "top_colored.png");
        String bottomColorPath = saveBitmap(decodeBitmap(new File(bottomUrl).toString()), "bottom_colored.png");
        String shoesColorPath = saveBitmap(decodeBitmap(new File(shoesUrl).toString()), "shoes_colored.png");
        submitAvatarJson(mouthObjects, mouthObjects, mouthObjects, mouthObjects, mouthObjects, mouthObjects, mouthObjects, mouthObjects, mouthObjects, localPaths, topColorPath, bottomColorPath, shoesColorPath);

        GaltenoEvent.FinishSetUpActivity finishSetUpActivity = new GaltenoEvent.FinishSetUpActivity();
        finishSetUpActivity.setToFinish(true);

        GlobalEvent.getDefault().post(finishSetUpActivity);
    }
    /**
     * Returns true only when the XMPP login throws nothing. Every exception type, including those
     * not listed, gives false.
     */
    private boolean chatLogin(String userId, String password){
        boolean loggedIn = true;
        try {
            XmppConnectionManager.getInstance().login(userId, password);
            loggedIn = true;
        } catch (XMPPException e) {
            e.printStackTrace();
            loggedIn = false;
            e.printStackTrace();
        } catch (SmackException.NoResponseException e) {
            e.printStackTrace();
            loggedIn = false;
        } catch (SmackException.NotConnectedException e) {
            e.printStackTrace();
            loggedIn = false;
        }catch (Exception e) {
            e.printStackTrace();
            loggedIn = false;
        }
        return loggedIn;
    }
    private List<Map<String, Object>> newMapList() {
        return new ArrayList<>();
    }

    /**
     * BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, and
     * finishAvatarSetup passes that null on to saveBitmap.
     */
    public static Bitmap decodeBitmap(String filePath) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(filePath);
        } catch (Exception e) {
            // a file that cannot be decoded yields null
        }
        return bitmap;
    }
    /**
     * Same row layout as saveOutfitParts, but the outfit name and body style come from the
     * outfitName and bodyStyleName fields, so the caller must set outfitName before each call.
     */
    private void saveDefaultOutfitParts(List<ResponseGetOutfits.PartsEntity> partsEntities) {

        String subPath = Environment.getExternalStorageDirectory().getAbsolutePath() +  ExtraKeys.pathSeparator + ExtraKeys.appFolderName +  ExtraKeys.pathSeparator + ".stickerimages/" + ExtraKeys.outfitsSuffix;
        File file = new File(subPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        OutfitParts parts = new OutfitParts();
        parts.setId(OutfitPartsRepository.getInstance().nextId());
        parts.setStyleType(outfitName);
        if (partsEntities != null && partsEntities.size() == 4) {
            parts.setLastPartName(partsEntities.get(3).getImageName());
            parts.setExtraPartName(partsEntities.get(2).getImageName());

            parts.setLastPartUrl(partsEntities.get(3).getImageUrl());
            parts.setExtraPartUrl(partsEntities.get(2).getImageUrl());
        } else if (partsEntities != null && partsEntities.size() == 3) {
            parts.setLastPartName(partsEntities.get(2).getImageName());
            parts.setExtraPartName("");

            parts.setLastPartUrl(partsEntities.get(2).getImageUrl());
            parts.setExtraPartUrl("");
        }
        parts.setFirstPartName(partsEntities.get(0).getImageName());
        parts.setSecondPartName(partsEntities.get(1).getImageName());

        parts.setFirstPartUrl(partsEntities.get(0).getImageUrl());
        parts.setSecondPartUrl(partsEntities.get(1).getImageUrl());

        String topFileName = outfitName + bodyStyleName + "_" + this.gender +"_top_" + System.currentTimeMillis() +".png";
        String bottomFileName = outfitName + bodyStyleName + "_" + this.gender +"_bottom_" + System.currentTimeMillis() +".png";
        String shoesFileName = outfitName + bodyStyleName + "_" + this.gender +"_shoes_" + System.currentTimeMillis() +".png";
        String suitFileName = outfitName + bodyStyleName + "_" + this.gender +"_suit_" + System.currentTimeMillis() +".png";

        parts.setTopPath(subPath + "/" + topFileName);
        parts.setBottomPath(subPath + "/" + bottomFileName);
        parts.setShoesPath(subPath + "/" + shoesFileName);
        parts.setSuitPath(subPath + "/" + suitFileName);

        parts.setBodyStyleName(bodyStyleName);
        parts.setBodyTypeIndex(this.gender);
        parts.setTierIndex(1);
        OutfitPartsRepository.getInstance().saveOutfitParts(parts, new OutfitPartsRepository.OutfitPartsSaveCallback() {
            @Override
            public void onSuccess() {
                Logger.log("outfit inserted successfully.");
            }
            @Override
            public void onError() {
                Logger.log("outfit inserted failed.");
            }
        });
    }

    /**
     * Runs chatLogin off the main thread and, if it succeeds, connects. Afterwards it always
     * starts a ChatLoginTask. The user id passed in serves as both username and userId.
     */
    public class LoginTask extends AsyncTask<Void, Void, Boolean> {
        String username = "";
        String userId = "";
        String password = "";

        public LoginTask(String username, String password) {
            this.username = username;
            this.userId = username;
            this.password = password;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * The Boolean result is null on both paths, and onLoginDone does not read it.
         */
        protected Boolean loginInBackground(Void... uris) {
            boolean loggedIn = LoginPresenter.this.chatLogin(username, password);
            if (loggedIn) {
                try {
                    XmppConnectionManager.getInstance().connect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
            return null;
        }

        protected void onLoginDone(Boolean aBoolean) {
            // Clearing the field lets startLoginTask accept a new call.
            loginTask = null;
            // The ChatLoginTask runs whatever chatLogin returned, with userId as its token. Its
            // callback runs on the main thread and starts LiveAppService only when the result is
            // true and the service is not already running.
            LoginPresenter.ChatLoginTask chatLoginTask = new LoginPresenter.ChatLoginTask(username, password, userId, new LoginPresenter.LoginCallback() {
                @Override
                public void onResult(Boolean result) {
                    try {
                        if (result) {
                            boolean isRunning = LiveAppService.isServiceRunning(LoginPresenter.this.context);
                            if (!isRunning) {
                                Intent serviceIntent = new Intent(LoginPresenter.this.context, LiveAppService.class);
                                LoginPresenter.this.context.startService(serviceIntent);
                                Log.e("", " "+ XmppConnectionManager.getInstance().isConnected(LoginPresenter.this.context));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            chatLoginTask.execute();

        }

        @Override protected Boolean doInBackground(Void... voids) {
            return loginInBackground(voids);
        }

        @Override protected void onPostExecute(Boolean aBoolean) {
            onLoginDone(aBoolean);
        }

        /**
         * A cancelled task also clears the field, so a later login can start.
         */
        @Override protected void onCancelled() {
            loginTask = null;
        }
    }


    /**
     * Receives the result of a ChatLoginTask on the main thread.
     */
    public interface LoginCallback {
        void onResult(Boolean results);
    }

    /**
     * Logs in to chat with username, password and token, and broadcasts "liveapp.loggedin" when
     * that succeeds. If the first attempt throws anything, it retries with username@serviceName,
     * so user "42" becomes "42@" plus the service name. The callback must be non-null, because
     * notifyResult calls it directly.
     */
    public class ChatLoginTask extends AsyncTask<Void, Void, Boolean> {
        public LoginCallback callback = null;
        String username;
        String password;
        String token;

        public  ChatLoginTask(String username, String password, String token, LoginCallback callback) {
            this.username = username;
            this.password = password;
            this.token = token;
            this.callback = callback;
        }

        protected Boolean loginChat(Void... uris) {
            boolean success = true;
            try {
                // The preferences are overwritten on both attempts: the username key receives
                // token, which LoginTask sets to the user id.
                AppPreferences.setUser(LoginPresenter.this.context, username);
                AppPreferences.setPassword(LoginPresenter.this.context, password);
                AppPreferences.setUsername(LoginPresenter.this.context, token);
                XmppConnectionManager.getInstance().login(username, password, token);
                LoginPresenter.this.context.sendBroadcast(new Intent("liveapp.loggedin"));
                success =  true;
            } catch (Exception e) {
                // After the first failure, success stays true unless the retry also throws, so
                // only a failed retry reports false.
                success =  true;
                e.printStackTrace();
                // Retry with the full JID
                try {
                    AppPreferences.setUser(LoginPresenter.this.context, username);
                    AppPreferences.setPassword(LoginPresenter.this.context, password);
                    AppPreferences.setUsername(LoginPresenter.this.context, token);
                    XmppConnectionManager.getInstance().login(username + "@" + XmppConnectionManager.serviceName, password, token);
                    LoginPresenter.this.context.sendBroadcast(new Intent("liveapp.loggedin"));
                } catch (XMPPException e1) {
                    e1.printStackTrace();
                    success =  false;
                } catch (SmackException e1) {
                    e1.printStackTrace();
                    success =  false;
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                    success =  false;
                } catch (IOException e1) {
                    e1.printStackTrace();
                    success =  false;
                } catch (Exception e1) {
                    e1.printStackTrace();
                    success =  false;
                }
            }
            return success;
        }

        protected void notifyResult(Boolean aBoolean) {
            callback.onResult(aBoolean);
        }

        @Override protected Boolean doInBackground(Void... voids) {
            return loginChat(voids);
        }

        @Override protected void onPostExecute(Boolean aBoolean) {
            notifyResult(aBoolean);
        }
    }
}
