/*
 * Displays one image: newIntent packs the image path and a local flag into the intent, and
 * onCreate reads them back and loads the image into imgZoom, either directly or through an HTTP
 * caching proxy started for this activity and shut down in onDestroy.
 */
package com.galteno.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.galteno.utils.ImageUtils;
import com.danikula.videocache.HttpProxyCacheServer;

public class ViewImageActivity extends android.support.v7.app.AppCompatActivity {

    @BindView(R.id.imgGallery)
    ImageView imgZoom;

    private HttpProxyCacheServer proxy;

    /**
     * isLocal true means imagePath is loaded as given; false routes it through an HTTP caching proxy
     * first.
     */
    public static Intent newIntent(Context context, String imagePath, boolean isLocal) {
        Intent intent = new Intent(context, ViewImageActivity.class);
        intent.putExtra(ExtraKeys.imagePathKey, imagePath);
        intent.putExtra(ExtraKeys.localVideoKey, isLocal);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);
        ButterKnife.bind(this);
        String mediaUrl;
        // getExtras() is dereferenced directly, so starting this activity without newIntent's
        // extras throws NullPointerException; a missing flag reads as false and takes the proxy
        // path.
        if (!getIntent().getExtras().getBoolean(ExtraKeys.localVideoKey)) {
            // 1024 * 1024 * 1024 bytes caps the proxy cache at 1 GiB.
            proxy = new HttpProxyCacheServer.Builder(this)
                    .maxCacheSize(1024 * 1024 * 1024)
                    .build();
            mediaUrl=proxy.getProxyUrl(getIntent().getExtras().getString(ExtraKeys.imagePathKey));
        } else {
            mediaUrl = getIntent().getExtras().getString(ExtraKeys.imagePathKey);
        }
        ImageUtils imageUtils = new ImageUtils(this);
        imageUtils.loadImage(mediaUrl, imgZoom, 0);
    }

    @Override
    protected void onDestroy() {
        // proxy is only created for remote images, so it is null and skipped for local ones.
        if (proxy != null) {
            proxy.shutdown();
        }
        super.onDestroy();
    }
}
