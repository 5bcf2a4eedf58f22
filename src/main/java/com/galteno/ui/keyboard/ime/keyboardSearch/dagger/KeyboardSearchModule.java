/*
 * Builds the keyboard search screen's context, view, model and presenter from the one Context
 * passed to the constructor, and each builder method is marked @KeyboardScope. The view and model
 * are built from that stored context. The presenter is built from schedulers, a view and a model
 * that the caller supplies, along with a CompositeSubscription of its own.
 */
package com.galteno.ui.keyboard.ime.keyboardSearch.dagger;

import android.content.Context;

import com.galteno.ui.keyboard.database.GaltenoDatabase;
import com.galteno.ui.keyboard.ime.keyboardSearch.core.KeyboardSearchModel;
import com.galteno.ui.keyboard.ime.keyboardSearch.core.KeyboardSearchPresenter;
import com.galteno.ui.keyboard.ime.keyboardSearch.core.KeyboardSearchView;
import com.galteno.ui.keyboard.ime.viewPager.dagger.KeyboardScope;
import com.galteno.ui.keyboard.utils.rx.RxSchedulers;

import rx.subscriptions.CompositeSubscription;

public class KeyboardSearchModule
{

    Context context;

    public KeyboardSearchModule(Context context)
    {
        this.context = context;
    }

    @KeyboardScope
    Context provideContext()
    {
        return context;
    }

    @KeyboardScope
    KeyboardSearchView createView()
    {
        return new KeyboardSearchView(context);
    }

    @KeyboardScope
    KeyboardSearchPresenter createPresenter(RxSchedulers rxSchedulers, KeyboardSearchView view, KeyboardSearchModel model)
    {
        // Each call makes a fresh CompositeSubscription, so two presenters built here never share
        // one set of subscriptions.
        CompositeSubscription subscriptions = new CompositeSubscription();
        return new KeyboardSearchPresenter(rxSchedulers, model, view, subscriptions);
    }

    @KeyboardScope
    KeyboardSearchModel createModel(GaltenoDatabase galtenoDatabase)
    {
        return new KeyboardSearchModel(context,galtenoDatabase);
    }


}
