/*
 * Turns database lookups into Observables that each emit one list for the subcategory presenter.
 * Subcategories are filtered by the fixed category, and sounds by subcategory plus a "Gender"
 * setting.
 */
package com.galteno.ui.keyboard.ime.subcategory.core;

import android.content.Context;

import com.galteno.ui.keyboard.api.responsemodels.SoundBean;
import com.galteno.ui.keyboard.api.responsemodels.SubcategoryBean;
import com.galteno.ui.keyboard.database.GaltenoDatabase;
import com.galteno.ui.keyboard.utils.Utils;

import java.util.List;

import rx.Observable;

/**
 * Reads subcategories and sounds from GaltenoDatabase for the one categoryId given at
 * construction.
 */
public class SubcategoryModel
{
    GaltenoDatabase database;
    Context context;
    int categoryId;

    public SubcategoryModel(Context context,GaltenoDatabase database,int categoryId)
    {
        this.database = database;
        this.context = context;
        this.categoryId = categoryId;
    }

    /**
     * Returns the subcategories under this model's category.
     */
    Observable<List<SubcategoryBean>> loadSubcategories()
    {
        // The database call runs when this method is invoked, not when the Observable is
        // subscribed. A subscribeOn scheduler therefore only moves the list building off the
        // caller's thread.
        return Observable.from(database
                .getSubCategoriesUnderCategory(categoryId))
                .toList();
    }

    Observable<List<SoundBean>> loadSounds(int subCategoryId)
    {
        // Sounds are filtered by the given subcategory and by the integer that Utils.getInteger
        // returns for "Gender", which is read again on each call.
        return Observable.from(database
                .getSoundsUnderSubCategory(subCategoryId,Utils.getInteger("Gender").intValue()))
                .toList();
    }

}
