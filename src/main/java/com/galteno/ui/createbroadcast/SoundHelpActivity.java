/*
 * A help step shown before the categories screen. Its continue button, wired by the generated
 * binder, sets the sound-help preference to false, opens the route named category_activity, and
 * finishes this activity.
 */
package com.galteno.ui.createbroadcast;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.core.BaseActivity;
import com.galteno.navigation.ActivityRouter;
import com.galteno.utils.AppPreferences;

public class SoundHelpActivity extends BaseActivity {
    @Override
    protected boolean isNavigationEnabled() {
        return false;
    }

    @Override
    public void injectComponent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sound_help;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.btnContinue)
    public void buttonClick(View view)
    {
        AppPreferences.setSoundHelp(context,false);
        startActivity(ActivityRouter.intentFor(context, "category_activity"));
        // Finishing removes this screen from the back stack, so pressing back from the next screen
        // skips it.
        finish();
    }
}
