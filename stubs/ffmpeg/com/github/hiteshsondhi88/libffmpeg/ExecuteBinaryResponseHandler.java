// Stand-in for FFmpegAndroid's ExecuteBinaryResponseHandler: not the real library. Callbacks come on
// the main thread: onStart, onProgress for each line ffmpeg prints, onSuccess or onFailure with the
// whole output, then onFinish.
package com.github.hiteshsondhi88.libffmpeg;

public class ExecuteBinaryResponseHandler {

    public void onStart() {
    }

    public void onProgress(String message) {
    }

    public void onSuccess(String message) {
    }

    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
