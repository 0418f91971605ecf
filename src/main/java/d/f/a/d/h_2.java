/*
 * Forwards a metadata Bundle from the adapter to its listener. M returns early unless both static
 * adapter accessors give non-null values. It then reads the Bundle from the response on field e of
 * the request, or uses an empty Bundle. The Bundle is passed to the listener cast from zza. Remote
 * failures on either side are logged and not rethrown.
 */
package d.f.a.d;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;

import d.f.b.a.e.a.ak2;
import d.f.b.a.e.a.ph;
import d.f.b.a.e.a.rl2;

public final class h_2 extends d.f.b.a.a.z.a {
    public final AbstractAdViewAdapter adapter;

    public h_2(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void M() {
        Bundle metadata;
        // Both accessors are read again below, so this check guards those later dereferences.
        if (AbstractAdViewAdapter.zzb(this.adapter) == null || AbstractAdViewAdapter.zza(this.adapter) == null) {
            return;
        }
        rl2 request = AbstractAdViewAdapter.zzb(this.adapter).a;
        // falls back to an empty bundle when there is no response or the remote call fails
        readMetadata:
        {
            try {
                ak2 response = request.e;
                if (response != null) {
                    metadata = response.H1();
                    break readMetadata;
                }
            } catch (RemoteException e) {
                d.d.a.f_2.B2("#007 Could not call remote method.", e);
            }
            metadata = new Bundle();
        }
        // The cast assumes zza returns a ph; any other type throws ClassCastException here.
        ph listener = (ph) AbstractAdViewAdapter.zza(this.adapter);
        d.d.a.f_2.g("#008 Must be called on the main UI thread.");
        d.d.a.f_2.G2("Adapter called onAdMetadataChanged.");
        try {
            listener.a.L(metadata);
        } catch (RemoteException e2) {
            d.d.a.f_2.B2("#007 Could not call remote method.", e2);
        }
    }
}
