/*
 * Holds the search keyboard's caps flag and looks up the sounds for a subcategory name through the
 * database.
 */
package com.galteno.ui.keyboard.ime.keyboardSearch.core;

import android.content.Context;

import com.galteno.ui.keyboard.api.responsemodels.SoundBean;
import com.galteno.ui.keyboard.database.GaltenoDatabase;
import com.galteno.ui.keyboard.utils.Utils;

import java.util.ArrayList;

public class KeyboardSearchModel {
    private boolean caps = false;
    Context context;

    public boolean isCaps() {
        return caps;
    }

    public void setCaps(boolean caps) {
        this.caps = caps;
    }

    public KeyboardSearchModel(Context context, GaltenoDatabase database) {
        this.database = database;
        this.context = context;
    }

    GaltenoDatabase database;

    ArrayList<SoundBean> findSoundsBySubCategory(String subCatName){
        // The gender value is read through Utils under the key "Gender" on each call rather than
        // stored in the model.
        return database.getSelectedSoundsBasedOnSubCatName(subCatName, Utils.getInteger("Gender"));
    }
}
