// Stand-in for the Google Mobile Ads SDK, under the name the app uses; loads answer no fill.
package d.f.b.a.e.a;

import d.f.b.a.a.u.c_2;

/**
 * Wraps the native ad options.
 */
public class o2 {
    public final c_2 a;

    public o2(c_2 options) {
        this.a = options;
    }
}
