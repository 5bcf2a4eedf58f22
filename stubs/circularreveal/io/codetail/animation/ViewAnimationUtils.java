// Stand-in for CircularReveal's ViewAnimationUtils: not the real library (it is not served here).
package io.codetail.animation;

import android.view.View;

public final class ViewAnimationUtils {

    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return new SupportAnimator(view, centerX, centerY, startRadius, endRadius);
    }
}
