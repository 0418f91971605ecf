// Stand-in for the Google Mobile Ads SDK, under the name the app uses; loads answer no fill.
package d.f.b.a.e.a;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * The mediation listener an adapter reports to; a is the remote end that takes the metadata.
 */
public class ph {
    public final b a;

    public ph(b listener) {
        this.a = listener;
    }

    public interface b {
        void L(Bundle metadata) throws RemoteException;
    }
}
