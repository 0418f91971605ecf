// Stand-in for the Facebook Audience Network SDK: every load answers no fill.
package com.facebook.ads;

/**
 * An ad of any kind; listeners get the ad that the callback is about.
 */
public interface Ad {
}
