package com.galteno.ui.chat.group;

import javax.inject.Provider;

/**
 * Holds the provider for group chat adapters.
 */
public final class GroupChatAdapterHolder {
    /**
     * Not set in this class; stays null until a caller assigns it.
     */
    public Provider<GroupChatAdapter> groupChatAdapterProvider;

}
