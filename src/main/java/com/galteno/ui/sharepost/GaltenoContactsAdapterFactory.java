/*
 * Dagger factory that builds a new GaltenoContactsAdapter on every get, using its no-argument
 * constructor and then running the members injector on it before returning it.
 */
package com.galteno.ui.sharepost;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GaltenoContactsAdapterFactory implements Factory<GaltenoContactsAdapter> {
    private final MembersInjector<GaltenoContactsAdapter> membersInjector;

    public GaltenoContactsAdapterFactory(MembersInjector<GaltenoContactsAdapter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory<GaltenoContactsAdapter> create(
            MembersInjector<GaltenoContactsAdapter> membersInjector) {
        return new GaltenoContactsAdapterFactory(membersInjector);
    }

    @Override
    public GaltenoContactsAdapter get() {
        GaltenoContactsAdapter instance = new GaltenoContactsAdapter();
        // Fields are injected before the adapter is returned, so no caller gets an uninjected
        // adapter from this factory.
        membersInjector.injectMembers(instance);
        return instance;
    }
}
