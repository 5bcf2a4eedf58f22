/*
 * Composes one editable sticker: a LinearLayout holding an inflated layout with the sticker image,
 * a resize handle, a border frame and a delete cross. The constructor puts a StickerDragListener
 * on the image, which moves the image, handle and border together. It puts a StickerTouchListener
 * on the handle, which scales and rotates the image and border. The handle and border stay hidden
 * until the first drag touch shows them. Drawables, sizes and position come in through setters and
 * are applied once, on the first measure pass, by layoutSticker. The cross asks the hosting
 * activity to update its stickers through updateStickerView.
 */
package com.galteno.sticker.customviews;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blab.galteno.R;
import com.galteno.ui.blabdecore.BlavatarDecoreActivity;
import com.galteno.ui.blabdecore.BlavatarDecoreEditActivity;

public class StickerView extends LinearLayout {

    /**
     * Server URL and local path of the sticker image; this class only stores and returns them.
     */
    private String stickerImageServerURI;
    private String stickerImageURI;

    private BlabStickerImageView stickerImageView;
    private ImageView resizeButtonView;
    private FrameLayout borderLayoutView;

    private Drawable mImageDrawable;
    /**
     * Image and handle sizes are in pixels; layoutSticker applies them as widths, heights and
     * offsets.
     */
    private float mImageWidth;
    private float mImageHeight;

    private Drawable mPushImageDrawable;
    private float mPushImageWidth;
    private float mPushImageHeight;

    /**
     * When true, centering overrides mLeft and mTop.
     */
    private boolean mCenterInParent = true;
    private int mLeft = 0;
    private int mTop = 0;

    /**
     * Set on the first measure that has layout params; later measures never lay out the sticker
     * again.
     */
    private boolean mMeasured = false;

    private float density;

    public StickerView(Context context) {
        this(context, null, 0);
    }

