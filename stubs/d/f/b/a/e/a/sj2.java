// Stand-in for the Google Mobile Ads SDK, under the name the app uses; loads answer no fill.
package d.f.b.a.e.a;

import android.os.RemoteException;

/**
 * Native loader builder. Only the ad listener (c, set by n1) is kept, as no ad ever loads for the
 * loaded-ad listener (q1) or the options (D2). u2 builds the loader, which is this builder.
 */
public class sj2 {
    public ji2 c;

    public void q1(g5 listener) throws RemoteException {
    }

    public void D2(o2 options) throws RemoteException {
    }

    public void n1(ji2 listener) throws RemoteException {
        this.c = listener;
    }

    public sj2 u2() throws RemoteException {
        return this;
    }
}
