// Stand-in for the Google Mobile Ads SDK, under the name the app uses; loads answer no fill.
package d.f.b.a.e.a;

/**
 * Holds the shared client factory: kj2.j.b.
 */
public class kj2 {
    public static final kj2 j = new kj2();

    public final zi2 b = new zi2();
}
