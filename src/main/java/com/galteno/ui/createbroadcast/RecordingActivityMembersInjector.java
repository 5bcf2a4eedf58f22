/*
 * Injects a RecordingActivity: runs the BaseActivity injector, then sets sessionData from the
 * preferences provider.
 */
package com.galteno.ui.createbroadcast;

import com.galteno.core.AppPreferences;
import com.galteno.core.BaseActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RecordingActivityMembersInjector implements MembersInjector<RecordingActivity> {
    private final MembersInjector<BaseActivity> baseMembersInjector;
    private final Provider<AppPreferences> preferences;

    public RecordingActivityMembersInjector(
            MembersInjector<BaseActivity> baseMembersInjector,
            Provider<AppPreferences> preferences) {
        assert baseMembersInjector != null;
        this.baseMembersInjector = baseMembersInjector;
        assert preferences != null;
        // Checked only when assertions are enabled. A null provider otherwise fails at get()
        // during injection.
        this.preferences = preferences;
    }

    @Override
    public void injectMembers(RecordingActivity instance) {
        // A null activity is rejected before the base injector runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        baseMembersInjector.injectMembers(instance);
        // Runs after the base injector, so BaseActivity members are set before sessionData.
        instance.sessionData = preferences.get();
    }

    public static MembersInjector<RecordingActivity> create(
            MembersInjector<BaseActivity> baseMembersInjector,
            Provider<AppPreferences> preferences) {
        return new RecordingActivityMembersInjector(baseMembersInjector, preferences);
    }
}
