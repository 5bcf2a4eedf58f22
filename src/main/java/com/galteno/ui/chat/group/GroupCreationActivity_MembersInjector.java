/*
 * Fills a GroupCreationActivity's injected fields. injectMembers runs the BaseActivity injector
 * for the inherited members, then sets the presenter, both adapters, the user session and the
 * scroll listener from their providers. The constructor and create only store the six arguments,
 * and nothing is fetched until injectMembers is called.
 */
package com.galteno.ui.chat.group;

import com.galteno.core.BaseActivity;
import com.galteno.core.AppPreferences;
import com.galteno.customviews.pagination.EndlessScrollListener2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupCreationActivity_MembersInjector
    implements MembersInjector<GroupCreationActivity> {
  private final MembersInjector<BaseActivity> membersInjector;

  private final Provider<GroupCreationPresenter> presenterProvider;

  private final Provider<GroupCreationAdapter> creationAdapterProvider;

  private final Provider<GroupMembersAdapter> membersAdapterProvider;

  private final Provider<AppPreferences> userSessionProvider;

  /**
   * This provider fills the activity's scrollListener field, so that field's declared type must
   * accept an EndlessScrollListener2.
   */
  private final Provider<EndlessScrollListener2> scrollListenerProvider;

  public GroupCreationActivity_MembersInjector(
      MembersInjector<BaseActivity> membersInjector,
      Provider<GroupCreationPresenter> presenterProvider,
      Provider<GroupCreationAdapter> creationAdapterProvider,
      Provider<GroupMembersAdapter> membersAdapterProvider,
      Provider<AppPreferences> userSessionProvider,
      Provider<EndlessScrollListener2> scrollListenerProvider) {
    // Assertions are checked only when enabled, so a null argument may pass here and only surface
    // on the first injection.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert creationAdapterProvider != null;
    this.creationAdapterProvider = creationAdapterProvider;
    assert membersAdapterProvider != null;
    this.membersAdapterProvider = membersAdapterProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert scrollListenerProvider != null;
    this.scrollListenerProvider = scrollListenerProvider;
  }

  @Override
  public void injectMembers(GroupCreationActivity instance) {
    // A null instance throws before the base injector or any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, so the activity's own fields are set last.
    membersInjector.injectMembers(instance);
    // Each provider's get is called once per injection; whether it returns a fresh object or a
    // shared one depends on that provider's binding.
    instance.presenter = presenterProvider.get();
    instance.creationAdapter = creationAdapterProvider.get();
    instance.membersAdapter = membersAdapterProvider.get();
    instance.userSession = userSessionProvider.get();
    instance.scrollListener = scrollListenerProvider.get();
  }

  public static MembersInjector<GroupCreationActivity> create(
      MembersInjector<BaseActivity> membersInjector,
      Provider<GroupCreationPresenter> presenterProvider,
      Provider<GroupCreationAdapter> creationAdapterProvider,
      Provider<GroupMembersAdapter> membersAdapterProvider,
      Provider<AppPreferences> userSessionProvider,
      Provider<EndlessScrollListener2> scrollListenerProvider) {
    return new GroupCreationActivity_MembersInjector(
        membersInjector,
        presenterProvider,
        creationAdapterProvider,
        membersAdapterProvider,
        userSessionProvider,
        scrollListenerProvider);
  }
}
