// Stand-in for the Facebook SDK's GraphRequest: not the real library. Graph is not rebuilt: a /me
// request answers, on the main thread, the local identity that signed in (see LoginManager): "id" is
// the token's user id and every other requested field is read from the system property
// "facebook.<field>" (facebook.name, facebook.email, ...), left out when unset. Posts (sharing) are
// not sent and get no answer.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback meCallback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback meCallback) {
        this.accessToken = accessToken;
        this.meCallback = meCallback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public static GraphRequest newPostRequest(AccessToken accessToken, String graphPath, JSONObject graphObject, Callback callback) {
        return new GraphRequest(accessToken, null);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        if (meCallback == null) {
            return;
        }
        final JSONObject me = new JSONObject();
        FacebookRequestError error = null;
        if (accessToken == null) {
            error = new FacebookRequestError(2500, "An active access token must be used to query information about the current user.");
        } else {
            try {
                for (String field : parameters.getString("fields", "id,name").split(",")) {
                    field = field.trim();
                    String value = field.equals("id") ? accessToken.getUserId() : System.getProperty("facebook." + field);
                    if (value != null) {
                        me.put(field, value);
                    }
                }
            } catch (JSONException e) {
                error = new FacebookRequestError(-1, e.getMessage());
            }
        }
        final GraphResponse response = new GraphResponse(error);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                meCallback.onCompleted(response.getError() == null ? me : null, response);
            }
        });
    }
}
