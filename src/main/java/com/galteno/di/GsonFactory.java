/*
 * Supplies a Gson from AppModule.provideGson(), calling the module on every get() and throwing
 * NullPointerException if it returns null.
 */
package com.galteno.di;

import com.google.gson.Gson;
import dagger.internal.Factory;

public final class GsonFactory implements Factory {

	private final AppModule module;

	public GsonFactory(AppModule module) {
		assert module != null;
		this.module = module;
	}

	public static Factory<Gson> create(AppModule module) {
		return new GsonFactory(module);
	}

	public Gson provideGson() {
		final Gson result = module.provideGson();
		if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		return result;

	}

	/**
	 * Returns Object because Factory is implemented raw; create() gives the typed view.
	 */
	@Override
	public Object get() {
		return provideGson();
	}

}
