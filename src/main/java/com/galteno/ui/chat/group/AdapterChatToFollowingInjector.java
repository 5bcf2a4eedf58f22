package com.galteno.ui.chat.group;

import android.support.v7.widget.RecyclerView;

import com.galteno.core.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects AdapterChatToFollowing. Supertype members come first, then appPreferences.
 */
public final class AdapterChatToFollowingInjector implements MembersInjector<AdapterChatToFollowing> {

    private final MembersInjector<RecyclerView.Adapter<AdapterChatToFollowing.ViewHolder>> supertypeInjector;
    /**
     * Supplies AppPreferences, which is assigned to the appPreferences field.
     */
    private final Provider<AppPreferences> contextProvider;

    public AdapterChatToFollowingInjector(MembersInjector<RecyclerView.Adapter<AdapterChatToFollowing.ViewHolder>> supertypeInjector,
                                          Provider<AppPreferences> contextProvider) {
        // Java assertions run only when enabled; otherwise null arguments pass silently.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override public void injectMembers(AdapterChatToFollowing instance) {
        injectFollowing(instance);
    }

    public static MembersInjector<AdapterChatToFollowing> create(
            MembersInjector<RecyclerView.Adapter<AdapterChatToFollowing.ViewHolder>> supertypeInjector,
            Provider<AppPreferences> contextProvider) {
        return new AdapterChatToFollowingInjector(supertypeInjector, contextProvider);
    }

    public void injectFollowing(AdapterChatToFollowing following) {
        // A null target is rejected before any injection happens.
        if (following == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype members go first, so the subclass field is assigned last.
        supertypeInjector.injectMembers(following);
        following.userSession = contextProvider.get();
    }
}
