package com.galteno.ui.createbroadcast.videorecorder.common.media.cameravideo;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The camera of TakeMouthPicActivity: shows the opened camera's picture on the given SurfaceView
 * and takes the mouth shots, which PhotoSaveTask turns upright and hands to the activity. Each time
 * the preview runs after opening or after a shot, the listener hears onPreviewStateChanged(true).
 */
public class ProfileCameraPreview extends CameraPreviewView {

    public interface PreviewListener {
        int getOrientation();

        void onVideoUriReceived(Uri uri);

        void onPreviewStateChanged(boolean ready);

        void onCameraAvailabilityChanged(boolean available);

        void onZoomChanged(int zoomLevel);
    }

    private PreviewListener listener;

    public ProfileCameraPreview(Context context) {
        super(context);
    }

    public ProfileCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(Activity activity, SurfaceView surfaceView) {
        attach(activity, surfaceView);
    }

    public void setPreviewListener(PreviewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void closeCamera() {
        stopPreview();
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
            listener.onPreviewStateChanged(true);
        }
    }

    @Override
    protected void holdPreview() {
        pause();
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
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        final int facing = info.facing;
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
}
