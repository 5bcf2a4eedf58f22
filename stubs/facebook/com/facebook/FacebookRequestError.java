// Stand-in for the Facebook SDK's FacebookRequestError: not the real library.
package com.facebook;

public final class FacebookRequestError {

    private final int errorCode;
    private final String errorMessage;

    FacebookRequestError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Always a plain FacebookException; the SDK gives server errors as a FacebookServiceException.
     */
    public FacebookException getException() {
        return new FacebookException(errorMessage);
    }
}
