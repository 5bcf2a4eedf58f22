/*
 * Dagger member injector for ContactsActivity. create builds it from the base class's injector and
 * three providers, and injectMembers first lets the base injector fill BaseActivity's fields, then
 * writes each provider's get() result into the activity's package-visible fields.
 */
package com.galteno.ui.contacts;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ContactsActivity's injected fields. BaseActivity's fields come first, then presenter,
 * adapter and session.
 */
public final class ContactsActivityInjector implements MembersInjector<ContactsActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<ContactsPresenter> presenterProvider;
    private final Provider<ContactsAdapter> adapterProvider;
    private final Provider<AppPreferences> sessionStoreProvider;

    public ContactsActivityInjector(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<ContactsPresenter> presenterProvider,
            Provider<ContactsAdapter> adapterProvider,
            Provider<AppPreferences> sessionStoreProvider) {
        // These checks run only when assertions are enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert sessionStoreProvider != null;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    public static MembersInjector<ContactsActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<ContactsPresenter> presenterProvider,
            Provider<ContactsAdapter> adapterProvider,
            Provider<AppPreferences> sessionStoreProvider) {
        return new ContactsActivityInjector(
                supertypeInjector, presenterProvider, adapterProvider, sessionStoreProvider);
    }

    @Override
    public void injectMembers(ContactsActivity instance) {
        // A null instance throws before any injector or provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Each call asks the provider again, so whether instances are shared depends on how the
        // provider is scoped.
        instance.presenter = presenterProvider.get();
        instance.adapter = adapterProvider.get();
        instance.sessionStore = sessionStoreProvider.get();
    }
}
