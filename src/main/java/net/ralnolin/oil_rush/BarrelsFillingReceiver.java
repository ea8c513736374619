/*
 * Answers the alarm broadcast that BarrelService schedules by posting the barrel-filling
 * notification.
 */
package net.ralnolin.oil_rush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BarrelsFillingReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		BarrelService.showBarrelFillingNotification(context);
	}
}
