/*
 * Carries the server's message when a feed-list response code is not 200.
 */
package com.galteno.ui.feeds.feedslist;

public class FeedsException extends Exception {
    public FeedsException(String detailMessage) {
        super(detailMessage);
    }
}
