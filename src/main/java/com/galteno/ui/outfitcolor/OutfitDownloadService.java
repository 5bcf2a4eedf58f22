/*
 * Downloads a batch of files listed in the start intent as two parallel lists, URLs and local
 * paths, on one background thread. Afterwards it posts an OutfitDownloadDone event. Because
 * downloadFile catches its own exceptions, the loop continues past a failed file and the done
 * event is posted after every attempt, whether or not each file succeeded. downloadFile creates
 * the outfits folder on external storage, streams each URL into its local path and deletes a
 * partial file when a copy fails.
 */
package com.galteno.ui.outfitcolor;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import app.logging.Logger;

public class OutfitDownloadService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {

            // The two lists pair up by index. localPaths must have at least as many entries as
            // urls, because entry i of each is used together.
            final List<String> urls = intent.getStringArrayListExtra("bund_extr_outfit");
            final List<String> localPaths = intent.getStringArrayListExtra("bund_extr_outfit_local");
            // A missing or empty URL list starts no thread and posts no event.
            if (urls != null && urls.size() > 0) {
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < urls.size(); i++) {
                            downloadFile(urls.get(i), localPaths.get(i));
                        }
                        GaltenoEvent.OutfitDownloadDone downloadDone = new GaltenoEvent.OutfitDownloadDone();
                        downloadDone.setDownloaded(true);
                        GlobalEvent.getDefault().post(downloadDone);
                    }
                });
                t.setPriority(Thread.MAX_PRIORITY);
                t.start();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only works through start intents.
        return null;
    }

    private void downloadFile(String fileUrl, final String localPath) {
        InputStream input = null;
        OutputStream output = null;
        try {
            // The outfits folder and any missing parents are created under external storage. The
            // file itself is written at localPath exactly as given.
            String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + ExtraKeys.pathSeparator + ExtraKeys.appFolderName + ExtraKeys.pathSeparator +
                    ".stickerimages/" + ExtraKeys.outfitsSuffix;
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            URL url = new URL(fileUrl);
            URLConnection conection = url.openConnection();
            conection.connect();
            int lenghtOfFile = conection.getContentLength();
            // download the file
            input = new BufferedInputStream(url.openStream(), 8192);
            // Output stream
            output = new FileOutputStream(localPath);
            // Copies in 4 KB chunks until read returns -1 at end of stream. total is the sum of
            // all chunk sizes, so a 10,000-byte file ends with total 10,000.
            byte data[] = new byte[4 * 1024];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                total += count;
                // writing data to file
                output.write(data, 0, count);
            }
            // flushing output
            output.flush();
            // closing streams
            output.close();
            input.close();
            Logger.log("Outfit: " + localPath);
        } catch (Exception e) {
            Log.e("Error: ", "Outfit download failed: " + localPath, e);
            // A partial file is deleted only when the failure happened after the output stream was
            // opened. An earlier failure leaves any existing file at localPath in place.
            if (output != null) {
                FileUtils.closeQuietly(output);
                new File(localPath).delete();
            }
        } finally {
            // Runs on both success and failure, so both streams end up closed even after the
            // explicit closes above.
            FileUtils.closeQuietly(output);
            FileUtils.closeQuietly(input);
        }
    }
}
