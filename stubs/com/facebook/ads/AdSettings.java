// Stand-in for the Facebook Audience Network SDK: every load answers no fill.
package com.facebook.ads;

/**
 * Test devices matter only to a real ad network, so the id is not kept.
 */
public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
