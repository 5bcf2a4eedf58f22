package com.galteno.utils;

/**
 * Callbacks that adapters and screens hand each other.
 */
public class Callbacks {

    /**
     * A row was chosen; the object is the row's item (or its position).
     */
    public interface ResultCallback {
        void onResult(Object object);
    }

    public interface ErrorCallback {
        void onError(int code, String message);
    }

}
