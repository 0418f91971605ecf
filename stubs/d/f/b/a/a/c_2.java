// Stand-in for the Google Mobile Ads SDK, under the name the app uses; loads answer no fill.
package d.f.b.a.a;

/**
 * Ad listener. D: loaded; t and u: failed to load (error code, then the error); s: closed.
 */
public abstract class c_2 {
    public void D() {
    }

    public void t(int errorCode) {
    }

    public void u(m error) {
    }

    public void s() {
    }
}
