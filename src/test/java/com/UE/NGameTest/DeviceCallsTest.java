/*
 * Exercises MainActivity's static calls from the game against Robolectric's shadows. Values the
 * host decides, such as screen size, total memory and the CPU files, are read the same way here
 * and compared. Shadowed services such as the activity manager and the vibrator are set or
 * inspected directly, and messages to Unity are checked in order through TestApp.sent.
 */
package com.UE.NGameTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Base64;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVibrator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;

/** MainActivity's other calls from the game: orientation, device facts, clipboard, vibration, image. */
@RunWith(RobolectricTestRunner.class)
public class DeviceCallsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * As a field initializer this runs once per test method, so each test has a fresh activity and
     * a cleared log.
     */
    private final MainActivity activity = TestApp.startMain();

    @Test
    public void orientationChangesAreToldOnce() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        assertTrue(MainActivity.IsOrientationLeft());
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        assertFalse(MainActivity.IsOrientationLeft());
        // The third call repeats reverse landscape, and the expected list has no third message, so
        // only a real change is told: 0 for landscape, 1 for reverse.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        assertEquals(Arrays.asList("SDKMan.SDKOrientationChange: 0", "SDKMan.SDKOrientationChange: 1"),
                TestApp.sent());
    }

    /**
     * Reads the same cpufreq file as UECPUTools on the machine running the test and gives 0 where
     * the file is absent, so the expected value follows the host.
     */
    private static int hostFreq(String name) throws IOException {
        File file = new File("/sys/devices/system/cpu/cpu0/cpufreq/" + name);
        return file.exists() ? Integer.parseInt(new String(Files.readAllBytes(file.toPath())).trim()) : 0;
    }

    @Test
    public void deviceFactsAnswer() throws IOException {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        assertEquals(size.x, MainActivity.SDKGetScreenWidth());
        assertEquals(size.y, MainActivity.SDKGetScreenHeight());

        // The first meminfo line is MemTotal, and stripping every non-digit leaves its number in
        // kB, which GetTotalMemery must equal.
        String memTotal = Files.readAllLines(Paths.get("/proc/meminfo")).get(0);
        assertEquals(Long.parseLong(memTotal.replaceAll("\\D", "")), MainActivity.GetTotalMemery());
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryInfo.availMem = 2147483648L;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
        // 2147483648 bytes divided by 1024 is 2097152, so the free memory is answered in kB.
        assertEquals(2097152, MainActivity.GetUnUsedMemery());

        assertEquals(Build.MODEL, MainActivity.GetDeviceName());
        assertEquals(Build.VERSION.RELEASE, MainActivity.GetSystemVersion());
        assertEquals("1.0", MainActivity.SDKGetAppVersionName());
        assertEquals("1", MainActivity.SDKGetAppVersionCode());

        assertEquals(hostFreq("cpuinfo_max_freq"), MainActivity.GetMaxCpuFreq());
        assertEquals(hostFreq("cpuinfo_min_freq"), MainActivity.GetMinCpuFreq());
        // The current frequency can change between reads, so only a non-negative value is
        // required.
        assertTrue(MainActivity.GetCurCpuFreq() >= 0);
        String cpuinfo = new String(Files.readAllBytes(Paths.get("/proc/cpuinfo")));
        String name = MainActivity.GetCurCpuName();
        // An empty name must mean cpuinfo has no Hardware or model name line; otherwise the name
        // must appear whole after a colon and space and end its line.
        assertTrue(name.isEmpty() ? !cpuinfo.matches("(?s).*(Hardware|model name)\\s*:.*")
                : cpuinfo.contains(": " + name + "\n"));

        // openning.mp4 lies at the asset root, so the same name under video/ is not found.
        assertTrue(MainActivity.SDKAssetsIsFileExists("openning.mp4"));
        assertFalse(MainActivity.SDKAssetsIsFileExists("video/openning.mp4"));

        // These calls only have to return without throwing; their answers depend on the device and
        // are not checked.
        MainActivity.SDKIsMicorphoneMute();
        MainActivity.hasDeviceSimulator();
        // A phone's Bluetooth counts without the BLUETOOTH_CONNECT grant.
        assertFalse(MainActivity.notHasBlueTooth());
        MainActivity.IsFullScreenCutout();
        MainActivity.getStatusBarHeight();
        MainActivity.getNavigationBarHeight();
        MainActivity.GetMacAddress();
    }

    @Test
    public void clipboardGivesBackWhatWasCopied() {
        // An empty clipboard gives an empty string, not null.
        assertEquals("", MainActivity.GetTextFromClipboard());
        MainActivity.CopyTextToClipboard("code-123");
        assertEquals("code-123", MainActivity.GetTextFromClipboard());
    }

    @Test
    public void vibrationTakesItsTimeOrADefault() {
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        // A null time starts no vibration and answers false; a number vibrates for that many
        // milliseconds, and a non-number falls back to 1000.
        assertFalse(MainActivity.GetVibrateService(null));
        assertFalse(vibrator.isVibrating());
        assertTrue(MainActivity.GetVibrateService("250"));
        assertEquals(250, vibrator.getMilliseconds());
        assertTrue(MainActivity.GetVibrateService("abc"));
        assertEquals(1000, vibrator.getMilliseconds());
    }

    @Test
    public void imageBecomesOneLineOfBase64Jpeg() throws IOException {
        // A 64 by 64 red PNG is the input, and the call asks for 32 by 16, so the output must have
        // exactly that size whatever the source's shape.
        File png = folder.newFile("photo.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String text = MainActivity.getBase64ImageString(Uri.fromFile(png), activity, 32, 16);
        // The text must be one line, and its decoded bytes must begin with FF D8, the JPEG
        // start-of-image marker.
        assertFalse(text.isEmpty() || text.contains("\n"));
        byte[] jpeg = Base64.decode(text, Base64.DEFAULT);
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        Bitmap scaled = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(32 + "x" + 16, scaled.getWidth() + "x" + scaled.getHeight());
        // A file that does not exist gives an empty string.
        assertEquals("", MainActivity.getBase64ImageString(Uri.fromFile(new File(folder.getRoot(), "none.png")), activity, 32, 16));
        // As on a device, what is no image decodes to nothing.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File notImage = folder.newFile("note.png");
        Files.write(notImage.toPath(), "not an image".getBytes());
        assertEquals("", MainActivity.getBase64ImageString(Uri.fromFile(notImage), activity, 32, 16));
    }

    @Test
    public void batteryReportsEndWhenTheGameUnregistersAndDestroyStillRuns() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The log is cleared after the second activity's setup, so only what follows the
        // unregister is counted: one message, with 5 of 10 given as 0.5. Destroying the
        // unregistered activity must not throw.
        ShadowLog.clear();
        main.get().UnRegisterReceiver();
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 5).putExtra("scale", 10));
        shadowOf(Looper.getMainLooper()).idle();
        main.destroy();
        assertEquals(Collections.singletonList("SDKMan.BatterCallBack: 0.5"), TestApp.sent());
    }

    @Test
    public void ageIconAnswersFailure() {
        MainActivity.SDKGetAgeAppropriateIcon();
        // The age icon call answers only with the failure callback, carrying -1 and an empty text
        // after the bar.
        assertEquals(Collections.singletonList("SDKMan.GetAgeAppropriateIconFailCallBack: -1|"), TestApp.sent());
    }
}
