/*
 * Reports a fixed false to whether wallpaper actions are disabled.
 */
package com.mivorio.dev660523.app799490;

public final class WallpaperSupport {
	/**
	 * Wallpaper actions are offered on every device this app runs on.
	 */
	public static boolean isDisabled() {
		return false;
	}
}
