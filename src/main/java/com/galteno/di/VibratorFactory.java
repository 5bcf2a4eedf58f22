/*
 * Supplies Android's Vibrator from AppModule.provideVibrator(), calling the module on every get()
 * and throwing NullPointerException on a null result.
 */
package com.galteno.di;

import android.os.Vibrator;
import dagger.internal.Factory;

public final class VibratorFactory implements Factory {

	private final AppModule module;

	public VibratorFactory(AppModule module) {
		// Checked only with assertions enabled; otherwise a null module fails at the first get().
		assert module != null;
		this.module = module;
	}

	public static Factory<Vibrator> create(AppModule module) {
		return new VibratorFactory(module);
	}

	public Vibrator provideVibrator() {
		final Vibrator result = module.provideVibrator();
		if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
		return result;

	}

	@Override
	public Object get() {
		return provideVibrator();
	}

}
