/*
 * Sets the injected fields of a BodyColorPalettePresenter. The ViewHolder injector runs first,
 * then userSession, both schedulers and blabService are taken from their providers. The
 * presenter's start method reads the two schedulers, so it can only run after this injector has
 * filled them.
 */
package com.galteno.ui.outfitcolor;

import com.galteno.apicalls.BlabService;
import com.galteno.core.AppPreferences;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;
import javax.inject.Provider;
import rx.Scheduler;

public final class BodyColorPalettePresenterMembersInjector
        implements MembersInjector<BodyColorPalettePresenter> {
  private final MembersInjector<ViewHolder<ColorPaletteView>> supertypeInjector;
  private final Provider<AppPreferences> userSessionProvider;
  private final Provider<Scheduler> observeSchedulerProvider;
  private final Provider<Scheduler> subscribeSchedulerProvider;
  private final Provider<BlabService> blabServiceProvider;

  public BodyColorPalettePresenterMembersInjector(
      MembersInjector<ViewHolder<ColorPaletteView>> supertypeInjector,
      Provider<AppPreferences> userSessionProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<BlabService> blabServiceProvider) {
    // These checks run only when the JVM has assertions enabled. Without them a null provider is
    // stored and fails with a NullPointerException only when inject calls get on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert blabServiceProvider != null;
    this.blabServiceProvider = blabServiceProvider;
  }

  public static MembersInjector<BodyColorPalettePresenter> create(
      MembersInjector<ViewHolder<ColorPaletteView>> supertypeInjector,
      Provider<AppPreferences> userSessionProvider,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<BlabService> blabServiceProvider) {
    return new BodyColorPalettePresenterMembersInjector(
        supertypeInjector, userSessionProvider, observeSchedulerProvider, subscribeSchedulerProvider, blabServiceProvider);
  }

  public void inject(BodyColorPalettePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector fills the ViewHolder part before the subclass fields. blabService is
    // package-private and is set directly because this injector shares the presenter's package.
    supertypeInjector.injectMembers(instance);
    instance.userSession = userSessionProvider.get();
    // The two Scheduler providers have the same type, so only their position in the constructor
    // tells them apart. Swapping them swaps the thread that does the work with the thread that
    // delivers results.
    instance.observeScheduler = observeSchedulerProvider.get();
    instance.subscribeScheduler = subscribeSchedulerProvider.get();
    instance.blabService = blabServiceProvider.get();
  }

  @Override
  public void injectMembers(BodyColorPalettePresenter instance) {
    inject(instance);
  }
}
