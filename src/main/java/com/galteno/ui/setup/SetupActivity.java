/*
 * Shows a full-screen setup screen that ignores the back button and waits on the global event bus
 * for a signal to close. When a FinishSetUpActivity event arrives with isToFinish set, it calls
 * the chat Realm manager, opens the recording screen with no animation and finishes itself.
 */
package com.galteno.ui.setup;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.blab.galteno.R;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.eventmodels.GlobalEvent;
import com.galteno.chat.realmdb.ChatRealmManager;
import com.galteno.core.BaseActivity;
import com.galteno.ui.userprofile.RecordingScreenActivity;

import org.greenrobot.eventbus.Subscribe;

public class SetupActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android only accepts requestWindowFeature before a content view is set, so both window
        // calls come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE); //will hide the title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Called after super.onCreate; onDestroy makes the matching unregister(this) call on the same
        // instance.
        GlobalEvent.getDefault().register(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setup;
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    protected boolean isToolbarHidden() {
        return false;
    }


    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GlobalEvent.getDefault().unregister(this);
    }

    /**
     * A null event, or one whose isToFinish is false, is ignored and the screen stays open.
     */
    @Subscribe
    public void onMessageEven(GaltenoEvent.FinishSetUpActivity event) {
        if (event != null && event.isToFinish()) {
            // The returned manager is not kept; the call is made only with this context before the
            // next screen starts.
            ChatRealmManager.getInstance(this);
            startActivity(RecordingScreenActivity.createIntent(this, false));
            // Passing 0 for both animations makes the switch to the recording screen happen with
            // no transition.
            overridePendingTransition(0, 0);
            finish();
        }
    }
}
