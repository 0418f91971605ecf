// Stand-in for the Facebook Audience Network SDK: every load answers no fill.
package com.facebook.ads;

/**
 * Why a load failed.
 */
public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
