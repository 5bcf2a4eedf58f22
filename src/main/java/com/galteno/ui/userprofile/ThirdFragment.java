/*
 * Profile page that shows the email and phone from a ResponseProfileData. The data comes either
 * from the constructor or from an EventProfileData posted on the injected Otto bus. In both cases
 * showContact writes it to the two text views. The fragment is registered on the bus from
 * onViewCreated until onDestroyView, so events reach it only while its views exist.
 */
package com.galteno.ui.userprofile;

import android.annotation.SuppressLint;
import android.os.Bundle;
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

/**
 * The third profile page: the user's email and phone. Like SecondFragment it is built with the
 * profile and follows the profile refresh events.
 */
@SuppressLint("ValidFragment")
public class ThirdFragment extends BaseFragment {
    @BindView(R.id.tvEmail)
    TextView tvEmail;

    @BindView(R.id.tvPhone)
    TextView tvPhone;

    @Inject
    Bus bus;

    @Inject
    AppPreferences appPreferences;

    /**
     * Null when the fragment is built with the no-argument constructor, as Android does when it
     * recreates a fragment. In that case nothing is shown until a refresh event arrives.
     */
    private ResponseProfileData profile;

    public ThirdFragment() {

    }

    public ThirdFragment(ResponseProfileData data) {
        profile = data;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration happens here, not in onCreate, because the event handler writes to the text
        // views, which exist only once the view has been created.
        bus.register(this);
        showContact(profile);
    }

    @Override
    public void init() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_profile_third;
    }

    @Subscribe
    public void eventProfileRefresh(EventProfileData data) {
        // The event's data replaces the stored profile, so a view created later shows the latest
        // data.
        profile = data.responseProfileData;
        showContact(profile);
    }

    private void showContact(ResponseProfileData data) {
        // A missing profile or result leaves both fields as they are.
        if (data != null && data.getResult() != null) {
            tvEmail.setText(data.getResult().getEmail());
            tvPhone.setText(data.getResult().getPhone());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the register call in onViewCreated, and each new view registers again.
        // Otto rejects registering the same object twice, so this pairing must hold.
        bus.unregister(this);
    }
}
