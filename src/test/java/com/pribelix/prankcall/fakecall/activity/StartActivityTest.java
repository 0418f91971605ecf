/*
 * Checks StartActivity's three tap targets under Robolectric: two promo images open their
 * AppConfig links as VIEW intents, and the start card opens MainActivity. setUp fills the static
 * fields the activity reads, so they must be set before the activity is built.
 */
package com.pribelix.prankcall.fakecall.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.ads.InterstitialAd;
import com.pribelix.prankcall.fakecall.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.shake.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() {
        // The InterstitialAd class shown here always returns false from isAdLoaded, so the
        // activity gets a non-null ad that has nothing to show.
        SplashActivity.interstitialAdOne = new InterstitialAd(RuntimeEnvironment.getApplication(), "");
        AppConfig.subtitle = "https://promo.example/one";
        AppConfig.buttonText = "https://promo.example/two";
    }

    // job 2: each promo image opens its link; Start opens MainActivity when no ad is shown
    @Test
    public void promosOpenTheirLinksAndStartOpensMain() {
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(a);

        // Each tap's intent is taken off the shadow's queue, so every later check reads only the
        // intent produced by its own tap.
        a.findViewById(R.id.adswhats).performClick();
        Intent link = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(AppConfig.subtitle, link.getDataString());

        a.findViewById(R.id.adsloan).performClick();
        assertEquals(AppConfig.buttonText, shadow.getNextStartedActivity().getDataString());

        a.findViewById(R.id.cvStart).performClick();
        assertEquals(MainActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
