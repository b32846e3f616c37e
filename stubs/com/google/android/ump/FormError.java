package com.google.android.ump;

/**
 * Stand-in: UMP's FormError (the User Messaging Platform is not served here): why a consent form
 * could not be loaded or shown.
 */
public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
