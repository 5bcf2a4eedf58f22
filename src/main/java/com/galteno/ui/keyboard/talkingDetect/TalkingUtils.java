package com.galteno.ui.keyboard.talkingDetect;

import com.galteno.ui.keyboard.utils.Utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Files of a talking recording. The duration file lists the mouth images and how long each is
 * shown, in FFmpeg's concat format, which TEXT_HEADER opens.
 */
public class TalkingUtils {

    public static final String TEXT_HEADER = "ffconcat version 1.0\n";

    public static String getFilePath() {
        return new File(Utils.getMediaDirectory(), "durations.txt").getAbsolutePath();
    }

    public static String getVideoFile() {
        return new File(Utils.getMediaDirectory(), "talking.mp4").getAbsolutePath();
    }

    /**
     * Replaces the duration file's content with text.
     */
    public static void addTextToFile(String text) {
        try (FileWriter writer = new FileWriter(getFilePath())) {
            writer.write(text);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
