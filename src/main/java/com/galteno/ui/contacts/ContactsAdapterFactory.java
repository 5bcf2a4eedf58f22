/*
 * Dagger factory for ContactsAdapter: get() constructs a new adapter and runs the members injector
 * on it before returning it.
 */
package com.galteno.ui.contacts;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Returns a new adapter on every get(). It sits in this package because ContactsAdapter is
 * package-private.
 */
public final class ContactsAdapterFactory implements Factory<ContactsAdapter> {
    private final MembersInjector<ContactsAdapter> membersInjector;

    public ContactsAdapterFactory(MembersInjector<ContactsAdapter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory<ContactsAdapter> create(MembersInjector<ContactsAdapter> membersInjector) {
        return new ContactsAdapterFactory(membersInjector);
    }

    @Override
    public ContactsAdapter get() {
        ContactsAdapter instance = new ContactsAdapter();
        // Fields are filled before the adapter is returned, so no caller gets an uninjected one.
        membersInjector.injectMembers(instance);
        return instance;
    }
}
