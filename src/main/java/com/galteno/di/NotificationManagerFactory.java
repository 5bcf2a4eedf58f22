/*
 * Supplies Android's NotificationManager from AppModule.provideNotificationManager(), asks the
 * module again on every get(), and rejects a null with NullPointerException.
 */
package com.galteno.di;

import android.app.NotificationManager;
import dagger.internal.Factory;

public final class NotificationManagerFactory implements Factory {

	private final AppModule module;

	public NotificationManagerFactory(AppModule module) {
		assert module != null;
		this.module = module;
	}

	public static Factory<NotificationManager> create(AppModule module) {
		return new NotificationManagerFactory(module);
	}

	public NotificationManager provideNotificationManager() {
		final NotificationManager result = module.provideNotificationManager();
		// A null from the module fails here, when the manager is provided, rather than at the
		// first notification call in the class that receives it.
		if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		return result;

	}

	@Override
	public Object get() {
		return provideNotificationManager();
	}

}
