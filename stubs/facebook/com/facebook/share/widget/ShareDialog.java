// Stand-in for the Facebook SDK's ShareDialog: not the real library. Sharing to Facebook is not
// rebuilt: the dialog can always be shown and showing it does nothing visible.
package com.facebook.share.widget;

import android.app.Activity;

public class ShareDialog {

    public enum Mode {
        AUTOMATIC
    }

    public ShareDialog(Activity activity) {
    }

    public static boolean canShow(Class<?> contentType) {
        return true;
    }

    public void show(Object content, Mode mode) {
    }
}
