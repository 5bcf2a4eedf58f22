// Stand-in for the Twitter kit's TwitterException: not the real library (Twitter is not rebuilt).
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {

    public TwitterException(String detailMessage) {
        super(detailMessage);
    }
}
