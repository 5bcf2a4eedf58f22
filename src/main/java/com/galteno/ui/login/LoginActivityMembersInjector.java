/*
 * Fills the injected fields of a LoginActivity. The base activity's members are filled first, then
 * presenter, userStore and vibrator, each taken from its provider on every injection.
 */
package com.galteno.ui.login;

import android.os.Vibrator;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
    private final MembersInjector<BaseActivity> superMembersInjector;
    private final Provider<LoginPresenter> presenterProvider;
    private final Provider<AppPreferences> userStoreProvider;
    private final Provider<Vibrator> vibratorProvider;

    public LoginActivityMembersInjector(MembersInjector<BaseActivity> baseActivityMembersInjector, Provider<LoginPresenter> loginPresenterProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Vibrator> vibratorProvider) {
        // These asserts run only when assertions are enabled; without them a null provider is
        // stored and fails later, at get().
        assert baseActivityMembersInjector != null;
        this.superMembersInjector = baseActivityMembersInjector;
        assert loginPresenterProvider != null;
        this.presenterProvider = loginPresenterProvider;
        assert appPreferencesProvider != null;
        this.userStoreProvider = appPreferencesProvider;
        assert vibratorProvider != null;
        this.vibratorProvider = vibratorProvider;
    }

    public static MembersInjector<LoginActivity> create(MembersInjector<BaseActivity> baseActivityMembersInjector, Provider<LoginPresenter> loginPresenterProvider, Provider<AppPreferences> appPreferencesProvider, Provider<Vibrator> vibratorProvider) {
        return (new LoginActivityMembersInjector(baseActivityMembersInjector, loginPresenterProvider, appPreferencesProvider,vibratorProvider));
    }

    public void injectLoginActivity(LoginActivity instance) {
        if (instance == null) {
            // A null activity is rejected before any provider is used.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base members come first, so fields declared in BaseActivity are set before the
            // LoginActivity ones.
            this.superMembersInjector.injectMembers(instance);

            instance.presenter = this.presenterProvider.get();
            instance.userStore = this.userStoreProvider.get();
            instance.vibrator = this.vibratorProvider.get();
        }
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        injectLoginActivity(instance);
    }
}
