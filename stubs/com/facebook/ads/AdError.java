package com.facebook.ads;

/** Stand-in for Audience Network's AdError. */
public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");

    /**
     * Only a message; the real AdError also carries an error code.
     */
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
