package com.galteno.apicalls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galteno.apicalls.requestmodels.RequestPaginationModel;
import com.galteno.apicalls.requestmodels.RequestSignupModel;
import com.galteno.apicalls.responsemodels.ResponseFeedsList;
import com.galteno.apicalls.responsemodels.ResponseSignin;
import com.galteno.ui.keyboard.api.ApiService;
import com.galteno.ui.keyboard.api.requestmodels.RequestLoginModel;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sign-up, sign-in, a posted broadcast and a feed page through the app's own clients, built as
 * the app builds them (AppModule's Retrofit on the base URL it names, ServiceGenerator's for the
 * keyboard's ApiService, BlabUploadService's raw multipart post), against the stub server that
 * the setting galteno.server points them at (com.galteno.AppTestSetup). Retrofit takes the Android platform when
 * android.os.Build is on the class path, so the test runs under Robolectric, with a plain
 * Application: the calls need nothing of the app's own start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendCallsTest {

    /** AppModule.provideBlabServiceWithHeaders' client, with the session it would read. */
    private static Retrofit appModuleRetrofit(final String session) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.MINUTES)
                .addInterceptor(new HttpLoggingInterceptor())
                .addInterceptor(chain -> chain.proceed(session == null ? chain.request()
                        : chain.request().newBuilder().header("SessionToken", session).build()))
                .build();
        return new Retrofit.Builder()
                .baseUrl(Hosts.at("https://service.example/api/v2/"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Test
    public void signUpSignInPostAndReadTheFeed() throws Exception {
        RequestSignupModel signup = new RequestSignupModel();
        signup.setName("Ann Example");
        signup.setEmailAddress("ann@mail.test");
        signup.setPassword("secret");
        signup.setPhoneNumber("5550100");
        signup.setGender(2);
        signup.setDob("01/02/1990");
        signup.setDeviceType("ANDROID");
        ResponseSignin signedUp = appModuleRetrofit(null).create(BlabService.class)
                .signup(signup).toBlocking().single();
        assertEquals(200, signedUp.getResponseCode());
        ResponseSignin.ResultBean.UserDetailsBean user = signedUp.getResult().getUserDetails();
        assertEquals("Ann Example", user.getName());
        assertEquals("ann", user.getUserName());

        // The same e-mail again is refused with the code the sign-up screen only reports.
        assertEquals(201, appModuleRetrofit(null).create(BlabService.class)
                .signup(signup).toBlocking().single().getResponseCode());

        // The keyboard's sign-in, on ServiceGenerator's base URL: it posts to .../api/v2/v2/Login/Login.
        ApiService keyboard = new Retrofit.Builder()
                .baseUrl(Hosts.at("https://service.example/api/v2/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(ApiService.class);
        RequestLoginModel login = new RequestLoginModel();
        login.setEmailOrUsername("ann@mail.test");
        login.setPassword("wrong");
        assertEquals(201, keyboard.login(login).toBlocking().single().getResponseCode());
        login.setPassword("secret");
        ResponseSignin signedIn = keyboard.login(login).toBlocking().single();
        assertEquals(200, signedIn.getResponseCode());
        assertEquals(user.getUserId(), signedIn.getResult().getUserDetails().getUserId());
        assertEquals("ann@mail.test", signedIn.getResult().getUserDetails().getEmail());
        String session = signedIn.getResult().getSessionId();
        assertNotEquals(signedUp.getResult().getSessionId(), session);

        // A picture broadcast, posted as BlabUploadService builds its form.
        byte[] photo = {(byte) 0xff, (byte) 0xd8, 1, 2, 3, 4, (byte) 0xff, (byte) 0xd9};
        MultipartBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("Name", "First blab #hello")
                .addFormDataPart("IsReadonly", "false")
                .addFormDataPart("Description", "empty")
                .addFormDataPart("IsBlavatarVideo", "false")
                .addFormDataPart("PhotoFile", "\"; filename=\"" + "IMG_1.jpg",
                        RequestBody.create(MediaType.parse("image/*"), photo))
                .addFormDataPart("ContentType", "1")
                .build();
        Request post = new Request.Builder().url(Hosts.at("http://upload.example/api/v2/Broadcast/CreateBroadcast"))
                .header("SessionToken", session).post(form).build();
        try (Response response = new OkHttpClient().newCall(post).execute()) {
            assertTrue(response.isSuccessful());
        }

        RequestPaginationModel page = new RequestPaginationModel();
        page.setPageNum(1);
        page.setOffset(10);
        ResponseFeedsList feed = appModuleRetrofit(session).create(BlabService.class)
                .getFeedsList(page).toBlocking().single();
        assertEquals(200, feed.getResponseCode());
        ResponseFeedsList.ResultBean.ListBean newest = feed.getResult().getList().get(0);
        assertEquals("First blab #hello", newest.getBroadcastName());
        assertEquals(user.getUserId(), newest.getUserId());
        assertEquals("ann", newest.getUsername());
        assertEquals(1, newest.getContentType());
        assertFalse(newest.getHasLikeIt());
        assertTrue(feed.getResult().getList().size() > 1);
        assertNotNull(newest.getBroadcastImage());
        try (Response image = new OkHttpClient().newCall(new Request.Builder().url(newest.getBroadcastImage()).build()).execute()) {
            assertArrayEquals(photo, image.body().bytes());
        }

        // Without a session the feed is refused.
        page.setPageNum(1);
        assertTrue(appModuleRetrofit(null).create(BlabService.class).getFeedsList(page)
                .materialize().toBlocking().first().isOnError());
    }
}
