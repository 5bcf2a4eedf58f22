// Stand-in for the Twitter kit's Callback: not the real library (Twitter is not rebuilt).
package com.twitter.sdk.android.core;

public abstract class Callback<T> {

    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
