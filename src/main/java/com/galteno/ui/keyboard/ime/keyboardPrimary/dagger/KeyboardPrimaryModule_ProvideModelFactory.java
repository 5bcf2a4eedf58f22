/*
 * Builds a KeyboardPrimaryModel through the module's createModel, taking the database from an
 * injected Provider and refusing a null result.
 */
package com.galteno.ui.keyboard.ime.keyboardPrimary.dagger;

import com.galteno.ui.keyboard.database.GaltenoDatabase;
import com.galteno.ui.keyboard.ime.keyboardPrimary.core.KeyboardPrimaryModel;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Keeps no model instance, so each get() calls createModel again and asks databaseProvider for a
 * database first.
 */
public final class KeyboardPrimaryModule_ProvideModelFactory
        implements Factory<KeyboardPrimaryModel> {
    private final KeyboardPrimaryModule module;
    private final Provider<GaltenoDatabase> databaseProvider;

    public KeyboardPrimaryModule_ProvideModelFactory(
            KeyboardPrimaryModule module, Provider<GaltenoDatabase> databaseProvider) {
        // These checks run only with assertions enabled; a null argument otherwise surfaces later,
        // in get().
        assert module != null;
        this.module = module;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public KeyboardPrimaryModel get() {
        // The database is fetched before createModel runs, so if databaseProvider.get() fails, no
        // model is built.
        KeyboardPrimaryModel provided =
                module.createModel(databaseProvider.get());
        // A null from createModel becomes a NullPointerException here rather than reaching the
        // caller.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<KeyboardPrimaryModel> create(
            KeyboardPrimaryModule module, Provider<GaltenoDatabase> databaseProvider) {
        return new KeyboardPrimaryModule_ProvideModelFactory(module, databaseProvider);
    }
}
