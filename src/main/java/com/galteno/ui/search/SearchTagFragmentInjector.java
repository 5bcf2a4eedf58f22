/*
 * Sets the dependency fields of a SearchTagFragment for Dagger. The constructor stores a members
 * injector for BaseFragment and three providers. injectMembers runs the BaseFragment injector
 * first, then sets adapter, presenter and scrollListener from one get() call on each provider.
 * create is a static shortcut to the constructor.
 */
package com.galteno.ui.search;

import com.galteno.core.BaseFragment;
import com.galteno.customviews.pagination.EndlessScrollListener2;
import com.galteno.ui.search.adapter.AdapterSearchTags;
import com.galteno.ui.search.presenter.SearchTagsPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchTagFragmentInjector implements MembersInjector<SearchTagFragment> {
  private final MembersInjector<BaseFragment> membersInjector;
  private final Provider<AdapterSearchTags> adapterProvider;
  private final Provider<SearchTagsPresenter> tagsPresenterProvider;
  private final Provider<EndlessScrollListener2> customViewProvider;

  public SearchTagFragmentInjector(
      MembersInjector<BaseFragment> membersInjector,
      Provider<AdapterSearchTags> adapterProvider,
      Provider<SearchTagsPresenter> tagsPresenterProvider,
      Provider<EndlessScrollListener2> customViewProvider) {  
    // These null checks run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored, and injectMembers later fails with a NullPointerException when it calls that
    // provider.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;  
    assert tagsPresenterProvider != null;
    this.tagsPresenterProvider = tagsPresenterProvider;  
    assert customViewProvider != null;
    this.customViewProvider = customViewProvider;
  }

  @Override
  public void injectMembers(SearchTagFragment instance) {  
    // A null target is rejected before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited BaseFragment fields are filled before the fragment's own fields.
    membersInjector.injectMembers(instance);
    instance.adapter = adapterProvider.get();
    instance.presenter = tagsPresenterProvider.get();
    instance.scrollListener = customViewProvider.get();
  }

  public static MembersInjector<SearchTagFragment> create(
      MembersInjector<BaseFragment> membersInjector,
      Provider<AdapterSearchTags> adapterProvider,
      Provider<SearchTagsPresenter> tagsPresenterProvider,
      Provider<EndlessScrollListener2> customViewProvider) {  
    return new SearchTagFragmentInjector(membersInjector, adapterProvider, tagsPresenterProvider, customViewProvider);
  }
}
