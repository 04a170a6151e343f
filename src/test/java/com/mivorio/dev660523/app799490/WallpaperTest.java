/*
 * Checks the set-as-wallpaper flow against a shadowed wallpaper service and a registered media
 * store provider. With the write permission, the photo is copied into the public Pictures folder,
 * recorded in the media store and handed to an ACTION_ATTACH_DATA chooser. Without the permission,
 * the screen requests it, after a rationale dialog when one is due, and the grant carries the
 * pending action out. When no app takes the chooser, the wallpaper is set directly and a toast
 * reports it.
 */
package com.mivorio.dev660523.app799490;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

import device.DeviceWallpaperService;
import device.LegacyMediaStore;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceWallpaperService.class)
public class WallpaperTest {
	private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
	private final Application app = RuntimeEnvironment.getApplication();
	private Gallery219142 index;

	@Before
	public void setUp() {
		// Registers LegacyMediaStore under the MediaStore authority, so media store calls,
		// including the query below, reach it.
		Robolectric.setupContentProvider(LegacyMediaStore.class, MediaStore.AUTHORITY);
		index = Robolectric.buildActivity(Gallery219142.class).setup().get();
	}

	private void setFromIndex(int position) {
		RecyclerView grid = index.findViewById(R.id.recycler);
		// Group 1 of a tile's context menu is the set-as-wallpaper item.
		index.onContextItemSelected(Waits.contextItem(grid.findViewHolderForAdapterPosition(position).itemView, 1));
	}

	/** Checks that the "Set as" chooser started for the copy named fileName of the photo. */
	private void assertSetAsChooser(android.app.Activity activity, String fileName, String photo) throws Exception {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
		// The copy is expected in a fixed subfolder of the public Pictures directory, under the
		// given file name.
		File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Grey Wallpaper KZL/" + fileName);
		assertArrayEquals(Waits.photo(app, photo), Waits.read(new FileInputStream(copy)));
		// The data URI's last segment is the row's _ID; that row's DATA column must hold the
		// copy's absolute path.
		try (Cursor row = app.getContentResolver().query(attach.getData(), new String[]{MediaStore.Images.Media.DATA},
				MediaStore.Images.Media._ID + "=?", new String[]{attach.getData().getLastPathSegment()}, null)) {
			row.moveToFirst();
			assertEquals(copy.getAbsolutePath(), row.getString(0));
		}
	}

	@Test
	public void grantedIndexCopiesThePhotoAndStartsTheSetAsChooser() throws Exception {
		// Granting the permission up front lets the action run at once, with no request.
		shadowOf(app).grantPermissions(WRITE);
		setFromIndex(0);
		assertSetAsChooser(index, "wallpaper.jpg", "red_circle.jpg");
		setFromIndex(1);
		// A second copy gets a new name, wallpaper1.jpg, instead of overwriting wallpaper.jpg.
		assertSetAsChooser(index, "wallpaper1.jpg", "blue_square.jpg");
	}

	@Test
	public void permissionIsRequestedAndItsGrantCarriesTheActionOut() throws Exception {
		setFromIndex(2);
		// Request code 2 is what onRequestPermissionsResult must be called back with.
		assertEquals(2, shadowOf(index).getLastRequestedPermission().requestCode);
		// The system's permission screen, and no chooser yet.
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(index).getNextStartedActivity().getAction());
		// The second call finds nothing, so no chooser started before the grant.
		assertNull(shadowOf(index).getNextStartedActivity());

		shadowOf(app).grantPermissions(WRITE);
		// Delivers the grant as the system would after the user accepts; the pending position 2,
		// the green triangle, is then carried out.
		index.onRequestPermissionsResult(2, new String[]{WRITE}, new int[]{PackageManager.PERMISSION_GRANTED});
		assertSetAsChooser(index, "wallpaper.jpg", "green_triangle.jpg");
	}

	@Test
	public void rationaleDialogRequestsThePermission() {
		// Makes shouldShowRequestPermissionRationale return true, so a dialog comes before any
		// request.
		shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
		setFromIndex(0);
		// No request yet: the dialog is still waiting for the user.
		assertNull(shadowOf(index).getLastRequestedPermission());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work the positive button posted before the request is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, shadowOf(index).getLastRequestedPermission().requestCode);
	}

	@Test
	public void withoutAChooserAppTheWallpaperIsSetAndReported() throws Exception {
		shadowOf(app).grantPermissions(WRITE);
		// checkActivities(true) makes startActivity throw when nothing resolves, as on a device
		// with no app for the chooser.
		shadowOf(app).checkActivities(true);
		setFromIndex(3);
		// The shadowed service keeps the bytes set as wallpaper; they must equal the asset.
		assertArrayEquals(Waits.photo(app, "orange_diamond.jpg"), DeviceWallpaperService.getWallpaper());
		// The toast may be shown later than the call, so it is polled for.
		Waits.until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(app.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void photoScreenSetsTheCurrentPhoto() throws Exception {
		shadowOf(app).grantPermissions(WRITE);
		Intent intent = new Intent(app, Gallery219142_Content.class).putExtra("index_position", 1);
		Gallery219142_Content screen = Robolectric.buildActivity(Gallery219142_Content.class, intent).setup().get();
		// The screen opened at position 1, the blue square, so that photo is the one copied.
		screen.onOptionsItemSelected(new RoboMenuItem(R.id.set_as_wallpaper));
		assertSetAsChooser(screen, "wallpaper.jpg", "blue_square.jpg");

		// A long press on the photo, with no chooser app.
		shadowOf(app).checkActivities(true);
		// On the photo's context menu, group 1 is the same wallpaper item as on the index.
		screen.onContextItemSelected(Waits.contextItem(screen.pagerAdapter.fragments.get(1).get().getView().findViewById(R.id.photo), 1));
		assertArrayEquals(Waits.photo(app, "blue_square.jpg"), DeviceWallpaperService.getWallpaper());
		Waits.until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(app.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
	}
}
