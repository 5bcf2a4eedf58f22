/*
 * Builds and drives the search panel of a custom soft keyboard. It inflates and binds the layout,
 * then shows a QWERTY KeyboardView, a sound list and a horizontal strip of tag words. Key presses
 * from the KeyboardView go to the presenter, while onKey edits the host field through the current
 * InputConnection and drives auto-capitalisation. The mic flow runs in this order: startRecording,
 * a delayed RecordAudio task, setFoundPeak calls that time open and closed mouth segments into
 * builder, and then setFileName, which encodes the audio to MP3 and hands it, with the duration
 * text, to CreateAndSendVideoFromRecording. The context must be the app's Keyboard input method
 * service, and setPresenter must run before any key is handled.
 */
package com.galteno.ui.keyboard.ime.keyboardSearch.core;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.MediaActionSound;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blab.galteno.R;
import com.galteno.ui.keyboard.api.responsemodels.SoundBean;
import com.galteno.ui.keyboard.ime.CreateAndSendVideoFromRecording;
import com.galteno.ui.keyboard.ime.keyboardSearch.SearchTagsRecyclerAdapter;
import com.galteno.ui.keyboard.ime.subcategory.grid.SoundsRecyclerAdapter;
import com.galteno.ui.keyboard.talkingDetect.RecordAudio;
import com.galteno.ui.keyboard.talkingDetect.TalkingUtils;
import com.galteno.ui.keyboard.utils.Utils;
import com.galteno.ui.keyboard.utils.WordInfo;
import com.galteno.ui.startup.SplashScreen;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.RequestBody;

public class KeyboardSearchView {

    /**
     * Must be the app's input method service, because it is cast both to InputMethodService and to
     * the app Keyboard class.
     */
    public Context context;
    View rootView;
    /**
     * onKey replaces this when switching layouts, and negateCaps acts on whichever layout is
     * current.
     */
    Keyboard qwertyKeyboard;

    @BindView(R.id.soundList)
    RecyclerView soundListView;

