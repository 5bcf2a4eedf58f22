package com.galteno.ui.chat;

import javax.inject.Provider;

/**
 * Holds providers for the chat adapters.
 */
public final class ChatAdaptersHolder {

    /**
     * Both fields are assigned from outside and stay null until set.
     */
    public Provider<ChatThreadsAdapter> chatThreadsAdapterProvider;

    public Provider<ChatAdapter> chatAdapterProvider;
}
