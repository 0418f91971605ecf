// Stand-in for the Google Mobile Ads SDK, under the name the app uses; loads answer no fill.
package d.f.b.a.a;

/**
 * An ad request with no targeting; a is what the interstitial's loader takes.
 */
public final class e_2 {
    public final Object a = new Object();

    public static final class a {
        public e_2 a() {
            return new e_2();
        }
    }
}
