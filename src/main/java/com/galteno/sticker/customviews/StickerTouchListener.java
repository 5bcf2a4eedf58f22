/*
 * Resizes and rotates a sticker from a handle by comparing the finger's distance and angle around
 * the sticker image's center with those at ACTION_DOWN. On ACTION_DOWN it stores the params and
 * start geometry of the handle, the image and the border, and fixes the center. Each later move
 * that passes the 5-pixel filter scales the image about that center and computes an angle from 0
 * to 360 degrees. It then moves the handle to the rotated corner, rotates the image, and resizes,
 * repositions and rotates the border 25 dp beyond the image.
 */
package com.galteno.sticker.customviews;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

class StickerTouchListener implements View.OnTouchListener {

    int startWidth;
    int startHeight;
    int startLeftMargin;
    int startTopMargin;
    int startRotation;
    TouchPoint startPoint;
    int viewStartLeftMargin;
    int viewStartTopMargin;
    int viewStartWidth;
    int viewStartHeight;
    /**
     * -1 marks that there is no previous position; ACTION_DOWN overwrites both before any move is
     * compared.
     */
    float lastRawX = -1;
    float lastRawY = -1;
    /**
     * Angle of the previous move, used to choose 0 or 180 when acos yields NaN.
     */
    double lastAngle;
    private View imageView;
    private View borderView;
    private float density;
    private TouchPoint center;

    private FrameLayout.LayoutParams imageParams;
    private FrameLayout.LayoutParams viewParams;
    private FrameLayout.LayoutParams borderParams;

    public StickerTouchListener(View imageView, View borderView, float density) {
        this.imageView = imageView;
        this.borderView = borderView;
        this.density = density;
    }

    private float distance(TouchPoint a, TouchPoint b) {
        // Euclidean distance truncated to two decimals, for example 3.14159 becomes 3.14 through
        // the int cast of 314.159.
        return ((int) (Math.sqrt((a.x - b.x) * (a.x - b.x) + (a.y - b.y) * (a.y - b.y)) * 100)) / 100f;
    }

    private TouchPoint getTouchPoint(FrameLayout.LayoutParams params, MotionEvent event) {
        // getX and getY are relative to the touched handle, so adding its margins gives a point in
        // the parent's coordinates, the same space as center.
        return new TouchPoint(params.leftMargin + (int) event.getX(), params.topMargin + (int) event.getY());
    }

    private TouchPoint rotatePoint(TouchPoint center, TouchPoint point, float angle) {

        float dist;
        double ang;
        double PI = 3.14159265359;

        dist = distance(center, point);

        // Converts degrees to radians. The result is the point turned by angle about center at the
        // same distance; for example, center (0,0), point (10,0) and 90 give (0,10).
        ang = PI * angle / 180.0f;

        int x = (int) (center.x + dist * Math.cos(ang + Math.acos((point.x - center.x) / dist)));
        int y = (int) (center.y + dist * Math.sin(ang + Math.acos((point.x - center.x) / dist)));

        return new TouchPoint(x, y);
    }

