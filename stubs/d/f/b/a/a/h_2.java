// Stand-in for the Google Mobile Ads SDK, under the name the app uses; loads answer no fill.
package d.f.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Banner view. A load (a) posts no fill to the main thread, for the listener set by then.
 */
public class h_2 extends View {
    private c_2 listener;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f_2 adSize) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.t(m.NO_FILL);
                    listener.u(new m(m.NO_FILL, "No fill."));
                }
            }
        });
    }
}
