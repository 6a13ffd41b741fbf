/*
 * Drives the real start path under Robolectric. The launcher intent opens SplashActivity, whose
 * next started activity must be MainActivity, and MainActivity is then set up from that same
 * intent. A sticky battery broadcast, followed by an idle of the main looper, lets MainActivity's
 * receiver run. The messages logged under the Unity tag are then printed and compared in order.
 */
package com.UE.NGameTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The start as a player sees it; also the README's start command, which prints what Unity gets. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherOpensMainActivityWhichInitsTheSdkAndReportsTheBattery() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        System.out.println("SplashActivity opened " + next.getComponent().getClassName());

        Robolectric.buildActivity(MainActivity.class, next).setup();
        // The device reports its battery: level 45 of scale 100.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 45).putExtra("scale", 100));
        // Idling runs the queued broadcast delivery; without it the battery message would not yet
        // be logged.
        shadowOf(Looper.getMainLooper()).idle();

        for (String message : TestApp.sent()) {
            System.out.println("to Unity: " + message);
        }
        // The battery value is level over scale, so 45 of 100 gives 0.45, and it comes after the
        // init message.
        assertEquals(Arrays.asList("SDKMan.InitSuccessCallBack: 816,816", "SDKMan.BatterCallBack: 0.45"),
                TestApp.sent());
        assertTrue(MainActivity.IsInitSucced());
        System.out.println("IsInitSucced: " + MainActivity.IsInitSucced());
    }
}
