/*
 * Supplies SearchBroadcastsPresenter instances to Dagger. Each get() builds a new presenter with
 * the no-argument constructor, then has the stored members injector fill its fields before
 * returning it.
 */
package com.galteno.ui.search.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SearchBroadcastsPresenterFactory implements Factory<SearchBroadcastsPresenter> {
  private final MembersInjector<SearchBroadcastsPresenter> membersInjector;

  public SearchBroadcastsPresenterFactory(MembersInjector<SearchBroadcastsPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SearchBroadcastsPresenter get() {  
    // Until injectMembers runs, blabService and both schedulers are null, so the presenter must
    // not be returned before this step.
    SearchBroadcastsPresenter presenter = new SearchBroadcastsPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<SearchBroadcastsPresenter> create(MembersInjector<SearchBroadcastsPresenter> membersInjector) {  
    return new SearchBroadcastsPresenterFactory(membersInjector);
  }
}
