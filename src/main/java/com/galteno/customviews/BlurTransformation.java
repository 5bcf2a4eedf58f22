/*
 * Glide transformation that blurs a picture cheaply by working on a smaller copy. It scales the
 * source down eight times in each direction and averages each channel over a 7×7 box around every
 * pixel. It then scales the result back up to the source size with filtering, which smooths the
 * result further.
 */
package com.galteno.customviews;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that blurs the picture: a box blur over a copy scaled down eight times,
 * scaled back up with filtering.
 */
public class BlurTransformation extends BitmapTransformation {

    /**
     * Downscale factor, for example 800×600 becomes 100×75; a larger value gives a stronger and
     * cheaper blur.
     */
    private static final int SAMPLING = 8;
    /**
     * Box half-width; 3 gives a 7×7 window of 49 samples per pixel.
     */
    private static final int RADIUS = 3;

    public BlurTransformation(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        // At least 1 pixel, so a source narrower than 8 pixels, such as 5 wide, still yields a
        // 1-wide copy instead of 0.
        int width = Math.max(1, source.getWidth() / SAMPLING);
        int height = Math.max(1, source.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] blurred = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                for (int dy = -RADIUS; dy <= RADIUS; dy++) {
                    for (int dx = -RADIUS; dx <= RADIUS; dx++) {
                        // Coordinates are clamped to the edge, so edge pixels are counted several
                        // times and count is always 49.
                        int px = Math.min(width - 1, Math.max(0, x + dx));
                        int py = Math.min(height - 1, Math.max(0, y + dy));
                        int color = pixels[py * width + px];
                        // The unsigned shift keeps alpha from being sign-extended; the other
                        // channels are masked to 0..255.
                        a += color >>> 24;
                        r += (color >> 16) & 0xFF;
                        g += (color >> 8) & 0xFF;
                        b += color & 0xFF;
                        count++;
                    }
                }
                blurred[y * width + x] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
        // setPixels needs a mutable bitmap, and a scaled bitmap may not be one, so a mutable
        // ARGB_8888 copy is made.
        small = small.copy(Bitmap.Config.ARGB_8888, true);
        small.setPixels(blurred, 0, width, 0, 0, width, height);
        // The output has the source's size, not outWidth×outHeight.
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }

    @Override
    public String getId() {
        // The id includes both constants, so cached blurred images no longer match once either
        // value changes.
        return "BlurTransformation(" + SAMPLING + "," + RADIUS + ")";
    }

}
