/*
 * Downloads chat media one item at a time through the system DownloadManager and reports each
 * saved file on the event bus. ChatItem events arriving on the bus are appended to chatItems,
 * unless their id and chat user id pair is already queued. The first item queued while the service
 * is idle starts a pass. downloadNextItem advances currentIndex and enqueues that item's
 * serverURL. The DOWNLOAD_COMPLETE receiver, registered in onStartCommand, records the result for
 * the item at currentIndex and then calls downloadNextItem again. After the last item, the list is
 * cleared, currentIndex returns to -1 and the receiver is unregistered.
 */
package com.galteno.chat.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.utils.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.logging.Logger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Class for chat media download service (runs in the background)
 *
 */
public class ChatMediaDownloadService extends Service {

    /**
     * The queue for the current pass, kept only in memory. Because it is cleared when a pass ends,
     * onMessageEvent detects duplicates only against items of the current pass.
     */
    private List<GaltenoEvent.ChatItem> chatItems;

    /**
     * Index of the item being downloaded. A value of -1 means idle, and DOWNLOAD_COMPLETE
     * broadcasts are ignored while it is -1.
     */
    private int currentIndex = -1;

    /**
     * The single item that has already been given a retry, compared by reference in
     * retryCurrentItem.
     */
    private GaltenoEvent.ChatItem retriedItem;

    /**
     * Maps a media type tag to its folder under the external storage root. mediaType must be
     * non-null, since equals is called on it, and for a tag outside the six listed the mediaDir
     * argument comes back unchanged.
     */
    private File resolveMediaDirectory(String mediaType, File mediaDir) {
        if (mediaType.equals("[AUDIO]") || mediaType.equals("[BLABAUDIO]"))
            mediaDir = new File(Environment.getExternalStorageDirectory().
                    getAbsolutePath(), ExtraKeys.pathSeparator + ExtraKeys.appFolderName +
                    ExtraKeys.pathSeparator + "chat" + ExtraKeys.pathSeparator + "audio");
        else if (mediaType.equals("[PHOTO]"))
            mediaDir = new File(Environment.getExternalStorageDirectory().
                    getAbsolutePath(), ExtraKeys.pathSeparator + ExtraKeys.appFolderName +
                    ExtraKeys.pathSeparator + "chat" + ExtraKeys.pathSeparator + "photo");
        else if (mediaType.equals("[VIDEO]") || mediaType.equals("[BLAVATAR]") ||
                mediaType.equals("[BLABVIDEO]"))
            mediaDir = new File(Environment.getExternalStorageDirectory().
                    getAbsolutePath(), ExtraKeys.pathSeparator + ExtraKeys.appFolderName +
                    ExtraKeys.pathSeparator + "chat" + ExtraKeys.pathSeparator + "video");

        return mediaDir;
    }

    /**
     * For example, "[BLABVIDEO]" gives ".mp4". Any unlisted tag gives null, which string
     * concatenation turns into the text null.
     */
    private String getFileExtension(String mediaType) {
        String fileExt = null;

        if (mediaType.equals("[AUDIO]") || mediaType.equals("[BLABAUDIO]"))
            fileExt = ".mp3";
        else if (mediaType.equals("[PHOTO]"))
            fileExt = ".jpg";
        else if (mediaType.equals("[VIDEO]") || mediaType.equals("[BLAVATAR]") ||
                mediaType.equals("[BLABVIDEO]"))
            fileExt = ".mp4";

        return fileExt;
    }

