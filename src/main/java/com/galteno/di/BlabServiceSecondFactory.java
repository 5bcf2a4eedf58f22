/*
 * Supplies a BlabService taken from AppModule.provideUploadService(), a different module method
 * from the one the other BlabService factories use, and asks the module again on each get().
 */
package com.galteno.di;

import com.galteno.apicalls.BlabService;
import dagger.internal.Factory;

public final class BlabServiceSecondFactory implements Factory {

	private final AppModule module;

	public BlabServiceSecondFactory(AppModule module) {
		assert module != null;
		this.module = module;
	}

	/**
	 * get() returns Object because Factory is implemented raw here; this static create() gives
	 * callers the typed Factory<BlabService> view.
	 */
	public static Factory<BlabService> create(AppModule module) {
		return new BlabServiceSecondFactory(module);
	}

	public BlabService provideBlabServiceSecond() {
		final BlabService result = module.provideUploadService();
		if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		return result;

	}

	@Override
	public Object get() {
		return provideBlabServiceSecond();
	}

}
