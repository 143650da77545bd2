/*
 * Robolectric tests that drive the share and local-notification plugins against one shadowed
 * activity. They check the intents sent to start an activity, and the alarm and notification that
 * result.
 */
package n_ix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {
	/**
	 * Stores the same activity in UnityPlayer.currentActivity, so the shadow lookups below read
	 * the activity the plugins are given.
	 */
	private final Activity activity = UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);

	@Test
	public void shareAddsImageOnlyWhenFileExists() throws Exception {
		File image = File.createTempFile("shot", ".png");
		new n_ix.nativeshare.MainActivity().Share("Look", image.getPath());
		new n_ix.nativeshare.MainActivity().Share("Look", image.getPath() + "x");
		// One share points at a real temporary file and the other at a path with an extra "x" that
		// does not exist. The assertions expect one intent with a single extra, and one with the
		// text and the image's file URI.
		assertEquals(1, shadowOf(activity).getNextStartedActivity().getExtras().size());
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("Look", sent.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(Uri.fromFile(image), sent.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void notifyShowsLatestTextAndCancelDropsAlarm() throws Exception {
		String icon = "android:drawable/star_on";
		n_ix.localnotification.MainActivity plugin = new n_ix.localnotification.MainActivity();
		// Id 1 is initialised twice and id 2 is cancelled. The test expects only one scheduled
		// alarm to remain, and its notification to carry the later "New" title.
		plugin.Init(1, 30000, "Old", "", "", icon);
		plugin.Init(1, 90000, "New", "", "", icon);
		plugin.Init(2, 60000, "Other", "", "", icon);
		plugin.Cancel(2);
		shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send();
		// Sending the PendingIntent only queues the broadcast, so the main looper must be idled
		// before the notification exists.
		shadowOf(Looper.getMainLooper()).idle();
		Notification shown = shadowOf(activity.getSystemService(NotificationManager.class)).getNotification(1);
		assertEquals("New", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(android.R.drawable.star_on, shown.getSmallIcon().getResId());
	}
}
