// Stand-in for ExoMedia's OnErrorListener: not the real library.
package com.devbrackets.android.exomedia.listener;

public interface OnErrorListener {
    boolean onError();
}
