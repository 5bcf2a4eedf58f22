/*
 * Supplies KeyboardBlabPresenter instances. The constructor stores the module and three providers.
 * Each get() pulls the schedulers, view and model from them, hands them to providePresenter and
 * returns the result, throwing NullPointerException on null. Since providePresenter builds a new
 * CompositeSubscription on each call, each presenter from get() owns its own subscriptions.
 */
package com.galteno.ui.keyboard.ime.keyboardMyBlab.dagger;

import com.galteno.ui.keyboard.ime.keyboardMyBlab.core.KeyboardBlabModel;
import com.galteno.ui.keyboard.ime.keyboardMyBlab.core.KeyboardBlabPresenter;
import com.galteno.ui.keyboard.ime.keyboardMyBlab.core.KeyboardBlabView;
import com.galteno.ui.keyboard.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyboardBlabModule_ProvidePresenterFactory implements Factory<KeyboardBlabPresenter> {
    private final Provider<KeyboardBlabModel> modelProvider;
    private final KeyboardBlabModule module;
    private final Provider<RxSchedulers> schedulersProvider;
    private final Provider<KeyboardBlabView> viewProvider;

    public KeyboardBlabModule_ProvidePresenterFactory(KeyboardBlabModule module, Provider<RxSchedulers> schedulersProvider, Provider<KeyboardBlabView> viewProvider, Provider<KeyboardBlabModel> modelProvider) {
        // Each assert checks an argument only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert schedulersProvider != null;
        this.schedulersProvider = schedulersProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static Factory<KeyboardBlabPresenter> create(KeyboardBlabModule module, Provider<RxSchedulers> schedulersProvider, Provider<KeyboardBlabView> viewProvider, Provider<KeyboardBlabModel> modelProvider) {
        return new KeyboardBlabModule_ProvidePresenterFactory(module, schedulersProvider, viewProvider, modelProvider);
    }

    @Override // javax.inject.Provider
    public KeyboardBlabPresenter get() {
        // The providers are called in the order the module method lists its parameters
        // (schedulers, view, model). The module then reorders them for the presenter constructor,
        // which takes the model before the view.
        KeyboardBlabPresenter result = this.module.providePresenter(this.schedulersProvider.get(), this.viewProvider.get(), this.modelProvider.get());
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
