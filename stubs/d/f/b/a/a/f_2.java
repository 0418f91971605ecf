// Stand-in for the Google Mobile Ads SDK, under the name the app uses; loads answer no fill.
package d.f.b.a.a;

/**
 * A banner size; l is the one the banner fallback asks for.
 */
public final class f_2 {
    public static final f_2 l = new f_2();
}
