/*
 * Schedules local notifications through AlarmManager and shows them when the alarm broadcast
 * arrives. startAlarm puts name, title and label extras on a broadcast intent aimed at this
 * receiver, wraps it in a PendingIntent keyed by _ID, arms it once, daily or weekly, and records
 * it in the static piList. When the alarm fires, onReceive reads title and label back and posts a
 * notification that opens MainActivity. clearNotification cancels the app's notifications and
 * every alarm recorded in piList; because piList lives only in memory, alarms armed by an earlier
 * process are not in it.
 */
package com.UE.NGameTest;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

//继承BroadcastReceiver
public class AlarmReceiver extends BroadcastReceiver{
	public static String TAG = "BT5_AlarmReseiver";
	/**
	 * Every PendingIntent handed to AlarmManager by startAlarm; clearNotification cancels each one
	 * and empties the list.
	 */
	public static List<PendingIntent> piList = new ArrayList<PendingIntent>();
	/**
	 * Arms an alarm sec seconds from now. It needs MainActivity.activity to be set already,
	 * because that activity supplies the AlarmManager and the intent's context.
	 */
	@SuppressLint("InlinedApi") 
	public static void startAlarm(String name, String title, String label, int sec, int _ID
			, boolean IsRepeat, boolean IsWeekRepeat){
		Activity activity = MainActivity.activity;

		Log.e(TAG, "开始推送");
	    Calendar calendar = Calendar.getInstance();
	    // The trigger time is wall-clock now plus sec: with sec = 90 at 12:00:00, the alarm is due
	    // at 12:01:30.
	    calendar.add(Calendar.SECOND, sec);
	    long triggerAtTime = calendar.getTimeInMillis();
		AlarmManager mAlarmManager = (AlarmManager) activity.getSystemService(activity.ALARM_SERVICE);
		Intent intent = new Intent(activity, AlarmReceiver.class);
		intent.putExtra("name", name);
		intent.putExtra("title", title);
		intent.putExtra("label", label);

		Log.e(TAG,"name:" + name + " title:" + title+ " label:" + label);
		
		// Lets the broadcast reach the app even while its package is in the stopped state.
		intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		// The request code is _ID and FLAG_UPDATE_CURRENT is set, so a second call with the same
		// _ID gets the same PendingIntent with its extras replaced, and AlarmManager swaps the old
		// alarm for the new one; different _IDs give independent alarms.
		PendingIntent pi = PendingIntent.getBroadcast(activity, _ID, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		
		// IsRepeat wins over IsWeekRepeat: it repeats daily, IsWeekRepeat weekly.
		if(IsRepeat){
			Log.e(TAG,"repeat true;");
			// The first fire is at triggerAtTime, then once every 24 hours after it.
			mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
					triggerAtTime, AlarmManager.INTERVAL_DAY, pi);
		}else {
			if (IsWeekRepeat){
				// The first fire is at triggerAtTime, then every seven days.
				mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
						triggerAtTime, 7 * AlarmManager.INTERVAL_DAY, pi);
			}
			else{
				mAlarmManager.set(AlarmManager.RTC_WAKEUP,
						triggerAtTime, pi);
			}
		}
		// Recorded whichever branch ran, so clearNotification can cancel it later.
		piList.add(pi);	
			
		Log.e(TAG, "startrepeating end");

	}

	/**
	 * cancelAll removes every notification this app has posted, not only alarm ones. Once piList
	 * is cleared, a second call only clears notifications.
	 */
	public static void clearNotification(Context context){
		Log.e(TAG, "clearNotification!!");
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Activity.NOTIFICATION_SERVICE);
		manager.cancelAll(); 
		AlarmManager mAlarmManager = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
		for (PendingIntent pi: piList){
			mAlarmManager.cancel(pi);
		}
		piList.clear();
	}

	/**
	 * Runs when an alarm fires and posts one notification built from the title and label extras.
	 * It returns without posting if MainActivity cannot be loaded or the app's own ApplicationInfo
	 * lookup throws.
	 */
	@SuppressLint("NewApi") @Override
	public void onReceive(Context context, Intent receivedIntent) {
		
		Log.e(TAG," begin onReceive");
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Activity.NOTIFICATION_SERVICE);
		try {
			ClassLoader loader = context.getClassLoader();
			loader.loadClass("com.UE.NGameTest.MainActivity");
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		PackageManager packageManager = context.getPackageManager();
		ApplicationInfo applicationInfo = null;
		try {
			applicationInfo = packageManager.getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		Bundle extras = receivedIntent.getExtras();
		// Math.random() is in [0, 1), so the product truncates to 0..9999 and the +1 gives
		// 1..10000. Two alarms that draw the same id share one notification slot, and the later
		// one replaces the earlier.
		int id=(int) (Math.random() * 10000)+1;
		
		Intent intent = new Intent(context, MainActivity.class);
		// The same random id serves as the request code for the tap intent that opens
		// MainActivity.
		PendingIntent contentIntent = PendingIntent.getActivity(context, id,
				intent, 0);
		Notification.Builder builder = new Notification.Builder(context);
		// label becomes the body text and title the heading; the name extra is not read here.
		builder.setContentText((String) extras.get("label"));
		builder.setContentTitle((String) extras.get("title"));
		builder.setLargeIcon(BitmapFactory.decodeResource(
				context.getResources(), applicationInfo.icon));
		// If setting the app icon throws, the bundled app_icon drawable is used instead.
		try {
			builder.setSmallIcon(applicationInfo.icon);
		} catch (Exception e) {
			builder.setSmallIcon(com.UE.NGameTest.quick.R.drawable.app_icon);
		}
		try {
			Log.e(TAG,"推送的声音方法");
			// The sound is addressed as an android.resource URI to a raw resource; any failure is
			// only logged, and the notification is still posted without it.
			builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/"+ com.UE.NGameTest.quick.R.raw.ui_app2push_01));
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG,"推送的声音方法进入异常catch");
		}
		// Auto-cancel removes the notification when it is tapped.
		builder.setAutoCancel(true);
		builder.setWhen(System.currentTimeMillis());
		builder.setContentIntent(contentIntent);
		builder.setOngoing(false);
		manager.notify(id, builder.build());

		 Log.e(TAG,"onReceiver end");

	}
}
