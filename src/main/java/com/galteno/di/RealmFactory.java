package com.galteno.di;

import dagger.internal.Factory;
import io.realm.Realm;

/**
 * Builds the Realm binding by delegating to the module on every get(); this factory keeps no instance
 * of its own.
 */
public final class RealmFactory implements Factory {

	private final AppModule module;

	public RealmFactory(AppModule module) {
		assert module != null;
		this.module = module;
	}

	public static Factory<Realm> create(AppModule module) {
		return new RealmFactory(module);
	}

	public Realm provideRealm() {
		final Realm result = module.provideRealm();
		// A null from the module fails here, at injection, instead of later wherever the instance
		// is used.
		if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		return result;

	}

	@Override
	public Object get() {
		return provideRealm();
	}

}