    private void updateCenter() {
        // Uses the image's laid-out bounds at ACTION_DOWN, so the center stays fixed for the whole
        // gesture.
        int centerX = imageView.getLeft() + imageView.getWidth() / 2;
        int centerY = imageView.getTop() + imageView.getHeight() / 2;
        center = new TouchPoint(centerX, centerY);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                viewParams = (FrameLayout.LayoutParams) v.getLayoutParams();
                imageParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                borderParams = (FrameLayout.LayoutParams) borderView.getLayoutParams();

                startPoint = getTouchPoint(viewParams, event);
                startWidth = imageParams.width;
                startHeight = imageParams.height;
                startLeftMargin = imageParams.leftMargin;
                startTopMargin = imageParams.topMargin;
                startRotation = (int) imageView.getRotation();

                viewStartLeftMargin = viewParams.leftMargin;
                viewStartTopMargin = viewParams.topMargin;
                viewStartWidth = viewParams.width;
                viewStartHeight = viewParams.height;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                updateCenter();
                break;
            }
            case MotionEvent.ACTION_MOVE: {

                // ignore moves smaller than 5 pixels
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                // A move is skipped only when both axes changed by under 5 pixels since the last
                // handled move.
                if (lastRawX != -1 && Math.abs(rawX - lastRawX) < 5 && Math.abs(rawY - lastRawY) < 5) {
                    return false;
                }
                lastRawX = rawX;
                lastRawY = rawY;

                TouchPoint c, s, e;
                c = center;
                s = startPoint;
                e = getTouchPoint(viewParams, event);

                float lengthS = distance(c, s);
                float lengthE = distance(c, e);

                // Example: a start distance of 50 and a current one of 75 give a scale of 1.5. A
                // 100-pixel-wide image then becomes 150 wide, and its left margin shifts 25 left
                // so the center stays put.
                float scale = lengthE / lengthS;
                int tempWidth = (int) (startWidth * scale);
                int tempHeight = (int) (startHeight * scale);
                int leftDiff = (tempWidth - startWidth) / 2;
                int topDiff = (tempHeight - startHeight) / 2;

                // scale the image around its center
                imageParams.leftMargin = startLeftMargin - leftDiff;
                imageParams.topMargin = startTopMargin - topDiff;
                imageParams.width = tempWidth;
                imageParams.height = tempHeight;
                imageView.setLayoutParams(imageParams);

                // get Rotating angle
                float productOfScalars = (s.x - c.x) * (e.x - c.x) + (s.y - c.y) * (e.y - c.y);
                float lengthProduct = lengthS * lengthE;
                // Dot product over the product of lengths gives the cosine between the start and
                // current vectors from the center. Rounding can push it just outside -1..1, and
                // then acos returns NaN.
                float cosine = productOfScalars / lengthProduct;
                double PI = 3.14159265359;
                double angle = Math.acos(cosine) * 180 / PI;
                if (Double.isNaN(angle)) {
                    if (lastAngle < 90 || lastAngle > 270) {
                        angle = 0;
                    } else {
                        angle = 180;
                    }
                } else {
                    // The sign of the cross product picks the direction. For one sign, acos's
                    // 0–180 result is mirrored, for example 30 becomes 330, so angle spans 0–360.
                    boolean clockwise = (e.y - c.y) * (s.x - c.x) < (s.y - c.y) * (e.x - c.x);
                    if (clockwise) {
                        angle = 360 - angle;
                    }
                }
                lastAngle = angle;

                // position translate
                TouchPoint vector = new TouchPoint(imageView.getLeft() + imageView.getWidth(), imageView.getTop()
                        + imageView.getHeight());
                // The rotation from ACTION_DOWN is added so a new gesture continues from the
                // current angle, wrapped by % 360.
                float newRotation = (float) (angle + startRotation) % 360;
                vector = rotatePoint(c, vector, newRotation);
                // Centers the handle on the rotated corner, using the handle's size from
                // ACTION_DOWN.
                viewParams.leftMargin = vector.x - viewStartWidth / 2;
                viewParams.topMargin = vector.y - viewStartHeight / 2;
                v.setLayoutParams(viewParams);

                // rotate
                imageView.setRotation(newRotation);

                // rotate border
                borderParams.width = (int) (imageParams.width + 50 * density);
                // Adding 50 dp in total leaves 25 dp of border on each side; at density 3, a
                // 150-pixel image gets a 300-pixel border offset by 75.
                borderParams.height = (int) (imageParams.height + 50 * density);
                borderParams.leftMargin = (int) (imageParams.leftMargin - 25 * density);
                borderParams.topMargin = (int) (imageParams.topMargin - 25 * density);

                borderView.setLayoutParams(borderParams);
                borderView.setRotation(newRotation);
                break;
            }
        }
        // Returning false passes the event on to the handle's own onTouchEvent.
        return false;
    }

}
