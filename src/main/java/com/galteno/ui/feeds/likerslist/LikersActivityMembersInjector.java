/*
 * Fills the injected fields of a LikersActivity. The BaseActivity injector runs first for the
 * inherited fields; then the presenter, adapter and scroll listener are each taken from their own
 * provider and assigned. The static create method only wraps the constructor.
 */
package com.galteno.ui.feeds.likerslist;

import com.galteno.core.BaseActivity;
import com.galteno.customviews.pagination.EndlessScrollListener2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikersActivityMembersInjector implements MembersInjector<LikersActivity> {
  private final MembersInjector<BaseActivity> superInjector;

  private final Provider<LikersPresenter> presenterProvider;

  private final Provider<AdapterLikers> adapterProvider;

  private final Provider<EndlessScrollListener2> scrollListenerProvider;

  public LikersActivityMembersInjector(
      MembersInjector<BaseActivity> superInjector,
      Provider<LikersPresenter> presenterProvider,
      Provider<AdapterLikers> adapterProvider,
      Provider<EndlessScrollListener2> scrollListenerProvider) {
    // These asserts check for null providers only when assertions are enabled; otherwise a null is
    // stored and injectMembers fails when it calls get.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert scrollListenerProvider != null;
    this.scrollListenerProvider = scrollListenerProvider;
  }

  @Override
  public void injectMembers(LikersActivity instance) {
    // A null activity is refused before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    // Each get may return a fresh object or a shared one, depending on how the provider was bound.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.endlessScrollListener = scrollListenerProvider.get();
  }

  public static MembersInjector<LikersActivity> create(
      MembersInjector<BaseActivity> superInjector,
      Provider<LikersPresenter> presenterProvider,
      Provider<AdapterLikers> adapterProvider,
      Provider<EndlessScrollListener2> scrollListenerProvider) {
    return new LikersActivityMembersInjector(
        superInjector, presenterProvider, adapterProvider, scrollListenerProvider);
  }
}
