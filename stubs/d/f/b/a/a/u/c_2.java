// Stand-in for the Google Mobile Ads SDK, under the name the app uses; loads answer no fill.
package d.f.b.a.a.u;

import d.f.b.a.a.s;

/**
 * Native ad options (d: the video options). They only matter to an ad that loads, and none does.
 */
public final class c_2 {

    public static final class a {
        public s d;

        public c_2 a() {
            return new c_2();
        }
    }
}
