// Stand-in for the Facebook SDK's AccessTokenTracker: not the real library. It tracks nothing; the
// app's trackers have empty bodies.
package com.facebook;

public abstract class AccessTokenTracker {

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);
}
