/*
 * Declares the callbacks through which image work reports back: loaded bitmaps, crop results, an
 * uploaded image URL and an image URL to show.
 */
package com.galteno.ui.userprofile;

import android.graphics.Bitmap;

import com.galteno.imgcropping.model.CroppingItem;

import java.util.List;

public interface ProfileImageView {

    void showBitmaps(List<Bitmap> list);

    void showCropResults(List<CroppingItem> list);

    void showUploadedUrl(String imageUrl);

    void showImageUrl(String imgUrl);
}