    public StickerView(Context context, AttributeSet attrs,
                       int defStyle) {
        super(context, attrs, defStyle);

        Resources r = context.getResources();
        // Pixels per dp, used for the 25 dp border inset and passed to the touch listener.
        density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, r.getDisplayMetrics());
        // init
        View stickerView = View.inflate(context, R.layout.sticker, null);
        // The inflated layout fills this view. Its image, handle and border must sit in
        // FrameLayouts, because both listeners and layoutSticker cast their params to
        // FrameLayout.LayoutParams.
        addView(stickerView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        resizeButtonView = (ImageView) stickerView.findViewById(R.id.push_view);
        stickerImageView = (BlabStickerImageView) stickerView.findViewById(R.id.view);
        borderLayoutView = (FrameLayout) stickerView.findViewById(R.id.frmBorder);

        ImageView imageViewCross = (ImageView) stickerView.findViewById(R.id.imageViewCross);
        imageViewCross.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // The context must be an Activity; for any activity type other than the two
                // checked, the click does nothing.
                Activity activity = (Activity) context;
                if (activity instanceof BlavatarDecoreActivity) {
                    ((BlavatarDecoreActivity) context).updateStickerView(StickerView.this);
                } else if (activity instanceof BlavatarDecoreEditActivity) {
                    ((BlavatarDecoreEditActivity) context).updateStickerView(StickerView.this);
                }

            }
        });

        resizeButtonView.setOnTouchListener(new StickerTouchListener(stickerImageView, borderLayoutView, density));
        // The drag listener receives the handle as its second view, so dragging moves the handle
        // with the image.
        stickerImageView.setOnTouchListener(new StickerDragListener(this, context, resizeButtonView, borderLayoutView));

        onInitComplete();

        // Both stay hidden until the drag listener's ACTION_DOWN shows them.
        resizeButtonView.setVisibility(View.GONE);
        borderLayoutView.setVisibility(View.GONE);

    }

    private void onInitComplete() {

    }

    private void layoutSticker(int parentw, int parenth) {

        // A drawable is applied only when it has been set; a null one leaves the inflated
        // background.
        if (mImageDrawable != null) {
            stickerImageView.setBackgroundDrawable(mImageDrawable);
        }
        if (mPushImageDrawable != null) {
            resizeButtonView.setBackgroundDrawable(mPushImageDrawable);
        }

        // set original
        FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) stickerImageView.getLayoutParams();
        imageParams.width = (int) mImageWidth;
        imageParams.height = (int) mImageHeight;

        int leftMargin = 0;
        int topMargin = 0;
        if (mCenterInParent) {
            // Example: a parent 1080 wide and an image 200 wide give a leftMargin of 440.
            leftMargin = parentw / 2 - imageParams.width / 2;
            topMargin = parenth / 2 - imageParams.height / 2;
        } else {
            // Zero or negative offsets leave the margin at 0.
            if (mLeft > 0) {
                leftMargin = mLeft;
            }
            if (mTop > 0) {
                topMargin = mTop;
            }

        }
        imageParams.leftMargin = leftMargin;
        imageParams.topMargin = topMargin;

        stickerImageView.setLayoutParams(imageParams);

        FrameLayout.LayoutParams pushParams = (FrameLayout.LayoutParams) resizeButtonView.getLayoutParams();
        pushParams.width = (int) mPushImageWidth;
        pushParams.height = (int) mPushImageHeight;
        // Centers the handle on the image's bottom-right corner; a leftMargin of 440, width 200
        // and handle 60 give 610.
        pushParams.leftMargin = (int) (imageParams.leftMargin + mImageWidth - mPushImageWidth / 2);
        pushParams.topMargin = (int) (imageParams.topMargin + mImageHeight - mPushImageHeight / 2);
        resizeButtonView.setLayoutParams(pushParams);

        FrameLayout.LayoutParams borderViewParams = (FrameLayout.LayoutParams) borderLayoutView.getLayoutParams();
        borderViewParams.width = (int) (imageParams.width + (50 * density));
        borderViewParams.height = (int) (imageParams.height + (50 * density));
        // The border extends 25 dp past each edge, matching the offsets both listeners use while
        // dragging and rotating.
        borderViewParams.leftMargin = (int) (leftMargin - (25 * density));
        borderViewParams.topMargin = (int) (topMargin - (25 * density));
        borderLayoutView.setLayoutParams(borderViewParams);

    }

    private void measureOnce(int widthMeasureSpec, int heightMeasureSpec) {

        // Without layout params the call returns before setting mMeasured, so a later measure can
        // still lay out the sticker.
        if (getLayoutParams() == null) {
            return;
        }
        if (!mMeasured) {
            mMeasured = true;
            int width, height;

            // MATCH_PARENT takes the size from the measure spec; any other value is used as given,
            // in pixels.
            if (getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
                width = MeasureSpec.getSize(widthMeasureSpec);
            } else {
                width = getLayoutParams().width;
            }

            if (getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT) {
                height = MeasureSpec.getSize(heightMeasureSpec);
            } else {
                height = getLayoutParams().height;
            }

            // Setters called after this point change the fields but no longer change the layout.
            layoutSticker(width, height);
        }
    }

    public FrameLayout getBorderLayoutView() {
        return borderLayoutView;
    }

    public ImageView getResizeButtonView() {
        return resizeButtonView;
    }

    public String getStickerImageServerURI() {
        return stickerImageServerURI;
    }

    public String getStickerImageURI() {
        return stickerImageURI;
    }

    public BlabStickerImageView getStickerImageView() {
        return stickerImageView;
    }

    public Drawable getmImageDrawable() {
        return mImageDrawable;
    }

    public float getmImageHeight() {
        return mImageHeight;
    }

    public float getmImageWidth() {
        return mImageWidth;
    }

    public int getmLeft() {
        return mLeft;
    }

    public Drawable getmPushImageDrawable() {
        return mPushImageDrawable;
    }

    public float getmPushImageHeight() {
        return mPushImageHeight;
    }

    public float getmPushImageWidth() {
        return mPushImageWidth;
    }

    public int getmTop() {
        return mTop;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures the children first, then the one-time sticker layout runs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureOnce(widthMeasureSpec, heightMeasureSpec);
    }

    public void setStickerImageServerURI(String stickerImageServerURI) {
        this.stickerImageServerURI = stickerImageServerURI;
    }

    public void setStickerImageURI(String stickerImageURI) {
        this.stickerImageURI = stickerImageURI;
    }

    public void setmCenterInParent(boolean centerInParent) {
        this.mCenterInParent = centerInParent;
    }

    public void setmImageDrawable(Drawable imageDrawable) {
        this.mImageDrawable = imageDrawable;
    }

    public void setmImageHeight(float imageHeight) {
        this.mImageHeight = imageHeight;
    }

    public void setmImageWidth(float imageWidth) {
        this.mImageWidth = imageWidth;
    }

    public void setmLeft(int left) {
        this.mLeft = left;
    }

    public void setmPushImageDrawable(Drawable pushImageDrawable) {
        this.mPushImageDrawable = pushImageDrawable;
    }

    public void setmPushImageHeight(float pushImageHeight) {
        this.mPushImageHeight = pushImageHeight;
    }

    public void setmPushImageWidth(float pushImageWidth) {
        this.mPushImageWidth = pushImageWidth;
    }

    public void setmTop(int top) {
        this.mTop = top;
    }

}
