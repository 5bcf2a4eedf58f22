/*
 * Plays one audio file in a JcPlayerView. The file's path comes from the launching intent under
 * ExtraKeys.audioPathKey. The path is turned into a URL on a local HttpProxyCacheServer, so the
 * audio is fetched through a disk cache. The player is stopped with kill() in onPause, and the
 * proxy is shut down in onDestroy.
 */
package com.galteno.ui.chat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo.ExtraKeys;
import com.danikula.videocache.HttpProxyCacheServer;
import com.example.jean.jcplayer.JcPlayerView;

public class PlayAudioActivity extends AppCompatActivity {

  @BindView(R.id.jcPlayer) JcPlayerView jcPlayer;
  private HttpProxyCacheServer proxyServer;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_play_audio);
    // Fills jcPlayer from the layout set just above, so it must come after setContentView.
    ButterKnife.bind(this);
    proxyServer =
        new HttpProxyCacheServer.Builder(this)
            .maxCacheSize(1024 * 1024 * 1024)
            .build();
    // getExtras() is null when the intent has no extras, so whoever starts this activity must put
    // the audio path in the intent.
    String proxied = proxyServer.getProxyUrl(getIntent().getExtras().getString(ExtraKeys.audioPathKey));
    jcPlayer.playAudio(proxied, "");
  }

  @Override protected void onPause() {
    super.onPause();
    jcPlayer.kill();
  }

  @Override protected void onDestroy() {
    if (proxyServer != null) {
      proxyServer.shutdown();
    }
    super.onDestroy();
  }
}
