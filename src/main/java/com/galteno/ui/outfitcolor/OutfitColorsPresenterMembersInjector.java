/*
 * Sets the injected fields of an OutfitColorsPresenter after running the ViewHolder injector:
 * observeScheduler, subscribeScheduler, blabService and userSession, each from its own provider.
 * The presenter reads all four on its fetch paths, so loadBodyColors and loadOutfitParts depend on
 * this having run.
 */
package com.galteno.ui.outfitcolor;

import com.galteno.apicalls.BlabService;
import com.galteno.core.AppPreferences;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;
import javax.inject.Provider;
import rx.Scheduler;

public final class OutfitColorsPresenterMembersInjector
        implements MembersInjector<OutfitColorsPresenter> {
  private final MembersInjector<ViewHolder<OutfitsResponseView>> supertypeInjector;
  private final Provider<Scheduler> observeSchedulerProvider;
  private final Provider<Scheduler> subscribeSchedulerProvider;
  private final Provider<BlabService> blabServiceProvider;
  private final Provider<AppPreferences> userSessionProvider;

  public OutfitColorsPresenterMembersInjector(
      MembersInjector<ViewHolder<OutfitsResponseView>> supertypeInjector,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<BlabService> blabServiceProvider,
      Provider<AppPreferences> userSessionProvider) {
    // The parameter order here differs from BodyColorPalettePresenterMembersInjector: the
    // schedulers come before blabService and userSession. Callers of the constructor or of create
    // must pass them in this order.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    assert blabServiceProvider != null;
    this.blabServiceProvider = blabServiceProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  public static MembersInjector<OutfitColorsPresenter> create(
      MembersInjector<ViewHolder<OutfitsResponseView>> supertypeInjector,
      Provider<Scheduler> observeSchedulerProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<BlabService> blabServiceProvider,
      Provider<AppPreferences> userSessionProvider) {
    return new OutfitColorsPresenterMembersInjector(
        supertypeInjector, observeSchedulerProvider, subscribeSchedulerProvider, blabServiceProvider, userSessionProvider);
  }

  public void inject(OutfitColorsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector fills the ViewHolder part first. The two Scheduler providers share a
    // type, so swapping them would swap the work and delivery threads.
    supertypeInjector.injectMembers(instance);
    instance.observeScheduler = observeSchedulerProvider.get();
    instance.subscribeScheduler = subscribeSchedulerProvider.get();
    instance.blabService = blabServiceProvider.get();
    instance.userSession = userSessionProvider.get();
  }

  @Override
  public void injectMembers(OutfitColorsPresenter instance) {
    inject(instance);
  }
}
