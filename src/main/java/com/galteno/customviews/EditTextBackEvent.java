/*
 * Text field that calls its listener with the current text when the back key is released while the
 * soft keyboard has the key.
 */
package com.galteno.customviews;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * A text field that tells its listener when the back key closes the soft keyboard.
 */
public class EditTextBackEvent extends AppCompatEditText {

    private OnEditTextImeBackListener onImeBack;

    public EditTextBackEvent(Context context) {
        super(context);
    }

    public EditTextBackEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextBackEvent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP is reported, so one press gives one call; with no listener set, the key
        // is only passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && onImeBack != null) {
            onImeBack.onImeBack(this, getText().toString());
        }
        // The key still goes to the default handling, so the keyboard closes as usual after the
        // listener runs.
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnEditTextImeBackListener(OnEditTextImeBackListener listener) {
        onImeBack = listener;
    }

    public interface OnEditTextImeBackListener {
        void onImeBack(EditTextBackEvent editText, String text);
    }

}
