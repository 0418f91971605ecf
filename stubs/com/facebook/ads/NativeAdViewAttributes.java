// Stand-in for the Facebook Audience Network SDK: every load answers no fill.
package com.facebook.ads;

/**
 * Colours for a rendered banner. Nothing is rendered, so the setters only chain.
 */
public class NativeAdViewAttributes {

    public NativeAdViewAttributes setTitleTextColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setDescriptionTextColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonColor(int color) {
        return this;
    }

    public NativeAdViewAttributes setButtonTextColor(int color) {
        return this;
    }
}
