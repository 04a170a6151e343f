/*
 * Keeps one process-wide LruCache of decoded drawables, with its limit and each entry's size
 * counted in kilobytes. A screen calls getDrawable with a key and a ThumbnailLoadTask. On a hit it
 * gets the drawable at once. On a miss it gets null, the task runs on the shared thread pool, and
 * the task stores the decoded drawable back through put.
 */
package com.mivorio.dev660523.app799490;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.support.v4.util.LruCache;

/**
 * The app's memory cache of decoded images, keyed by asset path, shared by all screens.
 */
public final class ContentAdHelper {
	/**
	 * Created on first use by getInstance, under the class lock.
	 */
	private static ContentAdHelper instance;

	private final LruCache<String, BitmapDrawable> cache;

	private ContentAdHelper() {
		// An eighth of the heap, counted in kilobytes.
		cache = new LruCache<String, BitmapDrawable>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
			@Override
			protected int sizeOf(String key, BitmapDrawable drawable) {
				// Sizes in kilobytes to match the limit's unit; e.g. a 320x320 ARGB_8888 bitmap is
				// 409600 bytes and counts as 400.
				return drawable.getBitmap().getByteCount() / 1024;
			}
		};
	}

	public static synchronized ContentAdHelper getInstance(Context context) {
		if (instance == null) {
			instance = new ContentAdHelper();
		}
		return instance;
	}

	/**
	 * Returns the cached drawable, or starts the task that loads it and returns null.
	 */
	public BitmapDrawable getDrawable(String key, ThumbnailLoadTask task) {
		BitmapDrawable drawable = cache.get(key);
		if (drawable == null) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		return drawable;
	}

	void put(String key, BitmapDrawable drawable) {
		cache.put(key, drawable);
	}
}
