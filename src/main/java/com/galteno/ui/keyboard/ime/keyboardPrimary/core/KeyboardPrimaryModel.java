package com.galteno.ui.keyboard.ime.keyboardPrimary.core;

import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.galteno.ui.keyboard.api.responsemodels.CategoryBean;
import com.galteno.ui.keyboard.database.GaltenoDatabase;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;

/**
 * Reads the categories for the primary keyboard tabs from GaltenoDatabase.
 */
public class KeyboardPrimaryModel {

    GaltenoDatabase database;
    Context context;

    public KeyboardPrimaryModel(Context context,GaltenoDatabase database) {
        this.database = database;
        this.context = context;
    }

    Observable<List<CategoryBean>> loadCategories(){
        // falls back to an empty list when the database cannot be opened
        return Observable.defer(new Func0<Observable<List<CategoryBean>>>() {
            @Override
            public Observable<List<CategoryBean>> call() {
                try {
                    // Opening and the getCategories query run on subscription, on the scheduler
                    // given to subscribeOn. An SQLiteException from either one yields the empty
                    // list.
                    database.openDataBase();
                    return Observable.from(database.getCategories()).toList();
                } catch (SQLiteException e) { return Observable.from(new ArrayList<CategoryBean>()).toList(); }
            }
        });

    }
}
