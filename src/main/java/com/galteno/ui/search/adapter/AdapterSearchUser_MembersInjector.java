/*
 * Fills the injected fields of an AdapterSearchUser. The supertype injector handles the
 * RecyclerView.Adapter part first. Then followManager receives a FeedPresenter and sessionManager
 * an AppPreferences, each fetched from its Provider on every injection. The constructor's asserts
 * reject null dependencies only when Java assertions are enabled, and create is a static shortcut
 * to the constructor.
 */
package com.galteno.ui.search.adapter;

import android.support.v7.widget.RecyclerView;

import com.galteno.core.AppPreferences;
import com.galteno.ui.feeds.feedslist.FeedPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AdapterSearchUser_MembersInjector
    implements MembersInjector<AdapterSearchUser> {
  private final MembersInjector<RecyclerView.Adapter<AdapterSearchUser.ViewHolder>>
      supertypeInjector;
  private final Provider<FeedPresenter> feedsListPresenterProvider;
  private final Provider<AppPreferences> sessionProvider;

  public AdapterSearchUser_MembersInjector(
      MembersInjector<RecyclerView.Adapter<AdapterSearchUser.ViewHolder>> supertypeInjector,
      Provider<FeedPresenter> feedsListPresenterProvider,
      Provider<AppPreferences> sessionProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert feedsListPresenterProvider != null;
    this.feedsListPresenterProvider = feedsListPresenterProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void injectMembers(AdapterSearchUser instance) {
    // A null target fails fast, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The binding's scope decides whether each Provider.get hands back a new object or a shared
    // one; this class does not.
    instance.followManager = feedsListPresenterProvider.get();
    instance.sessionManager = sessionProvider.get();
  }

  public static MembersInjector<AdapterSearchUser> create(
      MembersInjector<RecyclerView.Adapter<AdapterSearchUser.ViewHolder>> supertypeInjector,
      Provider<FeedPresenter> feedsListPresenterProvider,
      Provider<AppPreferences> sessionProvider) {
    return new AdapterSearchUser_MembersInjector(
        supertypeInjector, feedsListPresenterProvider, sessionProvider);
  }
}
