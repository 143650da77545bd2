/*
 * Sends the given text through an ACTION_SEND intent typed as an image, started from Unity's
 * current activity.
 */
package n_ix.nativeshare;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.unity3d.player.UnityPlayer;

import java.io.File;

public class MainActivity{
	public void Share(String messageText, String path){
		Activity activity = UnityPlayer.currentActivity;
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		share.putExtra(Intent.EXTRA_TEXT, messageText);
		File imageFileToShare = new File(path);
		Uri uri = Uri.fromFile(imageFileToShare);
		// The file is attached as a file URI only when it exists, and otherwise only the text is
		// shared.
		if (imageFileToShare.exists()) {
			//Add the URI to the Intent.
			share.putExtra(Intent.EXTRA_STREAM, uri);
		}
		activity.startActivity(share);
	}
}
