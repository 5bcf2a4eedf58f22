// Stand-in for the Twitter kit's TwitterCore: not the real library (Twitter is not rebuilt).
package com.twitter.sdk.android.core;

import io.fabric.sdk.android.Kit;

public class TwitterCore extends Kit {

    public TwitterCore(TwitterAuthConfig authConfig) {
    }
}
