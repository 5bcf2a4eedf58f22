/*
 * Wraps the module's getContext in a Factory, so each get() returns that context or throws
 * NullPointerException instead of passing on null.
 */
package com.galteno.ui.keyboard.ime.keyboardPrimary.dagger;

import android.content.Context;

import dagger.internal.Factory;

public final class KeyboardPrimaryModule_ProvideContextFactory implements Factory<Context> {
    private final KeyboardPrimaryModule module;

    public KeyboardPrimaryModule_ProvideContextFactory(KeyboardPrimaryModule module) {
        // This check runs only when assertions are enabled; otherwise a null module fails at the
        // first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public Context get() {
        Context provided = module.getContext();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<Context> create(KeyboardPrimaryModule module) {
        return new KeyboardPrimaryModule_ProvideContextFactory(module);
    }
}
