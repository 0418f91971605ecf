// Stand-in for the Google Mobile Ads SDK, under the name the app uses; loads answer no fill.
package d.f.b.a.a.u;

/**
 * A loaded native ad; none is ever loaded.
 */
public abstract class j {

    /**
     * Receives the native ad once loaded.
     */
    public interface a {
        void a(j ad);
    }
}
