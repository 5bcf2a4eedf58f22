/*
 * FrameLayout whose height always equals the width it is measured with.
 */
package com.galteno.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout as tall as it is wide.
 */
public class SquaredFrameLayout extends FrameLayout {

    public SquaredFrameLayout(Context context) {
        super(context);
    }

    public SquaredFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so any height from the parent is ignored
        // and the view comes out square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
