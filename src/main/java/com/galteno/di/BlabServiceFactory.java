/*
 * Supplies a BlabService from AppModule.provideBlabServiceWithHeaders(), not provideBlabService(),
 * and asks the module again on each get() without caching.
 */
package com.galteno.di;

import com.galteno.apicalls.BlabService;
import dagger.internal.Factory;

public final class BlabServiceFactory implements Factory {

	private final AppModule module;

	public BlabServiceFactory(AppModule module) {
		assert module != null;
		this.module = module;
	}

	public static Factory<BlabService> create(AppModule module) {
		return new BlabServiceFactory(module);
	}

	public BlabService provideBlabService() {
		final BlabService result = module.provideBlabServiceWithHeaders();
		// A null from the module becomes an immediate NullPointerException here instead of a null
		// handed to the caller.
		if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		return result;

	}

	@Override
	public Object get() {
		return provideBlabService();
	}

}
