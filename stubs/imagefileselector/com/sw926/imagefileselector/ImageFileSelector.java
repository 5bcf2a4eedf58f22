// Stand-in for ImageFileSelector: not the real library (it is not served here). takePhoto opens the
// camera and selectImage the gallery, for result; onActivityResult scales the picture down to the
// output size, writes it as a JPEG of the set quality to the cache folder and hands its path to the
// callback. The pictures go through the app's own storage, so no permission is asked for.
package com.sw926.imagefileselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageFileSelector {

    public interface Callback {
        void onSuccess(String file);

        void onError(ErrorResult errorResult);
    }

    private final Context context;
    private int maxWidth;
    private int maxHeight;
    private int quality = 80;
    private Callback callback;
    private int requestCode = -1;

    public ImageFileSelector(Context context) {
        this.context = context;
    }

    public void setOutPutImageSize(int maxWidth, int maxHeight) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void selectImage(Fragment fragment, int requestCode) {
        this.requestCode = requestCode;
        fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
    }

    public void takePhoto(Fragment fragment, int requestCode) {
        this.requestCode = requestCode;
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }

    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            callback.onError(ErrorResult.canceled);
            return;
        }
        try {
            Bitmap picture;
            if (data.getData() != null) {
                InputStream in = context.getContentResolver().openInputStream(data.getData());
                picture = BitmapFactory.decodeStream(in);
                in.close();
            } else {
                // the camera's picture, when no file was asked for
                picture = data.getParcelableExtra("data");
            }
            if (picture == null) {
                callback.onError(ErrorResult.error);
                return;
            }
            float scale = Math.min(1f, Math.min((float) maxWidth / picture.getWidth(), (float) maxHeight / picture.getHeight()));
            if (maxWidth > 0 && maxHeight > 0 && scale < 1f) {
                picture = Bitmap.createScaledBitmap(picture, Math.round(picture.getWidth() * scale), Math.round(picture.getHeight() * scale), true);
            }
            File file = File.createTempFile("selected", ".jpg", context.getCacheDir());
            OutputStream out = new FileOutputStream(file);
            picture.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.close();
            callback.onSuccess(file.getAbsolutePath());
        } catch (IOException e) {
            callback.onError(ErrorResult.error);
        }
    }

    public void onRequestPermissionsResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
    }
}
