/*
 * Fills a SearchPeoplePresenter's dependency fields for Dagger. It holds a members injector for
 * the ViewHolder base plus providers for BlabService, AppPreferences and two Schedulers.
 * injectMembers runs the base injector first, then assigns blabService, sessionManager,
 * mainScheduler and ioScheduler, each from one get() call. create forwards its arguments unchanged
 * to the constructor.
 */
package com.galteno.ui.search.presenter;

import com.galteno.apicalls.BlabService;
import com.galteno.core.AppPreferences;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;
import javax.inject.Provider;
import rx.Scheduler;

public final class SearchPeoplePresenterInjector implements MembersInjector<SearchPeoplePresenter> {
  private final MembersInjector<ViewHolder<SearchPeopleView>> membersInjector;
  private final Provider<BlabService> blabServiceProvider;
  private final Provider<AppPreferences> sessionManagerProvider;
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<Scheduler> ioSchedulerProvider;

  public SearchPeoplePresenterInjector(
      MembersInjector<ViewHolder<SearchPeopleView>> membersInjector,
      Provider<BlabService> blabServiceProvider,
      Provider<AppPreferences> sessionManagerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {  
    // These checks run only under enabled assertions. A null provider otherwise surfaces as a
    // NullPointerException during injection.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert blabServiceProvider != null;
    this.blabServiceProvider = blabServiceProvider;  
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;  
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;  
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public void injectMembers(SearchPeoplePresenter instance) {  
    // A null instance throws before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base ViewHolder fields come first, then this presenter's own fields.
    membersInjector.injectMembers(instance);
    instance.blabService = blabServiceProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
    // mainScheduler and ioScheduler share the type Scheduler, so only argument position keeps them
    // apart. Swapping them at create still compiles but exchanges the threads used for the request
    // and for the callbacks.
    instance.mainScheduler = mainSchedulerProvider.get();
    instance.ioScheduler = ioSchedulerProvider.get();
  }

  public static MembersInjector<SearchPeoplePresenter> create(
      MembersInjector<ViewHolder<SearchPeopleView>> membersInjector,
      Provider<BlabService> blabServiceProvider,
      Provider<AppPreferences> sessionManagerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {  
    return new SearchPeoplePresenterInjector(membersInjector, blabServiceProvider, sessionManagerProvider, mainSchedulerProvider, ioSchedulerProvider);
  }
}
