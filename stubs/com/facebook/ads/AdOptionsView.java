// Stand-in for the Facebook Audience Network SDK: every load answers no fill.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The AdChoices view of a native ad.
 */
public class AdOptionsView extends LinearLayout {

    public AdOptionsView(Context context) {
        super(context);
    }

    public AdOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
