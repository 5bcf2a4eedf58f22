package com.galteno.media;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Prepares the media that BlabUploadService uploads, scaled down to the screen: a video through
 * ffmpeg, a photo decoded at a smaller size. release() deletes the files it made.
 */
public class MediaProcessor {

    @Inject
    public FFmpeg ffmpeg;

    private final List<File> outputs = new ArrayList<>();

    private static File outputDirectory() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Galteno");
        dir.mkdirs();
        return dir;
    }

    public String createOutputVideoPath() {
        File file = new File(outputDirectory(), "VID_" + System.currentTimeMillis() + ".mp4");
        outputs.add(file);
        return file.getAbsolutePath();
    }

    /**
     * Scales the video to the screen's width, keeping its aspect. The handler hears ffmpeg's
     * callbacks; when ffmpeg is busy it gets onFailure and onFinish at once.
     */
    public void convertVideo(String inputPath, String outputPath, DisplayMetrics metrics,
                             ExecuteBinaryResponseHandler handler) {
        // the encoder needs even sizes: -2 keeps the height even
        int width = metrics.widthPixels / 2 * 2;
        String[] command = {"-y", "-i", inputPath, "-vf", "scale=" + width + ":-2", outputPath};
        try {
            ffmpeg.execute(command, handler);
        } catch (FFmpegCommandAlreadyRunningException e) {
            handler.onFailure(e.getMessage());
            handler.onFinish();
        }
    }

    /**
     * The path of a copy no larger than the screen, in the same format (PNG or JPEG); the given
     * path when the image is small enough already or can't be read.
     */
    public String processImage(String imagePath) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int maxSize = Math.max(metrics.widthPixels, metrics.heightPixels);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSize) {
            options.inSampleSize *= 2;
        }
        if (options.inSampleSize == 1) {
            return imagePath;
        }
        boolean png = "image/png".equals(options.outMimeType);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            return imagePath;
        }
        File file = new File(outputDirectory(), "IMG_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
            return imagePath;
        } finally {
            bitmap.recycle();
        }
        outputs.add(file);
        return file.getAbsolutePath();
    }

    public void release() {
        for (File file : outputs) {
            file.delete();
        }
        outputs.clear();
    }
}
