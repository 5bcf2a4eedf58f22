package com.galteno.ui.notification;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.galteno.fcmpush.GaltenoFirebaseMessagingService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Steps the notification tests share: another user acting on the stub server, and a push
 * delivered as Firebase delivers it.
 */
public final class Steps {

    private Steps() {
    }

    /** A call to the stub server signed in as another user (endpoint may carry a query); the reply. */
    public static JsonObject callAs(String user, String password, String endpoint, String json) throws Exception {
        String session = post("Login/Login", "{\"EmailOrUsername\":\"" + user + "\",\"Password\":\"" + password + "\"}", null)
                .getAsJsonObject("result").get("sessionId").getAsString();
        return post(endpoint, json, session);
    }

    private static JsonObject post(String endpoint, String json, String session) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("galteno.server") + "/api/" + endpoint).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        if (session != null) {
            http.setRequestProperty("SessionToken", session);
        }
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    /**
     * Delivers a push whose data carries aps (JSON text) as Firebase does, through the stand-in,
     * and returns the notification it shows, or null after 2 s.
     */
    public static Notification push(String aps) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
        Intent message = new Intent(app, GaltenoFirebaseMessagingService.class).putExtra("aps", aps);
        Robolectric.buildService(GaltenoFirebaseMessagingService.class, message).create().startCommand(0, 1);
        Notification shown = null;
        for (long end = System.currentTimeMillis() + 2000; shown == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            shown = shadowOf(manager).getNotification(0);
        }
        return shown;
    }

    /** The aps of a push that opens action_key with action_value, sent by user 2 (omar). */
    public static String aps(String actionKey, String actionValue) {
        return "{\"alert\":{\"title\":\"omar\"},\"UserId\":\"2\",\"Comment\":\"Watch this\","
                + "\"action\":{\"action_key\":\"" + actionKey + "\",\"action_value\":\"" + actionValue + "\"}}";
    }

    /** The screen a tap on the shown notification opens. */
    public static Intent tap(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }
}
