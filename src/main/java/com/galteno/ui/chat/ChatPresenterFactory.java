/*
 * Dagger factory that builds a new ChatPresenter on each get() through its package-private
 * constructor and then runs the members injector, so the fields are set before the instance is
 * returned.
 */
package com.galteno.ui.chat;

public final class ChatPresenterFactory implements dagger.internal.Factory<ChatPresenter> {
	private final dagger.MembersInjector<ChatPresenter> membersInjector;

	public ChatPresenterFactory(dagger.MembersInjector<ChatPresenter> membersInjector) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;

	}

	public static dagger.internal.Factory<ChatPresenter> create(dagger.MembersInjector<ChatPresenter> membersInjector) {
		return new ChatPresenterFactory(membersInjector);
	}

	@Override
	public ChatPresenter get() {
		return createInstance();
	}

	public ChatPresenter createInstance() {
		ChatPresenter chatPresenter = new ChatPresenter();
		membersInjector.injectMembers(chatPresenter);
		return chatPresenter;
	}
}
