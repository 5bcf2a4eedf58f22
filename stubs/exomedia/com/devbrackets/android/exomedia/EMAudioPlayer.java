// Stand-in for ExoMedia's EMAudioPlayer: not the real library (ExoMedia is not served here). It plays
// through the platform's MediaPlayer; as in ExoMedia, setting a source prepares it, and a source can
// be set again after stopPlayback.
package com.devbrackets.android.exomedia;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;

import java.io.IOException;

public class EMAudioPlayer {

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private OnPreparedListener onPreparedListener;

    public EMAudioPlayer(Context context) {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
            }
        });
    }

    public void setDataSource(Context context, Uri uri) {
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e("EMAudioPlayer", "Unable to open " + uri, e);
        }
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setVolume(float left, float right) {
        mediaPlayer.setVolume(left, right);
    }

    public void start() {
        mediaPlayer.start();
    }

    public void stopPlayback() {
        mediaPlayer.reset();
    }

    public void release() {
        mediaPlayer.release();
    }
}
