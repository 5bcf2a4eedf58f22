package com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;

/**
 * The camera of TakeMouthPicActivity: shows the opened camera's picture on the given SurfaceView
 * and takes the mouth shots, which PhotoSaveTask turns upright and hands to the activity. Each time
 * the preview runs after opening or after a shot, the listener hears onPreviewStateChanged(true).
 */
public class ProfileCameraPreview extends View implements SurfaceHolder.Callback {

    public interface PreviewListener {
        int getOrientation();

        void onVideoUriReceived(Uri uri);

        void onPreviewStateChanged(boolean ready);

        void onCameraAvailabilityChanged(boolean available);

        void onZoomChanged(int zoomLevel);
    }

    private Activity activity;
    private SurfaceHolder surfaceHolder;
    private boolean surfaceReady;
    private PreviewListener listener;

    private Camera camera;
    private int facing;
    private boolean previewing;

    public ProfileCameraPreview(Context context) {
        super(context);
    }

    public ProfileCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(Activity activity, SurfaceView surfaceView) {
        this.activity = activity;
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
    }

    public void setPreviewListener(PreviewListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the camera facing that way (or the first one) in place of the open one. False when
     * there is none or it cannot be opened.
     */
    public boolean openCamera(int facing) {
        stopPreview();
        int id = CameraUtils.findCameraId(facing);
        if (id == -1 || activity == null) {
            return false;
        }
        try {
            camera = Camera.open(id);
        } catch (RuntimeException e) {
            return false;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(id, info);
        this.facing = info.facing;
        camera.setDisplayOrientation(CameraUtils.getDisplayOrientation(activity, id));
        camera.setErrorCallback(new Camera.ErrorCallback() {
            @Override
            public void onError(int error, Camera failed) {
                stopPreview();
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
     * Takes the shot; the camera stops its preview for it and starts it again once the picture
     * is in.
     */
    public void startPreview() {
        if (camera == null) {
            return;
        }
        startCameraPreview();
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera taken) {
                previewing = false;
                new PhotoSaveTask(activity, facing).execute(data);
                startCameraPreview();
            }
        });
    }

    /**
     * Ends the preview and closes the camera.
     */
    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        previewing = false;
    }

    /**
     * Holds the picture until resume or release.
     */
    public void pause() {
        if (camera != null && previewing) {
            camera.stopPreview();
            previewing = false;
        }
    }

    public void resume() {
        startCameraPreview();
    }

    /**
     * Lets a held picture go: the preview runs again.
     */
    public void release() {
        startCameraPreview();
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
                    listener.onPreviewStateChanged(true);
                }
            }
        });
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
        pause();
    }
}
