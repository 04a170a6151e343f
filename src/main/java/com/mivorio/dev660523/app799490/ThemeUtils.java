/*
 * Reads the saved theme choice from the default shared preferences, and gives 0 when nothing is
 * stored.
 */
package com.mivorio.dev660523.app799490;

import android.content.Context;
import android.preference.PreferenceManager;

public final class ThemeUtils {
	/**
	 * The theme chosen in the app's preferences: 0 is plain, 1 has the background image.
	 */
	public static int getThemeIndex(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getInt("theme_index", 0);
	}
}
