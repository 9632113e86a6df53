/*
 * Checks DashboardActivity under Robolectric after seeding the preferences a logged-in user would
 * have. The tests cover what the header, counters and balance show, where each drawer item, menu
 * item and card leads, how back behaves with the drawer open, and what share and logout do.
 * logIn() runs before each test and builds a fresh dashboard after the preferences are set, so
 * onCreate reads them. pick() fires a drawer item and lets the main looper run 200 ms before
 * reading what it started.
 */
package com.oblario.apps.runcash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DashboardActivity dashboard;

    @Before
    public void logIn() {
        Pref.setString("name", "Asha", app);
        Pref.setString("phone", "9876500001", app);
        // These values make the derived counters checked below differ from the stored ones.
        Pref.setInt("ADVIEW", 200, app);
        Pref.setInt("ADCLICKED", 4, app);
        Pref.setFloat("BALANCE", 12.5f, app);
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) dashboard.findViewById(id)).getText().toString();
    }

    /** Picks a drawer item as a tap would, and returns what it started after the drawer closed. */
    private Intent pick(int itemId) {
        NavigationView navigation = dashboard.findViewById(R.id.navigation_view);
        // Calls the NavigationView's selection handling for that item, the same path a tap takes.
        navigation.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // A screen may be started through the application context or through the activity, so the
        // application's queue is checked first and the dashboard's second.
        Intent started = shadowOf(app).getNextStartedActivity();
        return started != null ? started : shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void showsStoredProfileCountersAndBalance() {
        NavigationView navigation = dashboard.findViewById(R.id.navigation_view);
        assertEquals("Asha", ((TextView) navigation.getHeaderView(0).findViewById(R.id.profileName)).getText().toString());
        assertEquals("9876500001", ((TextView) navigation.getHeaderView(0).findViewById(R.id.profileEmail)).getText().toString());
        assertEquals("200", text(R.id.adViewCount));
        // 25 equals 15 × 15 − 200 views and 11 equals 15 − 4 clicks, consistent with the 15-view
        // and 15-click rules that EarnTest exercises.
        assertEquals("25", text(R.id.toRead));
        assertEquals("4", text(R.id.adClickCount));
        assertEquals("11", text(R.id.toClick));
        // Float concatenation turns 12.5f into "12.5".
        assertEquals("Rs.12.5/-", text(R.id.rupee));
        // the dashboard loads the four interstitials that the earning screen shows
        assertTrue(DashboardActivity.interstitialAd1.isLoaded() && DashboardActivity.interstitialAd2.isLoaded() && DashboardActivity.interstitialAd3.isLoaded() && DashboardActivity.interstitialAd4.isLoaded());
    }

    @Test
    public void drawerToolbarAndCardOpenTheirScreens() {
        Intent howToUse = pick(R.id.itemHowToUse);
        assertEquals(HowToUseActivity.class.getName(), howToUse.getComponent().getClassName());
        assertEquals("How to use", Robolectric.buildActivity(HowToUseActivity.class, howToUse).setup().get().getSupportActionBar().getTitle().toString());
        Intent contactUs = pick(R.id.itemContactUs);
        assertEquals(ContactUsActivity.class.getName(), contactUs.getComponent().getClassName());
        assertEquals("Contact us", Robolectric.buildActivity(ContactUsActivity.class, contactUs).setup().get().getSupportActionBar().getTitle().toString());
        assertEquals(WalletActivity.class.getName(), pick(R.id.itemWallet).getComponent().getClassName());
        // itemCash is an options menu item, not a drawer item, so it is clicked through the
        // activity's shadow and needs no looper delay.
        shadowOf(dashboard).clickMenuItem(R.id.itemCash);
        assertEquals(AdsActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        dashboard.findViewById(R.id.showAds).performClick();
        assertEquals(AdsActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        DrawerLayout drawer = dashboard.findViewById(R.id.drawerLayout);
        // Passing false skips the animation, so the drawer is open at once when back is pressed.
        drawer.openDrawer(Gravity.LEFT, false);
        dashboard.onBackPressed();
        assertFalse(dashboard.isFinishing());
        drawer.closeDrawer(Gravity.LEFT, false);
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void shareSendsStoreLinkWithPackageName() {
        Intent share = pick(R.id.itemShare);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the package name is checked, not the rest of the shared text.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.oblario.apps.runcash"));
    }

    @Test
    public void logoutClearsUserAndOpensLogIn() {
        assertEquals(LoginActivity.class.getName(), pick(R.id.itemLogout).getComponent().getClassName());
        assertEquals("", Pref.getString("name", app));
        assertEquals("", Pref.getString("phone", app));
        // so back on the log-in screen doesn't return to the logged-out dashboard
        assertTrue(dashboard.isFinishing());
    }
}
