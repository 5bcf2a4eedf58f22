/*
 * Hosts a fragment picked by the intent action in an activity without a toolbar: start() puts the
 * action and an argument bundle on the intent, and onCreate reads both back to build the fragment.
 */
package com.galteno.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blab.galteno.R;
import com.galteno.core.BaseActivity;
import com.galteno.ui.userprofile.ProfileFragment;

public class GlobalActivity extends BaseActivity {

    private static String EXTRA_BUNDLE = "bundle";

    @Override
    protected boolean shouldShowToolbar() {
        return false;
    }

    public static void start(Context context, String action, Bundle bundle) {
        context.startActivity(new Intent(context, GlobalActivity.class).setAction(action).putExtra(EXTRA_BUNDLE, bundle));
    }

    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_global;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the action ProfileFragment.class.getName() adds a fragment, which gets the nested
        // bundle stored under "bundle" as its arguments; any other action leaves R.id.frameLayout
        // empty.
        if (getIntent().getAction().equals(ProfileFragment.class.getName())) {
            Bundle profileParams = getIntent().getExtras().getBundle(EXTRA_BUNDLE);
            ProfileFragment fragment = new ProfileFragment();
            fragment.setArguments(profileParams);
            getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
        }
    }
}
