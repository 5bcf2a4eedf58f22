package com.galteno.ui.keyboard.talkingDetect;

import com.galteno.files.AudioRecordTask;
import com.galteno.ui.keyboard.ime.keyboardSearch.core.KeyboardSearchView;
import com.galteno.ui.keyboard.utils.Utils;

import java.io.File;

/**
 * Records the microphone into a WAV file, as the app's AudioRecordTask does, while
 * KeyboardSearchView.started holds. For each buffer it tells the view whether the user is talking:
 * the buffer's peak when it reaches the talking level, else -1. When recording ends the view gets
 * the file's path.
 */
public class RecordAudio extends AudioRecordTask {

    private final KeyboardSearchView view;

    public RecordAudio(KeyboardSearchView view) {
        super(null);
        this.view = view;
    }

    @Override
    protected File outputFile() {
        return new File(Utils.getMediaDirectory(), "recording.wav");
    }

    @Override
    protected boolean isRecording() {
        return KeyboardSearchView.started;
    }

    @Override
    protected void publishLevel(int level) {
        view.setFoundPeak(level);
    }

    @Override
    protected void onPostExecute(String fileName) {
        view.setFileName(fileName);
    }
}
