package com.galteno.ui.keyboard;

import android.content.Context;

import com.galteno.ui.keyboard.database.GaltenoDatabase;

public class DatabaseModule {

    /**
     * Each call builds a new GaltenoDatabase from the given context.
     */
    @AppScope
    public GaltenoDatabase galtenoDatabase(Context context) {
        return new GaltenoDatabase(context);
    }
}
