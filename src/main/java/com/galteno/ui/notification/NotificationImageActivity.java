/*
 * Shows one notification image full-screen, with no toolbar, using the layout that supplies
 * imgNoti and imgBtnBack. onCreate reads the image URL from the launching intent and has Glide
 * load it into imgNoti. The back button closes the activity.
 */
package com.galteno.ui.notification;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.bumptech.glide.Glide;

public class NotificationImageActivity extends BaseActivity {

    @BindView(R.id.imgNoti)
    ImageView imgNoti;
    private String imageUrl;

    @Override
    protected boolean usesToolbar() {
        return false;
    }

    @Override
    public void injectDependencies() {
        // Dependencies come from the application-wide injector rather than from this class.
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notification_image;
    }

    @OnClick(R.id.imgBtnBack)
    public void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers must pass the URL under this exact extra key, because a mismatched key leaves
        // imageUrl null.
        imageUrl = getIntent().getStringExtra("extra_noti_img_url");
        // When the extra is absent, no load is started and imgNoti stays empty.
        if (imageUrl != null) {
            Glide.with(context)
                    .load(imageUrl)
                    .into(imgNoti);
        }
    }
}
