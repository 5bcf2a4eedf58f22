/*
 * Dagger members injector for PreBlavtarPresenter. The constructor and create store the supertype
 * injector and four providers. injectPresenter runs the ViewHolder injector first and then assigns
 * the presenter's fields. The AppPreferences provider feeds both userManager and userSession with
 * separate get() calls, so whether the two share one object depends on that binding's scope.
 */
package com.galteno.ui.preblavtar;

import com.galteno.apicalls.BlabService;
import com.galteno.mvp.ViewHolder;
import com.galteno.core.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;
import rx.Scheduler;

public final class PreBlavtarPresenter_MembersInjector implements MembersInjector<PreBlavtarPresenter> {
  private final MembersInjector<ViewHolder<PreBlavtarView>> supertypeMembersInjector;

  private final Provider<AppPreferences> userManagerProvider;

  private final Provider<BlabService> serviceProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public PreBlavtarPresenter_MembersInjector(
      MembersInjector<ViewHolder<PreBlavtarView>> supertypeMembersInjector,
      Provider<AppPreferences> userManagerProvider,
      Provider<BlabService> serviceProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    // These checks run only with assertions enabled; otherwise a null provider surfaces at the
    // first injection.
    assert supertypeMembersInjector != null;
    this.supertypeMembersInjector = supertypeMembersInjector;
    assert userManagerProvider != null;
    this.userManagerProvider = userManagerProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public void injectMembers(PreBlavtarPresenter instance) {
    injectPresenter(instance);
  }

  public static MembersInjector<PreBlavtarPresenter> create(
      MembersInjector<ViewHolder<PreBlavtarView>> supertypeMembersInjector,
      Provider<AppPreferences> userManagerProvider,
      Provider<BlabService> serviceProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new PreBlavtarPresenter_MembersInjector(supertypeMembersInjector, userManagerProvider, serviceProvider, mainSchedulerProvider, ioSchedulerProvider);
  }

  public  void injectPresenter(PreBlavtarPresenter instance) {
    // Null is rejected before any injector runs, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so ViewHolder's members are set before the presenter's
    // own fields.
    supertypeMembersInjector.injectMembers(instance);
    instance.userManager = userManagerProvider.get();
    instance.blabService = serviceProvider.get();
    instance.mainScheduler = mainSchedulerProvider.get();
    instance.ioScheduler = ioSchedulerProvider.get();
    // userSession is filled last, from the provider already used for userManager.
    instance.userSession = userManagerProvider.get();
  }
}
