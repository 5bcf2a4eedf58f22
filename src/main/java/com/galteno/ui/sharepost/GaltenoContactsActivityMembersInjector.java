/*
 * Dagger members injector that fills a GaltenoContactsActivity after it is built. The constructor
 * and the static create take the same four arguments in the same order and only store them. Each
 * call to injectMembers calls get on every provider again, so whether two activities share a
 * presenter, adapter or preferences object depends on how those providers are scoped.
 */
package com.galteno.ui.sharepost;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills GaltenoContactsActivity's injected fields. BaseActivity's fields come first, then
 * presenter, adapter and session.
 */
public final class GaltenoContactsActivityMembersInjector
        implements MembersInjector<GaltenoContactsActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<SharePostPresenter> presenterProvider;
    private final Provider<GaltenoContactsAdapter> adapterProvider;
    private final Provider<AppPreferences> appPreferencesProvider;

    public GaltenoContactsActivityMembersInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<SharePostPresenter> presenterProvider,
            Provider<GaltenoContactsAdapter> adapterProvider,
            Provider<AppPreferences> appPreferencesProvider) {
        // These asserts only run when Java assertions are enabled. When they are disabled, a null
        // provider is stored here and fails with a NullPointerException on the first injectMembers
        // call.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert appPreferencesProvider != null;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    public static MembersInjector<GaltenoContactsActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<SharePostPresenter> presenterProvider,
            Provider<GaltenoContactsAdapter> adapterProvider,
            Provider<AppPreferences> appPreferencesProvider) {
        return new GaltenoContactsActivityMembersInjector(
                supertypeInjector, presenterProvider, adapterProvider, appPreferencesProvider);
    }

    @Override
    public void injectMembers(GaltenoContactsActivity instance) {
        // A null instance is rejected before the supertype injector or any provider is touched, so
        // no provider is called for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
        instance.adapter = adapterProvider.get();
        instance.session = appPreferencesProvider.get();
    }
}
