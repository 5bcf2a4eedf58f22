/*
 * Static bitmap helpers for the crop screen. They load and scale asset images, mask one bitmap
 * with another, build the list of crop shapes from four parallel asset folders, decode a fixed set
 * of frame files, and write a bitmap to disk as PNG. The methods share no state and can be called
 * in any order.
 */
package com.galteno.imgcropping;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Environment;
import android.util.Log;

import com.galteno.imgcropping.model.CroppingItem;
import com.galteno.utils.AppUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageUtils {

    /**
     * Decodes the whole asset at full size and closes the stream in the finally block even if
     * decoding fails. It then stretches the result to exactly width by height with filtering,
     * ignoring the original aspect ratio.
     */
    public static Bitmap loadScaledAsset(Context context, String asset, int width, int height) {
        Bitmap bitmap = null;
        try {
            InputStream in = context.getAssets().open(asset);
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }


    /**
     * The output takes the mask's size, and the source is drawn unscaled at the origin, so any
     * part beyond the mask's bounds is cut off. The mask is then drawn with DST_IN, which keeps
     * each source pixel scaled by the mask's alpha at that point. Where the mask is fully
     * transparent the result is transparent, and the mask's color channels do not matter.
     */
    public static Bitmap applyMask(Bitmap source, Bitmap mask) {
        Bitmap bResult = Bitmap.createBitmap(mask.getWidth(),
                mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(bResult);
        Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        mCanvas.drawBitmap(source, 0, 0, null);
        mCanvas.drawBitmap(mask, 0, 0, mPaint);
        mPaint.setXfermode(null);
        return bResult;
    }

    /**
     * Each crop shape is stored as one file in each of four asset folders, and an item is built by
     * pairing the i-th entry of every listing.
     */
    public static List<CroppingItem> loadCropItems(Context context) {

        List<CroppingItem> croppingItems = new ArrayList<>();

        String normalfolderPath = "cropingmask/" + "normal";
        String overlayfolderPath = "cropingmask/" + "overlay";
        String selectedfolderPath = "cropingmask/" + "selected";
        String maskfolderPath = "cropingmask/" + "mask";

        try {
            String[] normalList = context.getAssets().list(normalfolderPath);
            String[] overlayList = context.getAssets().list(overlayfolderPath);
            String[] selectedList = context.getAssets().list(selectedfolderPath);
            String[] maskList = context.getAssets().list(maskfolderPath);

            // Iteration follows the normal folder, so the other three must list at least as many
            // entries, in matching order, for one item's paths to belong together.
            if (normalList == null)
                return null;
            for (int i = 0; i < normalList.length; i++) {
                CroppingItem croppingItem = new CroppingItem();
                croppingItem.setNormalPath(normalfolderPath + "/" + normalList[i]);
                croppingItem.setOverlayPath(overlayfolderPath + "/" + overlayList[i]);
                croppingItem.setSelectedPath(selectedfolderPath + "/" + selectedList[i]);
                croppingItem.setMaskPath(maskfolderPath + "/" + maskList[i]);
                // The first shape starts selected, which the adapter uses to show its preview on
                // first bind.
                if(i==0){
                    croppingItem.setSelected(true);
                }else{
                    croppingItem.setSelected(false);
                }
                croppingItems.add(croppingItem);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return croppingItems;
    }

    /**
     * Expects at least eight paths in fixed order: frames at indices 0 to 4 and masks at 5 to 7,
     * all decoded with the same options.
     */
    public static List<Bitmap> loadBitmaps(String[] filePaths) {
        BitmapFactory.Options options = AppUtils.createDecodeOptions();
        Bitmap defaultFrame = BitmapFactory.decodeFile(filePaths[0], options);
        Bitmap eyeFrame = BitmapFactory.decodeFile(filePaths[1], options);
        Bitmap lipFrame = BitmapFactory.decodeFile(filePaths[2], options);
        Bitmap cheekFrame = BitmapFactory.decodeFile(filePaths[3], options);
        Bitmap finalFrame = BitmapFactory.decodeFile(filePaths[4], options);
        Bitmap maskMouth = BitmapFactory.decodeFile(filePaths[5], options);
        Bitmap maskNose = BitmapFactory.decodeFile(filePaths[6], options);
        Bitmap maskLip = BitmapFactory.decodeFile(filePaths[7], options);
        List<Bitmap> bitmaps = null;
        // Only the first three decodes must succeed, and if any of them fails the method returns
        // null instead of a list. The other five may appear as null entries in the returned list.
        if (defaultFrame != null &&
                eyeFrame != null &&
                lipFrame != null) {
            bitmaps = new ArrayList<>();
            bitmaps.add(defaultFrame);
            bitmaps.add(eyeFrame);
            bitmaps.add(lipFrame);
            bitmaps.add(cheekFrame);
            bitmaps.add(finalFrame);
            bitmaps.add(maskMouth);
            bitmaps.add(maskNose);
            bitmaps.add(maskLip);
        }
        return bitmaps;
    }

    /**
     * The quality argument passed below is ignored for PNG, which is lossless.
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                + File.separator + path);
        if (mediaStorageDir == null) {
            Log.d("ImageCrop", "Error creating media file, check storage permissions: ");
            return;
        }

        try {
            // The stream opens path as given, not the File built above from the external storage
            // directory.
            FileOutputStream fos = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
        } catch (FileNotFoundException e) {
            Log.d("ImageCrop", "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.d("ImageCrop", "Error accessing file: " + e.getMessage());
        }
        Log.d("ImageCrop", "Saved successfully...");

    }

}
