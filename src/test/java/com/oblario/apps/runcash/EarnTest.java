/*
 * Tests AdsActivity's earning rules as reached from the dashboard card. Opening the screen counts
 * a view, and an ad click pays only when the user stays away at least 40 s. A click needs 15 views
 * per click already made, and 15 clicks end the day and reset both counters. Time moves only by
 * idling Robolectric's main looper.
 */
package com.oblario.apps.runcash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** AdsActivity times the 40 s with System.currentTimeMillis(), which follows Robolectric's clock here. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.oblario.apps.runcash")
public class EarnTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the earning screen from the dashboard's card, as the app does, and lets its ad load. */
    private ActivityController<AdsActivity> openAds(int views, int clicks) {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()); // Robolectric's clock starts in 1970
        Pref.setInt("ADVIEW", views, app);
        Pref.setInt("ADCLICKED", clicks, app);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.showAds).performClick();
        ActivityController<AdsActivity> ads = Robolectric.buildActivity(AdsActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup();
        // Runs the posted work so the ad loads and the view is counted before the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return ads;
    }

    @Test
    public void openingShowsAnAdAndCountsAView() {
        AdsActivity ads = openAds(0, 0).get();
        // The 0 views seeded by openAds become 1 from this single opening.
        assertEquals(1, Pref.getInt("ADVIEW", app));
        ads.onBackPressed();
        assertEquals("Please wait for 10 seconds", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clickEarnsOnlyAfterFortySecondsAway() {
        ActivityController<AdsActivity> ads = openAds(15, 0);
        // Stands for a tap that takes the user out to the ad. pause() then plays the app going to
        // the background.
        ads.get().adListener.onAdLeftApplication();
        ads.pause();
        // the user comes back as soon as told to
        for (int s = 0; s < 60 && !"Please go back".equals(ShadowToast.getTextOfLatestToast()); s++)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ads.resume();
        // BALANCE starts unset in a fresh test, so it goes from 0 to 0.45 and ADCLICKED goes from
        // 0 to 1.
        assertEquals("you earn 0.45/-", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Pref.getInt("ADCLICKED", app));
        assertEquals(0.45f, Pref.getFloat("BALANCE", app), 0.001f);

        ads.get().adListener.onAdLeftApplication();
        ads.pause();
        // 39 s is one second short of the limit, so no click is counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(39));
        ads.resume();
        assertEquals("You have to wait 40 seconds on website", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Pref.getInt("ADCLICKED", app));
    }

    @Test
    public void clickNeedsFifteenViewsPerClickAndFifteenClicksEndTheDay() {
        // With 0 clicks made, 15 views are needed, and 14 is one short.
        openAds(14, 0).get().adListener.onAdLeftApplication();
        assertEquals("Please click after 15 Ads view", ShadowToast.getTextOfLatestToast());

        // 15 clicks reach the daily end on opening alone, with no ad click. Both counters then
        // read 0.
        openAds(30, 15);
        assertEquals("Please Click tomorrow and Earn more", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Pref.getInt("ADCLICKED", app));
        assertEquals(0, Pref.getInt("ADVIEW", app));
    }
}
