/*
 * Shows one cover page as a full-screen FrameLayout holding an ImageView whose background is
 * chosen from the page's content string. newInstance stores that string, onSaveInstanceState
 * writes it under "HelpFragment:Content" and onCreate reads it back, so a recreated fragment keeps
 * its page. decodeSampledBitmap first reads only the resource's dimensions, derives a sample
 * factor from the requested size, then decodes, falling back to a fixed factor of 8 if memory runs
 * out.
 */
package com.galteno.ui.coverpage;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blab.galteno.R;

public class CoverPageFragment extends Fragment {

    /**
     * Stays "???" until newInstance or a saved state replaces it; that value contains none of
     * "one", "two" or "three", so the image then gets no background.
     */
    private String content = "???";
    // Bitmap size
    public static int imageWidth = 320;
    public static int imageHeight = 480;

    public static Bitmap decodeSampledBitmap(Resources res, int id, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only pass: decodeResource fills outWidth and outHeight without allocating pixels,
        // and the sample factor below needs those sizes.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, id, options);

        final int pictureWidth = options.outWidth;
        final int pictureHeight = options.outHeight;
        Bitmap bitmap = null;

        // Set sample size according to the requested width and height.
        int inSampleSize;

        if (reqWidth > 0 || reqHeight > 0) {
            // Takes the smaller of the two whole-number ratios, so neither side falls below the
            // request; e.g. a 1080x1920 picture asked for at 320x480 gives min(3, 4) = 3.
            inSampleSize = Math.min(
                    pictureWidth / reqWidth,
                    pictureHeight / reqHeight);
        } else {
            inSampleSize = 1;
        }
        // Must be reset, otherwise the second decode would again return only bounds.
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        options.inPurgeable = true;

        // If the retry also runs out of memory, that error leaves this method.
        try {
            bitmap = BitmapFactory.decodeResource(res, id, options);
        } catch (OutOfMemoryError e) {
            // Retry with a much smaller sample when memory runs out
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = 8;
            options2.inDither = false;
            options2.inPurgeable = true;
            bitmap = BitmapFactory.decodeResource(res, id, options2);
            e.printStackTrace();
        }
        return bitmap;
    }

    public static CoverPageFragment newInstance(String content) {
        CoverPageFragment fragment = new CoverPageFragment();
        fragment.content = content;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ImageView image = new ImageView(getActivity());

        // The checks run in this order on substrings, so a string containing both "one" and "two"
        // takes the first branch; all three branches decode the same resource at imageWidth by
        // imageHeight.
        if (content.contains("one")) {
            Bitmap decodeSampledBitmap = decodeSampledBitmap(getResources(), R.drawable.bg, imageWidth, imageHeight);
            image.setBackgroundDrawable(new BitmapDrawable(getResources(), decodeSampledBitmap));
            image.setBackgroundResource(R.drawable.bg);
        } else if (content.contains("two")) {
            Bitmap decodeSampledBitmap = decodeSampledBitmap(getResources(), R.drawable.bg, imageWidth, imageHeight);
            image.setBackgroundDrawable(new BitmapDrawable(getResources(), decodeSampledBitmap));
            image.setBackgroundResource(R.drawable.bg);
        } else if (content.contains("three")) {
            Bitmap decodeSampledBitmap = decodeSampledBitmap(getResources(), R.drawable.bg, imageWidth, imageHeight);
            image.setBackgroundDrawable(new BitmapDrawable(getResources(), decodeSampledBitmap));
            image.setBackgroundResource(R.drawable.bg);
        }

        FrameLayout layout = new FrameLayout(getActivity());
        layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(image);
        return layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The key is present only when onSaveInstanceState ran earlier; newInstance sets the field
        // directly rather than through arguments, so this restore is what keeps the page after
        // recreation.
        if ((savedInstanceState != null)
                && savedInstanceState.containsKey("HelpFragment:Content")) {
            content = savedInstanceState.getString("HelpFragment:Content");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("HelpFragment:Content", content);
    }
}
