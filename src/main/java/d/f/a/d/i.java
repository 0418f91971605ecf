/*
 * Stores the AbstractAdViewAdapter passed to its constructor and declares no other members.
 */
package d.f.a.d;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class i implements d.f.b.a.a.z.b_2 {
    public final AbstractAdViewAdapter adapter;

    public i(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }
}
