/*
 * Schedules a wake-up alarm that broadcasts to BarrelsFillingReceiver at a given wall-clock time,
 * and posts or clears the notification that the receiver then shows. getAlarmIntent builds the
 * same PendingIntent for scheduling and for cancelling, so a cancel matches the alarm that was
 * set. Showing a notification always clears the app's existing notifications first, and it posts a
 * new one only while the shared preference allows it.
 */
package net.ralnolin.oil_rush;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

public class BarrelService {
	public static final int NOTIFICATION_ID = 1;
	public static final String CHANNEL_ID = "net.ralnolin.oil_rush.Notifications";
	public static final String BROADCAST_FILLING = "BROADCAST_FILLING";

	/**
	 * time is in milliseconds on the System.currentTimeMillis clock, as RTC_WAKEUP requires. Each
	 * SDK level gets the most exact call it has, and on M and later the alarm also fires in Doze.
	 * Calling this again replaces the earlier alarm, because AlarmManager drops any alarm whose
	 * intent equals the new one.
	 */
	public static void setupBarrelsFillingAlarm(Context context, long time) {
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		if (alarmManager == null) return;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, getAlarmIntent(context));
		} else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, getAlarmIntent(context));
		} else {
			alarmManager.set(AlarmManager.RTC_WAKEUP, time, getAlarmIntent(context));
		}
	}

	public static void cancelScheduledAlarm(Context context) {
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		if (alarmManager == null) return;
		// This only matches the scheduled alarm because getAlarmIntent rebuilds an equal intent,
		// with the same receiver, action and request code.
		alarmManager.cancel(getAlarmIntent(context));
	}

	public static void showBarrelFillingNotification(Context context) {
		// The old notification is removed even when the preference below turns notifications off.
		BarrelService.hideBarrelFillingNotification(context);

		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notificationManager == null) return;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
			mChannel.enableVibration(true);
			// Creating a channel that already exists does not add a second one, so this can run on
			// every call.
			notificationManager.createNotificationChannel(mChannel);
		}

		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		// The preference defaults to true when it has never been written.
		if(sp.getBoolean("NOTIFICATIONS_ENABLED", true)) {
			NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), CHANNEL_ID)
					.setSmallIcon(R.drawable.ic_notif_small)
					.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_notif_large))
					.setContentTitle(context.getString(R.string.notification_barrels_title))
					.setContentText(context.getString(R.string.notification_barrels_body))
					.setCategory(Notification.CATEGORY_EVENT)
					.setAutoCancel(true)
					.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
					.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
					.setOngoing(false);

			Intent resultIntent = new Intent(context.getApplicationContext(), AndroidLauncher.class);
			TaskStackBuilder stackBuilder = TaskStackBuilder.create(context.getApplicationContext());
			// Tapping the notification opens AndroidLauncher on top of the parent activities
			// declared for it in the manifest.
			stackBuilder.addParentStack(AndroidLauncher.class);
			stackBuilder.addNextIntent(resultIntent);
			PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
			builder.setContentIntent(resultPendingIntent);

			// The fixed ID means a repeated post replaces the notification instead of stacking
			// another one.
			notificationManager.notify(NOTIFICATION_ID, builder.build());
		}
	}

	public static void hideBarrelFillingNotification(Context context) {
		NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		if (notificationManager == null) return;
		// cancelAll removes every notification of the app, not only NOTIFICATION_ID.
		notificationManager.cancelAll();
	}

	private static PendingIntent getAlarmIntent(Context context) {
		Intent intent = new Intent(context, BarrelsFillingReceiver.class);
		intent.setAction(BROADCAST_FILLING);
		// Request code 0 and the BROADCAST_FILLING action make this intent the single identity of
		// the alarm.
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}
}
