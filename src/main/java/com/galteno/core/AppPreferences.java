package com.galteno.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galteno.apicalls.requestmodels.RequestSaveUserProfile;
import com.galteno.apicalls.responsemodels.ResponseProfileData;
import com.galteno.apicalls.responsemodels.ResponseSignin;
import com.galteno.apicalls.responsemodels.ResponseUserInterests;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The signed-in user's session: the sign-in answer, the profile, the chosen interests and the
 * avatar state, kept in one SharedPreferences file. Beans are stored as their Gson JSON, so each
 * getter returns a new copy and a change counts only once it is saved again.
 */
public class AppPreferences {

    private static AppPreferences instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private AppPreferences(Context context) {
        prefs = context.getSharedPreferences("blab_session", Context.MODE_PRIVATE);
    }

    public static synchronized AppPreferences getInstance(BlabApplication application) {
        if (instance == null) {
            instance = new AppPreferences(application);
        }
        return instance;
    }

    /**
     * Until a sign-in or sign-up answer has been saved, the signed-out answer that log out saves:
     * a result with no session id.
     */
    public ResponseSignin getSignin() {
        ResponseSignin signin = read("signin", ResponseSignin.class);
        return signin != null ? signin : gson.fromJson("{\"result\":{}}", ResponseSignin.class);
    }

    public void saveSignin(ResponseSignin signin) {
        write("signin", signin);
    }

    public ResponseProfileData getProfileData() {
        return read("profile_data", ResponseProfileData.class);
    }

    public void saveProfileData(ResponseProfileData profileData) {
        write("profile_data", profileData);
    }

    public ResponseUserInterests getUserInterests() {
        return read("user_interests", ResponseUserInterests.class);
    }

    public void saveUserInterests(ResponseUserInterests interests) {
        write("user_interests", interests);
    }

    /**
     * Copies every value of the saved request into the stored profile and the sign-in's user
     * details, adding any field they do not hold yet; fields the request does not send stay as
     * they were.
     */
    public void updateProfile(RequestSaveUserProfile request) {
        JsonObject changes = gson.toJsonTree(request).getAsJsonObject();
        JsonObject profile = readTree("profile_data");
        if (profile != null && profile.has("result")) {
            merge(profile.getAsJsonObject("result"), changes);
            prefs.edit().putString("profile_data", profile.toString()).commit();
        }
        JsonObject signin = readTree("signin");
        if (signin != null && signin.has("result") && signin.getAsJsonObject("result").has("userDetails")) {
            merge(signin.getAsJsonObject("result").getAsJsonObject("userDetails"), changes);
            prefs.edit().putString("signin", signin.toString()).commit();
        }
    }

    public void saveProfilePicture(String profilePicture) {
        JsonObject profile = readTree("profile_data");
        if (profile != null && profile.has("result")) {
            profile.getAsJsonObject("result").addProperty("profilePicture", profilePicture);
            prefs.edit().putString("profile_data", profile.toString()).commit();
        }
    }

    /**
     * The sentiment whose face is being made; null when none is under way.
     */
    public String getSentiment() {
        return prefs.getString("sentiment", null);
    }

    public void saveSentiment(String sentiment) {
        prefs.edit().putString("sentiment", sentiment).commit();
    }

    /**
     * Comma-separated sentiment names, in the order they were added; null when empty.
     */
    public String getUserSentimentList() {
        return prefs.getString("user_sentiments", null);
    }

    public void addUserSentiment(String sentiment) {
        String list = getUserSentimentList();
        prefs.edit().putString("user_sentiments", TextUtils.isEmpty(list) ? sentiment : list + "," + sentiment).commit();
    }

    /**
     * True once the stock sound catalogue has been copied into the local database.
     */
    public boolean hasBlabSounds() {
        return prefs.getBoolean("blab_sounds", false);
    }

    public void setBlabSounds(boolean hasSounds) {
        prefs.edit().putBoolean("blab_sounds", hasSounds).commit();
    }

    public void saveGifImage(String path) {
        prefs.edit().putString("gif_image", path).commit();
    }

    public void saveOpenMouthImage(String path) {
        prefs.edit().putString("open_mouth_image", path).commit();
    }

    public void saveClosedMouthImage(String path) {
        prefs.edit().putString("closed_mouth_image", path).commit();
    }

    private <T> T read(String key, Class<T> type) {
        String json = prefs.getString(key, null);
        return json == null ? null : gson.fromJson(json, type);
    }

    private JsonObject readTree(String key) {
        String json = prefs.getString(key, null);
        return json == null ? null : gson.fromJson(json, JsonObject.class);
    }

    private void write(String key, Object bean) {
        prefs.edit().putString(key, bean == null ? null : gson.toJson(bean)).commit();
    }

    private static void merge(JsonObject target, JsonObject changes) {
        for (Map.Entry<String, JsonElement> entry : changes.entrySet()) {
            target.add(entry.getKey(), entry.getValue());
        }
    }

}
