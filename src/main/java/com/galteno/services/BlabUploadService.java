/*
 * Runs as a foreground service that packs broadcast or comment media from its start intent into a
 * multipart upload and sends it. onStartCommand posts the notification and resets the shared
 * multipart builder. It then either converts a video first, with processVideo calling
 * buildUploadRequest when conversion finishes, or calls buildUploadRequest directly. That method
 * adds the same parts to requestBodyMap and to multipartBuilder. With a BroadcastId it sends the
 * map through blabService; otherwise startUpload posts the builder with its own OkHttp client on a
 * background thread. Results are posted as GaltenoEvent.MediaUpload on the event bus, and
 * successful uploads end in cleanUp, which stops the service.
 */
package com.galteno.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.blab.galteno.R;
import com.galteno.apicalls.Hosts;
import com.galteno.apicalls.BlabService;
import com.galteno.apicalls.ProgressRequestBody;
import com.galteno.apicalls.eventmodels.GaltenoEvent;
import com.galteno.apicalls.requestmodels.ResponseCommentFeed;
import com.galteno.apicalls.responsemodels.ResponseCreateBroadcast;
import com.galteno.core.AppPreferences;
import com.galteno.core.BlabApplication;
import com.galteno.media.MediaProcessor;
import com.galteno.ui.createbroadcast.RecordingActivity;
import com.galteno.ui.feeds.comments.CommentsActivity;
import com.galteno.utils.RxUtils;
import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.Scheduler;
import rx.Subscriber;

public class BlabUploadService extends Service implements ProgressRequestBody.UploadCallbacks {
    /**
     * Set to true when an upload is sent, and set back to false on each result path and in
     * onDestroy; being public and static, it is one value shared across the process.
     */
    public static boolean isUploading;
    /** The id of the upload's notification, which ButtonReceiver cancels. */
    static final int UPLOAD_NOTIFICATION_ID = 16;
    /**
     * Content types given to the multipart parts: textType for plain fields and the wildcard types
     * for files; imageType is also read by GifUploadService.
     */
    public static MediaType htmlType = MediaType.parse("text/html");
    /**
     * Used both as the key of the boolean intent extra and as the name of the form field that
     * carries it.
     */
    public static String isBlavatarVideoKey = "IsBlavatarVideo";
    public static MediaType textType = MediaType.parse("text/plain");
    public static MediaType imageType = MediaType.parse("image/*");
    public static MediaType videoType = MediaType.parse("video/*");
    public static MediaType audioType = MediaType.parse("audio/*");
    /**
     * The blabService call subscribes on ioScheduler and its results are observed on
     * mainScheduler.
     */
    public Scheduler mainScheduler;
    public Scheduler ioScheduler;
    NotificationManager notificationManager;
    @Inject
    MediaProcessor mediaProcessor;
    @Inject
    BlabService blabService;
    @Inject
    com.squareup.otto.Bus eventBus;
    /**
     * The last OkHttp request built by startUpload.
     */
    Request request;
    /**
     * Collects the form parts for the startUpload path; onStartCommand replaces it for each start
     * command, so parts from an earlier command are not sent again.
     */
    MultipartBody.Builder multipartBuilder;
    @Inject
    AppPreferences appPreferences;
    /**
     * Name of the most recently added file part; each file branch overwrites it.
     */
    private String lastFileName;
    private OkHttpClient httpClient;
    /**
     * The OkHttp call in progress, kept so cleanUp can cancel it from another thread.
     */
    private okhttp3.Call call;
    /**
     * Output path chosen by mediaProcessor for the converted video; buildUploadRequest uploads it
     * instead of the original only if that file exists and is non-empty.
     */
    private String convertedVideoPath;
    private MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
    private String logTag = "Blab";
    /**
     * Receives the result of blabService.postExistingFeeds: a response clears isUploading, posts
     * MediaUpload(true) and stops the service through cleanUp; an error posts MediaUpload(false)
     * and leaves the service running.
     */
    private Subscriber createBroadcastSubscriber = new Subscriber<ResponseCreateBroadcast>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(ResponseCreateBroadcast responseCreateBroadcast) {
            isUploading = false;
            timber.log.Timber.i(logTag, new Gson().toJson(responseCreateBroadcast));
            eventBus.post(new GaltenoEvent.MediaUpload(true));
            cleanUp();
        }

