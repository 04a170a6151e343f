/*
 * Starts the given intent from the given activity and adds nothing of its own, so the intent must
 * already name what to open.
 */
package com.mivorio.dev660523.app799490;

import android.app.Activity;
import android.content.Intent;

public final class ActivityLauncher {
	public static void start(Activity activity, Intent intent) {
		activity.startActivity(intent);
	}
}
