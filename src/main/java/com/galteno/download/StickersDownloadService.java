/*
 * Background service that takes purchased sticker items from its starting intent and gives each
 * one a destination file path under a .sticker folder on external storage. It marks each such item
 * downloaded with that path and saves it to Realm through StickerRealmWriter. Items for which no
 * path can be built, because storage isn't mounted or the folder can't be ensured, are skipped.
 * Each intent replaces the item list held by the service.
 */
package com.galteno.download;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;

import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.core.AppPreferences;
import com.galteno.core.BlabApplication;
import com.galteno.database.StickerRealmWriter;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.utils.FileUtils;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StickersDownloadService extends IntentService {

    AppPreferences dataManager;
    private List<GaltenoEvent.StickerPurchaseItem> stickerItems;
    public Realm realm;

    public StickersDownloadService() {
        super("StickersDownloadService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs here, before any intent is handled, and fills dataManager.
        BlabApplication.getComponent().inject(this);
        stickerItems = new ArrayList<>();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Opened on the worker thread that handles the intent, since a Realm instance may only be
        // used on the thread that obtained it.
        realm = Realm.getDefaultInstance();

        // A missing or empty list leaves the service without any writes.
        ArrayList<GaltenoEvent.StickerPurchaseItem> stickerItems = intent.getParcelableArrayListExtra("bundle_extra_sticker");
        if(stickerItems != null && stickerItems.size() > 0){
            this.stickerItems = stickerItems;
            saveDownloadedStickers();
        }

    }

    private void saveDownloadedStickers() {
        StickerRealmWriter stickerRealmWriter = new StickerRealmWriter();
        for (int i = 0; i < stickerItems.size() ; i++) {
            List<String[]> stickerDownloadItems = new ArrayList<>();
            // Holds the server URL at index 0 and the local file path at index 1, or is null when
            // no path could be built.
            String[] stickerDownloadInfo = getStickerDownloadInfo(i);
            if(stickerDownloadInfo != null && stickerDownloadInfo.length > 0){
                stickerDownloadItems.add(stickerDownloadInfo);
                GaltenoEvent.StickerPurchaseItem stickerPurchaseItem = stickerItems.get(i);
                stickerPurchaseItem.setDownloaded(true);
                stickerPurchaseItem.setLocalURL(stickerDownloadInfo[1]);
                //Saving to DB
                synchronized (this) {
                    stickerRealmWriter.saveStickerPurchase(realm, stickerPurchaseItem);
                }
            }
        }
    }



    private String[] getStickerDownloadInfo(int stickerPosition) {

        if(stickerItems != null && stickerItems.size() > 0){
            String serverUri = stickerItems.get(stickerPosition).getServerURL();
            if (FileUtils.isExternalStorageMounted()) {
                String destination = getStickerDirectory();

                if (FileUtils.ensureDirectoryExists(destination)) {

                    // Builds names such as sticker_<day>_<month>_<year>_1234.png, where 1234 is
                    // the last four digits of the current millisecond count.
                    String destinationFilePath = "sticker_" + createFileNameTimestamp() + getFileExtension();
                    destinationFilePath = destination + destinationFilePath;
                    return new String[]{serverUri, destinationFilePath};
                }

            }
        }

        return null;
    }

    private String getFileExtension() {
        return  ".png";
    }

    /**
     * Ends with a separator so a file name can be appended directly.
     */
    private String getStickerDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath()+ ExtraKeys.pathSeparator + ExtraKeys.appFolderName + ExtraKeys.pathSeparator
                + ".sticker"
                + ExtraKeys.pathSeparator;
    }

    private String createFileNameTimestamp() {

        String timeStamp = null;

        long currentTimeMillis = System.currentTimeMillis();
        String stringNumber = String.valueOf(currentTimeMillis);
        // SimpleDateFormat uses the device's default time zone and locale for the date part.
        timeStamp = new SimpleDateFormat("dd_MM_yyyy").format(new Date(currentTimeMillis));
        if (stringNumber.length() > 4) {
            return timeStamp + "_" + stringNumber.substring(stringNumber.length() - 4,
                    stringNumber.length());

        }

        return null;
    }

}
