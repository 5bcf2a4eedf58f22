/*
 * Builds a Dagger members injector that fills the fields of a BlavatarDecoreActivity from seven
 * sources: one injector for its BaseActivity part and six providers. Callers get an instance
 * through create, and the Dagger component then calls injectMembers once for each activity.
 * injectMembers runs the base injector first, so the inherited fields are set before any field of
 * this class. After that it reads one value from each provider into its matching field.
 */
package com.galteno.ui.blabdecore;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.ui.outfitcolor.BodyColorPalettePresenter;
import com.galteno.ui.userprofile.UserProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the providers, so one injector can serve any number of activity instances.
 */
public final class BlavatarDecoreActivityInjector implements MembersInjector<BlavatarDecoreActivity> {
  /**
   * Injects the BaseActivity part of the target before this class sets its own fields.
   */
  private final MembersInjector<BaseActivity> membersInjector;

  private final Provider<StickerPackagesPresenter> presenterProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<UserProfilePresenter> userProfileProvider;

  private final Provider<com.squareup.otto.Bus> busProvider;

  private final Provider<BodyColorPalettePresenter> colorPresenterProvider;

  private final Provider<DecoreColorPaletteAdapter> adapterProvider;


  public BlavatarDecoreActivityInjector(
      MembersInjector<BaseActivity> membersInjector,
      Provider<StickerPackagesPresenter> presenterProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<UserProfilePresenter> userProfileProvider,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<BodyColorPalettePresenter> colorPresenterProvider,
      Provider<DecoreColorPaletteAdapter> adapterProvider) {

      // These asserts run only when Java assertions are enabled. If they are off, a null argument
      // is stored here and only fails, with a NullPointerException, when injectMembers first uses
      // it.
      assert membersInjector != null;
      this.membersInjector = membersInjector;
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
      assert preferencesProvider != null;
      this.preferencesProvider = preferencesProvider;
      assert userProfileProvider != null;
      this.userProfileProvider = userProfileProvider;
      assert busProvider != null;
      this.busProvider = busProvider;
      assert colorPresenterProvider != null;
      this.colorPresenterProvider = colorPresenterProvider;
      assert adapterProvider != null;
      this.adapterProvider = adapterProvider;
  }

  /**
   * Static factory that passes its arguments straight to the constructor, in the same order.
   */
  public static MembersInjector<BlavatarDecoreActivity> create(
      MembersInjector<BaseActivity> membersInjector,
      Provider<StickerPackagesPresenter> presenterProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<UserProfilePresenter> userProfileProvider,
      Provider<com.squareup.otto.Bus> busProvider,
      Provider<BodyColorPalettePresenter> colorPresenterProvider,
      Provider<DecoreColorPaletteAdapter> adapterProvider) {  return new BlavatarDecoreActivityInjector(membersInjector, presenterProvider, preferencesProvider, userProfileProvider, busProvider, colorPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(BlavatarDecoreActivity instance) {
    // A null target fails at once with a clear message, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first so that fields inherited from BaseActivity are filled before this class's fields.
    membersInjector.injectMembers(instance);
    // Each field gets the result of a fresh get() on its provider. The field names differ from the
    // provider types, for example stickerRegistrar takes the StickerPackagesPresenter and
    // blavatarUploader takes the UserProfilePresenter.
    instance.stickerRegistrar = presenterProvider.get();
    instance.userSession = preferencesProvider.get();
    instance.blavatarUploader = userProfileProvider.get();
    instance.eventBus = busProvider.get();
    instance.outfitColorController = colorPresenterProvider.get();
    instance.colorPaletteAdapter = adapterProvider.get();
  }
}
