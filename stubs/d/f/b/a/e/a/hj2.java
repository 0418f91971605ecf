// Stand-in for the Google Mobile Ads SDK, under the name the app uses; loads answer no fill.
package d.f.b.a.e.a;

import android.content.Context;

/**
 * Makes the native loader builder (an sj2) for an ad unit.
 */
public class hj2 {

    public hj2(zi2 clientFactory, Context context, String adUnitId, eb adapterCreator) {
    }

    public Object b(Context context, boolean remote) {
        return new sj2();
    }
}
