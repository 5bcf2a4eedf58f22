/*
 * Dagger Factory for KeyboardSearchPresenter. get() pulls schedulers, a view and a model from its
 * three providers and passes them to the module's createPresenter, which also gives the presenter
 * a fresh CompositeSubscription. The providers are stored once at construction and read on every
 * get(), and createPresenter always constructs a new presenter, so each call yields a distinct
 * instance. A null presenter from the module is reported as a NullPointerException.
 */
package com.galteno.ui.keyboard.ime.keyboardSearch.dagger;

import com.galteno.ui.keyboard.ime.keyboardSearch.core.KeyboardSearchModel;
import com.galteno.ui.keyboard.ime.keyboardSearch.core.KeyboardSearchPresenter;
import com.galteno.ui.keyboard.ime.keyboardSearch.core.KeyboardSearchView;
import com.galteno.ui.keyboard.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyboardSearchModule_ProvidePresenterFactory implements Factory<KeyboardSearchPresenter>
{

    private final KeyboardSearchModule module;

    /**
     * These are held as Providers rather than resolved values, so each get() resolves them at the
     * moment it runs.
     */
    private final Provider<RxSchedulers> schedulersProvider;

    private final Provider<KeyboardSearchView> viewProvider;

    private final Provider<KeyboardSearchModel> modelProvider;

    public KeyboardSearchModule_ProvidePresenterFactory(KeyboardSearchModule module,
                                                                     Provider<RxSchedulers> schedulersProvider,
                                                                     Provider<KeyboardSearchView> viewProvider,
                                                                     Provider<KeyboardSearchModel> modelProvider)
    {
        assert module != null;
        this.module = module;
        assert schedulersProvider != null;
        this.schedulersProvider = schedulersProvider;

        assert viewProvider != null;
        this.viewProvider = viewProvider;

        assert modelProvider != null;
        this.modelProvider = modelProvider;

    }

    @Override
    public KeyboardSearchPresenter get()
    {
        // The arguments go in the order schedulers, view, model to match createPresenter. The
        // presenter constructor takes the model before the view, and the module does that
        // reordering.
        KeyboardSearchPresenter
                provided =
                module.createPresenter(schedulersProvider.get(),viewProvider.get(), modelProvider.get());
        if (provided == null)
        {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<KeyboardSearchPresenter> create(KeyboardSearchModule module,
                                                               Provider<RxSchedulers> schedulersProvider,
                                                               Provider<KeyboardSearchView> viewProvider,
                                                               Provider<KeyboardSearchModel> modelProvider)
    {
        return new KeyboardSearchModule_ProvidePresenterFactory(module, schedulersProvider, viewProvider,modelProvider);
    }

}
