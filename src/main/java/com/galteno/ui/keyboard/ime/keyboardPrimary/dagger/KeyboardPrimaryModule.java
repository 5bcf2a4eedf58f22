/*
 * Supplies the primary keyboard's context, view, model and presenter from the one Context given at
 * construction. The factory classes beside it call these methods, and createPresenter receives the
 * view and model that those factories produce.
 */
package com.galteno.ui.keyboard.ime.keyboardPrimary.dagger;

import android.content.Context;

import com.galteno.ui.keyboard.database.GaltenoDatabase;
import com.galteno.ui.keyboard.ime.keyboardPrimary.core.KeyboardPrimaryModel;
import com.galteno.ui.keyboard.ime.keyboardPrimary.core.KeyboardPrimaryPresenter;
import com.galteno.ui.keyboard.ime.keyboardPrimary.core.KeyboardPrimaryView;
import com.galteno.ui.keyboard.ime.viewPager.dagger.KeyboardScope;
import com.galteno.ui.keyboard.utils.rx.RxSchedulers;

import rx.subscriptions.CompositeSubscription;

public class KeyboardPrimaryModule {

    /**
     * Passed to both the view and the model, so the two share the same Context for the module's
     * lifetime.
     */
    Context context;

    public KeyboardPrimaryModule(Context context) {
        this.context = context;
    }

    @KeyboardScope
    Context getContext() {
        return context;
    }

    @KeyboardScope
    KeyboardPrimaryView createView() {
        return new KeyboardPrimaryView(context);
    }

    @KeyboardScope
    KeyboardPrimaryModel createModel(GaltenoDatabase database) {
        return new KeyboardPrimaryModel(context, database);
    }

    @KeyboardScope
    KeyboardPrimaryPresenter createPresenter(RxSchedulers rxSchedulers, KeyboardPrimaryView view,
                                             KeyboardPrimaryModel model) {
        // A new CompositeSubscription is created on each call, so no two presenters built here share one.
        CompositeSubscription subscriptions = new CompositeSubscription();
        return new KeyboardPrimaryPresenter(rxSchedulers, model, view, subscriptions);
    }
}
