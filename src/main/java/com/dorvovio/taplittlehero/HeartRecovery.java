package com.dorvovio.taplittlehero;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Fired by the alarm that SetHeartRecoveryTime sets: tells the player the hearts are full again. A
 * tap on the notification opens the game.
 */
public class HeartRecovery extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Request code 0 and flags 0 each time, so every alarm gets the same pending intent that
		// opens Natives.
		PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, Natives.class), 0);
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText(context.getString(R.string.heart_recovery))
				.setContentIntent(open)
				.setAutoCancel(true)
				.build();
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Id 0 each time, so a later alarm replaces this notification rather than adding a second
		// one.
		nm.notify(0, notification);
	}
}
