/*
 * Dagger Factory that builds a KeyboardSearchModel on each get() by pulling a GaltenoDatabase from
 * its provider and passing it to the module's createModel. The module and provider are fixed at
 * construction. A null model is turned into a NullPointerException.
 */
package com.galteno.ui.keyboard.ime.keyboardSearch.dagger;

import com.galteno.ui.keyboard.database.GaltenoDatabase;
import com.galteno.ui.keyboard.ime.keyboardSearch.core.KeyboardSearchModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyboardSearchModule_ProvideModelFactory implements Factory<KeyboardSearchModel>
{

    private final KeyboardSearchModule module;

    private final Provider<GaltenoDatabase> databaseProvider;


    public KeyboardSearchModule_ProvideModelFactory(KeyboardSearchModule module, Provider<GaltenoDatabase> databaseProvider)
    {
        assert module != null;
        this.module = module;
        assert databaseProvider != null;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public KeyboardSearchModel get()
    {
        // The database is fetched from the provider on every call, so whether models share one
        // database instance depends on how that provider is scoped.
        KeyboardSearchModel provided = module.createModel(databaseProvider.get());
        if (provided == null)
        {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<KeyboardSearchModel> create(KeyboardSearchModule module, Provider<GaltenoDatabase> databaseProvider)
    {
        return new KeyboardSearchModule_ProvideModelFactory(module, databaseProvider);
    }
}
