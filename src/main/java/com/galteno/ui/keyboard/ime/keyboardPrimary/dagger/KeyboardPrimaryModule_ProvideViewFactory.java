/*
 * Exposes the module's createView through a Factory. Every get() asks the module for a view, and a
 * null view raises NullPointerException.
 */
package com.galteno.ui.keyboard.ime.keyboardPrimary.dagger;

import com.galteno.ui.keyboard.ime.keyboardPrimary.core.KeyboardPrimaryView;

import dagger.internal.Factory;

public final class KeyboardPrimaryModule_ProvideViewFactory
        implements Factory<KeyboardPrimaryView> {
    private final KeyboardPrimaryModule module;

    public KeyboardPrimaryModule_ProvideViewFactory(KeyboardPrimaryModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public KeyboardPrimaryView get() {
        // createView makes a new KeyboardPrimaryView on each call, so two get() calls give two
        // distinct views.
        KeyboardPrimaryView provided = module.createView();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<KeyboardPrimaryView> create(KeyboardPrimaryModule module) {
        return new KeyboardPrimaryModule_ProvideViewFactory(module);
    }
}
