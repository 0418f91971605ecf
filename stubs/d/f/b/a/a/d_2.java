// Stand-in for the Google Mobile Ads SDK, under the name the app uses; loads answer no fill.
package d.f.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.f.b.a.e.a.ji2;
import d.f.b.a.e.a.sj2;

/**
 * Native ad loader built from an sj2. A load (a) posts no fill to the main thread, for the
 * listener the builder was given.
 */
public class d_2 {
    private final sj2 loader;

    public d_2(Context context, sj2 loader) {
        this.loader = loader;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ji2 wrapper = loader.c;
                if (wrapper != null) {
                    wrapper.a.t(m.NO_FILL);
                    wrapper.a.u(new m(m.NO_FILL, "No fill."));
                }
            }
        });
    }
}
