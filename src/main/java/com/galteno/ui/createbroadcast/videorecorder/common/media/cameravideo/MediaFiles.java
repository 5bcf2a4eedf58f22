/*
 * Creates an empty, timestamp-named image, video or audio file in a "Galteno" folder under the
 * public Pictures directory and returns it. The result is null when external storage is not
 * mounted, when the folder cannot be created, or when the type code is not 1, 2 or 3. Only the
 * branch for an existing folder resolves name clashes. The branch that has just created the folder
 * uses the plain name.
 */
package com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MediaFiles {


    // type: 1 = image, 2 = video, 3 = audio
    public static File createMediaFile(int type) {
        File mediaFile = null;


        // Any other storage state skips all work, so null is returned.
        if (Environment.getExternalStorageState()
                .equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {

            // Location to save
            File mediaStorage = new File(
                    Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "Galteno");


            if (!mediaStorage.exists()) {
                // A failed mkdirs is only logged, and mediaFile stays null and is returned.
                if (!mediaStorage.mkdirs()) {
                    Log.d("Galteno", "failed to create directory");

                } else {
                    // The name has one-second resolution. A later call within that second finds the
                    // folder and gets a numbered suffix below.
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                            .format(new Date());

                    if (type == 1) {
                        mediaFile = new File(mediaStorage.getPath() + File.separator
                                + "IMG_" + timeStamp + ".jpeg");

                    } else if (type == 2) {

                        mediaFile = new File(mediaStorage.getPath() + File.separator
                                + "VID_" + timeStamp + ".mp4");
                    }else if(type == 3){
                        mediaFile= new File(mediaStorage.getPath()+ File.separator
                                +"AUD_"+ timeStamp + ".mp3");
                    }
                    else {
                        return mediaFile;

                    }

                    if (!mediaFile.exists()) {
                        try {
                            // The boolean result and any IOException are ignored, so the File is
                            // returned even if nothing was created on disk.
                            mediaFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            } else {
                // Same naming as above, used when the folder already exists; a numbered suffix
                // is added when the name is already taken.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                        .format(new Date());

                if (type == 1) {
                    mediaFile = new File(mediaStorage.getPath() + File.separator
                            + "IMG_" + timeStamp + ".jpeg");

                } else if (type == 2) {

                    mediaFile = new File(mediaStorage.getPath() + File.separator
                            + "VID_" + timeStamp + ".mp4");
                }else if(type == 3){
                    mediaFile= new File(mediaStorage.getPath()+ File.separator
                            +"AUD_"+ timeStamp + ".mp3");
                }
                else {
                    return mediaFile;

                }

                try {
                    String path = mediaFile.getPath();
                    int dot = path.lastIndexOf('.');
                    // createNewFile returns false while the name exists, so the loop tries
                    // numbered names before the extension: IMG_<stamp>.jpeg, then
                    // IMG_<stamp>_1.jpeg, then IMG_<stamp>_2.jpeg, until one is new. Each try is
                    // built from the original path, not from the previous try.
                    for (int n = 1; !mediaFile.createNewFile(); n++) {
                        mediaFile = new File(path.substring(0, dot) + "_" + n + path.substring(dot));
                    }
                } catch (IOException e) {
                    // On an IOException the last name tried is still returned, possibly with no
                    // file behind it.
                    e.printStackTrace();
                }
            }
        }


        return mediaFile;
    }
}
