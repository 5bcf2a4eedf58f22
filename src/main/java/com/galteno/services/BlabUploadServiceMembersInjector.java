/*
 * Injects dependencies into a BlabUploadService instance. The object holds one javax.inject
 * Provider for each injected field of the service, plus a MembersInjector for the Service base
 * class. Callers get an instance from the static factory and call injectMembers, which forwards to
 * injectFields. That method rejects a null target, runs the base-class injector first, and then
 * asks each Provider for a value and stores it straight into the matching field, so those fields
 * must be visible to this package.
 */
package com.galteno.services;

import android.app.NotificationManager;
import android.app.Service;

import com.galteno.apicalls.BlabService;
import com.galteno.media.MediaProcessor;
import com.galteno.core.AppPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;
import rx.Scheduler;

public final class BlabUploadServiceMembersInjector implements MembersInjector<BlabUploadService> {
  
  private final MembersInjector<Service> serviceInjector;
  private final Provider<Scheduler> mainScheduler;
  private final Provider<Scheduler> ioScheduler;
  private final Provider<NotificationManager> notificationManager;
  private final Provider<MediaProcessor> mediaProcessor;
  private final Provider<BlabService> blabService;
  private final Provider<com.squareup.otto.Bus> eventBus;
  private final Provider<AppPreferences> appPreferences;
  
  public BlabUploadServiceMembersInjector(MembersInjector<Service> serviceInjector, Provider<Scheduler> mainScheduler, Provider<Scheduler> ioScheduler, Provider<NotificationManager> notificationManager, Provider<MediaProcessor> mediaProcessor, Provider<BlabService> blabService, Provider<com.squareup.otto.Bus> eventBus, Provider<AppPreferences> appPreferences) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and only fails at get() during injection.
    assert serviceInjector != null;
    this.serviceInjector = serviceInjector;
    assert mainScheduler != null;
    this.mainScheduler = mainScheduler;
    assert ioScheduler != null;
    this.ioScheduler = ioScheduler;
    assert notificationManager != null;
    this.notificationManager = notificationManager;
    assert mediaProcessor != null;
    this.mediaProcessor = mediaProcessor;
    assert blabService != null;
    this.blabService = blabService;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert appPreferences != null;
    this.appPreferences = appPreferences;
  }
  
  /**
   * Takes the same eight arguments in the same order as the constructor. The two Scheduler
   * providers share a type, so swapping them would compile but put the main and io schedulers in
   * each other's fields.
   */
  public static MembersInjector<BlabUploadService> create(MembersInjector<Service> serviceInjector, Provider<Scheduler> mainScheduler, Provider<Scheduler> ioScheduler, Provider<NotificationManager> notificationManager, Provider<MediaProcessor> mediaProcessor, Provider<BlabService> blabService, Provider<com.squareup.otto.Bus> eventBus, Provider<AppPreferences> appPreferences) {
    return new BlabUploadServiceMembersInjector(serviceInjector, mainScheduler, ioScheduler, notificationManager, mediaProcessor, blabService, eventBus, appPreferences);
  }

  @Override
  public void injectMembers(BlabUploadService instance) {
    injectFields(instance);
  }

  /**
   * Service-level members are injected first, then this class's fields.
   */
  public void injectFields(BlabUploadService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // Base-class members go in before the service's own fields. Each get() below may return a new
    // or a shared object, depending on how that binding is scoped.
    serviceInjector.injectMembers(instance);
    instance.mainScheduler = mainScheduler.get();
    instance.ioScheduler = ioScheduler.get();
    instance.notificationManager = notificationManager.get();
    instance.mediaProcessor = mediaProcessor.get();
    instance.blabService = blabService.get();
    instance.eventBus = eventBus.get();
    instance.appPreferences = appPreferences.get();
  }

}
