/*
 * Builds the objects other code receives: preferences, Gson, RxJava schedulers, system services,
 * an Otto bus, three database helpers, a Realm and three BlabService clients on Retrofit. Every
 * provider reads the single BlabApplication given to the constructor. The three clients differ in
 * host, timeouts and headers: one sends no session headers, one reads them again for each request,
 * and one captures them once when the client is built. FfmpegFactory, IoSchedulerFactory and
 * MainSchedulerFactory call providers here and turn a null result into an exception.
 */
package com.galteno.di;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import com.galteno.apicalls.Hosts;
import com.galteno.apicalls.BlabService;
import com.galteno.core.AppPreferences;
import com.galteno.core.BlabApplication;
import com.galteno.database.PhoneContactDatabaseHelper;
import com.galteno.database.SoundsDatabaseHelper;
import com.galteno.database.SystemUpdateDatabase;
import com.galteno.utils.BusProvider;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Scheduler;

public class AppModule {

    /**
     * Every provider dereferences this, so building the module with null fails at the first
     * provide call.
     */
    BlabApplication application;

    public AppModule(BlabApplication application) {
        this.application = application;
    }

    public AppPreferences provideCore() {
        return AppPreferences.getInstance(application);
    }


    /**
     * Package-private, like the scheduler, service and system-service providers, so only code in
     * com.galteno.di can call it directly; FfmpegFactory is one such caller.
     */
    com.github.hiteshsondhi88.libffmpeg.FFmpeg provideFfmpeg() {
        return com.github.hiteshsondhi88.libffmpeg.FFmpeg.getInstance(application);
    }

    /**
     * Returns a fresh Gson each call. The Retrofit clients below build their own converter through
     * GsonConverterFactory.create() and do not use this instance.
     */
    public Gson provideGson() {
        return new Gson();
    }

    /**
     * RxJava's Android main-thread scheduler, for work that must touch the UI.
     */
    Scheduler provideMainScheduler() {
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }

    /**
     * RxJava's shared I/O scheduler, backed by a growing thread pool for blocking work.
     */
    Scheduler provideIoScheduler() {
        return rx.schedulers.Schedulers.io();
    }

    NotificationManager provideNotificationManager(){
        return (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    }


    com.squareup.otto.Bus provideBus(){
        return BusProvider.getBus();
    }

    /**
     * Client without session headers: 60 s to connect and 10 min to read, while the write timeout
     * stays at OkHttp's default.
     */
    BlabService provideBlabService(){


        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs only request and response lines with sizes and timing, never headers or
        // bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(10,TimeUnit.MINUTES)
                .addInterceptor(logging)
                .build();

        // Retrofit rejects a base URL whose path does not end in a slash, so the value Hosts.at
        // returns must keep the trailing slash.
        String BASE_URL = Hosts.at("https://service.example/api/v2/");

        // RxJavaCallAdapterFactory lets BlabService methods return rx Observables, and the Gson
        // converter turns JSON bodies into the response models.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        Log.d("DOMAIN", BASE_URL);
        return retrofit.create(BlabService.class);
    }

    /**
     * Same host and Retrofit setup as provideBlabService, but it adds a 10-minute write timeout
     * and an interceptor that puts session headers on each request.
     */
    BlabService provideBlabServiceWithHeaders(){

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // result unused; the interceptor reads the headers again for every request
        application.getSessionHeaders();

        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // Fetched for each request, so changes to the session headers reach later calls
                // without rebuilding the client.
                Map<String, String> headers = application.getSessionHeaders();
                Request originalRequest = chain.request();
                // The new builder keeps the original method and body. header() replaces any value
                // already set under the same name, so session headers win over headers of the same
                // name set on an endpoint.
                Request.Builder builder = originalRequest.newBuilder().method(originalRequest.method(), originalRequest.body());                // set headers
                for (String key : headers.keySet()) {
                    // A null value in the map throws on toString, and a null map throws at keySet,
                    // so either case fails that call with a NullPointerException.
                    builder.header("" + key, headers.get(key).toString());     }
                Request newRequest = builder.build();
                return chain.proceed(newRequest);
            }
        };

        // Interceptors run in the order added, so logging sees each request before the session
        // headers are attached.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(10,TimeUnit.MINUTES)
                .writeTimeout(10,TimeUnit.MINUTES)
                .addInterceptor(logging)
                .addInterceptor(headerInterceptor)
                .build();

        String BASE_URL = Hosts.at("https://service.example/api/v2/");
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        Log.d("DOMAIN", BASE_URL);
        return retrofit.create(BlabService.class);
    }

    /**
     * Upload client on a separate host with 100 s read and write timeouts and headers captured
     * once.
     */
    BlabService provideUploadService() {
        OkHttpClient client;
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Read once here. Every request from this client gets this same map, so headers obtained
        // later through getSessionHeaders reach it only if this map object itself changes.
        final Map<String, String> headers = application.getSessionHeaders();

        Interceptor headerInterceptor = new Interceptor() {

            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request.Builder builder = originalRequest.newBuilder().method(originalRequest.method(), originalRequest.body());                // set headers
                for (String key : headers.keySet()) {
                    builder.header("" + key, headers.get(key).toString());
                }

                Request newRequest = builder.build();
                return chain.proceed(newRequest);
            }
        };

        client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(100, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .addInterceptor(headerInterceptor)
                .build();
        // A different host and path from the two clients above, so endpoints resolve against this
        // base instead.
        String BASE_URL = Hosts.at("https://upload.service.example/api/");
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).client(client);
        return builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(BlabService.class);
    }

    /**
     * Each call builds a new helper on the application context; nothing here keeps or shares one.
     */
    public SoundsDatabaseHelper provideDatabaseAccess(){

        return new SoundsDatabaseHelper(application);

    }

    public SystemUpdateDatabase provideDatabaseStore(){

        return new SystemUpdateDatabase(application);
    }

    public PhoneContactDatabaseHelper provideDatabaseManager(){

        return new PhoneContactDatabaseHelper(application);

    }

    Vibrator provideVibrator(){
        return (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Realm reference-counts instances per thread, so each instance returned here should be closed
     * by whoever took it.
     */
    public io.realm.Realm provideRealm(){
        return io.realm.Realm.getDefaultInstance();
    }

}
