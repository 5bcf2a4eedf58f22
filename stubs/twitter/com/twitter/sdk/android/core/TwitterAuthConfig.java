// Stand-in for the Twitter kit's TwitterAuthConfig: not the real library. Twitter is not rebuilt, so
// the consumer key and secret are not used.
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
    }
}
