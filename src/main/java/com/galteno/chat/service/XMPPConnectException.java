package com.galteno.chat.service;

/**
 * The chat server can't be reached.
 */
public class XMPPConnectException extends Exception {

    public XMPPConnectException(String message, Throwable cause) {
        super(message, cause);
    }
}
