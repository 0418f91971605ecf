// Stand-in for the Google Mobile Ads SDK's request configuration; no request is sent with it.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    public final List<String> testDeviceIds;

    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent,
                                String maxAdContentRating, List<String> testDeviceIds,
                                Object privacyState) {
        this.testDeviceIds = testDeviceIds;
    }
}
