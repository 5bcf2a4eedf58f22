package com.galteno.utils;

import rx.Subscription;

/**
 * Ends a subscription that may be null or already ended.
 */
public class RxUtils {

    public static void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}
