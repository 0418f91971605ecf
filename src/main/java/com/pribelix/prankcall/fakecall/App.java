/*
 * Initializes the Audience Network SDK when the application process starts, and registers one test
 * device identifier with each of the two ad SDKs. For the Google side, a RequestConfiguration is
 * built around a list of test device ids and written into the shared MobileAdsSettings instance.
 */
package com.pribelix.prankcall.fakecall;

import android.app.Application;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.MobileAdsSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);      // FB Audience Init: Initialize the Audience Network SDK
        AdSettings.addTestDevice("e2205849-ed49-4b87-b125-60ecefe0bd8d");
        List<String> testDeviceIds = Arrays.asList("A386843C5C6C593F86C6B4B9220DA0CC");
        ArrayList<String> deviceIdList = new ArrayList<>();
        deviceIdList.clear();
        if (testDeviceIds != null) {
            deviceIdList.addAll(testDeviceIds);
        }
        // The two -1 arguments and the nulls leave the other request settings unspecified, so only
        // the test device list is supplied.
        RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, deviceIdList, null);
        // Store the test device configuration in the ads SDK settings
        MobileAdsSettings settings = MobileAdsSettings.getInstance();
        // The write happens under the settings object's own lock so that it does not interleave
        // with other code that synchronizes on the same lock to use requestConfiguration.
        synchronized (settings.lock) {
            settings.requestConfiguration = requestConfiguration;
        }
    }
}
