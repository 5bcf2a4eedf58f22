/*
 * Builds Retrofit clients for ApiService against two base URLs, a main one and an upload one, both
 * converting with Gson and returning RxJava Observables. getApiService and getUploadApiService
 * each build their client once and cache it, while updateAPiService rebuilds the main one every
 * time it is called. All three add a header interceptor, a logging interceptor and timeouts to the
 * one shared OkHttpClient builder. The header interceptor calls getHeaders on each request, so a
 * session token stored after a client was built is still sent.
 */
package com.galteno.ui.keyboard.api;

import android.content.Context;

import com.galteno.apicalls.Hosts;
import com.galteno.ui.keyboard.utils.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 *  This class is to generate Rrofit api for APIs
 */
public class ServiceGenerator {

    //url for this application to connect to server
    public static final String API_BASE_URL_PROD = Hosts.at("https://service.example/api/v2/");
    /**
     * Base URL for the client built by getUploadApiService; Retrofit needs it to end in a slash so
     * relative paths append.
     */
    public static final String API_BASE_URL_UPLOAD=Hosts.at("https://upload.service.example/api/");
    public static final String CONTENT_URL = "https://service.example/";

    /**
     * Holds whichever Retrofit was built last by any builder method, so it may point at either
     * base URL.
     */
    public static Retrofit retrofit;
    /**
     * Timeouts in seconds applied by each builder method: 60 to connect, 100 each for read and
     * write.
     */
    static long connectTimeout = 60, writeTimeout = 100, readTimeout = 100;
    private static ApiService apiService = null;
    private static ApiService apiServiceUpload = null;
    public static Context context;
    /**
     * Changed in place by every builder method; each build() takes the interceptors and timeouts
     * added so far, including those from earlier calls.
     */
    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .baseUrl(API_BASE_URL_PROD)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create());

    private static Retrofit.Builder builderUpload =
            new Retrofit.Builder()
                    .baseUrl(API_BASE_URL_UPLOAD)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create());

    String apiBaseUrl = "https://legacy-service.example/";
    String uploadBaseUrl = "https://upload.legacy-service.example/";



    /**
     * To generate service
     */
    public static <S> S createService(Class<S> serviceClass) {

        // Uses whatever the shared builder holds at call time, so a call made before getApiService
        // gets a client without the session header.
        return builder
                .client(httpClient.build())
                .build()
                .create(serviceClass);
    }

    /**
     * To get Api Service Object
     */
    public static ApiService getApiService() {
        // The first call builds and caches the service; later calls return the cached instance.
        if (apiService == null) {
            HttpLoggingInterceptor logging =
                    new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

            //Interceptor to add headers
            Interceptor headerInterceptor = new Interceptor() {

                @Override
                public Response intercept(Chain chain) throws IOException {
                    // Read per request, so the header reflects the token current at send time.
                    Map m = getHeaders();
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder()
                            .method(request.method(), request.body());
                    // header() replaces any same-named header already on the request, so the map's
                    // value wins.
                    for (Object k : m.keySet())
                        builder.header("" + k, m.get(k).toString());
                    request = builder.build();
                    return chain.proceed(request);
                }
            };

            httpClient.addInterceptor(headerInterceptor);
            httpClient.addNetworkInterceptor(logging);
            httpClient.connectTimeout(connectTimeout, TimeUnit.SECONDS);
            httpClient.readTimeout(readTimeout, TimeUnit.SECONDS);
            httpClient.writeTimeout(writeTimeout, TimeUnit.SECONDS);
            // Sets the shared retrofit field as well as the cached service.
            retrofit = builder
                    .client(httpClient.build())
                    .build();

            apiService = retrofit.create(ApiService.class);
        }
        return apiService;
    }

    /**
     * To get all these headers in all requests
     */
    public static Map getHeaders() {
        // Stays empty when no token is stored, so requests then go out without a SessionToken
        // header.
        Map<String, String> map = new HashMap<>();
        String sessionToken = Utils.getString("SessionToken");
        if (sessionToken != null) {
            try {
                map.put("SessionToken", sessionToken);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * To get Api Service Object Fir upload images
     */
    public static ApiService getUploadApiService() {
        // Same lazy pattern, but built on builderUpload, so calls on this service go to the upload
        // base URL.
        if (apiServiceUpload == null) {
            HttpLoggingInterceptor logging =
                    new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            Interceptor headerInterceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Map m = getHeaders();
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder()
                            .method(request.method(), request.body());
                    for (Object k : m.keySet())
                        builder.header("" + k, m.get(k).toString());
                    request = builder.build();
                    return chain.proceed(request);
                }
            };

            // These add to the same builder, so if getApiService ran first this client holds two
            // header interceptors and two logging interceptors.
            httpClient.addInterceptor(headerInterceptor);
            httpClient.addNetworkInterceptor(logging);
            httpClient.connectTimeout(connectTimeout, TimeUnit.SECONDS);
            httpClient.readTimeout(readTimeout, TimeUnit.SECONDS);
            httpClient.writeTimeout(writeTimeout, TimeUnit.SECONDS);
            retrofit = builderUpload
                    .client(httpClient.build())
                    .build();

            apiServiceUpload = retrofit.create(ApiService.class);
        }
        return apiServiceUpload;
    }

    /**
     * Rebuilds and replaces the main service without checking the cache; callers still holding the
     * old ApiService keep its old client.
     */
    public static void updateAPiService() {
        HttpLoggingInterceptor logging =
                new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Map m = getHeaders();
                Request request = chain.request();
                Request.Builder builder = request.newBuilder()
                        .method(request.method(), request.body());
                for (Object k : m.keySet())
                    builder.header("" + k, m.get(k).toString());
                request = builder.build();
                return chain.proceed(request);
            }
        };

        httpClient.addInterceptor(headerInterceptor);
        httpClient.addNetworkInterceptor(logging);
        httpClient.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        httpClient.readTimeout(readTimeout, TimeUnit.SECONDS);
        httpClient.writeTimeout(writeTimeout, TimeUnit.SECONDS);
        retrofit = builder
                .client(httpClient.build())
                .build();

        apiService = retrofit.create(ApiService.class);
    }

}
