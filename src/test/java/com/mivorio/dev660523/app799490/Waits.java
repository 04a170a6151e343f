/*
 * Small helpers shared by the tests. They poll the main looper until a condition holds, find a
 * context menu item by its group, and read streams or gallery assets fully into bytes.
 */
package com.mivorio.dev660523.app799490;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import com.android.internal.view.menu.ContextMenuBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

/** Helpers the tests share. */
final class Waits {
	/** Runs the main looper until work finished off it shows, for at most five seconds. */
	static void until(BooleanSupplier done) throws InterruptedException {
		// Each round idles the main looper, running what background work has posted to it, then
		// sleeps 20 ms so that work can go on.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// Fails the test if the condition still does not hold after the last round.
		assertTrue(done.getAsBoolean());
	}

	/** Long-presses the view and returns its context menu's item of the given group. */
	static MenuItem contextItem(View view, int groupId) {
		ContextMenu menu = new ContextMenuBuilder(view.getContext());
		// Fills the menu as a long press would, through the view's registered context menu
		// creation.
		view.createContextMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).getGroupId() == groupId) {
				return menu.getItem(i);
			}
		}
		throw new AssertionError("no context item of group " + groupId);
	}

	/**
	 * Reads to the end and closes the stream, even when reading fails.
	 */
	static byte[] read(InputStream in) throws IOException {
		try (InputStream is = in) {
			return is.readAllBytes();
		}
	}

	static byte[] photo(Context context, String file) throws IOException {
		// file is a name inside the gallery's asset folder, e.g. red_circle.jpg.
		return read(context.getAssets().open("Gallery219142/gallery_799490_660523_219142/" + file));
	}
}
