/*
 * Dagger members injector that fills FacebookLoginPresenter's gson, blabService and two schedulers
 * from four providers. The two Scheduler providers share a type and are told apart only by
 * position. So observeSchedulerProvider must feed observeScheduler and subscribeSchedulerProvider
 * must feed subscribeScheduler; if swapped, the sign-up call and its callbacks would run on each
 * other's schedulers.
 */
package com.galteno.mvp;

import com.galteno.apicalls.BlabService;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class FacebookLoginPresenterInjector<T extends FacebookLoginView> implements MembersInjector<FacebookLoginPresenter<T>> {
  private final Provider<Gson> gsonProvider;
  private final Provider<BlabService> blabServiceProvider;
  private final Provider<Scheduler> observeSchedulerProvider;
  private final Provider<Scheduler> subscribeSchedulerProvider;

  public FacebookLoginPresenterInjector(Provider<Gson> gsonProvider, Provider<BlabService> blabServiceProvider, Provider<Scheduler> observeSchedulerProvider, Provider<Scheduler> subscribeSchedulerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails on first
    // injection.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert blabServiceProvider != null;
    this.blabServiceProvider = blabServiceProvider;
    assert observeSchedulerProvider != null;
    this.observeSchedulerProvider = observeSchedulerProvider;
    assert subscribeSchedulerProvider != null;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
  }

  public static <T extends FacebookLoginView> MembersInjector<FacebookLoginPresenter<T>> create(Provider<Gson> gsonProvider, Provider<BlabService> blabServiceProvider, Provider<Scheduler> observeSchedulerProvider, Provider<Scheduler> subscribeSchedulerProvider) {
    return new FacebookLoginPresenterInjector<T>(gsonProvider, blabServiceProvider, observeSchedulerProvider, subscribeSchedulerProvider);
  }

  @Override
  public void injectMembers(FacebookLoginPresenter<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injection must finish before registerUser or requestProfile, which read these fields.
    instance.gson = gsonProvider.get();
    instance.blabService = blabServiceProvider.get();
    instance.observeScheduler = observeSchedulerProvider.get();
    instance.subscribeScheduler = subscribeSchedulerProvider.get();
  }
}
