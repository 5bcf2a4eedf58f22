/*
 * Records the microphone into a WAV file that grows while the host screen's flag stays set.
 * doInBackground first reserves room for the header, then reads 16-bit mono buffers in a loop that
 * polls isRecording and cancellation. Each buffer is written as little-endian bytes, and its peak
 * goes to publishLevel. When the loop ends, the recorder is stopped and released, and writeHeader
 * fills in the sizes now that the data length is known. onPostExecute then routes the path to the
 * host by its type, with the chat recorder as the fallback.
 */
package com.galteno.files;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Environment;

import com.galteno.ui.chat.ChatAudioRecorderActivity;
import com.galteno.ui.createbroadcast.CreateBroadcast;
import com.galteno.ui.notification.NotificationVideoPlayer;
import com.galteno.ui.userprofile.RecordingScreenActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone into a WAV file for the screen that starts it, while that screen's
 * recording flag holds (its stopRecording clears it). For each buffer it hands the screen the level
 * that opens or closes the avatar's mouth: the buffer's peak when it reaches TALKING_LEVEL, else -1.
 * When recording ends the screen gets the file's path. The keyboard's RecordAudio records the same
 * way for its own view.
 */
public class AudioRecordTask extends AsyncTask<Void, Void, String> {

    /**
     * Used for the recorder, for the buffer floor and for both rate fields of the header.
     */
    static final int SAMPLE_RATE = 44100;
    /**
     * Peak of the absolute 16-bit sample value; a buffer that stays below it publishes -1.
     */
    static final int TALKING_LEVEL = 2000;
    /**
     * Bytes reserved at the start of the file and overwritten later by writeHeader; the sample
     * data begins right after them.
     */
    private static final int HEADER_SIZE = 44;

    private final Activity host;

    public AudioRecordTask(Activity host) {
        this.host = host;
    }

    /**
     * Reads the static flag of whichever screen type the host is; any host that is not one of the
     * first three is taken to be the chat recorder.
     */
    protected boolean isRecording() {
        if (host instanceof RecordingScreenActivity) {
            return RecordingScreenActivity.isRecording;
        } else if (host instanceof CreateBroadcast) {
            return CreateBroadcast.isRecording;
        } else if (host instanceof NotificationVideoPlayer) {
            return NotificationVideoPlayer.recording;
        }
        return ChatAudioRecorderActivity.recordingStarted;
    }

    /**
     * Called on the recording thread; the screens switch their images on the UI thread themselves.
     * The chat recorder shows no mouth.
     */
    protected void publishLevel(int level) {
        if (host instanceof RecordingScreenActivity) {
            ((RecordingScreenActivity) host).onAudioLevel(level);
        } else if (host instanceof CreateBroadcast) {
            ((CreateBroadcast) host).swapPreviewImages(level);
        } else if (host instanceof NotificationVideoPlayer) {
            ((NotificationVideoPlayer) host).updateMouthState(level);
        }
    }

    /**
     * Each call builds a new timestamped name, so it is called once per recording; mkdirs does
     * nothing when the folder already exists.
     */
    protected File outputFile() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Galteno");
        dir.mkdirs();
        return new File(dir, "AUD_" + System.currentTimeMillis() + ".wav");
    }

    @Override
    protected String doInBackground(Void... voids) {
        File wav = outputFile();
        // The buffer size in bytes is at least the platform minimum and at least SAMPLE_RATE / 5 =
        // 8820 bytes, which is 4410 samples or 0.1 s of mono audio, so each published level covers
        // up to that much sound.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE / 5);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        long dataSize = 0;
        try (FileOutputStream out = new FileOutputStream(wav)) {
            // The zero placeholder holds the header's place, because its sizes are known only
            // after the loop has counted the data.
            out.write(new byte[HEADER_SIZE]);
            record.startRecording();
            // Two bytes per 16-bit sample, so the sample array holds half the byte count.
            short[] samples = new short[bufferSize / 2];
            byte[] bytes = new byte[samples.length * 2];
            // Either the host's flag or cancel() ends the loop; both are checked only between
            // buffers.
            while (isRecording() && !isCancelled()) {
                int read = record.read(samples, 0, samples.length);
                // A zero or negative return from read writes nothing and reads again.
                if (read <= 0) {
                    continue;
                }
                int peak = 0;
                for (int i = 0; i < read; i++) {
                    peak = Math.max(peak, Math.abs(samples[i]));
                    // Low byte first, as WAV PCM data is stored; sample 0x1234 becomes 0x34 then
                    // 0x12.
                    bytes[2 * i] = (byte) samples[i];
                    bytes[2 * i + 1] = (byte) (samples[i] >> 8);
                }
                out.write(bytes, 0, read * 2);
                dataSize += read * 2;
                // A buffer peaking at 1500 publishes -1; one peaking at 2500 publishes 2500.
                publishLevel(peak >= TALKING_LEVEL ? peak : -1);
            }
        } catch (IOException e) {
            // No path is returned, so onPostExecute hands nothing to the host.
            e.printStackTrace();
            return null;
        } finally {
            // stop() is called only if recording actually started; release() frees the microphone
            // in every case, including after a write failure.
            if (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                record.stop();
            }
            record.release();
        }
        // Runs after the output stream is closed and rewrites the reserved 44 bytes in place.
        writeHeader(wav, dataSize);
        return wav.getAbsolutePath();
    }

    @Override
    protected void onPostExecute(String path) {
        // A null path means the recording failed, and the host is left untouched.
        if (path == null) {
            return;
        }
        // The routing mirrors isRecording, and the last branch casts, so the host must be one of
        // these four screen types.
        if (host instanceof RecordingScreenActivity) {
            ((RecordingScreenActivity) host).onAudioFileReady(path);
        } else if (host instanceof CreateBroadcast) {
            ((CreateBroadcast) host).setAudioPath(path);
        } else if (host instanceof NotificationVideoPlayer) {
            ((NotificationVideoPlayer) host).setAudioPath(path);
        } else {
            ((ChatAudioRecorderActivity) host).setRecordFile(path);
        }
    }

    /**
     * The RIFF header of 16-bit mono PCM at SAMPLE_RATE, with the sizes of dataSize bytes of data.
     */
    private static void writeHeader(File wav, long dataSize) {
        byte[] header = {'R', 'I', 'F', 'F', 0, 0, 0, 0, 'W', 'A', 'V', 'E', 'f', 'm', 't', ' ',
                16, 0, 0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0, 16, 0, 'd', 'a', 't', 'a', 0, 0, 0, 0};
        // The RIFF size counts everything after its own first 8 bytes: one second of data (88200
        // bytes) gives 88200 + 44 - 8 = 88236.
        putInt(header, 4, dataSize + HEADER_SIZE - 8);
        putInt(header, 24, SAMPLE_RATE);
        // Bytes per second at two bytes per mono sample: 44100 × 2 = 88200.
        putInt(header, 28, SAMPLE_RATE * 2);
        // The data size as counted by the recording loop.
        putInt(header, 40, dataSize);
        // "rw" opens the existing file without truncating it, so the samples after the header are
        // kept.
        try (RandomAccessFile file = new RandomAccessFile(wav, "rw")) {
            file.write(header);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the low four bytes of value little-endian at offset; 44100 (0xAC44) becomes 44 AC 00
     * 00.
     */
    private static void putInt(byte[] bytes, int offset, long value) {
        for (int i = 0; i < 4; i++) {
            bytes[offset + i] = (byte) (value >> (8 * i));
        }
    }
}
