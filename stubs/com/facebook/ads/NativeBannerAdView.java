// Stand-in for the Facebook Audience Network SDK: every load answers no fill.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {

    public enum Type {
        HEIGHT_50, HEIGHT_100
    }

    /**
     * Answers an empty view, as no ad ever loads to fill it.
     */
    public static View render(Context context, NativeAdBase nativeAd, Type type,
                              NativeAdViewAttributes attributes) {
        return new View(context);
    }
}
