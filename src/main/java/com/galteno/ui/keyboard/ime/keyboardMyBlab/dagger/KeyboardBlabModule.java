/*
 * Supplies the blab keyboard's parts for injection. The Context given to the constructor goes into
 * the view and the model, and the model also gets the database. The presenter gets the schedulers,
 * the view, the model and a fresh CompositeSubscription. Every provider carries @KeyboardScope, so
 * the component keeps one instance of each per scope.
 */
package com.galteno.ui.keyboard.ime.keyboardMyBlab.dagger;

import android.content.Context;

import com.galteno.ui.keyboard.database.GaltenoDatabase;
import com.galteno.ui.keyboard.ime.keyboardMyBlab.core.KeyboardBlabModel;
import com.galteno.ui.keyboard.ime.keyboardMyBlab.core.KeyboardBlabPresenter;
import com.galteno.ui.keyboard.ime.keyboardMyBlab.core.KeyboardBlabView;
import com.galteno.ui.keyboard.ime.viewPager.dagger.KeyboardScope;
import com.galteno.ui.keyboard.utils.rx.RxSchedulers;

import dagger.Module;
import dagger.Provides;

import rx.subscriptions.CompositeSubscription;

@Module
public class KeyboardBlabModule {
    Context context;

    public KeyboardBlabModule(Context context) {
        this.context = context;
    }

    @KeyboardScope
    @Provides
    KeyboardBlabModel provideModel(GaltenoDatabase database)
    {
        return new KeyboardBlabModel(context,database);
    }

    @KeyboardScope
    @Provides
    KeyboardBlabPresenter providePresenter(RxSchedulers schedulers, KeyboardBlabView view, KeyboardBlabModel model)
    {
        // Each presenter gets a new CompositeSubscription, because the presenter's onDestroy
        // unsubscribes it and a closed one cannot be reused.
        CompositeSubscription subscriptions = new CompositeSubscription();
        return new KeyboardBlabPresenter(schedulers,model,view,subscriptions);
    }

    @KeyboardScope
    @Provides
    KeyboardBlabView provideView(){
        return new KeyboardBlabView(context);
    }

    @KeyboardScope
    @Provides
    Context provideContext(){return context;}
}