    @BindView(R.id.keyboard)
    KeyboardView keyboardView;

    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.card_view2)
    LinearLayout cardView;

    SoundsRecyclerAdapter soundsAdapter;
    @BindView(R.id.searchTagList)
    RecyclerView searchTagList;
    SearchTagsRecyclerAdapter searchTagAdapter;

    @BindView(R.id.appIcon)
    public ImageView appIcon;

    @BindView(R.id.mic)
    ImageView mic;
    @BindView(R.id.stopRecording)
    ImageView stopButton;
    @BindView(R.id.cancelRecording)
    ImageView cancelRecording;

    @BindView(R.id.topsearchBar)
    LinearLayout topSearchBar;

    @BindView(R.id.recordingView)
    LinearLayout recordingView;
    @BindView(R.id.video_rec_curr_timer)
    TextView mRecCurrTimer;


    /**
     * The constructor leaves this null. onKey, negateCaps and the key listener all dereference it,
     * so setPresenter must come first.
     */
    KeyboardSearchPresenter presenter;
    String pendingText = "";
    /**
     * When true, the tag strip holds defaultWord and onKey stops pushing typed text to
     * presenter.showTagWord. It is still false while the constructor runs setUpSearchTagList, so
     * nothing is seeded there.
     */
    boolean hasDefaultWord = false;
    String defaultWord = "";

    private RecordAudio recorder;
    /**
     * The mic, stop and cancel buttons set this, and setFileName reads it. When true, the finished
     * recording is discarded.
     */
    boolean cancelled = false;

    private File mAudiofile;
    CountDownTimer recordCountdown;

    /**
     * Static, so it is shared by every instance. StartRecordingTask sets it, stopAquisition clears
     * it, and stopAquisition does nothing while it is false.
     */
    public static boolean started;
    /**
     * Multipart bodies for one recording, keyed by form field. resetRecorder replaces the map
     * instead of clearing it, so a map already passed to CreateAndSendVideo is not emptied
     * afterwards.
     */
    HashMap<String, RequestBody> requestParts;

    private MouthTimer timer;
    private String openMouth;
    private String closeMouth;
    /**
     * Text for the duration file: TalkingUtils.TEXT_HEADER followed by one file line and one
     * duration line per mouth segment.
     */
    private StringBuilder builder;
    private String filePathAudio;
    private boolean successConversion = true;
    private final MediaActionSound actionSound = new MediaActionSound();

    public KeyboardSearchView(Context context) {
        this.context = context;
        this.rootView = LayoutInflater.from(context).inflate(R.layout.keyboard_search_view, null);
        ButterKnife.bind(this, rootView);

        qwertyKeyboard = new Keyboard(context, com.blab.galteno.R.xml.qwerty);
        // This cast throws ClassCastException unless context is the app's Keyboard service.
        com.galteno.ui.keyboard.ime.Keyboard mainKeyboard = (com.galteno.ui.keyboard.ime.Keyboard) context;

        // Show a send icon on the enter key
        if (!mainKeyboard.sendIsNewLine) {
            Keyboard.Key enterKey = qwertyKeyboard.getKeys().get(33);
            enterKey.icon = ContextCompat.getDrawable(context, R.drawable.ic_action_send);
        }
        keyboardView.setKeyboard(qwertyKeyboard);

        soundsAdapter = new SoundsRecyclerAdapter();
        soundListView.setAdapter(soundsAdapter);
        LinearLayoutManager soundLayoutManager = new LinearLayoutManager(context);
        soundListView.setLayoutManager(soundLayoutManager);

        setUpSearchTagList();
        // showKeyboard starts the panel in typing mode and installs the app-icon click.
        // resetRecorder prepares the map, builder and timer that the mic flow needs before
        // setUpMic makes recording reachable.
        showKeyboard();
        resetRecorder();
        setUpMic();
    }

    /**
     * Also keeps the file in mAudiofile, and the body gets no media type. The key embeds the file
     * name: for out.mp3 it is AudioFile"; filename="out.mp3, which inside a quoted name value
     * reads as a name plus a filename attribute.
     */
    private void addAudioFile(HashMap<String, RequestBody> queryList, File mAudiofile) {
        this.mAudiofile = mAudiofile;
        RequestBody audioBody = RequestBody.create(null, mAudiofile);
        queryList.put("AudioFile\"; filename=\"" + mAudiofile.getName(), audioBody);
    }

    /**
     * Attaches the text file at TalkingUtils.getFilePath() under a DurationFile key, built the
     * same way as the audio key. makeGifVideo calls TalkingUtils.addTextToFile before this runs.
     */
    private void addDurationTxtFile(HashMap<String, RequestBody> queryList) {
        File txtFile = new File(TalkingUtils.getFilePath());
        RequestBody textFile = RequestBody.create(null, txtFile);
        queryList.put("DurationFile\"; filename=\"" + txtFile.getName(), textFile);
    }

    public InputConnection getInputConnection() {
        return ((InputMethodService) context).getCurrentInputConnection();
    }

    public KeyboardSearchPresenter getPresenter() {
        return presenter;
    }

    /**
     * Takes the whole field text out of the editor. It reads up to 9999 characters on each side of
     * the cursor, joins them, and deletes that span. If either read returns null, nothing is
     * deleted and an empty string is returned.
     */
    public String getText() {
        InputConnection ic = getInputConnection();
        CharSequence previousText = ic.getTextBeforeCursor(9999, 0);
        String currText = "";
        CharSequence afterText = ic.getTextAfterCursor(9999, 0);
        if (previousText != null && afterText != null) {
            currText = previousText.toString() + afterText.toString();
            ic.deleteSurroundingText(previousText.length(), afterText.length());
        }
        return currText;
    }

    /**
     * Flips the presenter's caps flag and mirrors it onto the current layout's shift state.
     * invalidateAllKeys then redraws the key labels.
     */
    public void negateCaps() {
        presenter.setCaps(!presenter.isCaps());
        qwertyKeyboard.setShifted(presenter.isCaps());
        keyboardView.invalidateAllKeys();
    }
    /**
     * Recording starts only when both the audio and write-storage permissions are held; otherwise
     * only a toast is shown.
     */
    public void onClickMic(View v) {
        if (Utils.checkAudioPermission() && Utils.checkWriteExternalPermission()) {
            recordingView.setVisibility(View.VISIBLE);
            startRecording();
        } else {
            Toast.makeText(context, "Please grant the required permissions from setting to use this feature", Toast.LENGTH_SHORT).show();
        }
    }
    public rx.Observable<Integer> onClickWord() {
        return searchTagAdapter.onClick();
    }

    /**
     * Applies one key to the host field, then reads the field back to update the tag strip and
     * auto-capitalisation. For example, with caps on and an empty field, typing h commits H, the
     * length becomes 1 and caps turns off; deleting back to empty turns caps on again. Shift (-1)
     * is left out of that step, so a manual toggle is not undone at once.
     */
    public void onKey(int primaryCode, int[] keyCodes) {
        InputConnection ic = getInputConnection();
        switch (primaryCode) {

            //Enter
            case -4:
                com.galteno.ui.keyboard.ime.Keyboard mainKeyboard = (com.galteno.ui.keyboard.ime.Keyboard) context;
                // Outside newline mode, a search key-down is sent before the enter key-down. Only
                // ACTION_DOWN events are sent.
                if (!mainKeyboard.sendIsNewLine) {
                    ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH));
                }

                ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

                break;

            //Delete
            case -5:
                // Deletes only when a character exists before the cursor, so delete at the start
                // of the field does nothing.
                CharSequence selectedText = ic.getTextBeforeCursor(1, 0);
                if (selectedText != null && selectedText.length() > 0) {
                    ic.deleteSurroundingText(1, 0);
                }
                break;

            //Shift
            case -1:
                negateCaps();
                break;

            //Change to qwerty keys
            case 688:
                // A fresh Keyboard has no send icon and no shift state, so the icon and shift state
                // are reapplied and listeners are reattached.
                qwertyKeyboard = new Keyboard(context, R.xml.qwerty);
                com.galteno.ui.keyboard.ime.Keyboard mainKeyboard2 = (com.galteno.ui.keyboard.ime.Keyboard) context;
                if (!mainKeyboard2.sendIsNewLine) {
                    Keyboard.Key enterKey = qwertyKeyboard.getKeys().get(33);
                    enterKey.icon = ContextCompat.getDrawable(context, R.drawable.ic_action_send);
                }
                qwertyKeyboard.setShifted(presenter.isCaps());
                keyboardView.setKeyboard(qwertyKeyboard);
                setUpListeners();
                break;

            // Switches to the qwerty2 layout, whose enter key is at index 34 instead of 33. Caps
            // is turned off first, so this layout always starts unshifted.
            case 689:
                if (presenter.isCaps()) {
                    presenter.setCaps(!presenter.isCaps());
                    qwertyKeyboard.setShifted(presenter.isCaps());
                }
                qwertyKeyboard = new Keyboard(context, com.blab.galteno.R.xml.qwerty2);
                com.galteno.ui.keyboard.ime.Keyboard mainKeyboard3 = (com.galteno.ui.keyboard.ime.Keyboard) context;
                if (!mainKeyboard3.sendIsNewLine) {
                    Keyboard.Key enterKey = qwertyKeyboard.getKeys().get(34);
                    enterKey.icon = ContextCompat.getDrawable(context, R.drawable.ic_action_send);
                }
                keyboardView.setKeyboard(qwertyKeyboard);
                setUpListeners();
                break;
            case 690:
                // Opens the system picker so the user can switch to another input method.
                InputMethodManager imeManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imeManager.showInputMethodPicker();
                break;
            default:
                // The key code is committed as a single character. Letters are upper-cased only
                // while caps is on; other characters pass through unchanged.
                char code = (char) primaryCode;
                if (Character.isLetter(code) && presenter.isCaps()) {
                    code = Character.toUpperCase(code);
                }

                ic.commitText(String.valueOf(code), 1);
        }

        // Uses the same 9999-character reads as getText, but deletes nothing.
        CharSequence previousText = ic.getTextBeforeCursor(9999, 0);
        String currText = "";
        CharSequence afterText = ic.getTextAfterCursor(9999, 0);
        if (previousText != null && afterText != null) {
            currText = previousText.toString() + afterText.toString();
        }

        if (!hasDefaultWord) {
            SpannableStringBuilder builder = new SpannableStringBuilder(currText);
            presenter.showTagWord(builder);
        }

        if (primaryCode != -1) {
            if (currText.length() == 1) {
                if (presenter.isCaps()) {
                    negateCaps();
                }
            } else if (currText.length() == 0) {
                // Listen for new sentence
                if (!presenter.isCaps()) {
                    // caps is off, turn on next caps
                    negateCaps();
                }
            }
        }
    }

    /**
     * Exposes the sound adapter's play-click stream of Integers, the type PlayClickAction casts
     * its items to.
     */
    public rx.Observable<Integer> playClick() {
        return soundsAdapter.playClick();
    }

    /**
     * Starts a fresh recording session: a new part map, a builder seeded with the text header, a
     * MouthTimer with no open segment, and the mouth image paths reloaded.
     */
    public void resetRecorder() {
        requestParts = new HashMap<>();
        builder = new StringBuilder();
        builder.append(TalkingUtils.TEXT_HEADER);
        timer = new MouthTimer();
        closeMouth = Utils.getString("closeImagePath");
        openMouth = Utils.getString("openImagePath");
        // Escape backslashes in the stored image paths
        if (closeMouth != null) {
            // replaceAll reads both arguments as regex patterns, so each single backslash is
            // matched and replaced by two; a\b becomes a\\b. A null path stays null.
            closeMouth = closeMouth.replaceAll("\\\\", "\\\\\\\\");
        }

        if (openMouth != null) {
            openMouth = openMouth.replaceAll("\\\\", "\\\\\\\\");
        }
    }

    public rx.Observable<Integer> selectClick() {
        return soundsAdapter.selectClick();
    }

    public void sendText() {
        InputConnection ic = getInputConnection();

        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * Receives the recorded audio path (null when the recording failed) and stops the recorder
     * task. It then either converts and sends, or discards the session when cancelled or failed.
     */
    public void setFileName(String fileName) {
        this.filePathAudio = fileName;
        // The recorder task is cancelled before the branch, so it stops on both the send path and
        // the discard path.
        recorder.cancel(true);

        // A null path, a failed conversion or a cancel all lead to resetRecorder, which drops the
        // mouth timings collected so far.
        if (fileName != null && successConversion && !cancelled) {
            makeGifVideo();
        } else {
            resetRecorder();
        }
    }

    /**
     * A value above -1 ends the closed-mouth segment and opens an open-mouth one; -1 or below does
     * the reverse. Both are posted to the main looper, so MouthTimer and builder change only on
     * the main thread, whatever thread calls this.
     */
    public void setFoundPeak(int maxAmplitude) {
        if (maxAmplitude > -1) {
            new Handler(Looper.getMainLooper()).post(new EndCloseMouthRunnable());
        }
        else {
            new Handler(Looper.getMainLooper()).post(new EndOpenMouthRunnable());
        }
    }

    public void setListAdapter(ArrayList<SoundBean> array) {
        soundsAdapter.swapAdapter(array);
    }

    public void setPresenter(KeyboardSearchPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Replaces the listener on keyboardView, and onKey calls this again after each layout switch.
     * Only onKey does anything: it forwards to the presenter, which must already be set.
     */
    public void setUpListeners() {
        keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                playClick(primaryCode);
                presenter.onKey(primaryCode, keyCodes);
            }

            @Override public void onPress(int i) {}

            @Override public void onRelease(int i) {}

            @Override public void onText(CharSequence charSequence) {}

            @Override public void swipeLeft() {}

            @Override public void swipeRight() {}

            @Override public void swipeDown() {}

            @Override public void swipeUp() {}
        });
    }

    /**
     * The stop and cancel buttons differ only in the cancelled flag they set before
     * stopAquisition. setFileName later reads that flag to send or discard the clip.
     */
    public void setUpMic() {
        mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelled = false;
                onClickMic(v);
            }
        });
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelled = false;
                stopAquisition();
            }
        });

        cancelRecording.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelled = true;
                stopAquisition();
            }
        });
    }

    private void playClick(int keyCode) {
    }

    /**
     * Lays the tag strip out horizontally with dividers between tags. When hasDefaultWord is set,
     * the strip is seeded with defaultWord alone.
     */
    public void setUpSearchTagList() {
        searchTagAdapter = new SearchTagsRecyclerAdapter();
        searchTagList.setAdapter(searchTagAdapter);
        LinearLayoutManager tagLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        searchTagList.setLayoutManager(tagLayoutManager);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(searchTagList.getContext(),
                tagLayoutManager.getOrientation());
        searchTagList.addItemDecoration(mDividerItemDecoration);

        if (hasDefaultWord) {
            ArrayList<WordInfo> array = new ArrayList<>();
            array.add(new WordInfo(0, 0, false, defaultWord, false));
            setWordListAdapter(array);
        }
    }
    /**
     * Drops repeated words while keeping the order in which they were first seen, so [cat, dog,
     * cat] becomes [cat, dog].
     */
    public void setWordListAdapter(ArrayList<WordInfo> array) {
        ArrayList<String> wordList = new ArrayList<>();

        for (WordInfo word : array) {
            if (!wordList.contains(word.getWord())) {
                wordList.add(word.getWord());
            }
        }

        searchTagAdapter.swapAdapter(wordList);
    }

    /**
     * The no-argument Handler binds to the calling thread's looper, so this must run on a thread
     * that has one, such as the main thread. StartRecordingTask runs 500 ms later.
     */
    public void startAquisition()
    {
        final Handler handler = new Handler();
        handler.postDelayed(new StartRecordingTask(), 500);
    }

    /**
     * The start sound and the 20-second countdown begin at once, while RecordAudio starts only
     * after the 500 ms delay.
     */
    public void startRecording() {
        startAquisition();
        actionSound.play(MediaActionSound.START_VIDEO_RECORDING);
        showTimer();
    }

    /**
     * Writes the collected mouth timings, then encodes the file at filePathAudio to MP3 off the
     * main thread. On success it attaches both files to requestParts and passes them to
     * CreateAndSendVideo.
     */
    private void makeGifVideo() {
        Log.e("hello", TalkingUtils.getVideoFile());
        TalkingUtils.addTextToFile(builder.toString());
        final File outputFile = Utils.getOutputMediaFile(Utils.MEDIA_TYPE_AUDIO);
        String cmd = " -i " + filePathAudio + " -acodec libmp3lame " + outputFile.getAbsolutePath();
        String[] command = cmd.split(" ");

        AsyncTask<Void, Void, Void> sendAudio = new AsyncTask<Void, Void, Void>() {
            private boolean encoded = true;

            // Runs on the AsyncTask background thread through doInBackground.
            protected Void convertToMp3(Void... params) {
                try {
                    // An IOException here is printed and the send step is skipped.
                    net.sourceforge.lame.Mp3Encoder lame = new net.sourceforge.lame.Mp3Encoder(new File(filePathAudio), outputFile);
                    lame.encode();
                } catch (IOException e1) {
                    encoded = false;
                    e1.printStackTrace();
                }
                return null;
            }

            // Runs on the main thread through onPostExecute. resetRecorder runs on both the
            // failure path and the success path, so the next recording starts with a new map,
            // builder and timer.
            protected void sendConvertedAudio(Void result) {
                super.onPostExecute(result);
                if (!encoded) {
                    resetRecorder();
                    return;
                }
                addAudioFile(requestParts, outputFile);
                addDurationTxtFile(requestParts);
                CreateAndSendVideoFromRecording.CreateAndSendVideo((com.galteno.ui.keyboard.ime.Keyboard) context, requestParts);
                resetRecorder();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                return convertToMp3(voids);
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                sendConvertedAudio(aVoid);
            }
        };
        sendAudio.execute();

    }

    /**
     * Does nothing unless started is true, so a press in the 500 ms before StartRecordingTask runs
     * has no effect. The recorder task is not touched here; setFileName cancels it.
     */
    public void stopAquisition() {
        if (started == true) {
            mRecCurrTimer.setText("00:00");
            recordingView.setVisibility(View.GONE);
            started = false;
            recordCountdown.cancel();
            recordCountdown = null;
            actionSound.play(MediaActionSound.STOP_VIDEO_RECORDING);
        }
    }

    private void showTimer() {
        setupTimer();
    }

    /**
     * Counts down 20 s in 1 s ticks and shows the seconds left as 00:SS, so 15000 ms shows 00:15
     * and 9000 ms shows 00:09. When it runs out it clicks the stop button, so reaching the limit
     * acts like a normal stop with cancelled false.
     */
    private void setupTimer()  {
        recordCountdown = new CountDownTimer(20000, 1000) {
            public void onTick(long millisUntilFinished) {
                long sec = millisUntilFinished / 1000;
                if (sec < 10) {
                    mRecCurrTimer.setText("00:0" +sec);
                } else {
                    mRecCurrTimer.setText("00:" + sec);
                }

            }

            public void onFinish() {
                stopButton.performClick();
            }
        };
        recordCountdown.start();
    }

    /**
     * Switches to the sound list, and the app icon becomes a back arrow that returns to
     * showKeyboard.
     */
    public void swapView() {
        header.setVisibility(View.VISIBLE);
        soundListView.setVisibility(View.VISIBLE);
        keyboardView.setVisibility(View.GONE);

        appIcon.setImageResource(R.drawable.ic_action_back);
        appIcon.setOnClickListener(null);
        appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showKeyboard();
            }
        });
    }

    /**
     * Switches back to typing, and the app icon then opens SplashScreen. FLAG_ACTIVITY_NEW_TASK is
     * needed because the context is a service, not an activity.
     */
    public void showKeyboard() {
        header.setVisibility(View.GONE);
        soundListView.setVisibility(View.GONE);
        keyboardView.setVisibility(View.VISIBLE);

        appIcon.setImageResource(R.drawable.ic_app);
        appIcon.setOnClickListener(null);
        appIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SplashScreen.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    public View view() {
        return rootView;
    }

    class EndCloseMouthRunnable implements Runnable {
        @Override
        public void run() {
            timer.endSegment(closeMouth);
            timer.startSegment(openMouth);
        }
    }

    class EndOpenMouthRunnable implements  Runnable {
        @Override
        public void run() {
            timer.endSegment(openMouth);
            timer.startSegment(closeMouth);

        }
    }

    // Records how long each mouth image was shown
    class MouthTimer {
        private String currentMouth = null;
        private long startTime = 0, endTime = 0;

        /**
         * Appends a file line and a duration line in seconds with two decimals; Locale.US keeps
         * the decimal mark a dot. For example, startTime 1000 and endTime 2250 give duration 1.25.
         */
        private void writeSegment(String mouthUsed) {
            long interval = endTime - startTime;
            builder.append("file " + mouthUsed + " " + "\n");
            String duration = String.format(Locale.US, "%.2f", interval / 1000.0f);
            builder.append("duration " + duration + " " + "\n");
        }

        /**
         * At most one segment is open at a time, and this call is ignored while one is open. As a
         * result, repeated events in the same state only lengthen the current segment.
         */
        public void startSegment(String mouthToUse) {

            if (TextUtils.isEmpty(currentMouth)) {
                currentMouth = mouthToUse;
                startTime = System.currentTimeMillis();
            }
        }

        /**
         * Writes only when the named mouth matches the open one. The first event after
         * resetRecorder therefore only opens a segment, since nothing is open to end.
         */
        public void endSegment(String mouthUsed) {
            if (!TextUtils.isEmpty(currentMouth) && (currentMouth.equals(mouthUsed))) {
                if (startTime > 0) {
                    endTime = System.currentTimeMillis();
                    writeSegment(mouthUsed);
                    startTime = 0;
                    currentMouth = null;
                }
            }
        }
    }

    /**
     * Sets started before creating RecordAudio, so stopAquisition acts from this point on. The
     * recorder is given this view.
     */
    class StartRecordingTask implements  Runnable {
        @Override
        public void run() {
            started = true;
            recorder = new RecordAudio(KeyboardSearchView.this);
            recorder.execute();
        }
    }
}
