/*
 * Keeps the Context and GaltenoDatabase that KeyboardBlabModule supplies, as package-visible
 * fields for code in the same package.
 */
package com.galteno.ui.keyboard.ime.keyboardMyBlab.core;

import android.content.Context;

import com.galteno.ui.keyboard.database.GaltenoDatabase;

public class KeyboardBlabModel {

    GaltenoDatabase database;
    Context context;

    public KeyboardBlabModel(Context context,GaltenoDatabase database) {
        this.database = database;
        this.context = context;
    }
}