    /**
     * Names the same folder as resolveMediaDirectory, but relative to the public external
     * directory that setDestinationInExternalPublicDir expects. This makes the directory created
     * earlier the one the download lands in.
     */
    private String resolveMediaSubPath(String mediaType, String mediaSubPath) {
        if (mediaType.equals("[AUDIO]") || mediaType.equals("[BLABAUDIO]"))
            mediaSubPath = ExtraKeys.appFolderName + ExtraKeys.pathSeparator + "chat" +
                    ExtraKeys.pathSeparator + "audio";
        else if (mediaType.equals("[PHOTO]"))
            mediaSubPath =
                    ExtraKeys.appFolderName + ExtraKeys.pathSeparator + "chat" +
                            ExtraKeys.pathSeparator + "photo";
        else if (mediaType.equals("[VIDEO]") || mediaType.equals("[BLAVATAR]") ||
                mediaType.equals("[BLABVIDEO]"))
            mediaSubPath =
                    ExtraKeys.appFolderName + ExtraKeys.pathSeparator + "chat" +
                            ExtraKeys.pathSeparator + "video";

        return mediaSubPath;
    }

    /**
     * Enqueues at most one download per call. The next call comes from the receiver once that
     * download completes, so only one item is in flight at a time.
     */
    private void downloadNextItem() {
        if (chatItems != null) {
            // Incrementing first moves -1 to 0 on the first call, and returns a retried item's
            // decremented index to the same item.
            currentIndex++;
            if (currentIndex >= chatItems.size()) {
                // A skipped last item can end the queue before onStartCommand has registered it.
                try {
                    this.unregisterReceiver(this.downloadReceiver);
                    Logger.log("Unregister download receiver successfully");
                } catch (IllegalArgumentException e) {
                    Logger.log("Download receiver was not registered");
                }
                // Resetting to -1 lets the next onMessageEvent start a fresh pass. Clearing the
                // list lets id pairs seen in this pass be queued again.
                currentIndex = -1;
                if (chatItems !=
                        null) chatItems.
                        clear();
                return;
            }
            String url = this.chatItems.get(currentIndex).getServerURL();
            String userName = this.chatItems.get(currentIndex).getUserName();
            String mediaType = this.chatItems.get(currentIndex).getMediaType();
            // Each of these three checks skips this item without enqueuing it and moves on to the
            // next one.
            if (this.chatItems.get(currentIndex).isDownloaded()) { downloadNextItem(); return; }
            // Each skip recurses. With external storage unmounted, every remaining item is skipped
            // in nested calls until the end check closes the pass.
            if (!FileUtils.isExternalStorageMounted()) { downloadNextItem(); return; }
            if (!FileUtils.ensureDirectoryExists(resolveMediaDirectory(mediaType, null).getAbsolutePath())) { downloadNextItem(); return; }
            String mediaSubPath = resolveMediaSubPath(mediaType, null);
            // For userName "dir/alice" and "[PHOTO]", the name is alice_, then the date as
            // dd_MM_yyyy, then _ and the last four digits of the millisecond clock, then .jpg.
            String fileName = toFileNameComponent(userName) + "_" + buildFileNameSuffix() +
                    getFileExtension(mediaType);
            DownloadManager downloadManager =
                    (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            // The server URL goes straight to Uri.parse. The download runs with its notification
            // hidden and is written into the folder from resolveMediaSubPath.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setNotificationVisibility
                    (DownloadManager.Request.VISIBILITY_HIDDEN);
            request.setMimeType(getMimeType(mediaType));
            request.setTitle("Galteno ");
            request.setDescription("Downloading...");

            request.setDestinationInExternalPublicDir(mediaSubPath, fileName);
            // The returned download id is not stored. handleDownloadComplete attributes whatever
            // completes next to the item at currentIndex.
            downloadManager.enqueue(request);
        }
    }

    /**
     * Looks up the finished download by the id in the broadcast, using 0 if the extra is missing,
     * and acts on its COLUMN_STATUS. An empty cursor is simply closed.
     */
    private void handleDownloadComplete(Intent intent) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(intent.getLongExtra
                (DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        Cursor c = ((DownloadManager) getSystemService
                (DOWNLOAD_SERVICE)).query(query);
        if (c.moveToFirst() &&
                c.getCount() > 0) {
            int status = c.getInt
                    (c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // STATUS_SUCCESSFUL is the branch that records the file. It marks the item downloaded, posts a
            // sticky ChatMedia and posts a one-off ChatMediaDownloadSuccess.
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                // COLUMN_LOCAL_URI holds a URI string, and getPath strips the scheme so that a
                // file URI becomes a filesystem path. When the path is null, nothing is marked or
                // posted.
                String filePath =
                        Uri.parse(c.getString(c.getColumnIndex
                                (DownloadManager.COLUMN_LOCAL_URI))).getPath();
                if (filePath != null) {
                    GaltenoEvent.ChatItem chatItem = this.chatItems.get(this.currentIndex);
                    chatItem.setDownloaded(true);
                    chatItem.setLocalURl(filePath);
                    GaltenoEvent.ChatMedia mediaEvent = new GaltenoEvent.ChatMedia();
                    mediaEvent.setLocalURl(filePath);
                    mediaEvent.setId(chatItem.getId());
                    mediaEvent.setGroup(chatItem.isGroup());
                    GlobalEvent.getDefault()
                            .postSticky(mediaEvent);
                    GaltenoEvent.ChatMediaDownloadSuccess downloadEvent
                            = new GaltenoEvent.ChatMediaDownloadSuccess();
                    downloadEvent.setLocalURl(filePath);
                    downloadEvent.setId(chatItem.getId());
                    // gpcuId takes the item's chat user id, so the event carries the same id pair
                    // that onMessageEvent uses to spot duplicates.
                    downloadEvent.setGpcuId(chatItem.getChatUserId());
                    downloadEvent.setGroup(chatItem.isGroup());
                    GlobalEvent.getDefault()
                            .post(downloadEvent);
                }

            } else if (status == DownloadManager.STATUS_FAILED) {
                // Each listed failure status steps back so the same item is re-enqueued once.
                // Statuses not listed here take no action.
                retryCurrentItem();
                Logger.log("STATUS_FAILED");
            } else if (status == DownloadManager.ERROR_CANNOT_RESUME) {
                retryCurrentItem();
                Logger.log("ERROR_CANNOT_RESUME");
            } else if (status == DownloadManager.ERROR_DEVICE_NOT_FOUND) {
                retryCurrentItem();
                Logger.log("ERROR_DEVICE_NOT_FOUND");
            } else if (status == DownloadManager.ERROR_FILE_ALREADY_EXISTS) {
                retryCurrentItem();
                Logger.log("ERROR_FILE_ALREADY_EXISTS");
            } else if (status == DownloadManager.ERROR_FILE_ERROR) {
                retryCurrentItem();
                Logger.log("ERROR_FILE_ERROR");
            } else if (status == DownloadManager.ERROR_HTTP_DATA_ERROR) {
                retryCurrentItem();
                Logger.log("ERROR_HTTP_DATA_ERROR");
            } else if (status == DownloadManager.ERROR_INSUFFICIENT_SPACE) {
                retryCurrentItem();
                Logger.log("ERROR_INSUFFICIENT_SPACE");
            } else if (status == DownloadManager.ERROR_TOO_MANY_REDIRECTS) {
                retryCurrentItem();
                Logger.log("ERROR_TOO_MANY_REDIRECTS");
            } else if (status == DownloadManager.ERROR_UNHANDLED_HTTP_CODE) {
                retryCurrentItem();
                Logger.log("ERROR_UNHANDLED_HTTP_CODE");
            } else if (status == DownloadManager.ERROR_UNKNOWN) {
                retryCurrentItem();
                Logger.log("ERROR_UNKNOWN");
            }
        }
        c.close();
    }

    /**
     * Returns the bare word audio, photo or video for the listed tags and null for others. The
     * result is passed to setMimeType.
     */
    private String getMimeType(String mediaType) {
        String mimeType = null;
        if (mediaType.equals("[AUDIO]") || mediaType.equals("[BLABAUDIO]"))
            mimeType = "audio";
        else if (mediaType.equals("[PHOTO]"))
            mimeType = "photo";
        else if (mediaType.equals("[VIDEO]") || mediaType.equals("[BLAVATAR]") ||
                mediaType.equals("[BLABVIDEO]"))
            mimeType = "video";
        return mimeType;
    }

    /**
     * The decrement here and the increment in the downloadNextItem call that follows in onReceive
     * cancel out, so the same item is enqueued again, e.g. 3 → 2 → 3. A second failure of the
     * same item moves on to the next one.
     */
    private void retryCurrentItem() {
        // For example, item A fails, so retriedItem becomes A and the index steps back. If A fails
        // again, the early return keeps the index, and the following downloadNextItem moves on to
        // item B.
        GaltenoEvent.ChatItem chatItem = this.chatItems.get(this.currentIndex);
        if (chatItem == this.retriedItem) return;
        this.retriedItem = chatItem;
        this.currentIndex--;
    }

    /**
     * String.valueOf turns null into "null", and getName keeps only the last path segment. For
     * example, "a/b/alice" gives "alice", so no separator reaches the file name.
     */
    private String toFileNameComponent(String name) {
        return new File(String.valueOf(name)).getName();
    }

    /**
     * For a millisecond count ending in 12345, the suffix ends _2345. It is null only when the
     * count has four digits or fewer.
     */
    private String buildFileNameSuffix() {
        long milliSeconds = System.currentTimeMillis();
        String timeInMillis = String.valueOf(milliSeconds);
        SimpleDateFormat formatter =
                new SimpleDateFormat("dd_MM_yyyy");
        String dateStamp =
                formatter.format(new Date(milliSeconds));
        return (timeInMillis.length() > 4) ? (dateStamp + "_" + timeInMillis.substring
                (timeInMillis.length() - 4, timeInMillis.length())) : null;
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The currentIndex check drops broadcasts that arrive after a pass has ended. Handling
            // the result before downloadNextItem lets a retry's decrement be undone by the
            // increment.
            if ("android.intent.action.DOWNLOAD_COMPLETE".equals(intent.getAction()) &&
                    ChatMediaDownloadService.this.currentIndex > -1) {
                handleDownloadComplete(intent);
                downloadNextItem();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ChatRealmManager.getInstance(getApplication());
        // From here until onDestroy, ChatItem events reach onMessageEvent.
        GlobalEvent.getDefault().register(this);
        if (this.chatItems == null || this.chatItems.size() <= 0)
            this.chatItems = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalEvent.getDefault().unregister(this);
        try {
            // Throws IllegalArgumentException when the receiver is not registered, for example
            // when onStartCommand never ran or a finished pass already unregistered it.
            unregisterReceiver(this.downloadReceiver);
        } catch (IllegalArgumentException e) {
            Logger.log("Download receiver was not registered");
        }
    }

    /**
     * Runs on the main thread, which is also where the receiver is called, so chatItems and
     * currentIndex are only touched from that one thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(GaltenoEvent.ChatItem event) {
        if (this.chatItems == null)
            this.chatItems = new ArrayList<>();
        // Checks for duplicates on the (id, chatUserId) pair. With id 7 and user 3 already queued,
        // another 7/3 is dropped, but 7/4 is added.
        if (event != null && this.chatItems.size() > 0) {
            int id = event.getId();
            int userId = event.getChatUserId();
            for (int i = 0; i < this.chatItems.size(); i++) {
                int itemId = this.chatItems.get(i).getId();
                int itemUserId = this.chatItems.get(i).getChatUserId();
                if (itemId == id && userId == itemUserId)
                    return;
            }
        }
        this.chatItems.add(event);
        // Only an idle service starts a pass. While a download runs, a new item waits at the end
        // of the list.
        if (this.currentIndex == -1 && this.chatItems.size() > 0)
            downloadNextItem();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // Registers the receiver on every start command. START_STICKY has the system recreate the
        // service after it is killed, and a recreated instance begins with an empty chatItems.
        registerReceiver(this.downloadReceiver,
                new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
        return START_STICKY;
    }
}
