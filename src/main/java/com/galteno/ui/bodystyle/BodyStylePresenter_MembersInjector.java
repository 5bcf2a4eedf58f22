/*
 * Fills a BodyStylePresenter's fields from providers: injectMembers first runs the injector for
 * the ViewHolder supertype, then asks each of the three providers once for the service, main
 * scheduler and io scheduler. Whether presenters share these objects depends on what the providers
 * return.
 */
package com.galteno.ui.bodystyle;

import com.galteno.apicalls.BlabService;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Sets the presenter's injected fields by direct assignment, so service, mainScheduler and
 * ioScheduler must not become private.
 */
public final class BodyStylePresenter_MembersInjector
    implements MembersInjector<BodyStylePresenter> {
  private final MembersInjector<ViewHolder<BodyStyleView>> supertypeInjector;
  private final Provider<BlabService> serviceProvider;
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<Scheduler> ioSchedulerProvider;

  public BodyStylePresenter_MembersInjector(
      MembersInjector<ViewHolder<BodyStyleView>> supertypeInjector,
      Provider<BlabService> serviceProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public void injectMembers(BodyStylePresenter instance) {
    // A null instance is rejected here with an explicit message, before the supertype injector is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The ViewHolder part is injected before the presenter's own three fields.
    supertypeInjector.injectMembers(instance);
    instance.service = serviceProvider.get();
    instance.mainScheduler = mainSchedulerProvider.get();
    instance.ioScheduler = ioSchedulerProvider.get();
  }

  /**
   * Static entry point equivalent to the constructor, returning the injector typed as
   * MembersInjector.
   */
  public static MembersInjector<BodyStylePresenter> create(
      MembersInjector<ViewHolder<BodyStyleView>> supertypeInjector,
      Provider<BlabService> serviceProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new BodyStylePresenter_MembersInjector(
        supertypeInjector, serviceProvider, mainSchedulerProvider, ioSchedulerProvider);
  }
}
