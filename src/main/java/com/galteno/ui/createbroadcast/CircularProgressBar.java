/*
 * Draws the view's image clipped to a circle and strokes a ring around it whose arc shows a
 * progress value from 0 to 100. Image setters turn the current drawable into a bitmap. setup()
 * then derives the paints, the ring bounds, the image radius and a center-crop shader matrix from
 * that bitmap, the view size and the padding; onDraw only reads these. setup() waits until init()
 * has run and skips while the view has no size, so onSizeChanged recomputes the geometry once
 * layout assigns one. setValue moves progress either at once or through an 800 ms animator that
 * redraws on each frame.
 */
package com.galteno.ui.createbroadcast;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A subclass of ImageView that draws a circular progress bar around the image.
 */
public class CircularProgressBar extends ImageView {

    /**
     * setScaleType rejects any other value, and getScaleType always reports this one, matching the
     * center-crop done in updateShaderMatrix.
     */
    private static final ScaleType DEFAULT_SCALE_TYPE = ScaleType.CENTER_CROP;

    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    /**
     * Fraction of the image circle's radius the image actually fills, used when the attribute is
     * absent. setup() caps it at 1.
     */
    private static float DEFAULT_PROGRESS_SCALE = 0.805f;

    /**
     * The image shader is fitted to drawableRect. Both arcs are stroked on circleBounds, so the
     * ring is centered on its edge.
     */
    private final RectF drawableRect = new RectF();
    private final RectF circleBounds = new RectF();

    private final Matrix shaderMatrix = new Matrix();
    private final Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int borderColor = Color.BLACK;
    private int borderWidth = 0;
    private int fillColor = 0;
    private int borderProgressColor = Color.BLUE;
    private boolean disableCircularTransformation;
    private Bitmap bitmap;
    private BitmapShader bitmapShader;
    private int bitmapWidth;
    private int bitmapHeight;

    private float drawableRadius;
    private float borderRadius;

    private boolean borderOverlay;

    private boolean initialized;
    private boolean pendingSetup;

    private float progressScale;
    /**
     * Progress as a percentage. onDraw maps 0..100 to 0..360 degrees, and the animator writes
     * intermediate values here.
     */
    private float value;

    private ValueAnimator progressAnimator;
    private boolean progressAnimationEnabled;

    private ColorFilter colorFilter;
    float rotation = 0;

    /**
     * This code-only constructor reads no attributes, so the border width stays 0 and no full ring
     * is drawn.
     */
    public CircularProgressBar(Context context) {
        super(context);
        progressAnimationEnabled =true;
        progressScale = DEFAULT_PROGRESS_SCALE;
        init();
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Load the styled attributes and set their properties
        TypedArray a = context.obtainStyledAttributes(attrs,
                com.galteno.R.styleable.CircularProgressBar, defStyle, 0);

        // Every attribute falls back to a default when absent. The TypedArray is recycled as soon
        // as all values are read.
        borderWidth = a.getDimensionPixelSize(com.galteno.R.styleable.CircularProgressBar_cpb0_border_width, 0);
        borderColor = a.getColor(com.galteno.R.styleable.CircularProgressBar_cpb1_border_color, Color.BLACK);
        borderOverlay = a.getBoolean(com.galteno.R.styleable.CircularProgressBar_cpb2_border_overlay, false);
        fillColor = a.getColor(com.galteno.R.styleable.CircularProgressBar_cpb3_fill_color, Color.TRANSPARENT);
        progressScale=a.getFloat(com.galteno.R.styleable.CircularProgressBar_cpb5_progress_scale,DEFAULT_PROGRESS_SCALE);
        borderProgressColor=a.getColor(com.galteno.R.styleable.CircularProgressBar_cpb4_progress_color,Color.BLUE);
        rotation=a.getFloat(com.galteno.R.styleable.CircularProgressBar_cpb6_rotation,0);
        a.recycle();
        progressAnimationEnabled = true;
        init();
    }