        @Override
        public void onError(Throwable e) {
            eventBus.post(new GaltenoEvent.MediaUpload(false));
            isUploading = false;
        }
    };
    /**
     * A comment response is posted on the bus as is, then followed by MediaUpload(false), the same
     * flag startUpload posts for a sent comment; this handler does not stop the service.
     */
    private Subscriber commentSubscriber = new Subscriber<ResponseCommentFeed>() {
        @Override
        public void onCompleted() {
            timber.log.Timber.d("Comments posted");
        }

        @Override
        public void onNext(ResponseCommentFeed commentResponse) {
            isUploading = false;
            timber.log.Timber.i(logTag, new Gson().toJson(commentResponse));
            // A failure while delivering the response to bus subscribers is ignored, so the
            // MediaUpload event below is still posted.
            try {
                eventBus.post(commentResponse);
            } catch (Exception e) {

                }
            eventBus.post(new GaltenoEvent.MediaUpload(false));
        }

        @Override
        public void onError(Throwable e) {
            eventBus.post(new GaltenoEvent.MediaUpload(false));
            isUploading = false;
        }
    };
    @Override
    public IBinder onBind(Intent intent) {
        // Used only as a started service; returning null means no client can bind.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come before registering, because eventBus is one of the injected fields.
        BlabApplication.getInjector().inject(this);
        // A registration failure is ignored so the service still starts.
        try {
            eventBus.register(this);
        } catch (Exception e) {
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static flag so a service stopped in the middle of an upload does not leave it
        // set.
        isUploading = false;
        eventBus.unregister(this);
    }

    /**
     * Tears down the current upload: drops both subscribers, cancels the OkHttp call if
     * startUpload made one, releases the media processor, removes the foreground notification and
     * stops the service. It runs after a successful upload and when a start command fails or has
     * no extras, which is how ButtonReceiver's cancel button stops the service.
     */
    private void cleanUp() {
        RxUtils.unsubscribe(createBroadcastSubscriber);
        RxUtils.unsubscribe(commentSubscriber);
        if (call != null) {
            call.cancel();
        }
        mediaProcessor.release();
        stopForeground(true);
        stopSelf();

    }

    /**
     * Converts the VideoFile extra before upload; buildUploadRequest runs from onFinish rather
     * than onSuccess, and when conversion leaves no usable output, the video case falls back to
     * the original file.
     */
    private void processVideo(final Intent intent) {
        String videoPath = intent.getStringExtra("VideoFile");
        if (videoPath.startsWith("file"))
            videoPath = videoPath.split("file://")[1];
        // Stored in a field because buildUploadRequest reads it later, once conversion has
        // finished.
        convertedVideoPath = mediaProcessor.createOutputVideoPath();
        mediaProcessor.convertVideo(videoPath, convertedVideoPath, this.getResources().getDisplayMetrics(), new ExecuteBinaryResponseHandler() {

            @Override
            public void onSuccess(String output) {
                super.onSuccess(output);
                Log.e(logTag, output);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    buildUploadRequest(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgress(String output) {
                super.onProgress(output);
                Log.e(logTag, output);
            }

            @Override
            public void onFailure(String output) {
                super.onFailure(output);
                Log.e(logTag, output);
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
    }

    /**
     * Adds the PhotoFile part sent alongside a video: the image is first run through
     * mediaProcessor.processImage, and the file at the returned path is uploaded, added to both
     * the map and the builder.
     */
    private void addPhotoPart(Intent intent, HashMap<String, RequestBody> requestBodyMap) {
        String profilePicFile = intent.getStringExtra("PhotoFile");
        if (profilePicFile.startsWith("file"))
            profilePicFile = profilePicFile.split("file://")[1];

        final String path = mediaProcessor.processImage(profilePicFile);
        File file = new File(path);
        // file.length() / 1024 is whole-number division done before the final / 1024.0. So
        // 3,670,016 bytes gives 3584 and then 3.5 MB, and any file under 1024 bytes logs 0.0.
        double fileSizeInMB = file.length() / 1024 / 1024.0;
        timber.log.Timber.i("FileSize" + fileSizeInMB);
        ProgressRequestBody requestBodyImg = new ProgressRequestBody(file, this);
        requestBodyImg.setContentType(imageType);
        // the part key carries the file name into the multipart header
        requestBodyMap.put("PhotoFile\"; filename=\"" + file.getName(), requestBodyImg);
        multipartBuilder.addFormDataPart("PhotoFile", file.getName(), requestBodyImg);
    }

    @Override
    public void onProgressUpdate(int percentage) {
        if ((percentage % 3) == 0) {

        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Sends multipartBuilder's parts on an AsyncTask thread, so onStartCommand returns while the
     * upload blocks in call.execute(). isComment selects the PostComment or CreateBroadcast
     * endpoint and decides which MediaUpload flag a success posts.
     */
    private void startUpload(final boolean isComment) {
        isUploading = true;
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Initialize the OkHttpClient
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

                // Session headers are read once, when the task starts, and reused for every
                // request this client makes.
                final Map<String, String> sessionHeaders = ((BlabApplication) getApplication()).getSessionHeaders();
                // adds the session headers to every request
                Interceptor headerIntercept = new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Request original = chain.request();
                        okhttp3.Request.Builder requestBuilder = original.newBuilder()
                                .method(original.method(), original.body());
                        // header() replaces any header of the same name the request already
                        // carries, so the session values win.
                        for (String key : sessionHeaders.keySet()) {
                            requestBuilder.header("" + key, sessionHeaders.get(key).toString());

                        }
                        Request request = requestBuilder.build();
                        return chain.proceed(request);
                    }
                };
                // The connect, read and write timeouts are each ten minutes. The logging
                // interceptor is added before the header interceptor, so it logs each request
                // before the session headers are applied.
                httpClient = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.MINUTES).readTimeout(10, TimeUnit.MINUTES).writeTimeout(10, TimeUnit.MINUTES).addInterceptor(logging).addInterceptor(headerIntercept).build();


                Request.Builder requestBuilder = new Request.Builder();
                if (isComment)
                    requestBuilder.url(Hosts.at("http://upload.example/api/v2/Broadcast/PostComment"));
                else
                    requestBuilder.url(Hosts.at("http://upload.example/api/v2/Broadcast/CreateBroadcast"));

                // FORM gives multipart/form-data; without it the builder would use its default,
                // multipart/mixed.
                multipartBuilder.setType(MultipartBody.FORM);
                requestBuilder.post(multipartBuilder.build());
                request = requestBuilder.build();

                try {
                    // The call is stored before execute() so cleanUp can cancel it; a cancelled
                    // call ends in the IOException branch below.
                    call = httpClient.newCall(request);

                    Response response = call.execute();
                    boolean isSuccessful = response.isSuccessful();
                    // Only the status is needed, so the body is closed at once to release the
                    // connection.
                    response.body().close();
                    // A sent comment posts MediaUpload(false) and a sent broadcast posts
                    // MediaUpload(true), and only success calls cleanUp. A failed status or an
                    // IOException posts MediaUpload(false) and leaves the service in the
                    // foreground.
                    if (isSuccessful) {
                        isUploading = false;
                        if(isComment){
                            eventBus.post(new GaltenoEvent.MediaUpload(false));
                        }else{
                            eventBus.post(new GaltenoEvent.MediaUpload(true));
                        }
                        cleanUp();
                    } else {
                        eventBus.post(new GaltenoEvent.MediaUpload(false));
                        isUploading = false;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    eventBus.post(new GaltenoEvent.MediaUpload(false));
                    isUploading = false;
                }
                return null;

            }


        }.execute();
    }

    /**
     * Non-comment uploads get Name, an optional BroadcastId, IsReadonly and Description. Then come
     * BlabId if present, IsBlavatarVideo, the file parts chosen by ContentType, ContentType itself
     * and any Interests. The map goes to blabService.postExistingFeeds when a BroadcastId extra
     * exists; otherwise the builder goes to startUpload.
     */
    private void buildUploadRequest(Intent intent) throws Exception {
        HashMap<String, RequestBody> requestBodyMap = new HashMap<>();

        try {
            if (!intent.getBooleanExtra("isComments", false)) {

                Log.e("BlabUploadService","comment false");
                RequestBody reqName = RequestBody.create(textType, intent.getStringExtra("Name"));
                multipartBuilder.addFormDataPart("Name", intent.getStringExtra("Name"));
                requestBodyMap.put("Name", reqName);

                if (intent.getExtras().containsKey("BroadcastId")) {
                    // BroadcastId is a long extra sent as its decimal text, so 42L becomes "42".
                    reqName = RequestBody.create(textType, "" + intent.getExtras().getLong("BroadcastId"));
                    multipartBuilder.addFormDataPart("BroadcastId", "" + intent.getExtras().getLong("BroadcastId"));
                    requestBodyMap.put("BroadcastId", reqName);
                }
                reqName = RequestBody.create(textType, intent.getStringExtra("IsReadonly"));
                multipartBuilder.addFormDataPart("IsReadonly", intent.getStringExtra("IsReadonly"));
                requestBodyMap.put("IsReadonly", reqName);

                reqName = RequestBody.create(textType, intent.getStringExtra("Description"));
                multipartBuilder.addFormDataPart("Description", intent.getStringExtra("Description"));
                requestBodyMap.put("Description", reqName);
            }

            if (intent.getExtras().containsKey("BlabId")) {
                Log.e("BlabUploadService","blab id:"+intent.getStringExtra("BlabId"));
                RequestBody reqContentType = RequestBody.create(textType, intent.getStringExtra("BlabId"));
                multipartBuilder.addFormDataPart("BlabId", intent.getStringExtra("BlabId"));
                requestBodyMap.put("BlabId", reqContentType);
            }

            // A missing IsBlavatarVideo extra reads as false.
            boolean isBlavatarVideo = intent.getExtras().getBoolean(isBlavatarVideoKey);
            multipartBuilder.addFormDataPart(isBlavatarVideoKey, String.valueOf(isBlavatarVideo));
            RequestBody reqContentType = RequestBody.create(textType, String.valueOf(isBlavatarVideo));
            requestBodyMap.put(isBlavatarVideoKey, reqContentType);

            // ContentType is a numeric string extra: 1 adds sticker parts, 2 adds video parts, and
            // any other number adds no file parts. A missing or non-numeric value throws here, and
            // the catch below skips all remaining parts.
            switch (Integer.parseInt(intent.getStringExtra("ContentType"))) {
                case 1:
                    //1: STICKER
                    Log.e("BlabUploadService","Content type STICKER");
                    if (intent.getExtras().containsKey("PhotoFile")) {
                        String profilePicFile = intent.getStringExtra("PhotoFile");
                        if (profilePicFile.startsWith("file"))
                            profilePicFile = profilePicFile.split("file://")[1];

                        final String path = mediaProcessor.processImage(profilePicFile);
                        File file = new File(path);
                        double fileSizeInMB = file.length() / 1024 / 1024.0;
                        timber.log.Timber.i("FileSize" + fileSizeInMB);
                        ProgressRequestBody requestBodyImg = new ProgressRequestBody(file, this);

                        requestBodyImg.setContentType(imageType);
                        lastFileName = file.getName();
                        multipartBuilder.addFormDataPart("PhotoFile", file.getName(), requestBodyImg);
                        requestBodyMap.put("PhotoFile\"; filename=\"" + file.getName(), requestBodyImg);

                    }
                    if (intent.getExtras().containsKey("AudioFile")) {
                        String audioFile = intent.getStringExtra("AudioFile");
                        if (audioFile.startsWith("file"))
                            audioFile = audioFile.split("file://")[1];
                        File file = new File(audioFile);
                        double fileSizeInMB = file.length() / 1024 / 1024.0;
                        timber.log.Timber.i("FileSize" + fileSizeInMB);
                        ProgressRequestBody requestBodyImg = new ProgressRequestBody(file, this);
                        requestBodyImg.setContentType(audioType);
                        lastFileName = file.getName();
                        requestBodyMap.put("AudioFile\"; filename=\"" + file.getName(), requestBodyImg);
                        multipartBuilder.addFormDataPart("AudioFile", file.getName(), requestBodyImg);
                    }

                    // The duration file is uploaded as a file part with the text/plain type.
                    if (intent.getExtras().containsKey("DurationFile")) {
                        String audioDurationFile = intent.getStringExtra("DurationFile");
                        if (audioDurationFile.startsWith("file"))
                            audioDurationFile = audioDurationFile.split("file://")[1];
                        File file = new File(audioDurationFile);
                        double fileSizeInMB = file.length() / 1024 / 1024.0;
                        timber.log.Timber.i("FileSize" + fileSizeInMB);
                        ProgressRequestBody requestBodyImg = new ProgressRequestBody(file, this);
                        requestBodyImg.setContentType(textType);
                        lastFileName = file.getName();
                        requestBodyMap.put("DurationFile\"; filename=\"" + file.getName(), requestBodyImg);
                        multipartBuilder.addFormDataPart("DurationFile", file.getName(), requestBodyImg);
                    }


                    break;
                case 2:
                    //2: VIDEO
                    Log.e("BlabUploadService","Content type video");
                    if (intent.getExtras().containsKey("VideoFile")) {
                        String videoFile = intent.getStringExtra("VideoFile");
                        if (videoFile.startsWith("file"))
                            videoFile = videoFile.split("file://")[1];
                        String path = videoFile;
                        //upload the converted video passed to service
                        File checkFile = new File(convertedVideoPath);
                        // Falls back to the unconverted file when conversion produced nothing; an
                        // output of 0 bytes means the original path is uploaded.
                        if (checkFile.exists() && checkFile.length() > 0)
                            path = convertedVideoPath;

                        File file = new File(path);
                        double fileSizeInMB = file.length() / 1024 / 1024.0;
                        timber.log.Timber.i("FileSize" + fileSizeInMB);
                        ProgressRequestBody requestBodyImg = new ProgressRequestBody(file, this);
                        requestBodyImg.setContentType(videoType);
                        lastFileName = file.getName();
                        requestBodyMap.put("VideoFile\"; filename=\"" + file.getName(), requestBodyImg);
                        multipartBuilder.addFormDataPart("VideoFile", file.getName(), requestBodyImg);
                    }

                    if (intent.getExtras().containsKey("PhotoFile"))
                        addPhotoPart(intent, requestBodyMap);

                    if (intent.getExtras().containsKey("AudioFile")) {
                        String audioFile = intent.getStringExtra("AudioFile");
                        if (audioFile.startsWith("file"))
                            audioFile = audioFile.split("file://")[1];
                        File file = new File(audioFile);
                        double fileSizeInMB = file.length() / 1024 / 1024.0;
                        timber.log.Timber.i("FileSize" + fileSizeInMB);
                        ProgressRequestBody requestBodyImg = new ProgressRequestBody(file, this);
                        requestBodyImg.setContentType(audioType);
                        lastFileName = file.getName();
                        requestBodyMap.put("AudioFile\"; filename=\"" + file.getName(), requestBodyImg);
                        multipartBuilder.addFormDataPart("AudioFile", file.getName(), requestBodyImg);
                    }
                    break;
            }

            //if it's a blavatar video
            if (isBlavatarVideo) {
                // A blavatar video always declares ContentType 2 and adds the PhotoFilePath and
                // VideoFilePath text fields, whatever ContentType the intent gave.
                multipartBuilder.addFormDataPart("PhotoFilePath", intent.getStringExtra("PhotoFilePath"));
                requestBodyMap.put("PhotoFilePath", RequestBody.create(textType, intent.getStringExtra("PhotoFilePath")));

                multipartBuilder.addFormDataPart("VideoFilePath", intent.getStringExtra("VideoFilePath"));
                requestBodyMap.put("VideoFilePath", RequestBody.create(textType, intent.getStringExtra("VideoFilePath")));

                //2: VIDEO
                multipartBuilder.addFormDataPart("ContentType", "2");
                requestBodyMap.put("ContentType", RequestBody.create(textType, "2"));
            } else {
                //1: STICKER    2: VIDEO
                multipartBuilder.addFormDataPart("ContentType", intent.getStringExtra("ContentType"));
                requestBodyMap.put("ContentType", RequestBody.create(textType, intent.getStringExtra("ContentType")));
            }

            if (intent.getExtras().containsKey("Interests")) {
                // Interests is a JSON array of integers, and each value becomes its own repeated
                // field: "[3,7]" adds Interests=3 and Interests=7. These go only into the builder,
                // so the BroadcastId path through requestBodyMap sends no interests.
                Type type = new com.google.gson.reflect.TypeToken<List<Integer>>() {
                }.getType();
                ArrayList<Integer> interests = new Gson().fromJson(intent.getStringExtra("Interests"), type);

                for (int i = 0; i < interests.size(); i++) {
                    multipartBuilder.addFormDataPart("Interests", "" + interests.get(i));
                }
            }

        } catch (Exception e) {
            // Any failure above is logged, and the parts added so far are still sent by the branch
            // below.
            e.printStackTrace();
            Log.e("BlabUploadServiceExc",String.valueOf(e.getMessage()));
        }


        // Order matters: a BroadcastId extra sends through blabService even when isComments is
        // set, so the comment fields below are added only when it is absent.
        if (intent.getExtras().containsKey("BroadcastId")) {
            Log.e("BlabUploadService","broadcastid");
            isUploading = true;
            blabService.postExistingFeeds(requestBodyMap).observeOn(mainScheduler).subscribeOn(ioScheduler).subscribe(createBroadcastSubscriber);
        } else if (intent.getBooleanExtra("isComments",false)) {
            Log.e("BlabUploadService","comments");
            // The comment text and target broadcast come from static fields of RecordingActivity
            // and CommentsActivity, not from the intent; an empty comment or a broadcastId of 0
            // adds no field.
            if (!TextUtils.isEmpty(RecordingActivity.comment)) {
                requestBodyMap.put("Comment", RequestBody.create(textType, RecordingActivity.comment));
                multipartBuilder.addFormDataPart("Comment", RecordingActivity.comment);
            }
            if (CommentsActivity.broadcastId != 0)
            {
                requestBodyMap.put("BroadcastId", RequestBody.create(textType, CommentsActivity.broadcastId+""));
                multipartBuilder.addFormDataPart("BroadcastId", CommentsActivity.broadcastId+"");}
            startUpload(true);
        } else {
            startUpload(false);
        }
    }

    /**
     * Shown while the service holds an upload; its button reaches ButtonReceiver, which has the
     * service clean up (cleanUp stops the upload and removes this notification).
     */
    private android.app.Notification buildUploadNotification() {
        Intent button = new Intent(this, ButtonReceiver.class).putExtra("notificationId", UPLOAD_NOTIFICATION_ID);
        // FLAG_UPDATE_CURRENT keeps one PendingIntent for this request code and refreshes its
        // extras, so repeated starts reuse the same cancel action.
        PendingIntent stop = PendingIntent.getBroadcast(this, UPLOAD_NOTIFICATION_ID, button, PendingIntent.FLAG_UPDATE_CURRENT);
        // setProgress(0, 0, true) shows an indeterminate bar, since upload progress is not fed
        // into the notification.
        return new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.string_please_wait_uploading))
                .setProgress(0, 0, true)
                .addAction(0, getString(R.string.cancel), stop)
                .build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without extras such as the intent ButtonReceiver sends, skips the
        // upload and goes straight to cleanUp.
        if (intent != null && intent.getExtras() != null) {
            try {
                // The service goes to the foreground before any work, so the notification stays up
                // through conversion and upload.
                startForeground(UPLOAD_NOTIFICATION_ID, buildUploadNotification());
                // A fresh builder is made for each command, because buildUploadRequest and
                // startUpload both add to this shared field.
                multipartBuilder = new MultipartBody.Builder();
                // Video uploads go through conversion first; all others build the request at once.
                if (intent.getExtras().containsKey("VideoFile"))
                    processVideo(intent);
                else
                    buildUploadRequest(intent);
            } catch (Exception e) {
                // A failure while starting stops the service immediately.
                cleanUp();
                e.printStackTrace();
            }
        } else
            cleanUp();
        // With the default Service return value, a restarted service may receive a null intent,
        // which the check above sends to cleanUp.
        return super.onStartCommand(intent, flags, startId);
    }
}
