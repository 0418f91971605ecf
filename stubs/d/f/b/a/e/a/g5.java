// Stand-in for the Google Mobile Ads SDK, under the name the app uses; loads answer no fill.
package d.f.b.a.e.a;

import d.f.b.a.a.u.j;

/**
 * Wraps the listener that receives a loaded native ad.
 */
public class g5 {
    public final j.a a;

    public g5(j.a listener) {
        this.a = listener;
    }
}
