/*
 * Hides an activity's soft keyboard through MaterialSearchView, handing it the focused view or,
 * when nothing has focus, the window's decor view.
 */
package com.galteno.utils;

import android.app.Activity;
import android.view.View;

import com.galteno.customviews.materialsearch.MaterialSearchView;

/**
 * Hides the soft keyboard of a screen.
 */
public class KeyboardUtils {

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        MaterialSearchView.hideKeyboard(view != null ? view : activity.getWindow().getDecorView());
    }

}
