// Stand-in for JcPlayer's JcPlayerView: not the real library (it is not served here). A plain view
// that plays the audio URL it is given through the platform's MediaPlayer, without the real view's
// playlist and controls.
package com.example.jean.jcplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import java.io.IOException;

public class JcPlayerView extends LinearLayout {

    private MediaPlayer mediaPlayer;

    public JcPlayerView(Context context) {
        super(context);
    }

    public JcPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playAudio(String url, String title) {
        kill();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e("JcPlayerView", "Unable to play " + url, e);
        }
    }

    public void kill() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
