// Stand-in for the Google Mobile Ads SDK's mediation adapter.
package com.google.ads.mediation;

import d.f.b.a.a.l;

/**
 * A mediation adapter: zzb answers its interstitial, zza the listener it reports to.
 */
public class AbstractAdViewAdapter {
    public l interstitialAd;
    public Object interstitialListener;

    public static Object zza(AbstractAdViewAdapter adapter) {
        return adapter.interstitialListener;
    }

    public static l zzb(AbstractAdViewAdapter adapter) {
        return adapter.interstitialAd;
    }
}
