/*
 * Exposes the app-scoped context, keyboard database and Rx schedulers; DaggerAppComponent
 * implements it.
 */
package com.galteno.ui.keyboard;

import android.content.Context;

import com.galteno.ui.keyboard.database.GaltenoDatabase;
import com.galteno.ui.keyboard.utils.rx.RxSchedulers;

@AppScope
public interface AppComponent {
    Context getAppContext();
    GaltenoDatabase getGaltenoDatabase();
    RxSchedulers getRxSchedulers();
}
