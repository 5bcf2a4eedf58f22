package com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo;

import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.galteno.ui.createbroadcast.RecordingActivity;

import java.io.File;
import java.io.IOException;

/**
 * The camera of RecordingActivity: shows the picture of the opened camera on the given
 * SurfaceView, takes photos (handed to PhotoProcessorTask, with the overlay in frame mode) and
 * records videos with a MediaRecorder. Each time the preview runs again after opening or after a
 * shot, the listener hears onFaceCaptured(true).
 */
public class Preview extends View implements SurfaceHolder.Callback {

    public interface PreviewListener {
        void onVideoSaved(Uri uri);

        void onZoomChanged(int progress);

        void onFaceCaptured(boolean captured);

        void onCameraAvailabilityChanged(boolean available);

        int getSensorOrientation();
    }

    private RecordingActivity activity;
    private SurfaceHolder surfaceHolder;
    private boolean surfaceReady;
    private PreviewListener listener;
    private boolean showFrame;

    private Camera camera;
    private int cameraId = -1;
    private boolean previewing;

    private MediaRecorder recorder;
    private File videoFile;

    public Preview(Context context) {
        super(context);
    }

    public Preview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(RecordingActivity activity, SurfaceView surfaceView) {
        this.activity = activity;
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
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

    /**
     * Opens the camera facing that way (or the first one) in place of the open one. False when
     * there is none or it cannot be opened.
     */
    public boolean openCamera(int facing) {
        release();
        int id = CameraUtils.findCameraId(facing);
        if (id == -1 || activity == null) {
            return false;
        }
        try {
            camera = Camera.open(id);
        } catch (RuntimeException e) {
            return false;
        }
        cameraId = id;
        camera.setDisplayOrientation(CameraUtils.getDisplayOrientation(activity, cameraId));
        camera.setErrorCallback(new Camera.ErrorCallback() {
            @Override
            public void onError(int error, Camera failed) {
                release();
                if (listener != null) {
                    listener.onCameraAvailabilityChanged(false);
                }
            }
        });
        camera.setZoomChangeListener(new Camera.OnZoomChangeListener() {
            @Override
            public void onZoomChange(int zoomValue, boolean stopped, Camera zoomed) {
                if (listener != null) {
                    listener.onZoomChanged(zoomValue);
                }
            }
        });
        startCameraPreview();
        if (listener != null) {
            listener.onCameraAvailabilityChanged(true);
        }
        return true;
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
                new PhotoProcessorTask(activity, null, showFrame, Preview.this).execute(data);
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

    public int getZoom() {
        Camera.Parameters parameters = getZoomParameters();
        return parameters != null ? parameters.getZoom() : 0;
    }

    public int getMaxZoom() {
        Camera.Parameters parameters = getZoomParameters();
        return parameters != null ? parameters.getMaxZoom() : 0;
    }

    public void setZoom(int zoom) {
        Camera.Parameters parameters = getZoomParameters();
        if (parameters != null) {
            parameters.setZoom(Math.max(0, Math.min(zoom, parameters.getMaxZoom())));
            camera.setParameters(parameters);
        }
    }

    private Camera.Parameters getZoomParameters() {
        if (camera == null) {
            return null;
        }
        Camera.Parameters parameters = camera.getParameters();
        return parameters.isZoomSupported() ? parameters : null;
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

    /**
     * Needs the surface: until surfaceCreated the preview waits.
     */
    private void startCameraPreview() {
        if (camera == null || previewing || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            previewing = true;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && previewing) {
                    listener.onFaceCaptured(true);
                }
            }
        });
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

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startCameraPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null && previewing && recorder == null) {
            camera.stopPreview();
            previewing = false;
        }
    }
}
