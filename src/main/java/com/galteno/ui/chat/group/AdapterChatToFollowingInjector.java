/*
 * Fills the injectable fields of an AdapterChatToFollowing after it has been constructed.
 * injectMembers forwards to injectFollowing, which runs the RecyclerView.Adapter supertype
 * injector and then assigns userSession from the AppPreferences provider. create is a static
 * shortcut for the constructor.
 */
package com.galteno.ui.chat.group;

import android.support.v7.widget.RecyclerView;

import com.galteno.core.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects AdapterChatToFollowing. Supertype members come first, then userSession.
 */
public final class AdapterChatToFollowingInjector implements MembersInjector<AdapterChatToFollowing> {

    private final MembersInjector<RecyclerView.Adapter<AdapterChatToFollowing.ViewHolder>> supertypeInjector;
    /**
     * Supplies AppPreferences, which is assigned to the userSession field.
     */
    private final Provider<AppPreferences> appPreferencesProvider;

    /**
     * Both collaborators must be non-null. The asserts check this only when the JVM runs with
     * assertions enabled.
     */
    public AdapterChatToFollowingInjector(MembersInjector<RecyclerView.Adapter<AdapterChatToFollowing.ViewHolder>> supertypeInjector,
                                          Provider<AppPreferences> appPreferencesProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert appPreferencesProvider != null;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override public void injectMembers(AdapterChatToFollowing instance) {
        injectFollowing(instance);
    }

    public static MembersInjector<AdapterChatToFollowing> create(
            MembersInjector<RecyclerView.Adapter<AdapterChatToFollowing.ViewHolder>> supertypeInjector,
            Provider<AppPreferences> appPreferencesProvider) {
        return new AdapterChatToFollowingInjector(supertypeInjector, appPreferencesProvider);
    }

    /**
     * A null target is rejected with NullPointerException before either injector is touched. The
     * provider is asked for a value on every call, so whether adapters share one AppPreferences
     * instance depends on how that provider is scoped.
     */
    public void injectFollowing(AdapterChatToFollowing following) {
        if (following == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(following);
        following.userSession = appPreferencesProvider.get();
    }
}
