/*
 * Checks SplashActivity's choice of next screen. Each test seeds preferences, builds the splash
 * and runs the main looper up to its 1500 ms mark.
 */
package com.oblario.apps.runcash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private SplashActivity splashAfter(long millis) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor runs every task due within the given span, so 1500 includes the runnable posted
        // at exactly 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return splash;
    }

    @Test
    public void splashOpensLogInWhenNoUserIsStored() {
        // Only the name is stored, so the empty phone alone must send the user to log-in.
        Pref.setString("name", "Asha", RuntimeEnvironment.getApplication());
        SplashActivity splash = splashAfter(1500);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The extra 200 ms reach the 1700 ms mark, where the splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensDashboardWhenNameAndPhoneAreStored() {
        Context context = RuntimeEnvironment.getApplication();
        Pref.setString("name", "Asha", context);
        Pref.setString("phone", "9876543210", context);
        assertEquals(DashboardActivity.class.getName(), shadowOf(splashAfter(1500)).getNextStartedActivity().getComponent().getClassName());
    }
}
