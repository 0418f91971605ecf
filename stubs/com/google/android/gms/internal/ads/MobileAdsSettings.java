// Stand-in for the Google Mobile Ads SDK's settings holder.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.RequestConfiguration;

/**
 * The one settings object; requestConfiguration is read and written under lock.
 */
public class MobileAdsSettings {
    private static final MobileAdsSettings instance = new MobileAdsSettings();

    public final Object lock = new Object();
    public RequestConfiguration requestConfiguration;

    public static MobileAdsSettings getInstance() {
        return instance;
    }
}
