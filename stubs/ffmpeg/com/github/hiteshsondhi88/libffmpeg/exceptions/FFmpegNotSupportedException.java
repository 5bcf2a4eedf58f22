// Stand-in for FFmpegAndroid's FFmpegNotSupportedException: not the real library. Debian's ffmpeg runs
// on every machine here, so the stand-in never throws it.
package com.github.hiteshsondhi88.libffmpeg.exceptions;

public class FFmpegNotSupportedException extends Exception {
}
