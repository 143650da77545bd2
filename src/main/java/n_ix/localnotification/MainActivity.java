/*
 * Schedules and cancels one-shot alarms that broadcast to NotifyReceiver, with the title, content,
 * id and icon names as extras. Both methods post their work to the UI thread of Unity's current
 * activity. Cancel finds an alarm set by Init when it is given the same id.
 */
package n_ix.localnotification;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class MainActivity {
	public void Init(final int id, final long miliseconds, final String title, final String content, final String bigIcon, final String smallIcon) {
		final Activity activity = UnityPlayer.currentActivity;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent myIntent = new Intent(activity, NotifyReceiver.class);
				long time = System.currentTimeMillis();
				// The trigger time is wall-clock milliseconds, so 60000 fires about one minute
				// from now; RTC alarms do not wake a sleeping device.
				time += miliseconds;
				
				myIntent.putExtra("Title", title);
				myIntent.putExtra("Content", content);
				myIntent.putExtra("id", id);
				myIntent.putExtra("bigIcon", bigIcon);
				myIntent.putExtra("smallIcon", smallIcon);

				// The id serves as the request code, so each id keeps its own alarm, and
				// FLAG_UPDATE_CURRENT replaces the extras when an id is scheduled again.
				PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, id, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
				alarmManager.setExact(AlarmManager.RTC, time, pendingIntent);
				Log.d("NOTIFICATION!!!", "id = " + id +" | miliseconds = "+miliseconds+ " | Title = " + title);
			}
		});
	}
	
	public void Cancel(final int id) {
		final Activity activity = UnityPlayer.currentActivity;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent myIntent = new Intent(activity, NotifyReceiver.class);
				// Intent matching ignores extras, so a bare Intent for the same receiver with the
				// same request code finds the alarm set by Init.
				PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, id, myIntent, 0);
				AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
				alarmManager.cancel(pendingIntent);
			}
		});
	}
}
