// Stand-in for Android-Image-Cropper's CropImageActivity: not the real library (it is not served here).
// It shows no crop window to drag: it crops the picture to the window the real cropper opens with (the
// picture less a tenth on each side), writes it to the cache folder in the format asked for, and
// returns its file Uri as the result's data (RESULT_OK), or CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(getIntent().getStringExtra(CropImage.CROP_IMAGE_EXTRA_FORMAT));
        try {
            InputStream in = getContentResolver().openInputStream(source);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            if (bitmap == null) {
                throw new IOException("Not a picture: " + source);
            }
            int left = bitmap.getWidth() / 10;
            int top = bitmap.getHeight() / 10;
            Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, bitmap.getWidth() - 2 * left, bitmap.getHeight() - 2 * top);
            File output = File.createTempFile("cropped", format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg", getCacheDir());
            OutputStream out = new FileOutputStream(output);
            cropped.compress(format, 90, out);
            out.close();
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(output)));
        } catch (IOException e) {
            Log.e("CropImageActivity", "Failed to crop image", e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE);
        }
        finish();
    }
}
