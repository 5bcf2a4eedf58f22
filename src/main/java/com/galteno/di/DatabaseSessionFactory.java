/*
 * Supplies PhoneContactDatabaseHelper from AppModule.provideDatabaseManager(); get() forwards to
 * provideDatabaseSession(), which calls the module each time and refuses a null result.
 */
package com.galteno.di;

import com.galteno.database.PhoneContactDatabaseHelper;
import dagger.internal.Factory;

public final class DatabaseSessionFactory implements Factory {

	private final AppModule module;

	public DatabaseSessionFactory(AppModule module) {
		assert module != null;
		this.module = module;
	}

	public static Factory<PhoneContactDatabaseHelper> create(AppModule module) {
		return new DatabaseSessionFactory(module);
	}

	public PhoneContactDatabaseHelper provideDatabaseSession() {
		final PhoneContactDatabaseHelper result = module.provideDatabaseManager();
		if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		return result;

	}

	@Override
	public Object get() {
		// Every get() repeats the module call, so the module alone decides whether callers share
		// one helper instance.
		return provideDatabaseSession();
	}

}
