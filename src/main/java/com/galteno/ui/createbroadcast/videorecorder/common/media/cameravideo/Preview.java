package com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo;

import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceView;

import com.galteno.ui.createbroadcast.RecordingActivity;

import java.io.File;
import java.io.IOException;

/**
 * The camera of RecordingActivity: shows the picture of the opened camera on the given
 * SurfaceView, takes photos (handed to PhotoProcessorTask, with the overlay in frame mode) and
 * records videos with a MediaRecorder. Each time the preview runs again after opening or after a
 * shot, the listener hears onFaceCaptured(true).
 */
public class Preview extends CameraPreviewView {

    public interface PreviewListener {
        void onVideoSaved(Uri uri);

        void onZoomChanged(int progress);

        void onFaceCaptured(boolean captured);

        void onCameraAvailabilityChanged(boolean available);

        int getSensorOrientation();
    }

    private PreviewListener listener;
    private boolean showFrame;

    private MediaRecorder recorder;
    private File videoFile;

    public Preview(Context context) {
        super(context);
    }

    public Preview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(RecordingActivity activity, SurfaceView surfaceView) {
        attach(activity, surfaceView);
    }

    public void setPreviewListener(PreviewListener listener) {
        this.listener = listener;
    }

    /**
     * In frame mode the photos are the mouth shots: they get the overlay and are reported through
     * onOverlaySaved.
     */
    public void setShowFrame(boolean showFrame) {
        this.showFrame = showFrame;
    }

    @Override
    protected void closeCamera() {
        release();
    }

    @Override
    protected void onCameraAvailabilityChanged(boolean available) {
        if (listener != null) {
            listener.onCameraAvailabilityChanged(available);
        }
    }

    @Override
    protected void onZoomChanged(int zoom) {
        if (listener != null) {
            listener.onZoomChanged(zoom);
        }
    }

    @Override
    protected void onPreviewRunning() {
        if (listener != null) {
            listener.onFaceCaptured(true);
        }
    }

    @Override
    protected void holdPreview() {
        pausePreview();
    }

    /**
     * Ends a recording (which is then reported saved) and closes the camera.
     */
    public void release() {
        if (recorder != null) {
            stopRecording();
        }
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        previewing = false;
    }

    /**
     * Holds the picture; a running recording keeps its preview.
     */
    public void pausePreview() {
        if (camera != null && previewing && recorder == null) {
            camera.stopPreview();
            previewing = false;
        }
    }

    public void resumePreview() {
        startCameraPreview();
    }

    public void prepareForVideo() {
        setRecordingHint(true);
    }

    public void switchToPhotoMode() {
        setRecordingHint(false);
    }

    public boolean switchToVideoMode() {
        setRecordingHint(true);
        return camera != null;
    }

    /**
     * The camera stops its preview for a shot; it is started again once the picture is in.
     */
    public void takePicture() {
        if (camera == null) {
            return;
        }
        startCameraPreview();
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setRotation(getCaptureRotation());
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera taken) {
                previewing = false;
                new PhotoProcessorTask((RecordingActivity) activity, null, showFrame, Preview.this).execute(data);
                startCameraPreview();
            }
        });
    }

    /**
     * Starts a recording, or stops the running one. True when a recording has started.
     */
    public boolean toggleRecording() {
        if (recorder != null) {
            stopRecording();
            return false;
        }
        return startRecording();
    }

    private void setRecordingHint(boolean hint) {
        if (camera != null && recorder == null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setRecordingHint(hint);
            camera.setParameters(parameters);
        }
    }

    private int getCaptureRotation() {
        return CameraUtils.getCaptureRotation(cameraId, listener != null ? listener.getSensorOrientation() : 0);
    }

    private boolean startRecording() {
        if (camera == null) {
            return false;
        }
        String path = CameraUtils.getOutputMediaFilePath(activity, false);
        if (path.isEmpty()) {
            return false;
        }
        startCameraPreview();
        videoFile = new File(path);
        recorder = new MediaRecorder();
        try {
            camera.unlock();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            if (CamcorderProfile.hasProfile(cameraId, CamcorderProfile.QUALITY_HIGH)) {
                recorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH));
            } else {
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            recorder.setOrientationHint(getCaptureRotation());
            recorder.setOutputFile(path);
            recorder.setPreviewDisplay(surfaceHolder.getSurface());
            recorder.prepare();
            recorder.start();
            return true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            releaseRecorder();
            videoFile.delete();
            return false;
        }
    }

    /**
     * A recording too short to hold a frame fails to stop; its file is dropped and nothing is
     * reported.
     */
    private void stopRecording() {
        boolean saved;
        try {
            recorder.stop();
            saved = true;
        } catch (RuntimeException e) {
            saved = false;
            videoFile.delete();
        }
        releaseRecorder();
        if (saved && listener != null) {
            listener.onVideoSaved(Uri.fromFile(videoFile));
        }
    }

    private void releaseRecorder() {
        recorder.release();
        recorder = null;
        if (camera != null) {
            camera.lock();
        }
    }
}
