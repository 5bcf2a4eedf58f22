// Stand-in for the Twitter kit's TwitterAuthToken: not the real library (Twitter is not rebuilt).
package com.twitter.sdk.android.core;

public class TwitterAuthToken {

    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
