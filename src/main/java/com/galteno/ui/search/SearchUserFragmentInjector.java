/*
 * Sets the dependency fields of a SearchUserFragment for Dagger. It holds a BaseFragment members
 * injector and providers for the people presenter, the user adapter and the scroll listener.
 * injectMembers fills the inherited BaseFragment fields first, then assigns presenter, adapter and
 * scrollListener in that order from one get() call each. The static create method only forwards
 * its arguments to the constructor.
 */
package com.galteno.ui.search;

import com.galteno.core.BaseFragment;
import com.galteno.customviews.pagination.EndlessScrollListener2;
import com.galteno.ui.search.adapter.AdapterSearchUser;
import com.galteno.ui.search.presenter.SearchPeoplePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SearchUserFragmentInjector implements MembersInjector<SearchUserFragment> {
  private final MembersInjector<BaseFragment> membersInjector;
  private final Provider<SearchPeoplePresenter> peoplePresenterProvider;
  private final Provider<AdapterSearchUser> adapterProvider;
  private final Provider<EndlessScrollListener2> customViewProvider;

  public SearchUserFragmentInjector(
      MembersInjector<BaseFragment> membersInjector,
      Provider<SearchPeoplePresenter> peoplePresenterProvider,
      Provider<AdapterSearchUser> adapterProvider,
      Provider<EndlessScrollListener2> customViewProvider) {  
    // Each assert runs only when assertions are enabled. A null argument let through here surfaces
    // as a NullPointerException on the first injectMembers call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert peoplePresenterProvider != null;
    this.peoplePresenterProvider = peoplePresenterProvider;  
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;  
    assert customViewProvider != null;
    this.customViewProvider = customViewProvider;
  }

  @Override
  public void injectMembers(SearchUserFragment instance) {  
    // Rejecting null up front means no provider is queried for a target that cannot receive
    // values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment's injector runs before the fragment's own fields are assigned.
    membersInjector.injectMembers(instance);
    instance.presenter = peoplePresenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.scrollListener = customViewProvider.get();
  }

  public static MembersInjector<SearchUserFragment> create(
      MembersInjector<BaseFragment> membersInjector,
      Provider<SearchPeoplePresenter> peoplePresenterProvider,
      Provider<AdapterSearchUser> adapterProvider,
      Provider<EndlessScrollListener2> customViewProvider) {  
    return new SearchUserFragmentInjector(membersInjector, peoplePresenterProvider, adapterProvider, customViewProvider);
  }
}
