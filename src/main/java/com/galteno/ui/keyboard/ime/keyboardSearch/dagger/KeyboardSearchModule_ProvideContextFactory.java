/*
 * Wraps KeyboardSearchModule as a Dagger Factory<Context>. Each get() asks the module for its
 * stored context and throws NullPointerException instead of returning null.
 */
package com.galteno.ui.keyboard.ime.keyboardSearch.dagger;

import android.content.Context;

import dagger.internal.Factory;

public final class KeyboardSearchModule_ProvideContextFactory implements Factory<Context>
{

    private final KeyboardSearchModule module;

    public KeyboardSearchModule_ProvideContextFactory(KeyboardSearchModule module)
    {
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get()
    {
        Context provided = module.provideContext();
        if (provided == null)
        {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * This is the static entry point, and it only wraps the module, so the same module instance
     * backs every get().
     */
    public static Factory<Context> create(KeyboardSearchModule module)
    {
        return new KeyboardSearchModule_ProvideContextFactory(module);
    }
}
