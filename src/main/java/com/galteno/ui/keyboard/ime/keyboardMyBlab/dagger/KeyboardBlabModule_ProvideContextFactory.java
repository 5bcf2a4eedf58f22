/*
 * Provides the module's Context: get() calls provideContext on the module kept from construction
 * and returns the result, throwing NullPointerException if it is null.
 */
package com.galteno.ui.keyboard.ime.keyboardMyBlab.dagger;

import android.content.Context;

import dagger.internal.Factory;

public final class KeyboardBlabModule_ProvideContextFactory implements Factory<Context> {
    private final KeyboardBlabModule module;

    public KeyboardBlabModule_ProvideContextFactory(KeyboardBlabModule module) {
        // The assert runs only when the JVM enables assertions; otherwise a null module fails
        // later, in get().
        assert module != null;
        this.module = module;
    }

    public static Factory<Context> create(KeyboardBlabModule module) {
        return new KeyboardBlabModule_ProvideContextFactory(module);
    }

    @Override // javax.inject.Provider
    public Context get() {
        Context result = this.module.provideContext();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
