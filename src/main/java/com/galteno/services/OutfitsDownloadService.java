/*
 * Downloads outfit files in the background. onHandleIntent takes the OutfitDownload list from the
 * intent and, on the IntentService worker thread, copies each item's server file to its local path
 * one after another. downloadFile writes only into the outfits folder under external storage,
 * creating the folder if needed, and deletes a partly written file when a download fails.
 */
package com.galteno.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.galteno.model.OutfitDownload;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class OutfitsDownloadService extends IntentService
{

    public OutfitsDownloadService()
    {
        super("OutfitsDownloadService");
    }

    private void downloadFile(String downloadUrl, String filePath)
    {
        InputStream input = null;
        OutputStream output = null;
        try
        {
            String dir = Environment.getExternalStorageDirectory().getAbsolutePath()
            + ExtraKeys.pathSeparator + ExtraKeys.appFolderName + ExtraKeys.pathSeparator + ".stickerimages/" + ExtraKeys.outfitsSuffix;
            File folder = new File(dir);
            if (!folder.exists())
                folder.mkdirs();
            // The trailing separator stops a sibling folder whose name merely starts with the same
            // text from passing the check. Canonical paths resolve . and .., so a local path such
            // as dir/../x is caught and skipped.
            String folderPath = folder.getCanonicalPath() + File.separator;
            if (!new File(filePath).getCanonicalPath().startsWith(folderPath))
            {
                Log.e("Error: ", "Outfit path outside " + dir);
                return;
            }
            // connect() opens one connection, and openStream() opens another for the actual read.
            URL url = new URL(downloadUrl);
            URLConnection conexion = url.openConnection();
            conexion.connect();
            conexion.getContentLength();
            // input stream to read file - with 8k buffer
            input = new BufferedInputStream(url.openStream(), 8192);
            // Output stream to write file

            output = new FileOutputStream(filePath);

            // Copies in 4096-byte chunks until read returns -1 at the end of the stream; total
            // counts the bytes written.
            byte data[] = new byte[4096];

            long total = 0;

            int count;
            while ((count = input.read(data)) != -1)
            {
                total += count;

                output.write(data, 0, count);
            }
            output.flush();
            output.close();
            input.close();
            timber.log.Timber.d("Outfit: " + filePath);

        }
        catch (Exception e)
        {
            // The file is deleted only if output had been opened, so a failure before that leaves
            // any existing file at filePath as it was.
            Log.e("Error: ", "Outfit download failed: " + filePath, e);
            if (output != null)
            {
                FileUtils.closeQuietly(output);
                new File(filePath).delete();
            }
        }
        finally
        {
            FileUtils.closeQuietly(input);
            FileUtils.closeQuietly(output);
        }

    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        if (intent != null)
        {
            ArrayList<OutfitDownload> items = intent.getParcelableArrayListExtra("bundle_extra_outfits");
            // A missing or empty list downloads nothing.
            boolean isValidToDownload = items != null && items.size() > 0;
            if (isValidToDownload)
            {
                //start downloading
                for (int i = 0; i < items.size(); i++)
                {
                    OutfitDownload outfitObj = items.get(i);
                    // A failed item is logged inside downloadFile, and the loop moves on to the
                    // next one.
                    downloadFile(outfitObj.getServerPath(), outfitObj.getLocalPath());
                }
            }
        }

    }
}
