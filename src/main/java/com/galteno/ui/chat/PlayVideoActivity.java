/*
 * Plays one video in a JCVideoPlayerStandard view. createIntent puts the URL and a local-file flag
 * into the intent, and onCreate reads them back in loadVideo. Remote URLs go through a local
 * HttpProxyCacheServer so the video is cached, while local ones are passed to the player as they
 * are. All players are released in onPause and the proxy is shut down in onDestroy.
 */
package com.galteno.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.danikula.videocache.HttpProxyCacheServer;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class PlayVideoActivity extends AppCompatActivity {

  @BindView(R.id.videoPlayer) JCVideoPlayerStandard mVideoPlayer;
  HttpProxyCacheServer proxyServer;

  /**
   * This is the way to start the activity, because loadVideo reads exactly these two extras.
   */
  public static Intent createIntent(Context context, String videoUrl, boolean isLocalVideo) {
    Intent intent = new Intent(context, PlayVideoActivity.class);
    intent.putExtra(ExtraKeys.videoUrlKey, videoUrl);
    intent.putExtra(ExtraKeys.localVideoKey, isLocalVideo);
    return intent;
  }

  @Override public void onBackPressed() {
    // The player handles back first, and the activity only closes when backPress() returns false.
    if (!fm.jiecao.jcvideoplayer_lib.JCVideoPlayer.backPress()) super.onBackPressed();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_play_video);
    ButterKnife.bind(this);
    proxyServer =
        new HttpProxyCacheServer.Builder(this)
            .maxCacheSize(1024 * 1024 * 1024)
            .build();
    loadVideo(getIntent());
  }

  private void loadVideo(Intent intent) {
    // getExtras() is null for an intent without extras, so intents built by createIntent always
    // work here.
    String videoUrl = intent.getExtras().getString(ExtraKeys.videoUrlKey);
    boolean isLocalVideo = intent.getExtras().getBoolean(ExtraKeys.localVideoKey);
    // Remote videos are streamed through the caching proxy
    if (!isLocalVideo) {
      String proxiedUrl = proxyServer.getProxyUrl(videoUrl);
      mVideoPlayer.setUp(proxiedUrl, JCVideoPlayerStandard.SCREEN_LAYOUT_LIST, "");
    } else {
      mVideoPlayer.setUp(videoUrl, JCVideoPlayerStandard.SCREEN_LAYOUT_LIST, "");
    }
  }

  @Override protected void onPause() {
    super.onPause();
    fm.jiecao.jcvideoplayer_lib.JCVideoPlayer.releaseAllVideos();
  }

  @Override protected void onDestroy() {
    // The proxy is created in onCreate, and the null check covers the case where onCreate did not
    // get that far.
    if (proxyServer != null) proxyServer.shutdown();
    super.onDestroy();
  }
}
