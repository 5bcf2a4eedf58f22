/*
 * Lets the user drag a sticker: touches on the view this listener is attached to move that view, a
 * second view and a border view by the finger's offset from where it went down. On ACTION_DOWN it
 * caches the three FrameLayout params, records the start margins and raw touch point, shows the
 * second view and the border, and lets the hosting activity mark the sticker. On ACTION_MOVE it
 * applies the raw offset to all three margins. Other actions are ignored.
 */
package com.galteno.sticker.customviews;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.galteno.ui.blabdecore.BlavatarDecoreActivity;

class StickerDragListener implements View.OnTouchListener {

    /**
     * These margins are captured at ACTION_DOWN. Moves are applied relative to them rather than
     * step by step, so rounding does not accumulate.
     */
    int startImageLeft;
    int startImageTop;
    int startViewLeft;
    int startViewTop;
    TouchPoint startTouch;
    FrameLayout.LayoutParams imageParams;
    FrameLayout.LayoutParams viewParams;
    private FrameLayout.LayoutParams borderParams;

    private View imageView;
    private View borderView;
    private Context context;
    private View stickerView;
    private float density;

    StickerDragListener(View stickerView, Context context, View imageView, View borderView) {

        this.imageView = imageView;
        this.borderView = borderView;
        this.context = context;
        this.stickerView = stickerView;

        Resources r = context.getResources();
        // Pixels per dp, for example 2.0 on a 320 dpi screen; it keeps the border 25 dp outside
        // the sticker.
        this.density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, r.getDisplayMetrics());

    }

    private TouchPoint toTouchPoint(MotionEvent event) {
        // Raw coordinates are screen-relative, so the offset stays correct while the touched view
        // itself moves under the finger.
        return new TouchPoint((int) event.getRawX(), (int) event.getRawY());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Params are fetched once and then changed in place, so each view's parent must be
                // a FrameLayout.
                if (viewParams == null) {
                    viewParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                }
                if (imageParams == null) {
                    imageParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                }
                if (borderParams == null) {
                    borderParams = (FrameLayout.LayoutParams) borderView.getLayoutParams();
                }
                startTouch = toTouchPoint(event);
                startViewLeft = viewParams.leftMargin;
                startViewTop = viewParams.topMargin;
                startImageLeft = imageParams.leftMargin;
                startImageTop = imageParams.topMargin;

                imageView.setVisibility(View.VISIBLE);
                borderView.setVisibility(View.VISIBLE);

                // The context must be an Activity or this cast throws; only BlavatarDecoreActivity
                // is asked to show the border.
                Activity activity = (Activity) context;
                if (activity instanceof BlavatarDecoreActivity) {
                    ((BlavatarDecoreActivity) context).showBorderOnSticker(stickerView);
                }

                break;
            }
            case MotionEvent.ACTION_MOVE: {
                TouchPoint point = toTouchPoint(event);
                float diffX = point.x - startTouch.x;
                float diffY = point.y - startTouch.y;
                viewParams.leftMargin = (int) (startViewLeft + diffX);
                viewParams.topMargin = (int) (startViewTop + diffY);
                v.setLayoutParams(viewParams);

                imageParams.leftMargin = (int) (startImageLeft + diffX);
                imageParams.topMargin = (int) (startImageTop + diffY);
                imageView.setLayoutParams(imageParams);

                // The border follows the dragged view's new margin minus 25 dp, not its own start
                // margin. For example, a leftMargin of 300 at density 2 puts the border at 250.
                borderParams.leftMargin = (int) (viewParams.leftMargin - (25 * density));
                borderParams.topMargin = (int) (viewParams.topMargin - (25 * density));
                borderView.setLayoutParams(borderParams);

                break;
            }
            default: {
                break;
            }
        }
        // Returning false lets the event continue to the view's own onTouchEvent.
        return false;
    }

}
