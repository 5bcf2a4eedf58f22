// Stand-in for the Facebook SDK's GraphResponse: not the real library. No connection is made.
package com.facebook;

import java.net.HttpURLConnection;

public class GraphResponse {

    private final FacebookRequestError error;

    GraphResponse(FacebookRequestError error) {
        this.error = error;
    }

    public FacebookRequestError getError() {
        return error;
    }

    public HttpURLConnection getConnection() {
        return null;
    }
}
