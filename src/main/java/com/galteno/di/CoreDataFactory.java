/*
 * Supplies AppPreferences from AppModule.provideCore(), asks the module again on every get(), and
 * turns a null result into a NullPointerException.
 */
package com.galteno.di;

import com.galteno.core.AppPreferences;
import dagger.internal.Factory;

public final class CoreDataFactory implements Factory {

	private final AppModule module;

	public CoreDataFactory(AppModule module) {
		assert module != null;
		this.module = module;
	}

	/**
	 * Does the same as the constructor, but returns the instance typed as Factory<AppPreferences>.
	 */
	public static Factory<AppPreferences> create(AppModule module) {
		return new CoreDataFactory(module);
	}

	public AppPreferences provideCoreData() {
		final AppPreferences result = module.provideCore();
		if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		return result;

	}

	@Override
	public Object get() {
		return provideCoreData();
	}

}
