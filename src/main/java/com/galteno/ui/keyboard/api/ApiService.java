/*
 * Declares the HTTP endpoints as a Retrofit interface, and ServiceGenerator turns it into a
 * working client whose base URL prefixes each relative path below. Each method returns an RxJava
 * Observable that sends its POST only when subscribed, with JSON bodies and replies converted by
 * Gson.
 */
package com.galteno.ui.keyboard.api;

import com.galteno.ui.keyboard.api.requestmodels.RequestCreateBlavatarVideoModel;
import com.galteno.ui.keyboard.api.requestmodels.RequestLoginModel;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatar;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatarPreview;
import com.galteno.apicalls.responsemodels.ResponseOfUploadResponseModel;
import com.galteno.apicalls.responsemodels.ResponseSignin;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Body;
import retrofit2.http.Headers;

import rx.Observable;

public interface ApiService {

    //service call to login using signin
    @Headers("Content-Type: application/json")
    @POST("Login/Login")
    Observable<ResponseSignin> login(@Body RequestLoginModel requestLoginModel);

    /**
     * Sends a POST with no body and no explicit content type; the session header still comes from
     * the client's interceptor.
     */
    @POST("user/GetBlavatar")
    Observable<ResponseGetBlavatar> getBlabter();

    @Headers("Content-Type: application/json")
    @POST("Chat/GetBlavatarVideo")
    Observable<ResponseOfUploadResponseModel> getBlabterVideo(@Body RequestCreateBlavatarVideoModel requestCreateBlavatarVideoModel);

    /**
     * Each map entry becomes one multipart part named by its key, with the RequestBody giving
     * content and media type.
     */
    @Multipart
    @POST("Broadcast/GetBlavatarPreview")
    Observable<ResponseGetBlavatarPreview> getBlavatarPreview(@PartMap HashMap<String, RequestBody> video);

}
