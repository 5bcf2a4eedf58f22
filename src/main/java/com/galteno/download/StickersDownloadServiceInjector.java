/*
 * Dagger members injector for StickersDownloadService: injectMembers hands the service to the
 * IntentService injector for inherited members, then sets dataManager from the provider.
 */
package com.galteno.download;

import android.app.IntentService;

import com.galteno.core.AppPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickersDownloadServiceInjector implements MembersInjector<StickersDownloadService> {
  private final MembersInjector<IntentService> membersInjector;
  private final Provider<AppPreferences> dataManagerProvider;

  public StickersDownloadServiceInjector(MembersInjector<IntentService> membersInjector, Provider<AppPreferences> dataManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument fails later,
    // inside injectMembers.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<StickersDownloadService> create(MembersInjector<IntentService> membersInjector, Provider<AppPreferences> dataManagerProvider) {
    return new StickersDownloadServiceInjector(membersInjector, dataManagerProvider);
  }

  @Override
  public void injectMembers(StickersDownloadService service) {
    if (service == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    membersInjector.injectMembers(service);
    // A new get() call is made for each service injected; whether it yields a shared instance
    // depends on the provider.
    service.dataManager = dataManagerProvider.get();
  }
}
