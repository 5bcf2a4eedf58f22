// Stand-in for ExoMedia's ScaleType: not the real library.
package com.devbrackets.android.exomedia.core.video.scale;

public enum ScaleType {
    CENTER_CROP
}
