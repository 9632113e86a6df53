/*
 * Runs the app's start path once and reports it on standard output rather than asserting. The
 * launcher activity is resolved through the package manager, not named in code, so a manifest
 * change is followed. With no user stored in Robolectric's fresh preferences, the splash goes to
 * the log-in screen.
 */
package com.oblario.apps.runcash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start, with Robolectric as the host (`mvn test -Dtest=LaunchApp`): starts the
 * launcher activity, lets the splash run, starts the screen it asks for and prints which it is.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.oblario.apps.runcash");
        // asSubclass throws ClassCastException if the launcher entry is not an Activity.
        Class<? extends Activity> splash = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity started = Robolectric.buildActivity(splash, launcher).setup().get();
        System.out.println("Started " + started.getClass().getSimpleName());
        // Exactly 1500 ms reaches the splash's start of the next screen but not its finish at 1700
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(started).getNextStartedActivity();
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity opened = Robolectric.buildActivity(screen, next).setup().get();
        System.out.println("The splash opened " + opened.getClass().getSimpleName() + ": "
                + (opened instanceof LoginActivity ? "the log-in screen" : "the dashboard"));
    }
}
