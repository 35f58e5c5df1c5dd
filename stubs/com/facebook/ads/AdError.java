/*
 * Stand-in for the Audience Network SDK, which no registry here serves: only the members that the
 * app calls. Ads load on this machine with no network: a load with a placement id calls back
 * "loaded" on the main thread with content made from that id; an empty id calls back an error.
 */
package com.facebook.ads;

/**
 * Holds only a message, while the real AdError also carries an error code.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
