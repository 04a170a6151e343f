/*
 * Checks both share paths. The index shares an asset through FileAssetProvider's content URI, and
 * the photo screen shares a copy through the FileProvider authority. A missing asset must fail,
 * and so must a copy that cannot be written. sharedStream unwraps the started chooser to its
 * ACTION_SEND intent and returns that intent's stream. open reads a URI fully through the content
 * resolver.
 */
package com.mivorio.dev660523.app799490;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileNotFoundException;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/** The stream of the share chooser that the activity started last. */
	private static Uri sharedStream(Activity activity) {
		// Each call takes the next recorded start, so the calls must come in the same order as the
		// shares.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send.getParcelableExtra(Intent.EXTRA_STREAM);
	}

	private static byte[] open(Uri uri) throws Exception {
		return Waits.read(RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri));
	}

	@Test
	public void indexSharesTheAssetThroughTheAssetProvider() throws Exception {
		Gallery219142 index = Robolectric.buildActivity(Gallery219142.class).setup().get();
		RecyclerView grid = index.findViewById(R.id.recycler);
		// Group 3 is the share item of the tile's context menu; the tile at position 1 is the blue
		// square, as the URI below shows.
		index.onContextItemSelected(Waits.contextItem(grid.findViewHolderForAdapterPosition(1).itemView, 3));
		Uri stream = sharedStream(index);
		// The URI path is the asset path itself, which FileAssetProvider opens after dropping the
		// leading slash.
		assertEquals("content://com.mivorio.dev660523.app799490.provider.FileAssetProvider/Gallery219142/gallery_799490_660523_219142/blue_square.jpg", stream.toString());
		assertArrayEquals(Waits.photo(index, "blue_square.jpg"), open(stream));
		// The type comes from the .jpg name through the provider's getType.
		assertEquals("image/jpeg", index.getContentResolver().getType(stream));
	}

	@Test(expected = FileNotFoundException.class)
	public void assetProviderRefusesAMissingAsset() throws Exception {
		// A path that names no asset must surface from openInputStream as FileNotFoundException.
		open(Uri.parse("content://com.mivorio.dev660523.app799490.provider.FileAssetProvider/Gallery219142/none.jpg"));
	}

	@Test
	public void photoScreenSharesACopyThroughTheFileProvider() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gallery219142_Content.class).putExtra("index_position", 3);
		Gallery219142_Content screen = Robolectric.buildActivity(Gallery219142_Content.class, intent).setup().get();
		// Reads the asset bytes first, since every share below must deliver exactly these bytes.
		byte[] photo = Waits.photo(screen, "orange_diamond.jpg");

		screen.onOptionsItemSelected(new RoboMenuItem(R.id.share));
		Uri stream = sharedStream(screen);
		// Only the authority is checked, because the path depends on where the copy is written.
		assertEquals("com.mivorio.dev660523.app799490.provider", stream.getAuthority());
		assertArrayEquals(photo, open(stream));

		// A long press on the photo offers the same share.
		screen.onContextItemSelected(Waits.contextItem(screen.pagerAdapter.fragments.get(3).get().getView().findViewById(R.id.photo), 3));
		assertArrayEquals(photo, open(sharedStream(screen)));

		// When the copy cannot be written, the menu's share starts nothing.
		File files = screen.getFilesDir();
		// getFilesDir creates the directory, so listFiles returns an array here, possibly an empty
		// one.
		for (File copy : files.listFiles()) {
			copy.delete();
		}
		// File.delete removes only an empty directory, which is why the loop empties it first.
		files.delete();
		// A plain file in the directory's place makes any write beneath it fail.
		files.createNewFile();
		screen.onOptionsItemSelected(new RoboMenuItem(R.id.share));
		// null means the failed copy started nothing, not even the chooser.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}
}
