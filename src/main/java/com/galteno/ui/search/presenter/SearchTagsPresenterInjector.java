/*
 * Fills a SearchTagsPresenter's fields for Dagger from a ViewHolder members injector and providers
 * for BlabService and two Schedulers. injectMembers injects the base first, then blabService,
 * mainScheduler and ioScheduler, one get() each. create forwards to the constructor.
 */
package com.galteno.ui.search.presenter;

import com.galteno.apicalls.BlabService;
import com.galteno.mvp.ViewHolder;

import dagger.MembersInjector;
import javax.inject.Provider;
import rx.Scheduler;

public final class SearchTagsPresenterInjector implements MembersInjector<SearchTagsPresenter> {
  private final MembersInjector<ViewHolder<SearchTagsView>> membersInjector;
  private final Provider<BlabService> blabServiceProvider;
  private final Provider<Scheduler> mainSchedulerProvider;
  private final Provider<Scheduler> ioSchedulerProvider;

  public SearchTagsPresenterInjector(
      MembersInjector<ViewHolder<SearchTagsView>> membersInjector,
      Provider<BlabService> blabServiceProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {  
    // Checked only with assertions enabled. Otherwise a null provider throws a
    // NullPointerException in injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert blabServiceProvider != null;
    this.blabServiceProvider = blabServiceProvider;  
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;  
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public void injectMembers(SearchTagsPresenter instance) {  
    // A null instance fails before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The ViewHolder base is injected before the presenter's own fields.
    membersInjector.injectMembers(instance);
    instance.blabService = blabServiceProvider.get();
    // Both scheduler providers have the same type, so a swapped argument at create still compiles
    // but exchanges the request and callback threads.
    instance.mainScheduler = mainSchedulerProvider.get();
    instance.ioScheduler = ioSchedulerProvider.get();
  }

  public static MembersInjector<SearchTagsPresenter> create(
      MembersInjector<ViewHolder<SearchTagsView>> membersInjector,
      Provider<BlabService> blabServiceProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {  
    return new SearchTagsPresenterInjector(membersInjector, blabServiceProvider, mainSchedulerProvider, ioSchedulerProvider);
  }
}
