// Stand-in for ExoMedia's OnPreparedListener: not the real library.
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
