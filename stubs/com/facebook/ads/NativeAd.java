// Stand-in for the Facebook Audience Network SDK: every load answers no fill.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Nothing is bound, as there is never an ad to click.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView adIconView,
                                           List<View> clickableViews) {
    }
}
