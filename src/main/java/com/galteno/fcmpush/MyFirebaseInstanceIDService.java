/*
 * Fetches the current Firebase instance ID token whenever it is refreshed, logs the refresh
 * without the token value, and passes the token to sendTokenToServer.
 */
package com.galteno.fcmpush;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("MyFirebaseIIDService", "Refreshed token");
        sendTokenToServer(refreshedToken);
    }

    private void sendTokenToServer(String token) {
    }
}
