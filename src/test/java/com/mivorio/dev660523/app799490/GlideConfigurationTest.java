/*
 * Checks that Glide takes the app's module from the manifest. It loads a JPEG asset and requires
 * an ARGB_8888 bitmap, which Glide's default would not give for a JPEG.
 */
package com.mivorio.dev660523.app799490;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlideConfigurationTest {

	@Test
	public void glideReadsTheModuleFromTheManifestAndDecodesAsArgb8888() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// A one-element array, so the anonymous target can store the bitmap where the test method
		// reads it.
		final Bitmap[] loaded = new Bitmap[1];
		// A JPEG has no alpha, so Glide's own default would decode it as RGB_565.
		Glide.with(app).load(Uri.parse("file:///android_asset/Gallery219142/gallery_799490_660523_219142/red_circle.jpg"))
				.asBitmap().into(new SimpleTarget<Bitmap>(64, 64) {
					@Override
					public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
						loaded[0] = bitmap;
					}
				});
		// Glide decodes off the main thread and delivers on it, so the main looper is pumped until
		// the bitmap arrives.
		Waits.until(() -> loaded[0] != null);
		assertEquals(Bitmap.Config.ARGB_8888, loaded[0].getConfig());
	}
}
