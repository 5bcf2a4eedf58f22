/*
 * Supplies LoginPresenter instances. Each get builds a new presenter with the no-argument
 * constructor and fills its injected members before returning it, so every call returns a
 * separate, fully injected object.
 */
package com.galteno.ui.login;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PresenterFactory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> presenterMembersInjector;

    public PresenterFactory(MembersInjector<LoginPresenter> loginPresenterMembersInjector) {
        assert loginPresenterMembersInjector != null;
        this.presenterMembersInjector = loginPresenterMembersInjector;
    }

    public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> loginPresenterMembersInjector) {
        return (new PresenterFactory(loginPresenterMembersInjector));
    }

    @Override
    public LoginPresenter get() {
        LoginPresenter instance = new LoginPresenter();
        presenterMembersInjector.injectMembers(instance);
        return instance;
    }

}
