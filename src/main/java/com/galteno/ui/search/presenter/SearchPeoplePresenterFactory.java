/*
 * Supplies SearchPeoplePresenter instances to Dagger. Each get() constructs a new presenter and
 * fills its fields through the stored members injector before returning it.
 */
package com.galteno.ui.search.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SearchPeoplePresenterFactory implements Factory<SearchPeoplePresenter> {
  private final MembersInjector<SearchPeoplePresenter> membersInjector;

  public SearchPeoplePresenterFactory(MembersInjector<SearchPeoplePresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SearchPeoplePresenter get() {  
    // The new presenter has null blabService and schedulers until the next line injects them.
    SearchPeoplePresenter presenter = new SearchPeoplePresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<SearchPeoplePresenter> create(MembersInjector<SearchPeoplePresenter> membersInjector) {  
    return new SearchPeoplePresenterFactory(membersInjector);
  }
}
