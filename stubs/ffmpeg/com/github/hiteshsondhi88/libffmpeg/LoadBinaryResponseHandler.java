// Stand-in for FFmpegAndroid's LoadBinaryResponseHandler: not the real library. Callbacks come on the
// main thread, in the order onStart, onSuccess or onFailure, onFinish.
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler {

    public void onStart() {
    }

    public void onSuccess() {
    }

    public void onFailure() {
    }

    public void onFinish() {
    }
}
