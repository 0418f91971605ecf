// Stand-in for the Facebook Audience Network SDK: every load answers no fill.
package com.facebook.ads;

import android.content.Context;

/**
 * There is no SDK to set up.
 */
public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
