/*
 * Checks local notifications against Robolectric's alarm and notification managers. The notify
 * helper schedules one alarm through LocalNotify and returns it after checking its type, time and
 * extras. The second test hands an alarm's saved intent to AlarmReceiver to inspect the posted
 * notification, and then requires CancelLocalNotify to leave no alarm and no notification.
 */
package com.UE.NGameTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;

/** Local notifications: LocalNotify's alarms, what AlarmReceiver posts, and CancelLocalNotify. */
@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {
    private final MainActivity activity = TestApp.startMain();
    private final ShadowAlarmManager alarms =
            shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));

    private ScheduledAlarm notify(boolean isOnly, boolean isLuaSave) {
        // The alarms already set are removed from the later list, so exactly one new alarm must
        // come from this call even when earlier alarms remain.
        List<ScheduledAlarm> before = alarms.getScheduledAlarms();
        long now = Calendar.getInstance().getTimeInMillis();
        MainActivity.LocalNotify("n", "Title", "Body", 60, isOnly, isLuaSave);
        List<ScheduledAlarm> added = alarms.getScheduledAlarms();
        added.removeAll(before);
        assertEquals(1, added.size());
        ScheduledAlarm alarm = added.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // 60 seconds must become a trigger at least 60000 ms after now; the 5 s upper margin
        // allows for the time that passes between reading now and scheduling.
        assertTrue(alarm.triggerAtTime - now >= 60_000 && alarm.triggerAtTime - now < 65_000);
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("n|Title|Body", intent.getStringExtra("name") + "|" + intent.getStringExtra("title")
                + "|" + intent.getStringExtra("label"));
        return alarm;
    }

    @Test
    public void localNotifySchedulesADailyAWeeklyOrASingleAlarm() {
        // isOnly repeats daily, isLuaSave repeats weekly, and neither gives a single alarm with
        // interval 0; none replaces another, so three remain.
        assertEquals(AlarmManager.INTERVAL_DAY, notify(true, false).interval);
        assertEquals(7 * AlarmManager.INTERVAL_DAY, notify(false, true).interval);
        assertEquals(0, notify(false, false).interval);
        assertEquals(3, alarms.getScheduledAlarms().size());
    }

    @Test
    public void theAlarmPostsTheNotificationAndCancelClearsAll() throws IOException {
        notify(true, false);
        ScheduledAlarm alarm = notify(false, false);
        // The receiver is called directly with the intent the alarm holds, as the alarm would
        // deliver it.
        new AlarmReceiver().onReceive(activity.getApplicationContext(), shadowOf(alarm.operation).getSavedIntent());

        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("Title", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Body", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.mipmap.app_icon, notification.getSmallIcon().getResId());
        assertEquals(Uri.parse("android.resource://com.UE.NGameTest/" + R.raw.ui_app2push_01), notification.sound);
        // The sound URI must resolve to the raw resource, and its first four bytes reading OggS
        // show that it is an Ogg file.
        try (InputStream sound = activity.getContentResolver().openInputStream(notification.sound)) {
            byte[] magic = new byte[4];
            assertEquals(4, sound.read(magic));
            assertEquals("OggS", new String(magic, StandardCharsets.US_ASCII));
        }
        // Auto-cancel removes the notification when it is tapped, and its content intent opens
        // MainActivity.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Cancel must clear both alarms set above and the posted notification.
        MainActivity.CancelLocalNotify();
        assertEquals(0, alarms.getScheduledAlarms().size());
        assertEquals(0, notifications.getAllNotifications().size());
    }
}
