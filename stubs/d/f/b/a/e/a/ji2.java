// Stand-in for the Google Mobile Ads SDK, under the name the app uses; loads answer no fill.
package d.f.b.a.e.a;

import d.f.b.a.a.c_2;

/**
 * Wraps the ad listener a loader reports to.
 */
public class ji2 {
    public final c_2 a;

    public ji2(c_2 listener) {
        this.a = listener;
    }
}
