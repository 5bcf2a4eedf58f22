// Stand-in for FFmpegAndroid's FFmpegCommandAlreadyRunningException: not the real library.
package com.github.hiteshsondhi88.libffmpeg.exceptions;

public class FFmpegCommandAlreadyRunningException extends Exception {

    public FFmpegCommandAlreadyRunningException(String message) {
        super(message);
    }
}
