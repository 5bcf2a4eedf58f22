/*
 * Plain View subclass whose only constructor passes the context to View.
 */
package com.galteno.ui.keyboard;

import android.content.Context;
import android.view.View;

public final class MyAppGlideModule extends View {

    public MyAppGlideModule(Context context) {
        super(context);
    }
}
