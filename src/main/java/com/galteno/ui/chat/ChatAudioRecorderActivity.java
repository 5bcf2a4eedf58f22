/*
 * Runs a full-screen recorder for a chat voice clip and returns the file path to the chat that
 * opened it. onCreate reads the target file and caller type from the intent and makes this
 * activity the record button's listener. A first tap grows the button, plays the start sound,
 * starts the chronometer and launches an AudioRecordTask 500 ms later. A second tap cancels a
 * pending start, plays the stop sound if recording began, and marks a clip as available. The other
 * buttons go through btnClickHandle: play, reset, done (which sets a result) and close (which does
 * not).
 */
package com.galteno.ui.chat;

import android.content.Intent;
import android.media.MediaActionSound;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blab.galteno.R;
import com.galteno.core.BaseActivity;
import com.galteno.core.BlabApplication;
import com.galteno.files.AudioRecordTask;
import com.galteno.ui.chat.group.GroupChatActivity;

import java.io.IOException;

public class ChatAudioRecorderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so it is shared by all instances and outlives the activity; the delayed Runnable
     * sets it, and stopRecordingTask reads and clears it to decide whether to play the stop sound.
     */
    public static boolean recordingStarted = false;
    @BindView(R.id.record_button) ImageView mShutterBtn;
    @BindView(R.id.imgBtnReset) ImageView mImgBtnReset;
    @BindView(R.id.imgBtnPlay) ImageView mImgBtnPlay;
    @BindView(R.id.imgBtnDone) ImageView mImgBtnDone;
    @BindView(R.id.imgBtnClose) ImageView mImgBtnClose;
    @BindView(R.id.chronometer) Chronometer mChronometer;


    /**
     * isRecording is the shutter's toggle state; hasRecording says whether a clip is ready and is
     * the value returnResult reports to the caller.
     */
    private boolean isRecording = false;
    private boolean hasRecording = false;
    /**
     * Read from the "record_file" extra in onCreate, or set through setRecordFile; the same path
     * is played back and returned.
     */
    private String recordFile;
    private boolean shutterEnabled = true;
    private String callerType;

    private AudioRecordTask recordTask;
    /**
     * Created with the thread that builds the activity; it holds the delayed recording start, and
     * clearing its callbacks cancels a start that has not run yet.
     */
    private final Handler mHandler = new Handler();
    private final MediaActionSound sound = new MediaActionSound();

    @Override
    protected boolean shouldShowToolbar() {
        return false;
    }

    /**
     * Handles the four buttons the view binder wires, by view id. Reset keeps the file path but
     * drops the flag and restarts the chronometer base, so pressing done after reset reports no
     * recording.
     */
    @OnClick
    public void btnClickHandle(View view) {
        switch (view.getId()) {
            case R.id.imgBtnClose:
                hasRecording = false;
                finish();
                break;
            case R.id.imgBtnDone:
                returnResult();
                finish();
                break;
            case R.id.imgBtnReset:
                hasRecording = false;
                mChronometer.setBase(SystemClock.elapsedRealtime());
                break;
            case R.id.imgBtnPlay:
                playRecording();
                break;

        }
    }

    @Override
    public void injectDependencies() {
        BlabApplication.getInjector().inject(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.chat_recorder_layout;
    }


    public void setRecordFile(String file) {
        recordFile = file;
    }


    /**
     * Waits 500 ms, then sets the static flag and executes a new AudioRecordTask bound to this
     * activity. If the delayed start is removed before then, recordingStarted stays false.
     */
    public void startRecordingDelayed() {
        mHandler.postDelayed(new Runnable() { @Override public void run() {
            recordingStarted = true;
            recordTask = new AudioRecordTask(ChatAudioRecorderActivity.this);
            recordTask.execute();
        }},500);
    }

    /**
     * The sound and chronometer start at the tap, but the task starts 500 ms later, so the
     * displayed time counts from the tap rather than from the task start.
     */
    private void startRecording() {
        startRecordingDelayed();
        sound.play(MediaActionSound.START_VIDEO_RECORDING);
        mChronometer.setBase(SystemClock.elapsedRealtime());
        mChronometer.start();
    }

    private void stopRecording() {

        // Passing null removes every pending callback, which cancels the delayed start when the
        // second tap comes within 500 ms.
        mHandler.removeCallbacksAndMessages(null);
        stopRecordingTask();
        hasRecording = true;
    }

    /**
     * Makes a new MediaPlayer on each tap and prepares it synchronously. An IOException from
     * setDataSource or prepare releases the player and nothing plays. When playback completes, the
     * listener restores the play icon and releases the player.
     */
    private void playRecording() {
        MediaPlayer player = new MediaPlayer();

        try {

            player.setDataSource(recordFile);
            player.prepare();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {


                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {

                    mImgBtnPlay.setImageResource(R.drawable.ic_pause_black);

                }
            });

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mImgBtnPlay.setImageResource(R.drawable.ic_play_black);
                    mediaPlayer.release();
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            return;
        }
        player.start();

    }

    /**
     * Both shutter animations begin after a 300 ms delay; enlarging scales the button to 1.5 times
     * and shrinking returns it to scale 1.
     */
    private void shrinkShutter() {
        mShutterBtn.animate().scaleX( 1 ).scaleY( 1 ).setStartDelay( 300 ).start();
    }

    private void enlargeShutter() {
        mShutterBtn.animate().scaleX( 1.5F ).scaleY( 1.5F ).setStartDelay( 300 ).start();
    }

    @Override public void onBackPressed() {
        // Back is disabled; the screen is left via the close or done buttons.
    }

    /**
     * The stop sound plays only if the delayed start had run; clearing the static flag first makes
     * a second call silent.
     */
    public void stopRecordingTask() {
        if( recordingStarted ) {
            recordingStarted = false;
            sound.play(MediaActionSound.STOP_VIDEO_RECORDING);
        }
    }

    /**
     * Reacts only to the record button, and isRecording decides whether the tap starts or stops.
     */
    @Override public void onClick(View view) {

        if (view.getId() == R.id.record_button) {
            if (!isRecording) {
                isRecording = true;
                if( isRecording ) {
                    // Click callbacks arrive on the main thread, where runOnUiThread runs the
                    // Runnable immediately.
                    runOnUiThread( new Runnable() {
                        @Override public void run() {

                            enlargeShutter();

                            startRecording();
                        }

                    } );
                }
            } else {
                if( isRecording ) {

                    shrinkShutter();
                    isRecording = false;
                    stopRecording();

                    mChronometer.stop();
                }
            }
        }

    }

    /**
     * Picks the result intent's class by comparing callerType with the simple names of
     * UserChatActivity and GroupChatActivity. It then puts in the clip flag and path under
     * "is_chat_audio_recorded" and "chat_audio_file".
     */
    private void returnResult() {

        Intent sendIntent = null;

        if (callerType.equals(UserChatActivity.class.getSimpleName())) {
            sendIntent = new Intent(ChatAudioRecorderActivity.this, UserChatActivity.class);

        } else if (callerType.equals(GroupChatActivity.class.getSimpleName())) {
            sendIntent = new Intent(ChatAudioRecorderActivity.this, GroupChatActivity.class);

        }
        sendIntent.putExtra("is_chat_audio_recorded", hasRecording);
        sendIntent.putExtra("chat_audio_file", recordFile);
        setResult(RESULT_OK, sendIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // "intent_type" must hold the caller's simple class name for returnResult to match it.
        recordFile = getIntent().getStringExtra("record_file");
        callerType = getIntent().getStringExtra("intent_type");
        // mShutterBtn must already be bound when this line runs, since it is dereferenced
        // directly.
        mShutterBtn.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        // Removes any pending delayed start so no AudioRecordTask is created after the activity is
        // gone, then frees the MediaActionSound.
        mHandler.removeCallbacksAndMessages(null);
        sound.release();
        super.onDestroy();
    }

    public void onProgressUpdate(int value) {

    }
}
