/*
 * Dagger Factory<KeyboardSearchView> that calls the module's createView on every get(), so each
 * call constructs a new KeyboardSearchView from the module's stored context. A null result is
 * rejected with NullPointerException.
 */
package com.galteno.ui.keyboard.ime.keyboardSearch.dagger;

import com.galteno.ui.keyboard.ime.keyboardSearch.core.KeyboardSearchView;

import dagger.internal.Factory;

public final class KeyboardSearchModule_ProvideViewFactory implements Factory<KeyboardSearchView>
{

    private final KeyboardSearchModule module;

    public KeyboardSearchModule_ProvideViewFactory(KeyboardSearchModule module)
    {
        assert module != null;
        this.module = module;
    }

    @Override
    public KeyboardSearchView get()
    {
        KeyboardSearchView provided = module.createView();
        if (provided == null)
        {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Only the module is needed here, because the view depends on nothing but the module's
     * context.
     */
    public static Factory<KeyboardSearchView> create(KeyboardSearchModule module)
    {
        return new KeyboardSearchModule_ProvideViewFactory(module);
    }
}
