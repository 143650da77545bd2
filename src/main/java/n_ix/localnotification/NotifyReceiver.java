/*
 * Posts a notification whenever a broadcast arrives, taking its title, text, two drawable names
 * and id from the intent's extras.
 */
package n_ix.localnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;

public class NotifyReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String packageName = context.getPackageName();
		// Icon names are looked up as drawables of this package, but a fully qualified name such
		// as android:drawable/star_on is resolved as written. A name that does not resolve gives
		// resource id 0. A missing id extra becomes 0, and posting again under an id replaces the
		// notification already shown there.
		Notification notification = new Notification.Builder(context)
			.setContentTitle(intent.getStringExtra("Title"))
			.setContentText(intent.getStringExtra("Content"))
			.setSmallIcon(context.getResources().getIdentifier(intent.getStringExtra("smallIcon"), "drawable", packageName))
			.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier(intent.getStringExtra("bigIcon"), "drawable", packageName)))
			.build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(intent.getIntExtra("id", 0), notification);
	}
}
