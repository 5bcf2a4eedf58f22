package com.galteno.services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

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
import com.github.hiteshsondhi88.libffmpeg.c_2;
import com.google.gson.e;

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
import okhttp3.r;
import okhttp3.s;
import okhttp3.t;
import okhttp3.u;
import okhttp3.w;
import okhttp3.x;
import okhttp3.y;

import rx.e_2;
import rx.h;

public class BlabUploadService extends Service implements ProgressRequestBody.UploadCallbacks {
    public static boolean isUploading;
    public static s htmlType = s.a("text/html");
    public static String isBlavatarVideoKey = "IsBlavatarVideo";
    public static s textType = s.a("text/plain");
    public static s imageType = s.a("image/*");
    public static s videoType = s.a("video/*");
    public static s audioType = s.a("audio/*");
    public e_2 ioScheduler;
    public e_2 mainScheduler;
    NotificationManager notificationManager;
    @Inject
    MediaProcessor mediaProcessor;
    @Inject
    BlabService blabService;
    @Inject
    com.squareup.a.b_2 eventBus;
    w request;
    t.a_2 multipartBuilder;
    @Inject
    AppPreferences appComponent;
    private String lastFileName;
    private u httpClient;
    private okhttp3.e call;
    private String convertedVideoPath;
    private s jsonType = s.a("application/json; charset=utf-8");
    private String logTag = "Blab";
    private h createBroadcastSubscriber = new h<ResponseCreateBroadcast>() {
        @Override
        public void A_() {

        }

        @Override
        public void a(ResponseCreateBroadcast responseCreateBroadcast) {
            isUploading = false;
            e g = new e();
            c.a.a_2.b(logTag, g.b(responseCreateBroadcast));
            eventBus.c(new GaltenoEvent.MediaUpload(true));

        }

        @Override
        public void a(Throwable e) {
            eventBus.c(new GaltenoEvent.MediaUpload(false));
            isUploading = false;
        }
    };
    private h commentSubscriber = new h<ResponseCommentFeed>() {
        @Override
        public void A_() {
            c.a.a_2.a("Comments posted");
        }

        @Override
        public void a(ResponseCommentFeed songResponse) {
            isUploading = false;
            e g = new e();
            c.a.a_2.b(logTag, g.b(songResponse));
            try {
                eventBus.c(songResponse);
            } catch (Exception e) {

                }
            eventBus.c(new GaltenoEvent.MediaUpload(false));
        }

        @Override
        public void a(Throwable e) {
            eventBus.c(new GaltenoEvent.MediaUpload(false));
            isUploading = false;
        }
    };
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BlabApplication.getInjector().inject(this);
        try {
            eventBus.a(this);
        } catch (Exception e) {
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isUploading = false;
        eventBus.b(this);
    }

    private void cleanUp() {
        RxUtils.unsubscribe(createBroadcastSubscriber);
        RxUtils.unsubscribe(commentSubscriber);
        if (call != null) {
            call.b();
        }
        mediaProcessor.release();
        stopForeground(true);
        stopSelf();

    }

