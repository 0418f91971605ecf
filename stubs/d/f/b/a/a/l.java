// Stand-in for the Google Mobile Ads SDK, under the name the app uses; loads answer no fill.
package d.f.b.a.a;

import android.content.Context;

import d.f.b.a.e.a.rl2;

/**
 * Interstitial. Its loader a never gets an ad, so a() (loaded) and b() (loading) are false and
 * g() (show) does nothing. d sets the listener.
 */
public class l {
    public final rl2 a = new rl2();

    public l(Context context) {
    }

    public void e(String adUnitId) {
    }

    public boolean a() {
        return false;
    }

    public boolean b() {
        return false;
    }

    public void g() {
    }

    public void d(c_2 listener) {
        a.d = listener;
    }
}
