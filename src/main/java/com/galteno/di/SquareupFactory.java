/*
 * Supplies the Otto event Bus from AppModule.provideBus(), calling the module on every get() and
 * rejecting a null result with NullPointerException.
 */
package com.galteno.di;

import com.squareup.otto.Bus;
import dagger.internal.Factory;

public final class SquareupFactory implements Factory {

	private final AppModule module;

	public SquareupFactory(AppModule module) {
		assert module != null;
		this.module = module;
	}

	public static Factory<Bus> create(AppModule module) {
		return new SquareupFactory(module);
	}

	public Bus provideSquareup() {
		final Bus result = module.provideBus();
		if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		return result;

	}

	@Override
	public Object get() {
		// Subscribers and posters share one Bus only if the module returns the same instance on
		// each call.
		return provideSquareup();
	}

}
