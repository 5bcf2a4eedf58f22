/*
 * Supplies KeyboardBlabModel instances. create and the constructor keep the module and a database
 * provider, and get() passes the provider's database into provideModel, rejecting a null result.
 */
package com.galteno.ui.keyboard.ime.keyboardMyBlab.dagger;

import com.galteno.ui.keyboard.database.GaltenoDatabase;
import com.galteno.ui.keyboard.ime.keyboardMyBlab.core.KeyboardBlabModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the model from the module, pulling the database from databaseProvider on every get().
 */
public final class KeyboardBlabModule_ProvideModelFactory implements Factory<KeyboardBlabModel> {
    private final Provider<GaltenoDatabase> databaseProvider;
    private final KeyboardBlabModule module;

    public KeyboardBlabModule_ProvideModelFactory(KeyboardBlabModule module, Provider<GaltenoDatabase> databaseProvider) {
        assert module != null;
        this.module = module;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    public static Factory<KeyboardBlabModel> create(KeyboardBlabModule module, Provider<GaltenoDatabase> databaseProvider) {
        return new KeyboardBlabModule_ProvideModelFactory(module, databaseProvider);
    }

    @Override // javax.inject.Provider
    public KeyboardBlabModel get() {
        // The database provider is asked first, so an error from it surfaces before provideModel
        // runs.
        KeyboardBlabModel result = this.module.provideModel(this.databaseProvider.get());
        // A @Provides method without @Nullable must not return null, so a null model becomes a
        // NullPointerException here instead of reaching the presenter.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }
}
