/*
 * Hosts the chat thread list: onCreate puts a ChatThreadsFragment into the frame_dashboard
 * container, and the activity shows no toolbar and injects nothing.
 */
package com.galteno.ui.chat;

import android.os.Bundle;

import com.blab.galteno.R;
import com.galteno.core.BaseActivity;

public class ChatHistoryActivity extends BaseActivity {
    @Override
    public void injectDependencies() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_chat_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // commitAllowingStateLoss lets the replace run even after state has been saved; the saved
        // state then does not include it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_dashboard, new ChatThreadsFragment()).commitAllowingStateLoss();
    }

    @Override
    protected boolean shouldShowToolbar() {
        return false;
    }
}
