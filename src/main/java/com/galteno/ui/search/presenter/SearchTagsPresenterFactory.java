/*
 * Supplies SearchTagsPresenter instances to Dagger. Each get() creates a new presenter and injects
 * its fields through the stored members injector before returning it.
 */
package com.galteno.ui.search.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class SearchTagsPresenterFactory implements Factory<SearchTagsPresenter> {
  private final MembersInjector<SearchTagsPresenter> membersInjector;

  public SearchTagsPresenterFactory(MembersInjector<SearchTagsPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public SearchTagsPresenter get() {  
    // blabService and the schedulers stay null until injectMembers runs on the next line.
    SearchTagsPresenter presenter = new SearchTagsPresenter();
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<SearchTagsPresenter> create(MembersInjector<SearchTagsPresenter> membersInjector) {  
    return new SearchTagsPresenterFactory(membersInjector);
  }
}
