/*
 * Fills the injected fields of an OutfitColorsActivity after running the BaseActivity injector.
 * dataManager gets AppPreferences, presenter gets an OutfitColorsPresenter and registrar gets a
 * StickerPackagesPresenter. Each inject call asks every provider again, so the activity receives
 * whatever instance each binding supplies at that moment.
 */
package com.galteno.ui.outfitcolor;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;
import com.galteno.ui.blabdecore.StickerPackagesPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OutfitColorsActivityMembersInjector
        implements MembersInjector<OutfitColorsActivity> {
    private final MembersInjector<BaseActivity> supertypeInjector;
    private final Provider<AppPreferences> dataManagerProvider;
    private final Provider<OutfitColorsPresenter> presenterProvider;
    private final Provider<StickerPackagesPresenter> registrarProvider;

    public OutfitColorsActivityMembersInjector(MembersInjector<BaseActivity> supertypeInjector,
            Provider<AppPreferences> dataManagerProvider,
            Provider<OutfitColorsPresenter> presenterProvider,
            Provider<StickerPackagesPresenter> registrarProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert registrarProvider != null;
        this.registrarProvider = registrarProvider;
    }

    public static MembersInjector<OutfitColorsActivity> create(
            MembersInjector<BaseActivity> supertypeInjector,
            Provider<AppPreferences> dataManagerProvider,
            Provider<OutfitColorsPresenter> presenterProvider,
            Provider<StickerPackagesPresenter> registrarProvider) {
        return new OutfitColorsActivityMembersInjector(supertypeInjector, dataManagerProvider,
                presenterProvider, registrarProvider);
    }

    public void inject(OutfitColorsActivity instance) {
        // A null instance is rejected before any provider is touched, so no provider is called for
        // it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled first, and the three subclass fields follow in constructor
        // order. The field names differ from the types they hold (dataManager holds
        // AppPreferences, registrar holds a StickerPackagesPresenter), so trace a binding by its
        // type.
        supertypeInjector.injectMembers(instance);
        instance.dataManager = dataManagerProvider.get();
        instance.presenter = presenterProvider.get();
        instance.registrar = registrarProvider.get();
    }

    @Override
    public void injectMembers(OutfitColorsActivity instance) {
        inject(instance);
    }
}
