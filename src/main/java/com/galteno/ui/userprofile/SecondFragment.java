/*
 * Shows the user's bio from a profile response. The profile comes either from the constructor or
 * from EventProfileData posted on the Otto bus. The fragment registers with the bus once its view
 * exists and unregisters when the view is destroyed, so bus events only reach it while tvBio is
 * bound.
 */
package com.galteno.ui.userprofile;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.EventProfileData;
import com.galteno.apicalls.responsemodels.ResponseProfileData;
import com.galteno.core.AppPreferences;
import com.galteno.core.BaseFragment;
import com.galteno.core.BlabApplication;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

@SuppressLint("ValidFragment")
public class SecondFragment extends BaseFragment {
    @BindView(R.id.tvBio)
    TextView tvBio;

    @Inject
    Bus bus;

    private ResponseProfileData profile;
    @Inject
    AppPreferences repository;

    /**
     * Android recreates fragments through this no-argument constructor, and a fragment created
     * that way has no profile until an event arrives.
     */
    public SecondFragment() {

    }

    /**
     * Passing data through a constructor is what the ValidFragment suppression covers.
     */
    public SecondFragment(ResponseProfileData data) {
        profile = data;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bus.register(this);
        // Any exception here, such as a null result, is swallowed and the bio stays unset.
        try {
            if (profile != null)
                tvBio.setText(profile.getResult().getBio());
        } catch (Exception e) {

        }
    }

    @Override
    public void init() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_profile_second;
    }

    @Subscribe
    public void eventProfileRefresh(EventProfileData data) {
        // The stored profile is replaced even by a null response, but the shown bio changes only
        // for a non-empty value, so an empty bio keeps the old text.
        profile = data.responseProfileData;
        if (data.responseProfileData != null) {
            if (data.responseProfileData.getResult() != null) {
                if (!TextUtils.isEmpty(data.responseProfileData.getResult().getBio())) {
                    tvBio.setText(data.responseProfileData.getResult().getBio());
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering together with the view matches the register in onViewCreated and stops
        // events from reaching a cleared view.
        bus.unregister(this);
    }
}
