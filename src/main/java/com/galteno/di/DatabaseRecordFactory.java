/*
 * Supplies SystemUpdateDatabase from AppModule.provideDatabaseStore(), asking the module on each
 * get() with no cache and rejecting null with a NullPointerException.
 */
package com.galteno.di;

import com.galteno.database.SystemUpdateDatabase;
import dagger.internal.Factory;

public final class DatabaseRecordFactory implements Factory {

	private final AppModule module;

	public DatabaseRecordFactory(AppModule module) {
		// Runs only with assertions enabled; without them a null module is stored and the first
		// get() throws NullPointerException from the module call.
		assert module != null;
		this.module = module;
	}

	public static Factory<SystemUpdateDatabase> create(AppModule module) {
		return new DatabaseRecordFactory(module);
	}

	public SystemUpdateDatabase provideDatabaseRecord() {
		final SystemUpdateDatabase result = module.provideDatabaseStore();
		if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		return result;

	}

	@Override
	public Object get() {
		return provideDatabaseRecord();
	}

}
