package com.galteno.services;

import android.app.NotificationManager;
import android.app.Service;

import com.galteno.apicalls.BlabService;
import com.galteno.app.AppComponent2;
import com.galteno.core.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;
import rx.e_2;

/**
 * Dagger members injector for BlabUploadService. Each provider's get() is called once per
 * injection.
 */
public final class BlabUploadServiceMembersInjector implements MembersInjector<BlabUploadService> {
  
  private final MembersInjector<Service> serviceInjector;
  private final Provider<e_2> ioScheduler;
  private final Provider<e_2> mainScheduler;
  private final Provider<NotificationManager> notificationManager;
  private final Provider<AppComponent2> appComponent;
  private final Provider<BlabService> blabService;
  private final Provider<com.squareup.a.b_2> eventBus;
  private final Provider<AppPreferences> appPreferences;
  
  public BlabUploadServiceMembersInjector(MembersInjector<Service> serviceInjector, Provider<e_2> ioScheduler, Provider<e_2> mainScheduler, Provider<NotificationManager> notificationManager, Provider<AppComponent2> appComponent, Provider<BlabService> blabService, Provider<com.squareup.a.b_2> eventBus, Provider<AppPreferences> appPreferences) {
    // These asserts run only when assertions are enabled. Otherwise a null provider only fails
    // later, at get() during injection.
    assert serviceInjector != null;
    this.serviceInjector = serviceInjector;
    assert ioScheduler != null;
    this.ioScheduler = ioScheduler;
    assert mainScheduler != null;
    this.mainScheduler = mainScheduler;
    assert notificationManager != null;
    this.notificationManager = notificationManager;
    assert appComponent != null;
    this.appComponent = appComponent;
    assert blabService != null;
    this.blabService = blabService;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert appPreferences != null;
    this.appPreferences = appPreferences;
  }
  
  public static MembersInjector<BlabUploadService> create(MembersInjector<Service> serviceInjector, Provider<e_2> ioScheduler, Provider<e_2> mainScheduler, Provider<NotificationManager> notificationManager, Provider<AppComponent2> appComponent, Provider<BlabService> blabService, Provider<com.squareup.a.b_2> eventBus, Provider<AppPreferences> appPreferences) {
    return new BlabUploadServiceMembersInjector(serviceInjector, ioScheduler, mainScheduler, notificationManager, appComponent, blabService, eventBus, appPreferences);
  }

  @Override
  public void injectMembers(BlabUploadService instance) {
    injectFields(instance);
  }

  /**
   * Service-level members are injected first, then this class's fields. Field targets follow their
   * types, not the provider names: mediaProcessor receives the AppComponent2 and appComponent
   * receives the AppPreferences.
   */
  public void injectFields(BlabUploadService instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    serviceInjector.injectMembers(instance);
    instance.ioScheduler = ioScheduler.get();
    instance.mainScheduler = mainScheduler.get();
    instance.notificationManager = notificationManager.get();
    instance.mediaProcessor = appComponent.get();
    instance.blabService = blabService.get();
    instance.eventBus = eventBus.get();
    instance.appComponent = appPreferences.get();
  }

}
