/*
 * Sets the package-visible and public fields of a SearchBroadcastsPresenter for Dagger. The
 * constructor keeps a members injector for the ViewHolder base and four providers: BlabService,
 * AppPreferences, and two Scheduler providers. injectMembers runs the base injector first, then
 * assigns blabService, sessionManager, mainScheduler and ioScheduler from one get() call each.
 * create only forwards to the constructor.
 */
package com.galteno.ui.search.presenter;

import com.galteno.apicalls.BlabService;
import com.galteno.core.AppPreferences;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;
import javax.inject.Provider;
import rx.Scheduler;

public final class SearchBroadcastsPresenterInjector implements MembersInjector<SearchBroadcastsPresenter> {
  private final MembersInjector<ViewHolder<SearchBroadcastsView>> membersInjector;
  private final Provider<BlabService> blabServiceProvider;
  private final Provider<AppPreferences> sessionManagerProvider;
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<Scheduler> ioSchedulerProvider;

  public SearchBroadcastsPresenterInjector(
      MembersInjector<ViewHolder<SearchBroadcastsView>> membersInjector,
      Provider<BlabService> blabServiceProvider,
      Provider<AppPreferences> sessionManagerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {  
    // The assertions are active only with assertions enabled. Otherwise a null provider fails
    // later with a NullPointerException inside injectMembers.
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
  public void injectMembers(SearchBroadcastsPresenter instance) {  
    // A null instance throws before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The ViewHolder base fields are injected before the presenter's own fields.
    membersInjector.injectMembers(instance);
    instance.blabService = blabServiceProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
    // Both scheduler fields have the type Scheduler, so they are told apart only by argument
    // position. Swapping the two providers at create compiles and would run the request and the
    // callbacks on each other's scheduler.
    instance.mainScheduler = mainSchedulerProvider.get();
    instance.ioScheduler = ioSchedulerProvider.get();
  }

  public static MembersInjector<SearchBroadcastsPresenter> create(
      MembersInjector<ViewHolder<SearchBroadcastsView>> membersInjector,
      Provider<BlabService> blabServiceProvider,
      Provider<AppPreferences> sessionManagerProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {  
    return new SearchBroadcastsPresenterInjector(membersInjector, blabServiceProvider, sessionManagerProvider, mainSchedulerProvider, ioSchedulerProvider);
  }
}
