/*
 * Callback with two outcomes, success or failure, neither of which passes any data.
 */
package com.galteno.callbacks;

public interface ResultCallback {

    void onSuccess();

    void onFailure();
}