    private void processVideo(final Intent intent) {
        String videoPath = intent.getStringExtra("VideoFile");
        if (videoPath.startsWith("file"))
            videoPath = videoPath.split("file://")[1];
        final String tempVideo = videoPath;
        convertedVideoPath = mediaProcessor.createOutputVideoPath();
        mediaProcessor.convertVideo(tempVideo, convertedVideoPath, this.getResources().getDisplayMetrics(), new c_2() {

            @Override
            public void a(String output) {
                super.a(output);
                Log.e(logTag, output);
            }

            @Override
            public void b() {
                super.b();
                try {
                    buildUploadRequest(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void b(String output) {
                super.b(output);
                Log.e(logTag, output);
            }

            @Override
            public void c(String output) {
                super.c(output);
                Log.e(logTag, output);
            }

            @Override
            public void c_() {
                super.c_();
            }
        });
    }

    private void addPhotoPart(Intent intent, HashMap<String, x> requestBodyMap) {
        String profilePicFile = intent.getStringExtra("PhotoFile");
        if (profilePicFile.startsWith("file"))
            profilePicFile = profilePicFile.split("file://")[1];

        final String path = mediaProcessor.processImage(profilePicFile);
        File file2 = new File(path);
        double fileSizeInMB = file2.length() / 1024 / 1024.0;
        c.a.a_2.b("FileSize" + fileSizeInMB);
        ProgressRequestBody requestBodyImg = new ProgressRequestBody(file2, this);
        requestBodyImg.setContentType(imageType);
        // the part key carries the file name into the multipart header
        requestBodyMap.put("PhotoFile\"; filename=\"" + file2.getName(), requestBodyImg);
        multipartBuilder.a("PhotoFile", "\"; filename=\"" + file2.getName(), requestBodyImg);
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

    private void startUpload(final boolean isComment) {
        isUploading = true;
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Initialize the OkHttpClient
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                logging.a(HttpLoggingInterceptor.Level.BODY);

                Map<String, String> sessionHeaders = ((BlabApplication) getApplication()).getSessionHeaders();
                final Map<String, String> finalSessionHeaders = sessionHeaders;
                // adds the session headers to every request
                r headerIntercept = new r() {
                    @Override
                    public y intercept(r.a_2 chain) throws IOException {
                        w original = chain.a();
                        okhttp3.w.a_2 requestBuilder = original.e()
                                .a(original.b(), original.d());
                        for (String key : finalSessionHeaders.keySet()) {
                            requestBuilder.a("" + key, finalSessionHeaders.get(key).toString());

                        }
                        w request = requestBuilder.a();
                        return chain.a(request);
                    }
                };
                httpClient = new u.a_2().a(10, TimeUnit.MINUTES).b(10, TimeUnit.MINUTES).c(10, TimeUnit.MINUTES).a(logging).a(headerIntercept).a();


                w.a_2 requestBuilder = new w.a_2();
                if (isComment)
                    requestBuilder.a("http://upload.example/api/v2/Broadcast/PostComment");
                else
                    requestBuilder.a("http://upload.example/api/v2/Broadcast/CreateBroadcast");

                multipartBuilder.a(t.e);
                requestBuilder.a(multipartBuilder.a());
                request = requestBuilder.a();

                try {
                    call = httpClient.a(request);

                    if (call.a().c()) {
                        isUploading = false;
                        if(isComment){
                            eventBus.c(new GaltenoEvent.MediaUpload(false));
                        }else{
                            eventBus.c(new GaltenoEvent.MediaUpload(true));
                        }
                    } else {
                        eventBus.c(new GaltenoEvent.MediaUpload(false));
                        isUploading = false;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    eventBus.c(new GaltenoEvent.MediaUpload(false));
                    isUploading = false;
                }
                return null;

            }


        }.execute();
    }

    private void buildUploadRequest(Intent intent) throws Exception {
        HashMap<String, x> requestBodyMap = new HashMap<>();

        try {
            if (!intent.getBooleanExtra("isComments", false)) {

                Log.e("BlabUploadService","comment false");
                x reqName = x.create(textType, intent.getStringExtra("Name"));
                multipartBuilder.a("Name", intent.getStringExtra("Name"));
                requestBodyMap.put("Name", reqName);

                if (intent.getExtras().containsKey("BroadcastId")) {
                    reqName = x.create(textType, "" + intent.getExtras().getLong("BroadcastId"));
                    multipartBuilder.a("BroadcastId", "" + intent.getExtras().getLong("BroadcastId"));
                    requestBodyMap.put("BroadcastId", reqName);
                }
                reqName = x.create(textType, intent.getStringExtra("IsReadonly"));
                multipartBuilder.a("IsReadonly", intent.getStringExtra("IsReadonly"));
                requestBodyMap.put("IsReadonly", reqName);

                reqName = x.create(textType, intent.getStringExtra("Description"));
                multipartBuilder.a("Description", intent.getStringExtra("Description"));
                requestBodyMap.put("Description", reqName);
            }

            if (intent.getExtras().containsKey("BlabId")) {
                Log.e("BlabUploadService","blab id:"+intent.getStringExtra("BlabId"));
                x reqContentType = x.create(textType, intent.getStringExtra("BlabId"));
                multipartBuilder.a("BlabId", intent.getStringExtra("BlabId"));
                requestBodyMap.put("BlabId", reqContentType);
            }

            boolean isBlavatarVideo = intent.getExtras().getBoolean(isBlavatarVideoKey);
            multipartBuilder.a(isBlavatarVideoKey, String.valueOf(isBlavatarVideo));
            x reqContentType = x.create(textType, String.valueOf(isBlavatarVideo));
            requestBodyMap.put(isBlavatarVideoKey, reqContentType);

            switch (Integer.parseInt(intent.getStringExtra("ContentType"))) {
                case 1:
                    //1: STICKER
                    Log.e("BlabUploadService","Content type STICKER");
                    if (intent.getExtras().containsKey("PhotoFile")) {
                        String profilePicFile = intent.getStringExtra("PhotoFile");
                        if (profilePicFile.startsWith("file"))
                            profilePicFile = profilePicFile.split("file://")[1];

                        final String path = mediaProcessor.processImage(profilePicFile);
                        File file2 = new File(path);
                        double fileSizeInMB = file2.length() / 1024 / 1024.0;
                        c.a.a_2.b("FileSize" + fileSizeInMB);
                        ProgressRequestBody requestBodyImg = new ProgressRequestBody(file2, this);

                        requestBodyImg.setContentType(imageType);
                        lastFileName = file2.getName();
                        multipartBuilder.a("PhotoFile", "\"; filename=\"" + file2.getName(), requestBodyImg);
                        requestBodyMap.put("PhotoFile\"; filename=\"" + file2.getName(), requestBodyImg);

                    }
                    if (intent.getExtras().containsKey("AudioFile")) {
                        String audioFile = intent.getStringExtra("AudioFile");
                        if (audioFile.startsWith("file"))
                            audioFile = audioFile.split("file://")[1];
                        final String path = audioFile;
                        File file2 = new File(path);
                        double fileSizeInMB = file2.length() / 1024 / 1024.0;
                        c.a.a_2.b("FileSize" + fileSizeInMB);
                        ProgressRequestBody requestBodyImg = new ProgressRequestBody(file2, this);
                        requestBodyImg.setContentType(audioType);
                        lastFileName = file2.getName();
                        requestBodyMap.put("AudioFile\"; filename=\"" + file2.getName(), requestBodyImg);
                        multipartBuilder.a("AudioFile", "\"; filename=\"" + file2.getName(), requestBodyImg);
                    }

                    if (intent.getExtras().containsKey("DurationFile")) {
                        String audioDurationFile = intent.getStringExtra("DurationFile");
                        if (audioDurationFile.startsWith("file"))
                            audioDurationFile = audioDurationFile.split("file://")[1];
                        final String path = audioDurationFile;
                        File file2 = new File(path);
                        double fileSizeInMB = file2.length() / 1024 / 1024.0;
                        c.a.a_2.b("FileSize" + fileSizeInMB);
                        ProgressRequestBody requestBodyImg = new ProgressRequestBody(file2, this);
                        requestBodyImg.setContentType(textType);
                        lastFileName = file2.getName();
                        requestBodyMap.put("DurationFile\"; filename=\"" + file2.getName(), requestBodyImg);
                        multipartBuilder.a("DurationFile", "\"; filename=\"" + file2.getName(), requestBodyImg);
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
                        if (checkFile.exists() && checkFile.length() > 0)
                            path = convertedVideoPath;

                        File file2 = new File(path);
                        double fileSizeInMB = file2.length() / 1024 / 1024.0;
                        c.a.a_2.b("FileSize" + fileSizeInMB);
                        ProgressRequestBody requestBodyImg = new ProgressRequestBody(file2, this);
                        requestBodyImg.setContentType(videoType);
                        lastFileName = file2.getName();
                        requestBodyMap.put("VideoFile\"; filename=\"" + file2.getName(), requestBodyImg);
                        multipartBuilder.a("VideoFile", "\"; filename=\"" + file2.getName(), requestBodyImg);
                    }

                    if (intent.getExtras().containsKey("PhotoFile"))
                        addPhotoPart(intent, requestBodyMap);

                    if (intent.getExtras().containsKey("AudioFile")) {
                        String audioFile = intent.getStringExtra("AudioFile");
                        if (audioFile.startsWith("file"))
                            audioFile = audioFile.split("file://")[1];
                        final String path = audioFile;
                        File file2 = new File(path);
                        double fileSizeInMB = file2.length() / 1024 / 1024.0;
                        c.a.a_2.b("FileSize" + fileSizeInMB);
                        ProgressRequestBody requestBodyImg = new ProgressRequestBody(file2, this);
                        requestBodyImg.setContentType(audioType);
                        lastFileName = file2.getName();
                        requestBodyMap.put("AudioFile\"; filename=\"" + file2.getName(), requestBodyImg);
                        multipartBuilder.a("AudioFile", "\"; filename=\"" + file2.getName(), requestBodyImg);
                    }
                    break;
            }

            //if it's a blavatar video
            if (isBlavatarVideo) {
                multipartBuilder.a("PhotoFilePath", intent.getStringExtra("PhotoFilePath"));
                x reqContentType4 = x.create(textType, intent.getStringExtra("PhotoFilePath"));
                requestBodyMap.put("PhotoFilePath", reqContentType4);

                multipartBuilder.a("VideoFilePath", intent.getStringExtra("VideoFilePath"));
                x reqContentType5 = x.create(textType, intent.getStringExtra("VideoFilePath"));
                requestBodyMap.put("VideoFilePath", reqContentType5);

                //2: VIDEO
                multipartBuilder.a("ContentType", "2");
                x reqContentType6 = x.create(textType, "2");
                requestBodyMap.put("ContentType", reqContentType6);
            } else {
                //1: STICKER    2: VIDEO
                multipartBuilder.a("ContentType", intent.getStringExtra("ContentType"));
                x reqContentType4 = x.create(textType, intent.getStringExtra("ContentType"));
                requestBodyMap.put("ContentType", reqContentType4);
            }

            if (intent.getExtras().containsKey("Interests")) {
                Type type = new com.google.gson.b.a_2<List<Integer>>() {
                }.b();
                ArrayList<Integer> interests = new e().a(intent.getStringExtra("Interests"), type);

                for (int i = 0; i < interests.size(); i++) {
                    multipartBuilder.a("Interests", "" + interests.get(i));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("BlabUploadServiceExc",e.getMessage());
        }


        if (intent.getExtras().containsKey("BroadcastId")) {
            Log.e("BlabUploadService","broadcastid");
            isUploading = true;
            blabService.postExistingFeeds(requestBodyMap).a(ioScheduler).b(mainScheduler).b(createBroadcastSubscriber);
        } else if (intent.getBooleanExtra("isComments",false)) {
            Log.e("BlabUploadService","comments");
            if (!TextUtils.isEmpty(RecordingActivity.comment)) {
                x reqName2 = x.create(textType, RecordingActivity.comment);
                requestBodyMap.put("Comment", reqName2);
                multipartBuilder.a("Comment", RecordingActivity.comment);
            }
            if (CommentsActivity.broadcastId != 0)
            {
                x reqName3 = x.create(textType, CommentsActivity.broadcastId+"");
                requestBodyMap.put("BroadcastId", reqName3);
                multipartBuilder.a("BroadcastId", CommentsActivity.broadcastId+"");}
            startUpload(true);
        } else {
            startUpload(false);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            try {
                multipartBuilder = new t.a_2();
                if (intent.getExtras().containsKey("VideoFile"))
                    processVideo(intent);
                else
                    buildUploadRequest(intent);
            } catch (Exception e) {
                cleanUp();
                e.printStackTrace();
            }
        } else
            cleanUp();
        return super.onStartCommand(intent, flags, startId);
    }
}
