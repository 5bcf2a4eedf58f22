/*
 * Injects a NotificationVideoPlayer by running the BaseActivity injector and then setting seven
 * fields: the event bus, an upload presenter, the sound database, a popup helper, FFmpeg, a user
 * profile presenter and preferences. Each field is filled by one get() on its provider per
 * injection. The field names differ from the provider names, so the mapping must be read from
 * injectMembers. Providers are kept at construction and resolved only when injectMembers runs.
 */
package com.galteno.ui.notification;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.ui.userprofile.UserProfilePresenter2;
import com.galteno.utils.PopupHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationVideoPlayerMembersInjector implements MembersInjector<NotificationVideoPlayer> {
  private final MembersInjector<BaseActivity> membersInjector;
  private final Provider<com.squareup.otto.Bus> busProvider;
  /**
   * This yields the upload presenter. When it is backed by NotificationUploadPresenterFactory,
   * each injection receives a new presenter.
   */
  private final Provider<NotificationUploadPresenter> presenterProvider;
  private final Provider<SoundsDatabaseHelper> databaseProvider;
  private final Provider<PopupHelper> popupHelperProvider;
  private final Provider<com.github.hiteshsondhi88.libffmpeg.FFmpeg> ffmpegProvider;
  private final Provider<UserProfilePresenter2> userProfilePresenterProvider;
  private final Provider<AppPreferences> sessionManagerProvider;

  public NotificationVideoPlayerMembersInjector(
      MembersInjector<BaseActivity> membersInjector,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<NotificationUploadPresenter> presenterProvider,
      Provider<SoundsDatabaseHelper> databaseProvider,
      Provider<PopupHelper> popupHelperProvider,
      Provider<com.github.hiteshsondhi88.libffmpeg.FFmpeg> ffmpegProvider,
      Provider<UserProfilePresenter2> userProfilePresenterProvider,
      Provider<AppPreferences> sessionManagerProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails at its
    // get() call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert popupHelperProvider != null;
    this.popupHelperProvider = popupHelperProvider;
    assert ffmpegProvider != null;
    this.ffmpegProvider = ffmpegProvider;
    assert userProfilePresenterProvider != null;
    this.userProfilePresenterProvider = userProfilePresenterProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public void injectMembers(NotificationVideoPlayer instance) {
    // The null check comes first, so no dependency, including FFmpeg, is created for a missing
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity's fields are set before the player's own.
    membersInjector.injectMembers(instance);
    // The provider names differ from the field names. busProvider fills eventBus, databaseProvider
    // fills soundDatabase and sessionManagerProvider fills prefs.
    instance.eventBus = busProvider.get();
    instance.uploadPresenter = presenterProvider.get();
    instance.soundDatabase = databaseProvider.get();
    instance.popupHelper = popupHelperProvider.get();
    instance.ffmpeg = ffmpegProvider.get();
    instance.profilePresenter = userProfilePresenterProvider.get();
    instance.prefs = sessionManagerProvider.get();
  }

  public static MembersInjector<NotificationVideoPlayer> create(
      MembersInjector<BaseActivity> membersInjector,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<NotificationUploadPresenter> presenterProvider,
      Provider<SoundsDatabaseHelper> databaseProvider,
      Provider<PopupHelper> popupHelperProvider,
      Provider<com.github.hiteshsondhi88.libffmpeg.FFmpeg> ffmpegProvider,
      Provider<UserProfilePresenter2> userProfilePresenterProvider,
      Provider<AppPreferences> sessionManagerProvider) {
    // Arguments are forwarded in constructor order. Renaming or reordering parameters must keep
    // this call and the constructor in step.
    return new NotificationVideoPlayerMembersInjector(membersInjector, busProvider, presenterProvider, databaseProvider, popupHelperProvider, ffmpegProvider, userProfilePresenterProvider, sessionManagerProvider);
  }
}