    /**
     * Supplies the shader's bitmap. A BitmapDrawable's bitmap is returned without redrawing, and a
     * ColorDrawable, which reports no intrinsic size, is drawn into a 2x2 bitmap. Any other
     * drawable is rendered at its intrinsic size. A null drawable, or a size createBitmap rejects,
     * yields null, which leaves the circle undrawn.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * init() forces CENTER_CROP through the superclass, because this class's setScaleType override
     * ignores it, and then runs any setup() requested earlier. initialized and pendingSetup have
     * no field initializers, so a true written while the ImageView constructor ran is still
     * present here.
     */
    private void init() {
        progressAnimator = ValueAnimator.ofFloat(0.0f, value);
        progressAnimator.setDuration(800);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                value = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });

        super.setScaleType(DEFAULT_SCALE_TYPE);
        initialized = true;

        if (pendingSetup) {
            setup();
            pendingSetup = false;
        }
    }

    private void updateColorFilter() {
        // imagePaint gets its value from a field initializer, which runs only after the superclass
        // constructor, so a call reached from that constructor finds it null.
        if (imagePaint != null) {
            imagePaint.setColorFilter(colorFilter);
        }
    }

    private void updateBitmap() {
        // With the transformation off, no bitmap is kept, and onDraw falls back to ImageView's own
        // drawing.
        if (disableCircularTransformation) {
            bitmap = null;
        } else {
            bitmap = getBitmapFromDrawable(getDrawable());
        }

        setup();
    }

    /**
     * Example: for a 200x200 view with no padding, border 10, overlay off and scale 0.805,
     * circleBounds is (10,10,190,190). drawableRect becomes (20,20,180,180), the image radius is
     * 80 * 0.805 = 64.4, and the 10 px ring stroke covers radii 85 to 95.
     */
    private void setup() {
        if (!initialized) {
            pendingSetup = true;
            return;
        }

        // The view is skipped only when both sides are zero. onSizeChanged calls setup() again
        // once it has a size.
        if (getWidth() == 0 && getHeight() == 0) {
            return;
        }

        if (bitmap == null) {
            invalidate();
            return;
        }

        // A new shader is built on every call, so it always wraps the current bitmap.
        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        imagePaint.setAntiAlias(true);
        imagePaint.setShader(bitmapShader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);

        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();

        circleBounds.set(calculateDrawableRect());

        final float outerWidth = circleBounds.height() - borderWidth;
        final float outerHeight = circleBounds.width() - borderWidth;
        borderRadius = Math.min(outerWidth / 2f, outerHeight / 2f);

        drawableRect.set(circleBounds);

        // Unless the border overlays the image, the image area shrinks by the border width so the
        // image sits inside the ring.
        if (!borderOverlay && borderWidth > 0) {
            drawableRect.inset(borderWidth, borderWidth);
        }

        final float width = drawableRect.height();
        final float height = drawableRect.width();
        drawableRadius = Math.min(width / 2.0f, height / 2.0f);
        if(progressScale>1){progressScale=1;}

        drawableRadius = ((drawableRadius) * progressScale);

        updateColorFilter();
        updateShaderMatrix();
        invalidate();
    }

    /**
     * Returns the largest square inside the padding, centered on the longer axis and shrunk by the
     * border width on every side. Example: a 300x200 view with no padding gives side 200 and left
     * 50, so a border of 10 yields (60,10,240,190).
     */
    private RectF calculateDrawableRect(){
        final int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        final int sideLength = Math.min(availableWidth, availableHeight);

        final float left = getPaddingLeft() + (availableWidth - sideLength) / 2f;
        final float top = getPaddingTop() + (availableHeight - sideLength) / 2f;
        return new RectF(left+getBorderWidth(), top+getBorderWidth(), left + sideLength-getBorderWidth(), top + sideLength-getBorderWidth());
    }

    /**
     * Scales the bitmap to cover drawableRect along the tighter axis and centers it on the other.
     * Example: a 400x200 bitmap on a 160x160 rect has 400*160 > 160*200, so scale = 0.8. The
     * scaled width is 320 and dx = (160 - 320) / 2 = -80, which shifts the bitmap left so its
     * middle shows.
     */
    private void updateShaderMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        shaderMatrix.set(null);

        if (bitmapWidth * drawableRect.height() > drawableRect.width() * bitmapHeight) {
            scale = drawableRect.height() / (float) bitmapHeight;
            dx = (drawableRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = drawableRect.width() / (float) bitmapWidth;
            dy = (drawableRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // drawableRect's origin is added because the shader maps into view coordinates.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + drawableRect.left, (int) (dy + 0.5f) + drawableRect.top);

        bitmapShader.setLocalMatrix(shaderMatrix);
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    @Deprecated
    public int getFillColor() {
        return fillColor;
    }

    @Override
    public ScaleType getScaleType() {
        return DEFAULT_SCALE_TYPE;
    }

    /**
     * The canvas is rotated only for the arcs and restored before the image, so the image itself
     * never turns. The progress arc starts at 0 degrees: a value of 25 sweeps 360 * 0.25 = 90
     * degrees. A non-transparent fill is painted over the image at the same radius.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (disableCircularTransformation) {
            super.onDraw(canvas);
            return;
        }

        if (bitmap == null) {
            return;
        }
        canvas.save();
        canvas.rotate(rotation,drawableRect.centerX(),drawableRect.centerY());

        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            canvas.drawArc(circleBounds,0,360,false,borderPaint);
        }

        borderPaint.setColor(borderProgressColor);
        float sweeepAngle = 360 * (value / 100);
        canvas.drawArc(circleBounds,0,sweeepAngle,false,borderPaint);

        canvas.restore();
        canvas.drawCircle(drawableRect.centerX(), drawableRect.centerY(), drawableRadius, imagePaint);
        if (fillColor != Color.TRANSPARENT) {
            canvas.drawCircle(drawableRect.centerX(), drawableRect.centerY(), drawableRadius, fillPaint);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setup();
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    /**
     * A redraw is enough, because onDraw sets borderPaint's color from this field every time.
     */
    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    @Deprecated
    public void setBorderColorResource(int borderColorRes) {
        setBorderColor(getContext().getResources().getColor(borderColorRes));
    }

    public void setBorderOverlay(boolean borderOverlay) {
        if (borderOverlay == this.borderOverlay) {
            return;
        }

        this.borderOverlay = borderOverlay;
        setup();
    }

    public void setBorderProgressColor(int borderProgressColor) {
        if (borderProgressColor == this.borderProgressColor) {
            return;
        }

        this.borderProgressColor = borderProgressColor;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        setup();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (cf == this.colorFilter) {
            return;
        }

        this.colorFilter = cf;
        updateColorFilter();
        invalidate();
    }

    /**
     * Toggling reloads the bitmap: disabling drops it, and enabling rebuilds it from the current
     * drawable.
     */
    public void setDisableCircularTransformation(boolean disableCircularTransformation) {
        if (this.disableCircularTransformation == disableCircularTransformation) {
            return;
        }

        this.disableCircularTransformation = disableCircularTransformation;
        updateBitmap();
    }

    @Deprecated
    public void setFillColor(int fillColor) {
        if (fillColor == this.fillColor) {
            return;
        }

        this.fillColor = fillColor;
        fillPaint.setColor(fillColor);
        invalidate();
    }

    @Deprecated
    public void setFillColorResource(int fillColorRes) {
        setFillColor(getContext().getResources().getColor(fillColorRes));
    }

    /**
     * Each image setter lets ImageView store the image first, so getDrawable() returns it when
     * updateBitmap converts it.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        updateBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateBitmap();
    }

    /**
     * Padding moves the square computed in calculateDrawableRect, so the geometry is rebuilt.
     */
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        setup();
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        setup();
    }

    public void setProgressAnimationState(boolean progressFillAnimated) {
        this.progressAnimationEnabled = progressFillAnimated;
    }

    public void setProgressAnimatorInterpolator(TimeInterpolator interpolator) {
        progressAnimator.setInterpolator(interpolator);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != DEFAULT_SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    /**
     * An animation starts from the current value, which may be mid-animation after cancel(), so a
     * new target never makes the arc jump. Example: if value is 40, setValue(20) animates from 40
     * down to 20.
     */
    public void setValue(float value) {
        if (progressAnimationEnabled) {
            if (progressAnimator.isRunning()) {
                progressAnimator.cancel();
            }

            progressAnimator.setFloatValues(this.value, value);
            progressAnimator.start();
        } else {
            this.value = value;
            invalidate();
        }
    }
}
