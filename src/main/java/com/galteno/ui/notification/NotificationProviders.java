package com.galteno.ui.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds the provider and the members injector of the upload presenter.
 */
public final class NotificationProviders {
  /**
   * Both fields are public and mutable with no default value, so they stay null until assigned.
   */
  public Provider<NotificationUploadPresenter> uploadPresenterProvider;

  public MembersInjector<NotificationUploadPresenter> uploadPresenterInjector;
}
