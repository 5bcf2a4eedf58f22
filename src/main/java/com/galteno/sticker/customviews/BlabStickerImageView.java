package com.galteno.sticker.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * This class is ImageView for the Sticker.
 */

public class BlabStickerImageView extends ImageView {

    /**
     * Alpha of Sticker.
     */
    public int alpha = 255;

    /**
     * Rotation of Sticker.
     */
    public int rotation = 0;

    /**
     * Index of Sticker.
     */
    public int index = -1;

    /**
     * Sticker selected state.
     */
    public boolean selected = false;

    /**
     * Sticker flipped state.
     */
    public boolean flipped = false;

    /**
     * Default constructor of this class.
     *
     * @param context Context of application.
     */
    public BlabStickerImageView(Context context) {
        // The public fields below are separate from View's own alpha, rotation and selected state.
        // Nothing in this class applies them to drawing.
        super(context);
    }

    /**
     * Default constructor of this class.
     *
     * @param context Context of application
     * @param attrs   Attribute set of view.
     */
    public BlabStickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
