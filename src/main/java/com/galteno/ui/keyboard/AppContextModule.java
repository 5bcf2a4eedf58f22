/*
 * Holds the context passed at construction and returns that same reference from appContext.
 */
package com.galteno.ui.keyboard;

import android.content.Context;

public class AppContextModule {
    private final Context context;

    public AppContextModule(Context context) {
        this.context = context;
    }

    @AppScope
    public Context appContext() {
        return context;
    }

}
