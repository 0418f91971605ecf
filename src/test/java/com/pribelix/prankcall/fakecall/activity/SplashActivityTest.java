/*
 * Runs SplashActivity against a local HTTP server that plays the ad-settings endpoint. In each of
 * the three cases (offline, a good response, a failed request) it must end by opening
 * StartActivity, finishing itself and creating the three interstitial ads. The static AppConfig
 * and SplashActivity fields are shared across tests, so setUp resets them before each run and the
 * assertions read them afterwards.
 */
package com.pribelix.prankcall.fakecall.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import app.shake.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws IOException {
        // Known values before each run let the tests see which fields the response overwrote and
        // which it left alone.
        AppConfig.nativeAdIdA = "";
        AppConfig.nativeAdIdB = "kept";
        AppConfig.title = "";
        // These are nulled so that the non-null checks in assertOpensStart prove this run created
        // the ads.
        SplashActivity.interstitialAdOne = SplashActivity.interstitialAdTwo = SplashActivity.interstitialAdThree = null;
        // Port 0 lets the system pick a free port on loopback; base is then built from the port
        // actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                byte[] body = "{\"nativeAdIdA\":\"fb-native\",\"title\":\"http://img.example/a.png\"}".getBytes("UTF-8");
                // Only /ads answers 200; any other path gets 500 with the same body, so the
                // failure test can tell whether the body is applied despite the error status.
                ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/ads") ? 200 : 500, body.length);
                OutputStream out = ex.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        base = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // Delay 0 stops the server at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    private void setNetwork(NetworkInfo info) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null NetworkInfo means there is no active network, which is the state the offline test
        // uses.
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    private void setOnline(String path) {
        // Marks an available, connected Wi-Fi network and points the settings request at the given
        // path on the local server.
        setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppConfig.adSettingsUrl = base + path;
    }

    /** Starts the splash and waits up to 10 s for it to open StartActivity and finish. */
    private void assertOpensStart(long minMillis) throws InterruptedException {
        long start = System.currentTimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Polls up to 200 times with 50 ms sleeps, about 10 s in all, because the server answers
        // over a real socket and the offline case is timed by the system clock; each round idles
        // the main looper to run whatever has been posted to it.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("StartActivity not opened", next);
        // The offline case must take at least 3000 ms of wall-clock time; the online cases pass 0,
        // so only the polling limit of about 10 s bounds them.
        assertTrue(System.currentTimeMillis() - start >= minMillis);
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNotNull(SplashActivity.interstitialAdOne);
        assertNotNull(SplashActivity.interstitialAdTwo);
        assertNotNull(SplashActivity.interstitialAdThree);
    }

    @Test
    public void offlineOpensStartAfterThreeSeconds() throws Exception {
        setNetwork(null);
        assertOpensStart(3000);
    }

    @Test
    public void onlineSetsAppConfigFromResponseAndOpensStart() throws Exception {
        setOnline("/ads");
        assertOpensStart(0);
        assertEquals("fb-native", AppConfig.nativeAdIdA);
        assertEquals("http://img.example/a.png", AppConfig.title);
        // nativeAdIdB does not appear in the served JSON, so it must keep the value set in setUp.
        assertEquals("kept", AppConfig.nativeAdIdB);
    }

    @Test
    public void failedRequestStillOpensStart() throws Exception {
        setOnline("/missing");
        assertOpensStart(0);
        // The 500 answer must leave the field as setUp left it, even though the body names a value
        // for it.
        assertEquals("", AppConfig.nativeAdIdA);
    }
}
