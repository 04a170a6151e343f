/*
 * Answers where the "Set as" flow goes: the chooser comes first, no fallback screen exists, and
 * open sends the standard set-wallpaper intent.
 */
package com.mivorio.dev660523.app799490;

import android.app.Activity;
import android.content.Intent;

/**
 * What follows when no app takes the "Set as" chooser. No fallback screen ships with the app, so
 * the screens set the wallpaper themselves through WallpaperManager.
 */
public final class WallpaperFallback {
	/**
	 * The "Set as" chooser is offered first on every version.
	 */
	public static boolean isChooserSupported() {
		return true;
	}

	public static boolean isAvailable() {
		return false;
	}

	/**
	 * Opens the system's wallpaper picker.
	 */
	public static void open(Activity activity) {
		// startActivity throws ActivityNotFoundException when no installed app handles
		// ACTION_SET_WALLPAPER.
		activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
	}
}
