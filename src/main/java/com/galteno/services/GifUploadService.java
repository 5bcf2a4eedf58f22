/*
 * Uploads a pair of images as a blavatar. onStartCommand reads the image paths from the KEY_INTENT
 * string list, addImageParts turns the first two into OpenImage and CloseImage file parts, and
 * uploadAvatar sends them through blabService.uploadBlabavatar. A progress-dialog visibility event
 * is posted on the event bus before the call and cleared when it completes or fails; a failure
 * also shows a toast.
 */
package com.galteno.services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.ProgressRequestBody;
import com.galteno.apicalls.eventmodels.EventProgressDialogVisibility;
import com.galteno.apicalls.responsemodels.ResponseUploadBlavatar;
import com.galteno.core.AppPreferences;
import com.galteno.core.BlabApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.RequestBody;

import rx.Scheduler;
import rx.Subscriber;

public class GifUploadService extends Service implements ProgressRequestBody.UploadCallbacks
{
    /**
     * The upload call subscribes on ioScheduler and its results are observed on mainScheduler.
     */
    public Scheduler mainScheduler;
    public Scheduler ioScheduler;
    NotificationManager notificationManager;

    @Inject
    BlabService blabService;
    @Inject
    com.squareup.otto.Bus eventBus;
    @Inject
    AppPreferences appPreferences;

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Injection must come before registering, because eventBus is one of the injected fields.
        BlabApplication.getInjector().inject(this);
        eventBus.register(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        eventBus.unregister(this);
    }


    @Override
    public void onProgressUpdate(int percentage)
    {
        // Upload progress is only logged.
        Log.e("UploadedGif", "" + percentage);
    }

    @Override
    public void onError()
    {

    }

    @Override
    public void onFinish()
    {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // A new map is made for each start command, so each command uploads only its own images.
        HashMap<String, RequestBody> requestBodyMap = new HashMap<>();
        // A null intent, or one without extras, uploads nothing.
        if (intent != null && intent.getExtras() != null)
        {
            addImageParts(intent, requestBodyMap);
            uploadAvatar(requestBodyMap);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void addImageParts(Intent intent, HashMap<String, RequestBody> requestBodyMap)
    {
        // Only indexes 0 and 1 are used: a list of one image sends just OpenImage, and any image
        // past the second is ignored.
        ArrayList<String> imageFiles = intent.getStringArrayListExtra("KEY_INTENT");

        for (int i = 0; i < imageFiles.size(); i++)
        {
            if (i == 0)
            {
                String profilePicFile = imageFiles.get(i);
                if (profilePicFile.startsWith("file"))
                    profilePicFile = profilePicFile.split("file://")[1];

                File file = new File(profilePicFile);
                double fileSizeInMB = file.length() / 1024 / 1024.0;
                timber.log.Timber.i("FileSize" + fileSizeInMB);
                ProgressRequestBody requestBodyImg = new ProgressRequestBody(file, this);

                requestBodyImg.setContentType(BlabUploadService.imageType);
                // For a.png the key becomes OpenImage\"; filename=\"a.png, which places the file
                // name in the part's header.
                requestBodyMap.put("OpenImage\"; filename=\"" + file.getName(), requestBodyImg);
            }
            else if (i == 1)
            {
                String profilePicFile = imageFiles.get(i);
                if (profilePicFile.startsWith("file"))
                    profilePicFile = profilePicFile.split("file://")[1];

                File file = new File(profilePicFile);
                double fileSizeInMB = file.length() / 1024 / 1024.0;
                timber.log.Timber.i("FileSize" + fileSizeInMB);
                ProgressRequestBody requestBodyImg = new ProgressRequestBody(file, this);

                requestBodyImg.setContentType(BlabUploadService.imageType);
                requestBodyMap.put("CloseImage\"; filename=\"" + file.getName(), requestBodyImg);
            }
        }

    }

    private void uploadAvatar(HashMap<String, RequestBody> parts)
    {
        // The dialog is shown before the call is subscribed, so it stays visible for the whole
        // upload.
        eventBus.post(new EventProgressDialogVisibility(true));
        blabService.uploadBlabavatar(parts).subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(new Subscriber<ResponseUploadBlavatar>()
        {
            @Override
            public void onCompleted()
            {
                eventBus.post(new EventProgressDialogVisibility(false));
            }

            @Override
            public void onNext(ResponseUploadBlavatar singleBlavatarResponse)
            {

            }

            @Override
            public void onError(Throwable throwable)
            {
                eventBus.post(new EventProgressDialogVisibility(false));
                // On failure the dialog is hidden and the user is told with a short toast.
                Toast.makeText(GifUploadService.this, "Could not upload the blavatar", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
