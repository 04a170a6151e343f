package com.mivorio.dev660523.app799490;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Gallery219142_Content extends MivorioActivity implements ViewPager.OnPageChangeListener {
	PhotoPagerAdapter pagerAdapter;
	PhotoViewPager viewPager;
	int lastPosition = -1;

	private boolean useIntentIndex = true;
	/**
	 * Wallpaper actions are offered only when WallpaperSupport.isDisabled() returns false. This
	 * flag gates both menus and applyWallpaper.
	 */
	private boolean wallpaperEnabled = !WallpaperSupport.isDisabled();
	private boolean shareEnabled = true;
	private boolean captionsEnabled = true;

	private int permissionRequestCode;

	private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver();
	private boolean wallpaperPending = false;

	/**
	 * This initializer runs after captionsEnabled is set, so it starts equal to it. onCreate then
	 * overwrites it from the saved state.
	 */
	private boolean captionsVisible = captionsEnabled;

	private ContentAdHelper contentAdHelper = null;

	private static MivorioActivity.AdsHelper adsHelper = new MivorioActivity.AdsHelper();
	@Override
	protected final boolean areAdsAllowed() {
		return adsHelper.isAllowed(this, "none");
	}

	@Override
	protected final int getThemeStyle() {
		int superStyle = super.getThemeStyle();
		// Unpinned detail styles are swapped for their pinned counterparts. All other styles pass
		// through unchanged.
		if (superStyle == R.style.DetailOverrides_UnpinnedWithBackgroundImage) {
			return R.style.DetailOverrides_PinnedWithBackgroundImage;
		} else if (superStyle == R.style.DetailOverrides_UnpinnedNoImage) {
			return R.style.DetailOverrides_PinnedNoImage;
		} else {
			return superStyle;
		}
	}

	@Override
	protected final boolean isDetailActivity() {
		return true;
	}

	@Override
	public final String[] getActivityClasses() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected final String getActivityType() {
		return "Photo";
	}

	@Override
	protected final String getActivityTitle() {
		return getString(R.string.Gallery219142_activity_title);
	}

	@Override
	protected final void setContentLayout() {
		setContentView(R.layout.photo_main);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initActivity();

		// Restore the caption state
		if (savedInstanceState != null) {
			// Without a saved key, captions default to visible.
			captionsVisible = savedInstanceState.getBoolean("CaptionState", true);
		} else {
			captionsVisible = captionsEnabled;
		}

		// The app's shared image cache, handed to each page
		contentAdHelper = ContentAdHelper.getInstance(this);

		// Register the wallpaper receiver
		IntentFilter wallpaperFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
		// Registered here and unregistered in onDestroy; the two calls have to stay paired.
		registerReceiver(wallpaperReceiver, wallpaperFilter);

		pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());

		viewPager = findViewById(R.id.pager);

		// The 16 dp page gap is converted to pixels for this screen; at a density of 2.0 it
		// becomes 32 px.
		int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
		viewPager.setPageMargin(pageMargin);

		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);

		if (useIntentIndex) {
			int imageIndex = -1;
			Bundle args = getIntent().getExtras();
			if (args != null) {
				// -1 means no index was passed, and the pager stays on its first page.
				imageIndex = args.getInt("index_position", -1);
			}

			if (imageIndex != -1) {
				viewPager.setCurrentItem(imageIndex, false);
			}
		}

		AdBannerLoader.load(this, findViewById(R.id.contentAdLayout), AdSettings.Location.CONTENT);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(wallpaperReceiver);
	}

	@Override
	public final void reloadAds() {
		super.reloadAds();
		AdBannerLoader.load(this, findViewById(R.id.contentAdLayout), AdSettings.Location.CONTENT);
	}

	private Intent createShareIntent(int position) {
		if (shareEnabled) {
			Intent shareIntent = new Intent(Intent.ACTION_SEND);

			shareIntent.setType("image/*");

			String path = getPhotoPath(position);
			if (path != "") {
				// The extension keeps its dot, e.g. "Gallery219142/.../photo.png" gives ".png". A
				// name without a dot makes substring throw, and the catch then returns null.
				int extPosition = path.lastIndexOf(".");
				String ext = path.substring(extPosition);

				File outputDir = getFilesDir();
				// The file name is a millisecond timestamp plus the extension, which keeps
				// repeated shares from overwriting each other.
				String fileName = Long.toString(System.currentTimeMillis()) + ext;
				File file = new File(outputDir, fileName);

				try {
					InputStream is = getAssets().open(path);

					byte[] buffer = new byte[1024];
					int len = 0;
					FileOutputStream fos = new FileOutputStream(file);

					while ((len = is.read(buffer, 0, 1024)) > 0) {
						fos.write(buffer, 0, len);
					}

					fos.close();
					is.close();

					// The authority is the package name plus ".provider". The file sits in
					// getFilesDir(), so that provider must expose it.
					Uri shareUri = FileProviderWrapper.getUriForFile(
							getApplicationContext(), getPackageName() + ".provider", file);
					// The read grant lets the receiving app open the content Uri.
					shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
					return shareIntent;

				} catch (Exception exception) {
					return null;
				}
			}
		}

		return null;
	}

	private Intent createShareChooser(int position) {
		if (shareEnabled) {
			Intent shareIntent = createShareIntent(position);
			if (shareIntent != null) {
				return Intent.createChooser(shareIntent, getString(R.string.share_using));
			}
		}

		return null;
	}

	/**
	 * Gets the assets path of the image at the given position.
	 */
	private String getPhotoPath(int position) {
		String fileName = "";
		String[] files = getResources().getStringArray(R.array.Gallery219142_photo_files);
		// Positions outside the array give an empty string, which callers treat as "no photo".
		if (position >= 0 && position < files.length && files[position] != "") {
			fileName = "Gallery219142" + "/" + "gallery_799490_660523_219142" + "/" + files[position];
		}
		return fileName;
	}

	/**
	 * Find the fragment at the specified position and sets the caption state.
	 *
	 * @param position             The fragment index to update.
	 * @param isVisible            Flag indicating if the caption block should
	 *                             be visible or hidden.
	 * @param animate              Flag indicating if the transition should be
	 *                             animated.
	 */
	private void setFragmentCaptions(int position, boolean isVisible, boolean animate) {
		// The bounds check keeps instantiateItem from being asked for a page the adapter does not
		// have.
		if (position >= 0 && position < pagerAdapter.getCount()) {
			PhotoViewerFragment fragment = (PhotoViewerFragment) pagerAdapter.instantiateItem(viewPager, position);
			if (fragment != null) {
				fragment.setCaptions(isVisible, animate);
			}
		}
	}

	/**
	 * This interface callback is used to manage the caption animations that
	 * occur while the user is swiping between pages.
	 *
	 * @param position             Position index of the first page currently
	 *                             being displayed.
	 * @param positionOffsetPixels Value indicating the offset from position.
	 */
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// During a swipe both this page and the next are on screen, so both take the current
		// caption state without animation.
		setFragmentCaptions(position, captionsVisible, false);
		setFragmentCaptions(position + 1, captionsVisible, false);
	}

	/**
	 * This method will be invoked when a new page becomes selected.
	 *
	 * @param position Position index of the new selected page.
	 */
	@Override
	public final void onPageSelected(int position) {
		viewPager.selectedView = null;
		setFragmentCaptions(position, captionsVisible, false);
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	/**
	 * Initialize the contents of the Activity's standard options menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.photo_viewer_options_menu, menu);
		if (menu != null) {
			if (!captionsEnabled) {
				menu.removeItem(R.id.captions);
			}

			if (!wallpaperEnabled) {
				menu.removeItem(R.id.set_as_wallpaper);
			}
		}
		if (shareEnabled) {
			// The share item is added in code rather than inflated, and always appears in the
			// action bar.
			MenuItem shareItem = menu.add(Menu.NONE, R.id.share, Menu.NONE, R.string.options_menu_share);
			if (shareItem != null) {
				shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
				shareItem.setIcon(R.drawable.ic_share_black_24dp);
			}
		}
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * This hook is called whenever an item in your options menu is selected.
	 *
	 * @param item The menu item that was selected.
	 * @return boolean Return false to allow normal menu processing to proceed,
	 * true to consume it here.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.captions:
				// The current page is animated. Other loaded pages are updated silently through
				// the adapter's weak references, and cleared or collected references are skipped.
				captionsVisible = !captionsVisible;
				int viewPosition = viewPager.getCurrentItem();

				// Update the current fragment, animate it.
				setFragmentCaptions(viewPosition, captionsVisible, true);

				// Update the other fragments that are loaded, but don't animate them.
				for (int index = 0; index < pagerAdapter.getCount(); index++) {
					Fragment fragment = null;
					WeakReference<Fragment> fragmentRef = pagerAdapter.fragments.get(index);
					if (fragmentRef != null) {
						fragment = fragmentRef.get();
					}
					PhotoViewerFragment loadedFragment = (PhotoViewerFragment) fragment;
					if (index != viewPosition && loadedFragment != null) {
						loadedFragment.setCaptions(captionsVisible, false);
					}
				}
				return true;

			case R.id.share:
				Intent options = createShareChooser(viewPager.getCurrentItem());
				if (options != null) {
					startActivity(options);
				}
				return true;

			case R.id.set_as_wallpaper:
				setAsWallpaper();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	private void setAsWallpaper() {
		// The request code must match case 2 in onRequestPermissionsResult, or the grant will not
		// trigger the wallpaper.
		permissionRequestCode = 2;
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
				PackageManager.PERMISSION_GRANTED) {

			// When a rationale is due, the permission is requested only after the user presses the
			// positive button.
			if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				String alertMessage = getString(R.string.file_save_permission_request);
				DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == DialogInterface.BUTTON_POSITIVE) {
							ActivityCompat.requestPermissions(Gallery219142_Content.this,
									new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
									permissionRequestCode);
						}
					}
				};

				AlertDialog.Builder builder = new AlertDialog.Builder(this)
						.setMessage(alertMessage)
						.setPositiveButton(android.R.string.ok, clickListener)
						.setNegativeButton(android.R.string.cancel, clickListener);

				builder.create().show();

			} else {
				ActivityCompat.requestPermissions(this,
						new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
						permissionRequestCode);
			}

		} else {
			applyWallpaper(viewPager.getCurrentItem());
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case 2:
				// grantResults can be empty if the request was interrupted; that counts as not
				// granted.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					applyWallpaper(viewPager.getCurrentItem());
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle(R.string.photo_context_menu_title);

		if (wallpaperEnabled) {
			// The group ids 1 and 3 are what onContextItemSelected switches on. Group 2 is
			// consumed there with no action.
			menu.add(1, Menu.NONE, Menu.NONE, R.string.photo_context_menu_wallpaper);
		}
		if (shareEnabled) {
			menu.add(3, Menu.NONE, Menu.NONE, R.string.photo_context_menu_share);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		int position = viewPager.getCurrentItem();
		if (position != -1) {
			switch (item.getGroupId()) {
				case 1:
					if (wallpaperEnabled) {
						setAsWallpaper();
					}
					return true;
				case 2:
					return true;
				case 3:
					if (shareEnabled) {
						Intent shareIntent = createShareChooser(position);
						if (shareIntent != null) {
							startActivity(shareIntent);
						}
					}
					return true;
			}
		}

		// All other menu options will be handled here
		return super.onContextItemSelected(item);
	}

	private void applyWallpaper(int position) {
		if (wallpaperEnabled) {
			// The chooser path copies the image to public storage and asks another app to set it.
			// The direct WallpaperManager path below runs only when this block does not return.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || WallpaperFallback.isChooserSupported()) {
				if (wallpaperEnabled) {
					String path = getPhotoPath(position);
					if (path != "") {
						Uri photoUri = preparePhotoUri(position, wallpaperEnabled);
						File file = new File(photoUri.getPath());

						Uri media = null;
						String absolutePath = file.getAbsolutePath();
						// Reuse an existing MediaStore row for this exact path. If there is none,
						// insert one, but only when the copied file exists.
						Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								new String[]{MediaStore.Images.Media._ID},
								MediaStore.Images.Media.DATA + "=? ",
								new String[]{absolutePath}, null);

						if (c != null && c.moveToFirst()) {
							int id = c.getInt(c.getColumnIndex(MediaStore.MediaColumns._ID));
							media = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
						} else if (file.exists()) {
							ContentValues values = new ContentValues();
							values.put(MediaStore.MediaColumns.DATA, absolutePath);
							media = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
						}
						if (c != null) {
							c.close();
						}
						// Without a media Uri the method returns here and skips the direct
						// setStream path below.
						if (media != null) {
							Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
							intent.setDataAndType(media, "image/*");
							intent.putExtra("mimeType", "image/*");
							intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

							intent = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

							try {
								startActivity(intent);
								return;

							} catch (ActivityNotFoundException exception) {
								// No activity handles the chooser, fall back to the code below.
								if (WallpaperFallback.isAvailable()) {
									WallpaperFallback.open(this);
									return;
								}
							}
						} else {
							return;
						}
					}
				}
			}

			try {
				String path = getPhotoPath(position);
				if (path != "") {
					try {
						// Set before setStream so the WALLPAPER_CHANGED broadcast can show the
						// success toast. It is reset if the asset cannot be read.
						wallpaperPending = true;
						Resources resources = getResources();
						final AssetManager man = resources.getAssets();
						InputStream is = man.open(path);

						WallpaperManager manager = WallpaperManager.getInstance(this);
						try {
							manager.setStream(is);
						} finally {
							is.close();
						}
					} catch (IOException e) {
						wallpaperPending = false;
						Toast.makeText(Gallery219142_Content.this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					}
				}

			} catch (NullPointerException npe) {
			}
		}
	}

	/**
	 * Copy the image file to local disk external storage.
	 *
	 * @param position             Position index of the image in the gallery.
	 * @param wallpaperMode        Flag indicating if the saved file should be
	 *                             named as a wallpaper.
	 * @return The updated Uri file location information.
	 */
	private Uri preparePhotoUri(int position, boolean wallpaperMode) {
		Uri modifiedUrl = null;

		String path = getPhotoPath(position);
		if (path != "") {
			Uri contentPhotoUri = Uri.parse(path);
			if (contentPhotoUri != null) {
				// File name of the image
				String photoFileName = contentPhotoUri.getLastPathSegment();

				// Extension of the image file name
				String photoFileNameTail = photoFileName.substring(photoFileName.lastIndexOf("."));

				String saveFileNamePrefix = photoFileName;
				String saveFileNameTail = photoFileNameTail;

				if (wallpaperMode) {
					// In wallpaper mode the file is named "wallpaper" plus the original extension,
					// e.g. "wallpaper.jpg"; uniqueFileUrl may change it to "wallpaper1.jpg".
					if (photoFileName == null || "".equals(photoFileName)) {
						saveFileNamePrefix = "wallpaper";
						saveFileNameTail = ".jpg";
					} else {
						saveFileNamePrefix = "wallpaper";
						saveFileNameTail = photoFileName.substring(photoFileName.lastIndexOf("."));
					}
				} else if (photoFileName == null || "".equals(photoFileName)) {
					saveFileNamePrefix = "image";
					saveFileNameTail = ".jpg";
				}

				File photoDir = null;
				// From API 8 the public Pictures directory is used; older builds compose the same
				// location by hand.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
					photoDir = new File(Environment.getExternalStoragePublicDirectory(
							Environment.DIRECTORY_PICTURES), File.separator + "Grey Wallpaper KZL");
				} else {
					photoDir = new File(Environment.getExternalStorageDirectory() + File.separator +
							"Pictures" + File.separator + "Grey Wallpaper KZL");
				}

				if (!photoDir.exists()) {
					photoDir.mkdirs();
				}

				String photoPath = photoDir.getAbsolutePath();
				if (photoPath != null) {
					photoPath = uniqueFileUrl(photoPath, saveFileNamePrefix, saveFileNameTail);
				}
				if (photoPath != null) {
					modifiedUrl = Uri.parse(photoPath);
				}

				// Create a file in this Uri and write the image to it.
				File photoFile = null;
				if (modifiedUrl != null) {
					photoFile = new File(modifiedUrl.getPath());
				}

				if (photoFile != null) {
					try {
						AssetManager assets = getResources().getAssets();
						AssetFileDescriptor fd = assets.openFd(path);

						copyAssetToFile(fd, photoFile);
						// The scan broadcast is asynchronous, so the MediaStore query in
						// applyWallpaper may not find the row yet. That case inserts a row itself.
						sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, modifiedUrl));
					} catch (IOException e) {
						e.printStackTrace();
					}

				}
			}
		}

		return modifiedUrl;
	}

	/**
	 * Generates a modified file name based on the provided path parameter.  If
	 * there are duplicate file names, this method will attempt to find a unique
	 * file name.
	 *
	 * @param path   {String} Directory in which the file is stored.
	 * @param prefix {String} Prefix portion of the file name (before the counter
	 *               increment is done).
	 * @param suffix {String} Suffix portion of the file name (after the prefix
	 *               and counter increment is done).
	 * @return {String} The updated URL for the file.
	 */
	private static String uniqueFileUrl(String path, String prefix, String suffix) {
		// The counter starts after the plain name. With "wallpaper.jpg" and "wallpaper1.jpg"
		// taken, the result is "wallpaper2.jpg". It loops until a free name is found.
		int count = 0;

		String fileName = prefix + suffix;
		File file = new File(path, fileName);

		while (file.exists()) {
			fileName = prefix + (++count) + suffix;
			file = new File(path, fileName);
		}

		return "file://" + path + File.separator + fileName;
	}

	/**
	 * Copies a block of data from an asset descriptor to a file.
	 *
	 * @param afd             The asset file descriptor for the data to copy.
	 * @param toFile          The destination file.
	 * @throws IOException If the copy or write operation fails.
	 */
	private static void copyAssetToFile(AssetFileDescriptor afd, File toFile) throws IOException {
		BufferedInputStream bufInput = null;
		BufferedOutputStream bufOutput = null;

		try {
			// Copies in 8 KB chunks until read returns -1.
			byte[] buffer = new byte[8192];
			bufInput = new BufferedInputStream(afd.createInputStream());
			bufOutput = new BufferedOutputStream(new FileOutputStream(toFile));
			int bytesRead;

			while ((bytesRead = bufInput.read(buffer)) != -1) {
				bufOutput.write(buffer, 0, bytesRead);
			}

		} catch (IOException e) {
			e.printStackTrace();
			// After logging, the exception is rethrown so preparePhotoUri skips the media scan for
			// a partial copy.
			throw e;
		} finally {
			try {
				if (bufInput != null) {
					bufInput.close();
				}
				if (bufOutput != null) {
					bufOutput.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
		}
	}

	/**
	 * Called to save the current state before Activity destruction such as on
	 * screen orientation changes.
	 *
	 * @param outState Bundle to populate with saved state.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			// "CaptionState" must match the key read in onCreate and onRestoreInstanceState.
			outState.putBoolean("CaptionState", captionsVisible);
		}
	}

	/**
	 * Called to retrieve per-instance state from an earlier saveInstanceState.
	 * onCreate is always called prior to this method being called.
	 *
	 * @param savedInstanceState Bundle to use to restore state.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {

		// Restore the state fields
		if (savedInstanceState != null) {
			// A missing key defaults to showing captions.
			captionsVisible = savedInstanceState.getBoolean("CaptionState", true);
		}

		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * Called at the start of the visible lifetime when the activity window
	 * is shown.
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Called when the activity window is no longer shown.
	 */
	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Called when the activity window loses user focus.
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Called when the activity window is shown and user focus returns to
	 * the window.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * This is a BroadcastReceiver implementation to determine when the
	 * wallpaper is changed.  A message is shown only when the flag
	 * wallpaperPending is true.
	 */
	private final class WallpaperSetReceiver extends BroadcastReceiver {
		/**
		 * Called when broadcasted action is received by the manager.
		 *
		 * @param context Context to show a popup response.
		 * @param intent  Contains details of the action.
		 */
		@Override
		public final void onReceive(Context context, Intent intent) {
			// Only wallpaper changes started here show a toast. Other changes to the wallpaper are
			// ignored.
			if (wallpaperPending) {
				Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
				wallpaperPending = false;
			}
		}
	}

	/**
	 * FragmentStatePagerAdapter that creates a PhotoViewerFragment for each
	 * photo and keeps weak references to the loaded fragments.
	 */
	public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
		/**
		 * Keyed by page position. References are weak so fragments released by the pager can be
		 * collected.
		 */
		Map<Integer, WeakReference<Fragment>> fragments = new HashMap<Integer, WeakReference<Fragment>>();

		public PhotoPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		/**
		 * Returns the number of views available.
		 */
		@Override
		public final int getCount() {
			// The count comes from the files array. The titles and captions arrays are indexed by
			// the same position and must be at least as long.
			return getResources().getStringArray(R.array.Gallery219142_photo_files).length;
		}

		/**
		 * Create the page for the given position.
		 */
		@Override
		public final Fragment getItem(int position) {
			Fragment newFragment = null;
			Resources resourceAccessor = getResources();
			if (resourceAccessor != null) {
				String[] photoFiles = resourceAccessor.getStringArray(R.array.Gallery219142_photo_files);
				String[] photoTitles = resourceAccessor.getStringArray(R.array.Gallery219142_photo_titles);
				String[] photoCaptions = resourceAccessor.getStringArray(R.array.Gallery219142_photo_captions);
				if (photoFiles != null && photoTitles != null && photoCaptions != null) {
					// Photo Files always have assets path assigned
					String photoFile = "Gallery219142" + "/" + "gallery_799490_660523_219142" + "/" + photoFiles[position];

					String photoTitle = photoTitles[position];
					String photoCaption = photoCaptions[position];

					newFragment = PhotoViewerFragment.newInstance(
							photoFile,
							photoTitle,
							photoCaption,
							captionsVisible,
							contentAdHelper);
				}
			}

			return newFragment;
		}

		/**
		 * Remove a page for the given position and clear its stored reference.
		 */
		@Override
		public final void destroyItem(ViewGroup container, int position, Object view) {
			super.destroyItem(container, position, view);

			// Only the reference is cleared; the map entry stays, and the caption toggle skips it.
			WeakReference<Fragment> oldFragmentRef = fragments.get(position);
			if (oldFragmentRef != null) {
				oldFragmentRef.clear();
			}
		}

		/**
		 * Create the page for the given position and store a reference to it.
		 */
		@Override
		public final Object instantiateItem(ViewGroup container, int position) {
			// The superclass may return an already existing fragment; the stored reference is then
			// replaced.
			Object obj = super.instantiateItem(container, position);
			if (obj != null) {
				PhotoViewerFragment fragment = (PhotoViewerFragment) obj;

				WeakReference<Fragment> oldFragmentRef = fragments.get(position);
				if (oldFragmentRef != null) {
					oldFragmentRef.clear();
				}
				fragments.put(position, new WeakReference<Fragment>(fragment));
			}
			return obj;
		}
	}
}
