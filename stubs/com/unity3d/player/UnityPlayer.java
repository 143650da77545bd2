// Stand-in for Unity's player, the host of the plugins.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
	/**
	 * Nothing here sets currentActivity, unlike Unity's player, so tests assign it.
	 */
	public static Activity currentActivity;
}
