/*
 * Exercises the photo screen, opened directly by intent. It checks which page opens for a given or
 * missing position and the title and caption each page shows. It also checks that the captions
 * item toggles every loaded page and keeps that state through recreation and on new pages, and
 * each screen's title and window background under theme 1. page() reaches a page's view through
 * the adapter's fragment list, dereferencing the entry with get().
 */
package com.mivorio.dev660523.app799490;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class PhotoScreenTest {

	private static ActivityController<Gallery219142_Content> open(Integer position) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gallery219142_Content.class);
		// A null position leaves the extra out, so the screen's own default applies.
		if (position != null) {
			intent.putExtra("index_position", position);
		}
		return Robolectric.buildActivity(Gallery219142_Content.class, intent).setup();
	}

	private static View page(Gallery219142_Content screen, int position) {
		return screen.pagerAdapter.fragments.get(position).get().getView();
	}

	private static int captions(Gallery219142_Content screen, int position) {
		return page(screen, position).findViewById(R.id.caption_block).getVisibility();
	}

	@Test
	public void showsThePhotoOfTheGivenPositionWithItsTitleAndCaption() throws Exception {
		Gallery219142_Content screen = open(2).get();
		// The extra picks the pager's current item.
		assertEquals(2, screen.viewPager.getCurrentItem());
		View page = page(screen, 2);
		assertEquals("Green Triangle", ((TextView) page.findViewById(R.id.photo_title)).getText().toString());
		assertEquals("A green triangle on a white ground.", ((TextView) page.findViewById(R.id.photo_caption)).getText().toString());
		ImageView photo = page.findViewById(R.id.photo);
		// The photo is decoded off the main thread; the wait shows it reaches this page's view.
		Waits.until(() -> photo.getDrawable() instanceof BitmapDrawable);

		// With ViewPager's default offscreen limit of one, pages 1 to 3 already exist around page
		// 2, so page 3's view is ready at once.
		screen.viewPager.setCurrentItem(3);
		assertEquals("Orange Diamond", ((TextView) page(screen, 3).findViewById(R.id.photo_title)).getText().toString());
	}

	@Test
	public void withoutAPositionItStaysOnTheFirstPhoto() {
		assertEquals(0, open(null).get().viewPager.getCurrentItem());
	}

	@Test
	public void captionsItemHidesAndShowsTheCaptionsOfAllLoadedPages() {
		Gallery219142_Content screen = open(2).get();
		screen.onOptionsItemSelected(new RoboMenuItem(R.id.captions));
		// Positions 1 to 3 are the current page and its neighbour on each side, all pages the
		// pager has loaded.
		for (int position = 1; position <= 3; position++) {
			assertEquals(View.GONE, captions(screen, position));
		}
		// Selecting the item a second time undoes the first selection.
		screen.onOptionsItemSelected(new RoboMenuItem(R.id.captions));
		for (int position = 1; position <= 3; position++) {
			assertEquals(View.VISIBLE, captions(screen, position));
		}
	}

	@Test
	public void hiddenCaptionsStayHiddenAfterRecreationAndOnNewPages() {
		ActivityController<Gallery219142_Content> controller = open(0);
		controller.get().onOptionsItemSelected(new RoboMenuItem(R.id.captions));
		// recreate() destroys and rebuilds the activity with its saved state, as a rotation does.
		Gallery219142_Content screen = controller.recreate().get();
		assertEquals(View.GONE, captions(screen, 0));

		// Page 2 is first made by the swipe to page 1.
		screen.viewPager.setCurrentItem(1);
		// Both pages must pick up the hidden state, although page 2 did not exist when the item
		// was selected.
		assertEquals(View.GONE, captions(screen, 1));
		assertEquals(View.GONE, captions(screen, 2));
	}

	@Test
	public void eachScreenHasItsTitleAndStyle() {
		// commit, unlike apply, writes at once, so the value is stored before the screens are
		// built; index 1 is the background-image style.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("theme_index", 1).commit();
		Gallery219142 index = Robolectric.buildActivity(Gallery219142.class).setup().get();
		Gallery219142_Content photos = open(0).get();
		assertEquals("Photo Gallery", photos.getTitle().toString());
		// Under the same preference, the index and photo screens must resolve different window
		// backgrounds.
		assertEquals(R.color.gallery_background, windowBackground(index));
		assertEquals(R.color.gallery_background_dark, windowBackground(photos));
	}

	private static int windowBackground(android.app.Activity activity) {
		TypedValue value = new TypedValue();
		// With resolveRefs false, data holds the referenced color resource ID rather than the
		// color itself, which is what the assertions compare.
		assertTrue(activity.getTheme().resolveAttribute(android.R.attr.windowBackground, value, false));
		return value.data;
	}
}
