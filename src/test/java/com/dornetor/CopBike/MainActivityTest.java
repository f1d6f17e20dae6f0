/*
 * Launches MainActivity through the package's launch intent under Robolectric, then checks where
 * each ad view lands and at what size, using MainActivity's static layouts, ad ids and show/hide
 * methods. Log lines under the "Ads" tag are the evidence that an interstitial was shown or a load
 * was requested. Every test starts from a freshly set-up activity with the static ad fields
 * cleared.
 */
package com.dornetor.CopBike;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    private MainActivity activity;

    @Before public void start()
    {
        // The ad fields are static, so they outlive the previous test's activity; clearing them
        // keeps one test's ads out of the next.
        MainActivity.interstitial = null;
        MainActivity.main_admob = null;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.dornetor.CopBike");
        // Fails early if the manifest's launcher entry resolves to any activity other than
        // MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs the activity through its creation lifecycle, so the static layouts exist
        // before any test body touches them.
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private static String adLog()
    {
        // An empty log list prints as "[]", which the tests compare against to mean no ad activity
        // at all.
        return ShadowLog.getLogsForTag("Ads").toString();
    }

    private static void assertAd(ViewGroup layout, int width, int height)
    {
        assertEquals(1, layout.getChildCount());
        View ad = layout.getChildAt(0);
        // AdView ignores the measure specs and measures as its dp size times the screen density,
        // so these pixel checks equal the dp sizes only at density 1.
        ad.measure(0, 0);
        assertEquals(width + "x" + height, ad.getMeasuredWidth() + "x" + ad.getMeasuredHeight());
    }

    @Test public void launchIntentStartsMainActivityWithBothLayouts()
    {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(MainActivity.layout, content.getChildAt(0));
        assertSame(MainActivity.mainlayout, content.getChildAt(1));
        assertEquals(Gravity.CENTER, MainActivity.layout.getGravity());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, MainActivity.mainlayout.getGravity());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, MainActivity.mainlayout.getLayoutParams().height);
        assertEquals("YOUR_BANNER_AD_UNIT_ID", MainActivity.id_banner);
        assertEquals("YOUR_INTERSTITIAL_AD_UNIT_ID", MainActivity.id_interstitial);
    }

    @Test public void showAdShowsTheInterstitialAndARectangleAtTheBottom()
    {
        MainActivity.showAD();
        assertTrue(adLog().contains("interstitial shown for YOUR_INTERSTITIAL_AD_UNIT_ID"));
        assertAd(MainActivity.mainlayout, 300, 250);
    }

    @Test public void hideAdDoesNothingBeforeAnAdThenEmptiesBothLayoutsAndRequestsAnew()
    {
        MainActivity.hideAD();
        // Before any ad exists, hideAD must leave no entry under "Ads".
        assertEquals("[]", adLog());
        MainActivity.showAD();
        // A failed interstitial fills the centre layout, so both layouts hold an ad before hiding.
        activity.onFailedToReceiveAd(null, AdRequest.ErrorCode.NO_FILL);
        int requests = ShadowLog.getLogsForTag("Ads").size();
        MainActivity.hideAD();
        assertEquals(0, MainActivity.mainlayout.getChildCount() + MainActivity.layout.getChildCount());
        // Hiding adds exactly one "Ads" log entry, the fresh request.
        assertEquals(requests + 1, ShadowLog.getLogsForTag("Ads").size());
    }

    @Test public void showMainAdPutsABannerAtTheBottomOfASmallerScreen()
    {
        MainActivity.showMainAD();
        assertAd(MainActivity.mainlayout, 320, 50);
    }

    /**
     * The "large" qualifier selects the large screen size class, which switches the bottom ad from
     * a 320x50 banner to a 300x250 rectangle.
     */
    @Config(qualifiers = "large")
    @Test public void showMainAdPutsARectangleAtTheBottomOfALargeScreen()
    {
        MainActivity.showMainAD();
        assertAd(MainActivity.mainlayout, 300, 250);
    }

    @Test public void hideMainAdEmptiesTheBottom()
    {
        MainActivity.showMainAD();
        MainActivity.hideMainAD();
        assertEquals(0, MainActivity.mainlayout.getChildCount());
    }

    @Test public void showMarketViewsThePublishersStorePage()
    {
        MainActivity.showMarket();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://search?q=pub:ExampleStudio", started.getDataString());
    }

    @Test public void aFailedInterstitialPutsARectangleInTheCentre()
    {
        activity.onFailedToReceiveAd(null, AdRequest.ErrorCode.NO_FILL);
        assertAd(MainActivity.layout, 300, 250);
    }

    @Test public void aReceivedBannerIsNotShown()
    {
        // Receiving a banner must not trigger an interstitial show, so no log line appears.
        activity.onReceiveAd(new AdView(activity, AdSize.BANNER, "banner"));
        assertEquals("[]", adLog());
    }
}
