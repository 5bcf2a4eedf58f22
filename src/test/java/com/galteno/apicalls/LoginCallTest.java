package com.galteno.apicalls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galteno.apicalls.responsemodels.ResponseSignin;
import com.galteno.ui.keyboard.api.ApiService;
import com.galteno.ui.keyboard.api.requestmodels.RequestLoginModel;
import com.google.gson.JsonParser;

import java.net.InetAddress;
import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The sign-in call through Retrofit, the RxJava adapter and Gson, built as the app builds its
 * services, against a local server: the request model's JSON goes out and the reply is read back
 * through the getters the app uses for its session. Retrofit takes the Android platform when
 * android.os.Build is on the class path, so the test runs under Robolectric, with a plain
 * Application: the call needs nothing of the app's own start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginCallTest {

    private final MockWebServer server = new MockWebServer();

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void loginSendsTheRequestModelAndReadsTheSession() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(
                "{\"status\":\"success\",\"message\":\"ok\",\"responseCode\":200,\"result\":{"
                        + "\"sessionId\":\"s-42\",\"faces\":[\"f1.png\",\"f2.png\"],"
                        + "\"blavatarDetails\":{\"bodyColor\":\"#c08060\",\"bodyStyle\":\"slim\",\"topColor\":\"#112233\"},"
                        + "\"userDetails\":{\"userId\":7,\"gender\":2,\"name\":\"Ann\",\"userName\":\"ann\","
                        + "\"facebookID\":\"fb-1\",\"admin\":true}}}"));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        ApiService service = new Retrofit.Builder()
                .baseUrl(server.url("/api/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);

        RequestLoginModel login = new RequestLoginModel();
        login.setEmailOrUsername("ann");
        login.setPassword("secret");
        login.setDeviceToken("token-1");
        login.setDeviceType("android");
        ResponseSignin signin = service.login(login).toBlocking().single();

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/api/v2/Login/Login", request.getPath());
        assertEquals(new JsonParser().parse("{\"EmailOrUsername\":\"ann\",\"Password\":\"secret\","
                        + "\"DeviceToken\":\"token-1\",\"DeviceType\":\"android\"}"),
                new JsonParser().parse(request.getBody().readUtf8()));

        assertEquals(200, signin.getResponseCode());
        assertEquals("ok", signin.getMessage());
        ResponseSignin.ResultBean result = signin.getResult();
        assertEquals("s-42", result.getSessionId());
        assertEquals(Arrays.asList("f1.png", "f2.png"), result.getFaces());
        assertEquals("#c08060", result.getBlavatarDetails().getBodyColor());
        assertEquals("slim", result.getBlavatarDetails().getBodyStyle());
        assertEquals(7, result.getUserDetails().getUserId());
        assertEquals(2, result.getUserDetails().getGender());
        assertEquals("fb-1", result.getUserDetails().getFacebookID());
        assertTrue(result.getUserDetails().isAdmin());
    }
}
