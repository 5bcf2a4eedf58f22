/*
 * Injects the fields of a SplashLoginPresenter and delegates the inherited FacebookLoginPresenter
 * fields to a parent injector. SplashLoginPresenterFactory calls injectMembers right after
 * constructing each presenter, so the schedulers and service are set before the presenter is
 * handed out.
 */
package com.galteno.ui.startup;

import com.galteno.apicalls.BlabService;
import com.galteno.mvp.FacebookLoginPresenter;
import com.galteno.mvp.FacebookLoginView;

import dagger.MembersInjector;
import javax.inject.Provider;
import rx.Scheduler;

/**
 * Fills FacebookLoginPresenter's members first, then mainScheduler, ioScheduler and service.
 */
public final class SplashLoginPresenterMembersInjector implements MembersInjector<SplashLoginPresenter> {
  /**
   * Typed on FacebookLoginView to match the type argument of the parent class.
   */
  private final MembersInjector<FacebookLoginPresenter<FacebookLoginView>> superMembersInjector;
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<Scheduler> ioSchedulerProvider;
  private final Provider<BlabService> serviceProvider;

  public SplashLoginPresenterMembersInjector(
      MembersInjector<FacebookLoginPresenter<FacebookLoginView>> superMembersInjector,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<BlabService> serviceProvider) {    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    // Each assert runs only when assertions are enabled. Otherwise a null provider fails later,
    // inside injectMembers.
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<SplashLoginPresenter> create(
      MembersInjector<FacebookLoginPresenter<FacebookLoginView>> superMembersInjector,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider,
      Provider<BlabService> serviceProvider) {
    // Static shorthand for the constructor with the same four arguments.
    return new SplashLoginPresenterMembersInjector(superMembersInjector, mainSchedulerProvider, ioSchedulerProvider, serviceProvider);  }

  @Override
  public void injectMembers(SplashLoginPresenter instance) {
    // A null presenter throws before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superMembersInjector.injectMembers(instance);
    // Both schedulers come from Provider<Scheduler>, so which scheduler each field gets depends on
    // how the two providers were bound.
    instance.mainScheduler = mainSchedulerProvider.get();
    instance.ioScheduler = ioSchedulerProvider.get();
    instance.service = serviceProvider.get();
  }
}
