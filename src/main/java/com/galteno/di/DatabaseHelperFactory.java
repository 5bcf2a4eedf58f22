/*
 * Supplies the SoundsDatabaseHelper that AppModule.provideDatabaseAccess() returns; each get()
 * calls the module again and keeps no instance of its own.
 */
package com.galteno.di;

import com.galteno.database.SoundsDatabaseHelper;
import dagger.internal.Factory;

public final class DatabaseHelperFactory implements Factory {

	private final AppModule module;

	public DatabaseHelperFactory(AppModule module) {
		assert module != null;
		this.module = module;
	}

	public static Factory<SoundsDatabaseHelper> create(AppModule module) {
		return new DatabaseHelperFactory(module);
	}

	public SoundsDatabaseHelper provideDatabaseHelper() {
		final SoundsDatabaseHelper result = module.provideDatabaseAccess();
		// A null from the module fails here, not later in the class that receives the helper.
		if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		return result;

	}

	@Override
	public Object get() {
		return provideDatabaseHelper();
	}

}
