package com.galteno.ui.contacts;

import javax.inject.Provider;

/**
 * Holds the provider of the package-private ContactsAdapter for the component.
 */
public final class ContactsModule {

    /**
     * Assigned from outside and null until set.
     */
    public Provider<ContactsAdapter> contactsAdapterProvider;
}
