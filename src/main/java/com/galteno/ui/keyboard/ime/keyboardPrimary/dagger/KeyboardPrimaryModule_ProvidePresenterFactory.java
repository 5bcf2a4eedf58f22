/*
 * Builds a KeyboardPrimaryPresenter by pulling schedulers, view and model from three Providers and
 * passing them to the module's createPresenter. The static create method and the constructor
 * produce the same factory.
 */
package com.galteno.ui.keyboard.ime.keyboardPrimary.dagger;

import com.galteno.ui.keyboard.ime.keyboardPrimary.core.KeyboardPrimaryModel;
import com.galteno.ui.keyboard.ime.keyboardPrimary.core.KeyboardPrimaryPresenter;
import com.galteno.ui.keyboard.ime.keyboardPrimary.core.KeyboardPrimaryView;
import com.galteno.ui.keyboard.utils.rx.RxSchedulers;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() calls createPresenter, which builds a new presenter with its own new CompositeSubscription, so nothing
 * is shared between calls.
 */
public final class KeyboardPrimaryModule_ProvidePresenterFactory implements Factory<KeyboardPrimaryPresenter> {
    private final KeyboardPrimaryModule module;
    /**
     * Each provider is asked once per get(). Whether the presenter shares its schedulers, view or
     * model with other code therefore depends on what these providers return.
     */
    private final Provider<RxSchedulers> schedulersProvider;
    private final Provider<KeyboardPrimaryView> viewProvider;
    private final Provider<KeyboardPrimaryModel> modelProvider;

    public KeyboardPrimaryModule_ProvidePresenterFactory(
            KeyboardPrimaryModule module,
            Provider<RxSchedulers> schedulersProvider,
            Provider<KeyboardPrimaryView> viewProvider,
            Provider<KeyboardPrimaryModel> modelProvider) {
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
    public KeyboardPrimaryPresenter get() {
        // Arguments are evaluated left to right: schedulers, then view, then model.
        // createPresenter takes the view before the model, while the presenter constructor it
        // calls takes the model before the view.
        KeyboardPrimaryPresenter provided =
                module.createPresenter(
                        schedulersProvider.get(), viewProvider.get(), modelProvider.get());
        // A null presenter turns into a NullPointerException at the point of injection.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<KeyboardPrimaryPresenter> create(
            KeyboardPrimaryModule module,
            Provider<RxSchedulers> schedulersProvider,
            Provider<KeyboardPrimaryView> viewProvider,
            Provider<KeyboardPrimaryModel> modelProvider) {
        return new KeyboardPrimaryModule_ProvidePresenterFactory(
                module, schedulersProvider, viewProvider, modelProvider);
    }
}
