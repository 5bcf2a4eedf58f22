package com.galteno.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.galteno.model.OutfitBodyColorModel;
import com.galteno.ui.userprofile.MouthCroppingActivity;

/**
 * Image helpers of the profile screens, bound to one Context.
 */
public class ImageUtils {

    private final Context context;

    public ImageUtils(Context context) {
        this.context = context;
    }

    /**
     * Loads the image at url into view, showing placeholder (unless 0) meanwhile.
     */
    public void loadImage(String url, ImageView view, int placeholder) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(url);
        if (placeholder != 0) {
            request = request.placeholder(placeholder);
        }
        request.into(view);
    }

    /**
     * The largest centred circle of the bitmap, transparent outside; null stays null.
     */
    public Bitmap toCircularBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
                (bitmap.getHeight() - size) / 2, size, size), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }

    /**
     * Hands the eight mouth pictures, in order, with the body colour (and the sentiment, when one
     * is being made) to the cropping step; its result comes back to activity under requestCode.
     */
    public void composeBlavatar(int requestCode, Activity activity, String mouth0, String mouth1, String mouth2,
                                String mouth3, String mouth4, String mouth5, String mouth6, String mouth7,
                                OutfitBodyColorModel bodyColor, String sentiment) {
        Intent intent = new Intent(activity, MouthCroppingActivity.class);
        String[] mouths = {mouth0, mouth1, mouth2, mouth3, mouth4, mouth5, mouth6, mouth7};
        for (int i = 0; i < mouths.length; i++) {
            intent.putExtra("mMouthImagePath" + i, mouths[i]);
        }
        intent.putExtra("bodyColor", bodyColor);
        intent.putExtra("sentiment", sentiment);
        activity.startActivityForResult(intent, requestCode);
    }

}
