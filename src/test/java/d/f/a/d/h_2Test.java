/*
 * Calls M twice on an h_2 built around an AbstractAdViewAdapter and records every Bundle that
 * reaches the ph.b callback. Before interstitialAd.a.e is set, the recorded Bundle must be empty.
 * After it is set to an ak2 whose H1 returns a known Bundle, that same instance must be recorded.
 */
package d.f.a.d;

import static org.junit.Assert.*;

import android.os.Bundle;

import com.google.ads.mediation.AbstractAdViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import d.f.b.a.a.l;
import d.f.b.a.e.a.ak2;
import d.f.b.a.e.a.ph;

@RunWith(RobolectricTestRunner.class)
public class h_2Test {

    @Test
    public void forwardsResponseMetadataElseEmptyBundle() {
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter();
        adapter.interstitialAd = new l(RuntimeEnvironment.getApplication());
        // Collects each Bundle in arrival order, so the two calls can be checked by position.
        final List<Bundle> received = new ArrayList<>();
        adapter.interstitialListener = new ph(new ph.b() {
            @Override
            public void L(Bundle metadata) {
                received.add(metadata);
            }
        });
        h_2 listener = new h_2(adapter);

        listener.M();
        final Bundle metadata = new Bundle();
        metadata.putString("key", "value");
        adapter.interstitialAd.a.e = new ak2() {
            @Override
            public Bundle H1() {
                return metadata;
            }
        };
        listener.M();

        assertEquals(2, received.size());
        assertTrue(received.get(0).isEmpty());
        // assertSame requires the very same instance, not an equal copy.
        assertSame(metadata, received.get(1));
    }
}
