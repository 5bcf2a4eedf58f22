/*
 * Injects a NewProfileActivity: the BaseActivity part first through the base injector, then a
 * UserProfilePresenter and an AppPreferences from providers into its presenter and repository
 * fields.
 */
package com.galteno.ui.userprofile;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NewProfileActivity_MembersInjector implements MembersInjector<NewProfileActivity> {
    private final MembersInjector<BaseActivity> baseInjector;
    private final Provider<UserProfilePresenter> profileProvider;
    private final Provider<AppPreferences> sessionProvider;

    public NewProfileActivity_MembersInjector(MembersInjector<BaseActivity> baseInjector,
                                              Provider<UserProfilePresenter> profileProvider,
                                              Provider<AppPreferences> sessionProvider) {
        // Only checked when assertions are enabled; a null provider otherwise surfaces at
        // injectMembers.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert profileProvider != null;
        this.profileProvider = profileProvider;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    public static MembersInjector<NewProfileActivity> create(MembersInjector<BaseActivity> baseInjector,
                                                             Provider<UserProfilePresenter> profileProvider, Provider<AppPreferences> sessionProvider) {
        return new NewProfileActivity_MembersInjector(baseInjector, profileProvider, sessionProvider);
    }

    @Override
    public void injectMembers(NewProfileActivity instance) {
        // A null activity is rejected before the base injector or any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseInjector.injectMembers(instance);
        instance.presenter = profileProvider.get();
        // The AppPreferences provider fills the field named repository, so the field name does not
        // match the provider's type.
        instance.repository = sessionProvider.get();
    }
}
