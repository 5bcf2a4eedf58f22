/*
 * Supplies KeyboardBlabView instances by calling provideView on the stored module, which inflates
 * a new view on each call, and turns a null result into a NullPointerException.
 */
package com.galteno.ui.keyboard.ime.keyboardMyBlab.dagger;

import com.galteno.ui.keyboard.ime.keyboardMyBlab.core.KeyboardBlabView;

import dagger.internal.Factory;

public final class KeyboardBlabModule_ProvideViewFactory implements Factory<KeyboardBlabView> {
    private final KeyboardBlabModule module;

    public KeyboardBlabModule_ProvideViewFactory(KeyboardBlabModule module) {
        // The assert guards the module only when assertions are enabled; with them off, a null
        // module fails on the first get().
        assert module != null;
        this.module = module;
    }

    public static Factory<KeyboardBlabView> create(KeyboardBlabModule module) {
        return new KeyboardBlabModule_ProvideViewFactory(module);
    }

    @Override // javax.inject.Provider
    public KeyboardBlabView get() {
        KeyboardBlabView result = this.module.provideView();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
