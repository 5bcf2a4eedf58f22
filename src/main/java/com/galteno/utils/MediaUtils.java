package com.galteno.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Image decoding and recolouring, file downloads and birth-date helpers.
 */
public class MediaUtils {

    /**
     * Decodes the file scaled down by a whole factor so that it still covers reqWidth x reqHeight;
     * null when the file cannot be decoded.
     */
    public static Bitmap decodeSampledFile(String path, int reqWidth, int reqHeight, boolean mutable) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            sampleSize = Math.max(1, Math.min(options.outWidth / reqWidth, options.outHeight / reqHeight));
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inMutable = mutable;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Paints every pixel of colour from (alpha aside) in colour to, keeping each pixel's alpha.
     * The bitmap must be mutable; it is changed in place and returned.
     */
    public static Bitmap replaceColor(Bitmap bitmap, int from, int to) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            if ((pixels[i] & 0xFFFFFF) == (from & 0xFFFFFF)) {
                pixels[i] = (Color.alpha(pixels[i]) << 24) | (to & 0xFFFFFF);
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    public static float pxToDp(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /**
     * Downloads url into the file at path, on the calling thread; false when any step fails.
     */
    public static boolean downloadFileWithStatus(String url, String path) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            // Written aside and moved into place, so that no reader sees half a file: the screens
            // fetch the same picture from several threads at once.
            File part = File.createTempFile(file.getName(), ".part", file.getParentFile());
            InputStream in = null;
            OutputStream out = null;
            try {
                in = connection.getInputStream();
                out = new FileOutputStream(part);
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
                out.close();
                return part.renameTo(file);
            } finally {
                FileUtils.closeQuietly(out);
                FileUtils.closeQuietly(in);
                if (part.exists()) {
                    part.delete();
                }
            }
        } catch (Exception e) {
            Log.e("MediaUtils", "download failed: " + url, e);
            return false;
        }
    }

    /**
     * A birth date as MM/dd/yyyy (the profile form) or yyyy-MM-dd; today when it is neither.
     */
    public static Calendar parseDate(String date) {
        Calendar calendar = Calendar.getInstance();
        for (String pattern : new String[]{"MM/dd/yyyy", "yyyy-MM-dd"}) {
            try {
                calendar.setTime(new SimpleDateFormat(pattern, Locale.US).parse(date));
                break;
            } catch (ParseException ignored) {
            }
        }
        return calendar;
    }

    /**
     * Whole years from the birth date to today.
     */
    public static String getAge(String dob) {
        Calendar birth = parseDate(dob);
        Calendar today = Calendar.getInstance();
        int age = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (today.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (today.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return String.valueOf(age);
    }

}
