/*
 * Runs as a started, sticky service that listens for sticky sticker-purchase events on the app's
 * global event bus and records where each purchased sticker is kept. Each event's items are
 * appended to a growing list. A save pass then walks that whole list, builds each item's server
 * URL and a timestamped .png path under a hidden sticker folder on external storage, marks the
 * item downloaded with that local path, and stores it through the sticker repository. It finally
 * posts a StickerSavedDB event. The chat Realm and the repository are set up in onCreate before
 * registering, and the service unregisters in onDestroy.
 */
package com.galteno.services;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.sticker.models.db.StickerRepository;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.utils.FileUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StickerDownloadService extends Service {

    private List<GaltenoEvent.StickerPurchaseItem> stickerItems;
    /**
     * A save pass starts only while this holds -1, its initial value.
     */
    private int pendingIndex = -1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which restores
        // the event subscription; the intent is not read.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ChatRealmManager.getInstance(this.getApplication());
        StickerRepository.getInstance().init();
        stickerItems = new ArrayList<>();
        // Registration comes last so that the Realm manager, the repository and the item list
        // already exist when any subscriber method is invoked.
        GlobalEvent.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalEvent.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(GaltenoEvent.Sticker event) {
        // Items are appended, not replaced, so the list grows across events and may hold the same
        // item more than once. An event with no items adds nothing but can still start a pass over
        // items from earlier events.
        if (event != null && event.getItemList().size() > 0) {
            for (int i = 0; i < event.getItemList().size(); i++) {
                stickerItems.add(event.getItemList().get(i));
            }
        }
        if (pendingIndex == -1 && stickerItems.size() > 0) {
            saveStickers();
        }
    }

    private void saveStickers() {
        List<String[]> urisList = new ArrayList<>();
        String[] uris;
        GaltenoEvent.StickerPurchaseItem stickerItem;
        for (int i = 0; i < stickerItems.size(); i++) {
            // A null result leaves that item untouched. Otherwise uris[0] is the server URL and
            // uris[1] the local path that gets saved.
            uris = downloadSticker(i);
            if (uris != null && uris.length > 0) {
                urisList.add(uris);
                stickerItem = stickerItems.get(i);
                stickerItem.setDownloaded(true);
                stickerItem.setLocalURL(uris[1]);
                synchronized (this) {
                    StickerRepository.getInstance().saveStickerPurchaseItem(stickerItem);
                }
            }
        }

        // This event is posted after the loop even when no item received a path.
        GaltenoEvent.StickerSavedDB stickerSavedDB = new GaltenoEvent.StickerSavedDB();
        stickerSavedDB.setStickerSavedDB(true);
        GlobalEvent.getDefault().post(stickerSavedDB);
    }

    /**
     * Builds the remote and the local path of the sticker at the given index.
     *
     * @return the server URL and the local file path, or null if external storage is not usable.
     */
    private String[] downloadSticker(int currentIndex) {
        String[] stickerURLs = null;
        String remoteStickerURI = null;
        String localStickerURI = null;
        String stickerDirectory = null;
        String filename;
        String timestamp;
        String fileExtension = null;
        // Null is returned when the list is empty, when external storage is not mounted, or when
        // the sticker directory cannot be ensured.
        if (stickerItems != null && stickerItems.size() > 0) {
            remoteStickerURI = stickerItems.get(currentIndex).getServerURL();
            if (FileUtils.isExternalStorageMounted()) {
                stickerDirectory = getStickerDirectory();
                if (FileUtils.ensureDirectoryExists(stickerDirectory)) {
                    fileExtension = getFileExtension();
                    timestamp = buildTimestampName();
                    // The name is appended directly because the directory string ends with a
                    // separator. For example, a clock ending in ...004821 ms gives
                    // sticker_<dd_MM_yyyy>_4821.png.
                    filename = "sticker_" + timestamp + fileExtension;
                    localStickerURI = stickerDirectory + filename;
                    stickerURLs = new String[] { remoteStickerURI, localStickerURI };
                }
            }
        }
        return stickerURLs;
    }

    private String buildTimestampName() {
        final long timestampMillis = System.currentTimeMillis();
        String timestamp = String.valueOf(timestampMillis);
        SimpleDateFormat sdf = new SimpleDateFormat("dd_MM_yyyy");
        Date currentDateTime = new Date(timestampMillis);

        String currentDate = sdf.format(currentDateTime);
        String lastFourDigits;
        // The date part uses the device's default time zone. The suffix is the last four digits of
        // the millisecond count, so it cycles every 10 seconds.
        if (timestamp.length() > 4) {
            lastFourDigits = timestamp.substring(timestamp.length() - 4, timestamp.length());
            return currentDate + "_" + lastFourDigits;
        }
        return null;
    }

    private String getFileExtension() {
        return ".png";
    }

    private String getStickerDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + ExtraKeys.pathSeparator
                        + ExtraKeys.appFolderName + ExtraKeys.pathSeparator + ".sticker" + ExtraKeys.pathSeparator;
    }
}
