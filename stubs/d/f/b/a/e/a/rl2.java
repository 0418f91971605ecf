// Stand-in for the Google Mobile Ads SDK, under the name the app uses; loads answer no fill.
package d.f.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

import d.f.b.a.a.c_2;
import d.f.b.a.a.m;

/**
 * The interstitial's loader. A load (b) posts no fill to the main thread, for the listener (d)
 * set by then. e, the ad manager, stays null as no ad loads.
 */
public class rl2 {
    public c_2 d;
    public ak2 e;

    public void b(Object request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (d != null) {
                    d.t(m.NO_FILL);
                    d.u(new m(m.NO_FILL, "No fill."));
                }
            }
        });
    }
}
