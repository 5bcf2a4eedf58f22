/*
 * Writes text to a fixed notes file on external storage, remembers its path, and reads files back
 * as text; it also exposes a media output path and an ffconcat header string.
 */
package com.galteno.files;

import android.os.Environment;
import android.util.Log;

import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.MediaFiles;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtils {
    public static String concatFileName = "filesconcat.txt";
    public static String concatHeader = "ffconcat version 1.0\n";
    public static String lastFilePath;


    public static String getOutputDirectory(){
        return   MediaFiles.createMediaFile(2).getAbsolutePath();
    }

    /**
     * Returns the file's lines each followed by a newline, so "a\nb" comes back as "a\nb\n"; any
     * read error gives an empty string and skips logging.
     */
    public static String readText(File file){

        //Read text from file
        StringBuilder result = new StringBuilder();

        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            String line;
            while ((line = br.readLine()) != null) {
                result.append(line);
                result.append('\n');
            }
            br.close();
            Log.e("Text", result.toString());
            return result.toString();

        }catch (Exception e){
            // Unreadable file yields an empty string
        }

        return "";

    }

    /**
     * Overwrites Notes/filesconcat.txt under external storage with data, creating the folder if
     * needed, then reads it back, which logs its contents.
     */
    public static void writeNotes(String data) {
        try{
            File root = new File(Environment.getExternalStorageDirectory(), "Notes");
            if (!root.exists()) {
                root.mkdirs();
            }
            File concatFile = new File(root, concatFileName);
            // Recorded before writing, so getLastFilePath returns this path even if the write then
            // fails; it is null until the first call.
            lastFilePath = concatFile.getAbsolutePath();
            FileWriter writer = new FileWriter(concatFile);
            writer.append(data);
            writer.flush();
            writer.close();
            readText(concatFile);

        }catch (IOException e){
            e.printStackTrace();
        }
    }


    public static String getLastFilePath(){
        return  lastFilePath;
    }
}
