package com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;

/**
 * What the app's two camera views (Preview, ProfileCameraPreview) share: the opened camera's
 * picture on a SurfaceView, its zoom, and the preview started again whenever the camera and the
 * surface are both there.
 */
public abstract class CameraPreviewView extends View implements SurfaceHolder.Callback {

    protected Activity activity;
    protected SurfaceHolder surfaceHolder;
    private boolean surfaceReady;

    protected Camera camera;
    protected int cameraId = -1;
    protected boolean previewing;

    public CameraPreviewView(Context context) {
        super(context);
    }

    public CameraPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void attach(Activity activity, SurfaceView surfaceView) {
        this.activity = activity;
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
    }

    /** Closes the open camera and what runs on it. */
    protected abstract void closeCamera();

    protected abstract void onCameraAvailabilityChanged(boolean available);

    protected abstract void onZoomChanged(int zoom);

    /** The preview runs again, after opening or after a shot. */
    protected abstract void onPreviewRunning();

    /** Stops the preview while the surface is gone. */
    protected abstract void holdPreview();

    /**
     * Opens the camera facing that way (or the first one) in place of the open one. False when
     * there is none or it cannot be opened.
     */
    public boolean openCamera(int facing) {
        closeCamera();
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
                closeCamera();
                onCameraAvailabilityChanged(false);
            }
        });
        camera.setZoomChangeListener(new Camera.OnZoomChangeListener() {
            @Override
            public void onZoomChange(int zoomValue, boolean stopped, Camera zoomed) {
                onZoomChanged(zoomValue);
            }
        });
        startCameraPreview();
        onCameraAvailabilityChanged(true);
        return true;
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
    protected void startCameraPreview() {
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
                if (previewing) {
                    onPreviewRunning();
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
        holdPreview();
    }
}
