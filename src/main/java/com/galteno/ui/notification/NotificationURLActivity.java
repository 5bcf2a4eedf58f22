/*
 * Shows a notification's web page in a WebView with no toolbar. onCreate takes the URL from the
 * launching intent and loads it. The back button closes the activity.
 */
package com.galteno.ui.notification;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;

public class NotificationURLActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    private String webUrl;

    @Override
    protected boolean usesToolbar() {
        return false;
    }

    @Override
    public void injectDependencies() {
        // Injection goes through the application-wide injector.
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notification_url;
    }

    @OnClick(R.id.imgBtnBack)
    public void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URL must be sent under this extra key. Any other key leaves webUrl null.
        webUrl = getIntent().getStringExtra("extra_noti_web_url");
        // With no URL extra, the WebView is left blank instead of being asked to load null.
        if(webUrl != null) {
            webView.loadUrl(webUrl);
        }
    }
}
