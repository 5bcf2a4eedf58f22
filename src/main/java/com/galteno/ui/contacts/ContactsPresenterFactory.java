/*
 * Builds a new ContactsPresenter on each get() and passes it through the members injector before
 * returning it, so every caller gets a presenter whose injected fields are already set.
 */
package com.galteno.ui.contacts;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Returns a new presenter per get(), its schedulers and BlabService set by membersInjector.
 */
public final class ContactsPresenterFactory implements Factory<ContactsPresenter> {
    private final MembersInjector<ContactsPresenter> membersInjector;

    public ContactsPresenterFactory(MembersInjector<ContactsPresenter> membersInjector) {
        // The assert runs only when assertions are enabled; without them a null injector is stored
        // and the failure comes on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory<ContactsPresenter> create(
            MembersInjector<ContactsPresenter> membersInjector) {
        return new ContactsPresenterFactory(membersInjector);
    }

    @Override
    public ContactsPresenter get() {
        ContactsPresenter instance = new ContactsPresenter();
        // Injection follows construction, so the presenter's constructor cannot use any injected
        // field.
        membersInjector.injectMembers(instance);
        return instance;
    }
}
