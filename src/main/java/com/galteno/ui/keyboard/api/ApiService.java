package com.galteno.ui.keyboard.api;

import com.galteno.ui.keyboard.api.requestmodels.RequestCreateBlavatarVideoModel;
import com.galteno.ui.keyboard.api.requestmodels.RequestLoginModel;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatar;
import com.galteno.ui.keyboard.api.responsemodels.ResponseGetBlavatarPreview;
import com.galteno.ui.keyboard.api.responsemodels.ResponseOfUploadResponseModel;
import com.galteno.ui.keyboard.api.responsemodels.ResponseSignin;

import java.util.HashMap;

import okhttp3.x;

import retrofit2.b.k;
import retrofit2.b.n;
import retrofit2.b.q;
import retrofit2.http.Body;
import retrofit2.http.Headers;

import rx.b_2;

/**
 * The same interface is bound to two base URLs in ServiceGenerator, so each path here must exist
 * on the host that the caller's instance targets.
 */
public interface ApiService {

    //service call to login using signin
    @Headers("Content-Type: application/json")
    @n(a = "v2/Login/Login")
    b_2<ResponseSignin> login(@Body RequestLoginModel requestLoginModel);

    /**
     * This call has no body or headers of its own. The session header is added to every call by
     * the interceptor in ServiceGenerator.
     */
    @n(a = "v2/user/GetBlavatar")
    b_2<ResponseGetBlavatar> getBlabter();

    @Headers("Content-Type: application/json")
    @n(a = "Chat/GetBlavatarVideo")
    b_2<ResponseOfUploadResponseModel> getBlabterVideo(@Body RequestCreateBlavatarVideoModel requestCreateBlavatarVideoModel);

    @k
    @n(a = "Broadcast/GetBlavatarPreview")
    b_2<ResponseGetBlavatarPreview> getBlavatarPreview(@q HashMap<String, x> video);

}
