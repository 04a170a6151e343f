/*
 * Drives a full cold start under Robolectric and saves what the window draws. Before drawing, it
 * waits until every visible thumbnail has its drawable, so the picture shows images rather than
 * empty tiles.
 */
package com.mivorio.dev660523.app799490;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a device would, with Robolectric as the host: resolves the launcher intent
 * from the manifest, starts that activity, writes a screenshot of its screen to
 * target/start-screen.png and prints its title and the number of photos.
 * Run it with: mvn -q test -Dtest=GalleryStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryStart {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Resolves the MAIN/LAUNCHER activity from the manifest, so the run follows a change of
		// launcher without edits here.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass fails at once with ClassCastException if the launcher class is not an
		// Activity.
		Class<? extends Activity> launcherClass = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start, postCreate, resume and visible, so the views are attached
		// and laid out before the grid is read.
		Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();

		RecyclerView grid = activity.findViewById(R.id.recycler);
		// Only the tiles currently attached are checked; the wait ends once each of their
		// ImageViews has a drawable.
		Waits.until(() -> {
			for (int i = 0; i < grid.getChildCount(); i++) {
				if (((ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable() == null) {
					return false;
				}
			}
			return true;
		});
		// Runs whatever is still queued on the main looper before the frame is drawn.
		shadowOf(Looper.getMainLooper()).idle();

		View screen = activity.getWindow().getDecorView();
		// Sized to the decor view, the whole window; ARGB_8888 keeps full colour for the PNG.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// A relative path, so the file lands in target/ under the working directory, which must
		// already exist.
		try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
			// PNG is lossless, so the quality value of 100 has no effect.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(activity.getTitle() + ": " + grid.getAdapter().getItemCount() + " photos");
	}
}
