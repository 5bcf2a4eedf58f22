/*
 * Supplies a BlabService by calling AppModule.provideBlabService() on every get(), with no
 * caching, and throws NullPointerException if the module returns null.
 */
package com.galteno.di;

import com.galteno.apicalls.BlabService;
import dagger.internal.Factory;

public final class BlabServiceAltFactory implements Factory {

	private final AppModule module;

	public BlabServiceAltFactory(AppModule module) {
		// Checked only when assertions are enabled; otherwise a null module is stored and fails at
		// the first get().
		assert module != null;
		this.module = module;
	}

	public static Factory<BlabService> create(AppModule module) {
		return new BlabServiceAltFactory(module);
	}

	public BlabService provideBlabServiceAlt() {
		final BlabService result = module.provideBlabService();
		if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		return result;

	}

	@Override
	public Object get() {
		return provideBlabServiceAlt();
	}

}
