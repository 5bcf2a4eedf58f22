package com.galteno.sticker.storage;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Reads and writes the sticker json file.
 */

public class StickerFileStore {

    /**
     * Directory of sticker file.
     */
    File stickerDir;

    /**
     * Sticker json file.
     */
    File stickerFile;

    /**
     * Last json read from the file.
     */
    private String cachedJson = null;

    /**
     * Default constructor of this class.
     */
    public StickerFileStore() {
        //Sticker directory: the Galteno folder, where the screens look for sticker.json.
        stickerDir = new File(Environment.getExternalStorageDirectory() + "/Galteno");
        //Sticker file that will be written.
        stickerFile = new File(stickerDir, "sticker.json");
    }

    /**
     * This method read string from sticker file.
     *
     * @return sticker json in string type.
     */
    public String readStickerJson() {

        // Only the first line of the file is returned, so the json must be written on a single
        // line. If a read fails, the previously cached value is returned, or null if nothing was
        // ever read.
        BufferedReader reader;

        try {
            reader = new BufferedReader(
                    new FileReader(stickerFile));
            try {

                cachedJson = reader.readLine();

                reader.close();
            } catch (NumberFormatException | IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            // A missing file is created empty so later reads find it. If the directory does not
            // exist, creation fails and the failure is only logged.
            try {
                stickerFile.createNewFile();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
        return cachedJson;
    }

    /**
     * This method write the string to sticker file.
     *
     * @param json The sticker json that will be written.
     */
    public void writeStickerJson(String json) {

        BufferedWriter bFileWriter;

        try {
            if (!stickerDir.exists()) {
                stickerDir.mkdirs();
            }
            // createNewFile leaves an existing file alone. The FileWriter below truncates it.
            stickerFile.createNewFile();
            // overwrites the file content
            bFileWriter = new BufferedWriter(new FileWriter(stickerFile));
            // A null argument is written as the text "null".
            bFileWriter.write("" + json);
            bFileWriter.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
