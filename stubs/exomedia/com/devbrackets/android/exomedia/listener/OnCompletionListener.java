// Stand-in for ExoMedia's OnCompletionListener: not the real library.
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
    void onCompletion();
}
