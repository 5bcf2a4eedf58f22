package com.galteno.ui.keyboard.utils;

import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.blab.galteno.R;
import com.galteno.apicalls.Hosts;

import java.io.IOException;

/**
 * Plays one sound from its address. playPause is the play button of the row that shows the sound:
 * blue once the sound is loaded, with a pause icon while it plays.
 */
public class Player {

    public boolean isPlayerInitialized;
    public boolean isPlaying;
    public ImageView playPause;
    private MediaPlayer mediaPlayer;

    /**
     * Loads url (on the host that Hosts points it at) and plays it once it is ready; from then on
     * playPause toggles it.
     */
    public void setUpPlayer(String url) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(mp -> {
            isPlayerInitialized = true;
            setOnClickListener();
            play();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            isPlaying = false;
            showState();
        });
        try {
            mediaPlayer.setDataSource(Hosts.at(url));
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes playPause play or pause the sound.
     */
    public void setOnClickListener() {
        playPause.setOnClickListener(v -> {
            if (!isPlayerInitialized) {
                return;
            }
            if (isPlaying) {
                mediaPlayer.pause();
                isPlaying = false;
                showState();
            } else {
                play();
            }
        });
    }

    private void play() {
        mediaPlayer.start();
        isPlaying = true;
        showState();
    }

    private void showState() {
        playPause.setColorFilter(Color.parseColor("#409EF4"));
        playPause.setImageResource(isPlaying ? R.drawable.ic_pause_circle_outline_black_24dp
                : R.drawable.ic_play_circle_outline_black_24dp);
    }
}
