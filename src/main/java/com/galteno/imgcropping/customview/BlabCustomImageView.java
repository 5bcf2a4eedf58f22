/*
 * An ImageView that shapes its image while drawing, in one of three ways chosen in onDraw. It can
 * apply an alpha mask taken from a drawable resource, clip to a rounded rectangle when radius is
 * positive, or draw the plain image over a black fill. The shaping modes first draw the shape into
 * an offscreen layer. The base class then draws the BitmapDrawable with a SRC_IN transfer mode set
 * on the drawable's own paint, so only pixels inside the shape survive. Most other fields are
 * plain stored values exposed through accessors or as public fields.
 */
package com.galteno.imgcropping.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.galteno.imgcropping.FrameInfo;

public class BlabCustomImageView extends ImageView {
    private FrameInfo frameInfo;
    private String imagePath = "";
    public int orientation = 0;
    private float radius = 0f;
    private Boolean flipH = false;
    private Boolean flipV = false;
    private Boolean fit = false;
    private float angle = 0.0f;
    private Boolean isBrightness = false;
    private int brightness = 0;
    private Boolean isContrast = false;
    private int contrast = 0;
    private Boolean isSaturation = false;
    private int saturation = 0;
    private Boolean hasImageSet = false;

    public int lastX = 0;
    public int lastY = 0;
    public int dragState = 0;
    public int selectedIndex = -1;
    public float zoomLevel = 0f;

    /**
     * When true, onDraw masks the image with the resource maskResourceId instead of rounding it.
     * Changing either field does not trigger a redraw by itself.
     */
    public Boolean useMaskResource = false;

    public int maskResourceId = -1;

    public Boolean autoCenter = false;

    public final int MODE_NONE = 0;
    public final int MODE_DRAG = 1;
    public final int MODE_ZOOM = 2;
    public int mode = MODE_NONE;
    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    public float scale = 1f;
    public Matrix matrix = new Matrix();
    public Matrix savedMatrix = new Matrix();

    public int activePointerId = -1;
    public int offsetX = 0;
    public int offsetY = 0;
    public boolean dirty = false;

    public int startX = -1;
    public int startY = -1;

    public BlabCustomImageView(Context context) {
        super(context);
    }

    public BlabCustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getContrast() {
        return contrast;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public Boolean getFit() {
        return fit;
    }

    public void setFit(Boolean fit) {
        this.fit = fit;
    }

    public Boolean getFlipH() {
        return flipH;
    }

    public void setFlipH(Boolean flipH) {
        this.flipH = flipH;
    }

    public Boolean getFlipV() {
        return flipV;
    }

    public void setFlipV(Boolean flipV) {
        this.flipV = flipV;
    }

    public FrameInfo getFrameInfo() {
        return frameInfo;
    }

    public void setFrameInfo(FrameInfo frameInfo) {
        this.frameInfo = frameInfo;
    }

    public Boolean getHasImageSet() {
        return hasImageSet;
    }

    public void setHasImageSet(Boolean hasImageSet) {
        this.hasImageSet = hasImageSet;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public Boolean getIsBrightness() {
        return isBrightness;
    }

    public void setIsBrightness(Boolean isBrightness) {
        this.isBrightness = isBrightness;
    }

    public Boolean getIsContrast() {
        return isContrast;
    }

    public void setIsContrast(Boolean isContrast) {
        this.isContrast = isContrast;
    }

    public Boolean getIsSaturation() {
        return isSaturation;
    }

    public void setIsSaturation(Boolean isSaturation) {
        this.isSaturation = isSaturation;
    }

    public float getRadius() {
        return radius;
    }

    /**
     * radius is the private value onDraw reads, so this setter asks for a redraw while the other
     * setters only store their value.
     */
    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public int getSaturation() {
        return saturation;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (useMaskResource) {
            // The mask is decoded and stretched to the view's size on every draw, so it covers the
            // whole view whatever the resource's own dimensions.
            Bitmap mask = BitmapFactory.decodeResource(getResources(), maskResourceId);
            Bitmap currentMaskBitmap = Bitmap.createScaledBitmap(mask, getWidth(), getHeight(), true);
            Drawable d = getDrawable();
            // With any drawable other than a BitmapDrawable nothing is drawn in this mode, since
            // the drawable's paint is what carries the transfer mode.
            if (d instanceof BitmapDrawable) {
                Paint paint = ((BitmapDrawable) d).getPaint();
                // An offscreen layer gives SRC_IN a transparent backdrop that holds only the mask,
                // so content already on the canvas does not count as part of the shape.
                int sc = canvas.saveLayer(new RectF(0, 0, getWidth(),
                        getHeight()), null, Canvas.MATRIX_SAVE_FLAG
                        | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                        | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                        | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
                paint.setAntiAlias(true);
                canvas.drawARGB(0, 0, 0, 0);
                paint.setColor(Color.WHITE);
                // Only the mask's alpha matters here: after SRC_IN, each image pixel keeps the
                // mask's coverage at that point.
                canvas.drawBitmap(currentMaskBitmap, 0, 0, paint);
                // Set transform mode so only pixels that get drawn now use the bitmap
                Xfermode mode = paint.getXfermode();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                // Here is where we draw the image:
                super.onDraw(canvas);
                // Restore the previous Xfermode
                paint.setXfermode(mode);
                // Composites the masked layer back onto the view's canvas and pops it, balancing
                // the saveLayer above.
                canvas.restoreToCount(sc);
            }
        } else {
            Drawable d = getDrawable();
            // Rounding applies only to a BitmapDrawable with radius above zero; otherwise the
            // plain branch draws. For a 200 by 200 view with radius 20, each corner becomes a
            // quarter circle of radius 20, and the image is transparent outside it.
            if (d instanceof BitmapDrawable && radius > 0) {
                Paint paint = ((BitmapDrawable) d).getPaint();
                RectF rectF = new RectF(0, 0, getWidth(),
                        getHeight());
                int sc = canvas.saveLayer(rectF, null, Canvas.MATRIX_SAVE_FLAG
                        | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                        | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                        | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
                paint.setAntiAlias(true);
                canvas.drawARGB(0, 0, 0, 0);
                // Any opaque color works as the shape, since SRC_IN uses only its alpha.
                paint.setColor(Color.BLACK);
                canvas.drawRoundRect(rectF, radius, radius, paint);
                // Set transform mode so only pixels that get drawn now use the bitmap
                Xfermode mode = paint.getXfermode();
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                // Here is where we draw the image:
                super.onDraw(canvas);
                // Restore the previous Xfermode
                paint.setXfermode(mode);
                canvas.restoreToCount(sc);
            } else {
                // The full black fill shows wherever the image does not cover the view, such as
                // letterboxed margins.
                canvas.drawColor(Color.BLACK);
                super.onDraw(canvas);
            }
        }
    }
}
