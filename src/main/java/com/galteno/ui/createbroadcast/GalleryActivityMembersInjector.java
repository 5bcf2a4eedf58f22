/*
 * Injects a GalleryActivity: runs the BaseActivity injector, then sets adapter from the media
 * adapter provider.
 */
package com.galteno.ui.createbroadcast;

import com.galteno.core.BaseActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GalleryActivityMembersInjector implements MembersInjector<GalleryActivity> {
    private final MembersInjector<BaseActivity> baseMembersInjector;
    private final Provider<AdapterMedia> mediaAdapter;

    public GalleryActivityMembersInjector(
            MembersInjector<BaseActivity> baseMembersInjector,
            Provider<AdapterMedia> mediaAdapter) {
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert mediaAdapter != null;
        // Checked only when assertions are enabled. A null provider otherwise fails at get()
        // during injection.
        this.mediaAdapter = mediaAdapter;
    }

    @Override
    public void injectMembers(GalleryActivity instance) {
        // A null activity is rejected before the base injector runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseMembersInjector.injectMembers(instance);
        // Each injection calls get() again, so what the activity receives depends on the
        // provider's scoping.
        instance.adapter = mediaAdapter.get();
    }

    public static MembersInjector<GalleryActivity> create(
            MembersInjector<BaseActivity> baseMembersInjector,
            Provider<AdapterMedia> mediaAdapter) {
        return new GalleryActivityMembersInjector(baseMembersInjector, mediaAdapter);
    }
}
