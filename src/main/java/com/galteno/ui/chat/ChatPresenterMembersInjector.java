/*
 * Fills a ChatPresenter's fields from providers: the ViewHolder supertype injector runs first,
 * then each field is assigned from its provider's get(). Whether instances are shared across
 * presenters depends on how each provider is scoped, since get() is called on every injection.
 */
package com.galteno.ui.chat;

import com.galteno.apicalls.BlabService;
import com.galteno.mvp.ViewHolder;

import rx.Scheduler;

public final class ChatPresenterMembersInjector implements dagger.MembersInjector<ChatPresenter> {
	/**
	 * Injects ViewHolder's own members before the presenter's fields are set.
	 */
	private final dagger.MembersInjector<ViewHolder<ChatView>> supertypeInjector;
	private final javax.inject.Provider<Scheduler> mainSchedulerProvider;
	private final javax.inject.Provider<Scheduler> ioSchedulerProvider;
	private final javax.inject.Provider<BlabService> blabServiceProvider;
	/**
	 * A separate provider for the second BlabService field, so blabService and mediaService can be
	 * bound differently.
	 */
	private final javax.inject.Provider<BlabService> mediaServiceProvider;
	private final javax.inject.Provider<com.github.hiteshsondhi88.libffmpeg.FFmpeg> ffmpegProvider;
	private final javax.inject.Provider<com.galteno.core.AppPreferences> userSessionProvider;

	public ChatPresenterMembersInjector(
			dagger.MembersInjector<ViewHolder<ChatView>> supertypeInjector,
			javax.inject.Provider<Scheduler> mainSchedulerProvider,
			javax.inject.Provider<Scheduler> ioSchedulerProvider,
			javax.inject.Provider<BlabService> blabServiceProvider,
			javax.inject.Provider<BlabService> mediaServiceProvider,
			javax.inject.Provider<com.github.hiteshsondhi88.libffmpeg.FFmpeg> ffmpegProvider,
			javax.inject.Provider<com.galteno.core.AppPreferences> userSessionProvider) {
		// These asserts only run when assertions are enabled; otherwise a null provider is
		// accepted here and fails later at injection with NullPointerException.
		assert supertypeInjector != null;
		this.supertypeInjector = supertypeInjector;
		assert mainSchedulerProvider != null;
		this.mainSchedulerProvider = mainSchedulerProvider;
		assert ioSchedulerProvider != null;
		this.ioSchedulerProvider = ioSchedulerProvider;
		assert blabServiceProvider != null;
		this.blabServiceProvider = blabServiceProvider;
		assert mediaServiceProvider != null;
		this.mediaServiceProvider = mediaServiceProvider;
		assert ffmpegProvider != null;
		this.ffmpegProvider = ffmpegProvider;
		assert userSessionProvider != null;
		this.userSessionProvider = userSessionProvider;
	}

	public static dagger.MembersInjector<ChatPresenter> create(
			dagger.MembersInjector<ViewHolder<ChatView>> supertypeInjector,
			javax.inject.Provider<Scheduler> mainSchedulerProvider,
			javax.inject.Provider<Scheduler> ioSchedulerProvider,
			javax.inject.Provider<BlabService> blabServiceProvider,
			javax.inject.Provider<BlabService> mediaServiceProvider,
			javax.inject.Provider<com.github.hiteshsondhi88.libffmpeg.FFmpeg> ffmpegProvider,
			javax.inject.Provider<com.galteno.core.AppPreferences> userSessionProvider) {
		return new ChatPresenterMembersInjector(supertypeInjector, mainSchedulerProvider, ioSchedulerProvider, blabServiceProvider, mediaServiceProvider, ffmpegProvider, userSessionProvider);
	}

	@Override
	public void injectMembers(ChatPresenter instance) {
		injectChatPresenter(instance);
	}

	public void injectChatPresenter(ChatPresenter instance) {
		// A null instance is rejected before any provider is touched.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		supertypeInjector.injectMembers(instance);
		// Values are written straight into the presenter's fields, which is why those fields are
		// public or package-private in this same package.
		instance.mainScheduler = mainSchedulerProvider.get();
		instance.ioScheduler = ioSchedulerProvider.get();
		instance.blabService = blabServiceProvider.get();
		instance.mediaService = mediaServiceProvider.get();
		instance.ffmpeg = ffmpegProvider.get();
		instance.userSession = userSessionProvider.get();
	}
}
