/*
 * Sets Build.VERSION.SDK_INT to 32 and starts MainActivity, which must ask for
 * WRITE_EXTERNAL_STORAGE and not report init until answered. A denial must still start the SDK
 * exactly once and must not ask again.
 */
package com.UE.NGameTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/** The start on Android 6 to 12, which asks for storage before the SDK starts. */
@RunWith(RobolectricTestRunner.class)
public class StoragePermissionTest {
    @Test
    public void theSdkStartsOnceStorageIsAnsweredEvenWithNo() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            MainActivity main = TestApp.startMain();
            ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
            assertFalse(MainActivity.IsInitSucced());
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                    new int[] {PackageManager.PERMISSION_DENIED});
            assertSame(asked, shadowOf(main).getLastRequestedPermission());
            assertEquals(Collections.singletonList("SDKMan.InitSuccessCallBack: 816,816"), TestApp.sent());
        } finally {
            // SDK_INT goes back to 35 in finally, so later tests in the same run see that level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }
}
