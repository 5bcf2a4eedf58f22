/*
 * Injects a RecordingScreenActivity with seven collaborators: an FFmpeg instance, the sound
 * database helper, a PopupHelper, two presenter types, the event bus and AppPreferences.
 * injectMembers runs the BaseActivity injector, then assigns one result from each provider to its
 * field. create and the constructor take the eight arguments in the same order, and injectMembers
 * expects an already constructed, non-null activity.
 */
package com.galteno.ui.userprofile;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.utils.PopupHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecordingScreenActivityMembersInjector implements MembersInjector<RecordingScreenActivity>{
  private final MembersInjector<BaseActivity> membersInjector;

  /**
   * Supplies FFmpeg, and its result is stored in ffmpeg.
   */
  private final Provider<com.github.hiteshsondhi88.libffmpeg.FFmpeg> ffmpegProvider;

  /**
   * Supplies SoundsDatabaseHelper, and its result is stored in soundDao.
   */
  private final Provider<SoundsDatabaseHelper> databaseProvider;

  /**
   * Supplies PopupHelper, and its result is stored in quickBlabPopupFactory.
   */
  private final Provider<PopupHelper> utilsProvider;

  /**
   * Supplies UserProfilePresenter2, and its result is stored in presenter.
   */
  private final Provider<UserProfilePresenter2> sessionProvider;

  private final Provider<com.squareup.otto.Bus> busProvider;

  private final Provider<AppPreferences> coreProvider;

  /**
   * Supplies UserProfilePresenter, and its result is stored in editProfilePresenter, so the
   * activity holds both presenter types at once.
   */
  private final Provider<UserProfilePresenter> routerProvider;

  public RecordingScreenActivityMembersInjector(
      MembersInjector<BaseActivity> membersInjector,
      Provider<com.github.hiteshsondhi88.libffmpeg.FFmpeg> ffmpegProvider,
      Provider<SoundsDatabaseHelper> databaseProvider,
      Provider<PopupHelper> utilsProvider,
      Provider<UserProfilePresenter2> sessionProvider,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<AppPreferences> coreProvider,
      Provider<UserProfilePresenter> routerProvider) {  
    // Null arguments are caught here only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert ffmpegProvider != null;
    this.ffmpegProvider = ffmpegProvider;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert coreProvider != null;
    this.coreProvider = coreProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<RecordingScreenActivity> create(
      MembersInjector<BaseActivity> membersInjector,
      Provider<com.github.hiteshsondhi88.libffmpeg.FFmpeg> ffmpegProvider,
      Provider<SoundsDatabaseHelper> databaseProvider,
      Provider<PopupHelper> utilsProvider,
      Provider<UserProfilePresenter2> sessionProvider,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<AppPreferences> coreProvider,
      Provider<UserProfilePresenter> routerProvider) {  
      return new RecordingScreenActivityMembersInjector(membersInjector, ffmpegProvider, databaseProvider, utilsProvider, sessionProvider, busProvider, coreProvider, routerProvider);
  }

  @Override
  public void injectMembers(RecordingScreenActivity instance) {  
    // A null activity throws before the base injector or any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseActivity injection happens before the seven assignments below.
    membersInjector.injectMembers(instance);
    instance.ffmpeg = ffmpegProvider.get();
    instance.soundDao = databaseProvider.get();
    instance.quickBlabPopupFactory = utilsProvider.get();
    instance.presenter = sessionProvider.get();
    instance.eventBus = busProvider.get();
    instance.userSession = coreProvider.get();
    instance.editProfilePresenter = routerProvider.get();
  }
}
