/*
 * Keeps the last streamed wallpaper's bytes statically and broadcasts its change.
 */
package device;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Rect;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the device's wallpaper service, which this host lacks: Robolectric's own shadow of
 * WallpaperManager needs classes of a later Android. It takes the stream as the wallpaper and, as
 * a device does, then broadcasts ACTION_WALLPAPER_CHANGED. Runs that set wallpapers register it
 * with @Config(shadows = DeviceWallpaperService.class).
 */
@Implements(WallpaperManager.class)
public class DeviceWallpaperService {
	private static byte[] wallpaper;

	@Implementation
	protected int setStream(InputStream data, Rect visibleCropHint, boolean allowBackup, int which) throws IOException {
		wallpaper = data.readAllBytes();
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
		// Fixed 1, whereas WallpaperManager returns the new wallpaper's id.
		return 1;
	}

	/**
	 * The bytes of the wallpaper last set, or null.
	 */
	public static byte[] getWallpaper() {
		return wallpaper;
	}
}
