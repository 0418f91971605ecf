// Stand-in for the Google Mobile Ads SDK, under the name the app uses; loads answer no fill.
package d.f.b.a.e.a;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * The interstitial's remote ad manager, there once an ad loaded. H1 answers the ad's metadata.
 */
public interface ak2 {
    Bundle H1() throws RemoteException;
}
