/*
 * Covers the index screen reached through the launcher intent. It checks the grid's contents and
 * thumbnail width, the column count and tile size for a given screen, the tap that opens the photo
 * screen at a position, and the hidden ad slot on both screens.
 */
package com.mivorio.dev660523.app799490;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PhotoIndexTest {

	private Gallery219142 launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Requires the manifest's launcher to be the index screen, which the other tests here rely
		// on.
		assertEquals(Gallery219142.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(Gallery219142.class, launcher).setup().get();
	}

	@Test
	public void launcherShowsAThumbnailGridOfTheIndexFiles() throws Exception {
		Gallery219142 index = launch();
		RecyclerView grid = index.findViewById(R.id.recycler);
		// The expected count is the length of the index file list resource.
		int files = index.getResources().getStringArray(R.array.Gallery219142_photo_index_files).length;
		assertEquals(files, grid.getAdapter().getItemCount());
		// Equal child and item counts mean all tiles are laid out at once on the default test
		// screen.
		assertEquals(files, grid.getChildCount());
		for (int i = 0; i < files; i++) {
			ImageView thumbnail = grid.getChildAt(i).findViewById(R.id.thumbnail);
			// Thumbnails load asynchronously, so each one is waited for before its width is
			// checked.
			Waits.until(() -> thumbnail.getDrawable() instanceof BitmapDrawable);
			// Every thumbnail bitmap must be 320 px wide.
			assertEquals(320, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
		}
		assertEquals("Photo Gallery", index.getTitle().toString());
	}

	@Test
	@Config(qualifiers = "w640dp-h360dp")
	public void columnsAndTilesFollowTheScreen() {
		Gallery219142 index = launch();
		RecyclerView grid = index.findViewById(R.id.recycler);
		// min(640/3, 360/3) = 120, 640/120 = 5.33 rounds up to 6 columns, 640/6 = 106 px a tile.
		assertEquals(6, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
		// The tile width is read from the layout params the adapter sets, not from the measured
		// size.
		assertEquals(106, grid.getChildAt(0).findViewById(R.id.thumbnail).getLayoutParams().width);
	}

	@Test
	public void tapOpensThePhotoScreenOnThatPhoto() {
		Gallery219142 index = launch();
		RecyclerView grid = index.findViewById(R.id.recycler);
		// Position 2 is the third tile; its click must carry that position.
		grid.findViewHolderForAdapterPosition(2).itemView.performClick();
		// Returns the intent the screen started without running the target screen.
		Intent started = shadowOf(index).getNextStartedActivity();
		assertEquals(Gallery219142_Content.class.getName(), started.getComponent().getClassName());
		// The default of -1 tells a missing extra apart from position 0.
		assertEquals(2, started.getIntExtra("index_position", -1));
	}

	@Test
	public void adSlotIsHiddenWithNoAdNetwork() {
		// With no ad network, both the index and the photo screen must hide the slot; the photo
		// screen is built without an intent.
		assertEquals(View.GONE, launch().findViewById(R.id.contentAdLayout).getVisibility());
		Gallery219142_Content photos = Robolectric.buildActivity(Gallery219142_Content.class).setup().get();
		assertEquals(View.GONE, photos.findViewById(R.id.contentAdLayout).getVisibility());
	}
}
