package com.mivorio.dev660523.app799490;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the photo index as a grid of thumbnails.
 * Selecting a thumbnail opens the photo content screen; a long press offers wallpaper and share actions.
 */
public class Gallery219142 extends MivorioActivity implements OnIndexItemClickListener {
	// Feature flags
	private static boolean shareEnabled = true;
	/**
	 * Read once when the class loads. It does not change while the process lives.
	 */
	private static boolean wallpaperEnabled = !WallpaperSupport.isDisabled();
	
    private static MivorioActivity.AdsHelper adsHelper = new MivorioActivity.AdsHelper();

	// Permission data
	int pendingRequestCode;
	
    /**
     * -1 means the theme has not been resolved yet. onCreate fills it in.
     */
    int themeIndex = -1;
   
    // Wallpaper state
    private int pendingIndex = -1;
    /**
     * True only while a wallpaper set from this activity awaits the WALLPAPER_CHANGED broadcast.
     */
    private boolean wallpaperSetPending = false;
	private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver();

    // Holds information on current screen size
    private int itemSize = 0;
    private int columnCount = 0;
    
    // Current layout mode
    private int layoutMode = 1;
    
    // Recycler view data
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    PhotoAdapter photoAdapter;
    
	@Override
	protected final boolean areAdsAllowed() {
		return adsHelper.isAllowed(this, "none");
	}

	@Override
	public final String[] getActivityClasses() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected final String getActivityTitle() {
		return getString(R.string.Gallery219142_activity_title);
	}

	@Override
	protected final boolean isDetailActivity() {
		return false;
	}

	@Override
	protected final void setContentLayout() {
        // The view for this activity is set here so that all extending activities will use it.
		setContentView(R.layout.photo_index_main);
		
	}

	@Override
	protected final String getActivityType() {
		return "Photo Index";
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Register a receiver specifically for receipt of the android.intent.action.WALLPAPER_CHANGED Intent.
		// The implementation of receiving the actual wallpaper set event is not a perfect solution, it doesn't
		// immediately report success or failure but delivers a Toast message to the user after each successful
		// set operation.
		IntentFilter intentFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
		registerReceiver(wallpaperReceiver, intentFilter);
		
	    if (themeIndex == -1) {
	    	themeIndex = ThemeUtils.getThemeIndex(this);
	    }
	    
	    initActivity();

	    // Get a reference to the RecyclerView and have it calculate its own layout.
	    recyclerView = findViewById(R.id.recycler);
	    
	    if (recyclerView != null) {
	    // Calculate how many columns we have based on the square items we need to create
	    @SuppressWarnings("deprecation")
		Display screenDisplay = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
	    // Tiles are square and sized so that at least three fit across the shorter screen side.
	    // For example, at 1920x1080 this gives min(640, 360) = 360.
	    itemSize = Math.min(screenDisplay.getWidth()/3,screenDisplay.getHeight()/3); 
		columnCount = screenDisplay.getWidth()/itemSize;
		// Round the column count up when the width is not an exact multiple of the tile size. For
		// example, 1920/360 = 5.33, so there are 6 columns.
		if (columnCount < screenDisplay.getWidth()/(double)itemSize) {
			columnCount++;
		}
		// Shrink the tile so whole columns fill the width exactly. For example, 1920/6 = 320
		// pixels per tile.
		itemSize = screenDisplay.getWidth()/columnCount;

		recyclerView.setHasFixedSize(true);
        // Mode 0 is a list and 1 is a grid. Any other value falls back to a list.
        switch(layoutMode) {
        	case 0:
        		layoutManager = new LinearLayoutManager(this);
        		break;
        	case 1:
        		layoutManager = new GridLayoutManager(this, columnCount);
        		break;
        	default:
        		layoutManager = new LinearLayoutManager(this);
        		break;	
        }
        recyclerView.setLayoutManager(layoutManager);
		
		// Setup the recycler view's data from the photo index using the specified layout.
		photoAdapter = new PhotoAdapter(this, itemSize, this);
        
		// Add a space between items (only for grid view)
		if (layoutMode == 1) {
			recyclerView.addItemDecoration(new SpacingItemDecoration(this, 4.0F));
		}
		
		// Assign the adapter to the view
		recyclerView.setAdapter(photoAdapter);
	    }
		
	    // Load and display an ad for the content portion of the screen.
	    AdBannerLoader.load(this, findViewById(R.id.contentAdLayout), AdSettings.Location.CONTENT);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Stop receiving wallpaper changed events.
		unregisterReceiver(wallpaperReceiver);
	}
		
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onPause() {
	    super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	
	@Override
	public final void reloadAds() {
		super.reloadAds();
		
	    AdBannerLoader.load(this, findViewById(R.id.contentAdLayout), AdSettings.Location.CONTENT);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Route the selected item to the appropriate handler.
		int photoIndex = item.getItemId();
        if (photoIndex == -1) {
        	return super.onContextItemSelected(item);
        }
        
		// Group ids must match the menu.add calls in PhotoViewHolder: 1 is wallpaper and 3 is
		// share. Group 2 is consumed without doing anything.
		switch(item.getGroupId()) {
		case 1:
			if (wallpaperEnabled) {
				// Both values are stored before any permission request, because the permission
				// callback reads selectedPosition and 2 is the code it handles.
				this.pendingRequestCode = 2;
				this.selectedPosition = photoIndex;

				if (ContextCompat.checkSelfPermission(this,
						Manifest.permission.WRITE_EXTERNAL_STORAGE)
						!= PackageManager.PERMISSION_GRANTED) {

					// Should we show an explanation?
					if (ActivityCompat.shouldShowRequestPermissionRationale(this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						// Explain to the user why we need to save files
						@SuppressWarnings("deprecation")
						final DialogInterface.OnClickListener dlgOnClickListener = new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								if (i == DialogInterface.BUTTON_POSITIVE) {
									// The request uses pendingRequestCode, so the result arrives
									// in the case 2 branch of onRequestPermissionsResult.
									ActivityCompat.requestPermissions(Gallery219142.this,
									new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
									Gallery219142.this.pendingRequestCode);								}
							}
						};
						
						String message = getString(R.string.file_save_permission_request);
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						builder.setMessage(message);
						builder.setPositiveButton(android.R.string.ok, dlgOnClickListener);
						builder.setNegativeButton(android.R.string.cancel, dlgOnClickListener);
						builder.create().show();	

						// The explanation is shown asynchronously; the permission is requested
						// from the dialog's button.

					} else {

						// No explanation needed, we can request the permission.

						ActivityCompat.requestPermissions(this,
								new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
								2);
					}
				} else {
					this.applyAsWallpaper(this.selectedPosition);
				}

			}
		    return true;
		case 2: 
			return true;
		case 3: 
			if (shareEnabled) {
				Intent shareIntent = share(photoIndex, "image/jpeg");
				if (shareIntent != null) {
				    startActivity(shareIntent);
				}
			}
			return true;
		}

		return super.onContextItemSelected(item);
	}
	
	private int selectedPosition;
	
	// Handles the callback when permission request is complete
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
	    switch (requestCode) {
	        // Code 2 is used by both permission requests made from the wallpaper menu action.
	        case 2: {
	            // If request is cancelled, the result arrays are empty.
	            if (grantResults.length > 0
	                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	            	this.applyAsWallpaper(this.selectedPosition);
	            }
	            // Ignore permission request otherwise
	            return;
	        }
			default: {
				// Pass the result to the default implementation
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			}
	    }
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}
	
	private String getPhotoPath(int position) {
		// Load the resource string and pick the correct photos filename.
		String photoPath = "";
		String[] photoFiles = getResources().getStringArray(R.array.Gallery219142_photo_files);
		// An empty entry means that position has no photo, and the method then returns the ""
		// literal itself. Callers test the result with != "", which compares references and
		// matches only this interned literal. So keep returning the literal rather than building
		// an empty string.
		if (!"".equals(photoFiles[position])) {
			String folderName = "Gallery219142/";
			String subfolderName = "gallery_799490_660523_219142/";
			photoPath = folderName + subfolderName + photoFiles[position];
		}
		
		return photoPath;
	}
	
	@SuppressLint("InlinedApi")
	private void applyAsWallpaper(int position) {
		// call WallpaperFallback if apps don't exist to handle the intent
		if (wallpaperEnabled) {
			// Use WallpaperManager to set the wallpaper directly on old Android versions.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD && !WallpaperFallback.isChooserSupported()) {
				String photoPath = getPhotoPath(position);
				if (photoPath != "") {
		    		try {
		    			// The flag is raised before setStream so the WALLPAPER_CHANGED receiver
		    			// reports this change. On failure it is lowered again.
		    			this.wallpaperSetPending = true;
		    			InputStream is = getResources().getAssets().open(photoPath);
		    			try {
						WallpaperManager.getInstance(this).setStream(is);
		    			} finally {
		    				is.close();
		    			}
						return;
		    		} catch (IOException ex) {
		    			this.wallpaperSetPending = false;
						Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
		    		}	
				}
				return;
			}
	
			if (wallpaperEnabled) {
				String photoPath = getPhotoPath(position);
				if (photoPath != "") {
					// attempt to copy photo wallpaper to public directory
					// The asset is copied to the public Pictures folder, because other apps cannot
					// read files inside the package's assets.
					Uri wallpaperUri = resolveWallpaperUri(position, wallpaperEnabled);
					
					// Check if we can find a directly usable URI for this image
					Uri contentUri = null;
					File newFile = new File(wallpaperUri.getPath());
					String filePath = newFile.getAbsolutePath();
				    Cursor cursor = getContentResolver().query(
				            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
				            new String[] { MediaStore.Images.Media._ID }, 
				            MediaStore.Images.Media.DATA + "=? ",
				            new String[] { filePath }, null);
				    if (cursor != null && cursor.moveToFirst()) {
				        int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
				        contentUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
				    } else if (newFile.exists()) {
				        ContentValues values = new ContentValues();
				        values.put(MediaStore.Images.Media.DATA, filePath);
				        contentUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				    }
				    if (cursor != null) {
				    	cursor.close();
				    }
				    if (contentUri != null) {
					    Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
		
				        intent.setDataAndType(contentUri, "image/*");
						intent.putExtra("mimeType", "image/*");
		
						// The receiving app is granted access to the MediaStore URI.
						intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		
						String message = getString(R.string.set_as_chooser_title);
						Intent chooser = Intent.createChooser(intent, message);
						chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
						try {
							startActivity(chooser);
						} catch (ActivityNotFoundException anfe) {
							if (WallpaperFallback.isAvailable()) {
								WallpaperFallback.open(this);
							} else {
				    			try {
									if (photoPath != "") {
							    		try {
							    			this.wallpaperSetPending = true;
							    			InputStream is = getResources().getAssets().open(photoPath);
							    			try {
											WallpaperManager.getInstance(this).setStream(is);
							    			} finally {
							    				is.close();
							    			}
											return;
							    		} catch (IOException ex) {
							    			this.wallpaperSetPending = false;
											Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
							    		}	
									}
								} catch (NullPointerException nulex) {
									
								}
								
							}
						}
				    }
				}
			}
		}
	}

	private Uri resolveWallpaperUri(int position, boolean wallpaper) {
		String photoPath = getPhotoPath(position);
		if (photoPath != "") {
			// Locate source file in the assets
			String fileName = "";
			String filePrefix = "";
			String fileExtension = "";
	        Uri sourceUri = Uri.parse(photoPath);
	        if (sourceUri != null) {
	        	fileName = sourceUri.getLastPathSegment();
	        	// The extension keeps its leading dot. For example, "photo.png" gives ".png".
	        	fileExtension = fileName.substring(fileName.lastIndexOf("."));
	
	        	// Set target file type
	        	if (wallpaper) {
	        		// Wallpaper copies are always named "wallpaper" plus the source extension.
	        		// makeUniqueFileUri adds a counter so earlier copies are not overwritten.
	        		filePrefix = "wallpaper";
	        		if (fileName != null && !"".equals(fileName)) { 
	        			fileExtension = fileName.substring(fileName.lastIndexOf("."));
		        		fileName = filePrefix;
	        		} else {
	        			fileName = filePrefix;
	        			fileExtension = ".jpg";
	        		}
	        	} else {
	        		if (fileName == null || "".equals(fileName)) {
		        		fileName = "image";
		        		fileExtension = ".jpg";
	        		}
	        	}
	        	
	        	// Create target file in public storage
	    		// target folder
	        	File targetDirectory = null;
	        	// getExternalStoragePublicDirectory exists from API 8. Earlier versions build the
	        	// same Pictures path by hand.
	        	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
	        		targetDirectory = new File(
	    	    		    Environment.getExternalStoragePublicDirectory(
	    	    		        Environment.DIRECTORY_PICTURES), File.separator + "Grey Wallpaper KZL"
	    	    		);
	        	} else {
	        		targetDirectory = new File(
	        				Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Grey Wallpaper KZL"
	        		);
	        	}
	        	// attempt to create target folder
	        	if (!targetDirectory.exists()) {
	        		targetDirectory.mkdirs();
	        	}
	        	
	        	String targetLocation = targetDirectory.getAbsolutePath();
	        	if (targetLocation != null) {
	        		targetLocation = makeUniqueFileUri(targetLocation, fileName, fileExtension);
	        	}
	        	
	        	// Copy the asset into the target file and let the media scanner know about it
	            Uri destinationUri = null;
	            if (targetLocation != null) {
	            	destinationUri = Uri.parse(targetLocation);
	            }
	    		File destinationFile = null;
	        	if (destinationUri != null) {
	        		destinationFile = new File(destinationUri.getPath());
	        	}
	    		if (destinationFile != null) {
	                try {
	                	AssetManager assets = getResources().getAssets();
	                	AssetFileDescriptor assetDescriptor = assets.openFd(photoPath);
						copyAssetToFile(assetDescriptor, destinationFile);
						// The scan broadcast asks the media scanner to index the new file.
						// Indexing may not have happened by the time the MediaStore query in
						// applyAsWallpaper runs.
						Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, destinationUri);
	    		        sendBroadcast(scanIntent);
					} catch (IOException ex) {
						ex.printStackTrace();
					}
	    		}
	    		return destinationUri;
	        }
	        return null;
		}
		return null;
	}

    // Returns a file:// URI for a file in the given folder whose name isn't taken yet,
    // appending a counter to the base name when needed.
    private static String makeUniqueFileUri(String fileLocation, String baseName, String extension) {
    	// The counter goes before the extension. For example, if wallpaper.jpg exists,
    	// wallpaper1.jpg is tried, then wallpaper2.jpg, and so on.
    	String resultName = baseName + extension;
        File newFile = new File(fileLocation, resultName);
        for (int i = 1; newFile.exists(); i++) {
            resultName = baseName + i + extension;
            newFile = new File(fileLocation, resultName);
        }
        
        return "file://" + fileLocation + File.separator + resultName;
    }
    
    // Copies the asset's contents into the given file.
	private static void copyAssetToFile(AssetFileDescriptor assetFile, File destinationFile) throws IOException {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            byte[] buffer = new byte[8192];
            int numChunk = 0;
            inputStream = new BufferedInputStream(assetFile.createInputStream());
            outputStream = new BufferedOutputStream(new FileOutputStream(destinationFile));
            // read returns -1 at end of stream. Only the bytes actually read are written.
            while ((numChunk = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, numChunk);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            // The error is rethrown so resolveWallpaperUri skips the media scan broadcast.
            throw ex;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                throw ex;
            }
        }
	}
	
	/**
	 * This receiver is registered in onCreate and unregistered in onDestroy, so both calls must
	 * stay paired.
	 */
	private final class WallpaperSetReceiver extends BroadcastReceiver {

		@Override
		public final void onReceive(Context context, Intent intent) {
			// Report success only for a wallpaper set from this activity.
			if (wallpaperSetPending) {
				Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
				// Cleared after the first toast, so later wallpaper changes made elsewhere produce
				// no message.
				wallpaperSetPending = false;
			}
		}
	}

	@Override
	public final void onIndexItemClick(int itemIdx) {
		Intent contentIntent;
		try {
			// The content screen is looked up by class name. If it cannot be found, the click does
			// nothing.
			contentIntent = new Intent(this, Class.forName("com.mivorio.dev660523.app799490.Gallery219142_Content")); // Do this by class name.
			contentIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The content screen receives the tapped position under "index_position".
			contentIntent.putExtra("index_position", itemIdx);
			
			ActivityLauncher.start(this, contentIntent);
		} catch (ClassNotFoundException e) {
		}
	}
	

    /*
     * RecyclerView adapter class.
     */
	public static final class PhotoAdapter extends RecyclerView.Adapter {

		private final LayoutInflater inflater;
		Resources resources;
		String[] photoFiles;
		private int itemSize;
	    private ContentAdHelper imageCache = null; 
        int indexFilesResId = R.array.Gallery219142_photo_index_files;
        private OnIndexItemClickListener listener;
        
        // Create a view holder type.
        public static final class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnCreateContextMenuListener{
        	ImageView thumbnail = null;
            private OnIndexItemClickListener listener;
            
            public PhotoViewHolder(View itemView, int itemSize, OnIndexItemClickListener listener) {
                super(itemView);
                this.listener = listener;
                itemView.setOnClickListener(this);
                // The context menu is only attached when at least one of its actions is enabled.
                if (wallpaperEnabled || shareEnabled)  {
                    itemView.setOnCreateContextMenuListener(this);
                }
                this.thumbnail = itemView.findViewById(R.id.thumbnail);
    			if (thumbnail!=null) {
    				// These are LinearLayout params, so the thumbnail's parent in index_grid_entry
    				// is expected to be a LinearLayout.
    				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(itemSize, itemSize);
    				thumbnail.setLayoutParams(param);
    			}
            }

			@Override
			public final void onClick(View v) {
				if (this.listener != null) {
					// getAdapterPosition can be -1 if the item is no longer bound, and that value
					// is passed on unchanged.
					final int position = getAdapterPosition();
					listener.onIndexItemClick(position);
				}
			}

			@Override
	        public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
				// The position becomes each menu item's id and is read back in
				// onContextItemSelected.
				int position = getAdapterPosition();
				menu.setHeaderTitle(R.string.photo_context_menu_title);
				if (wallpaperEnabled) {
		            menu.add(1, position, Menu.NONE, R.string.photo_context_menu_wallpaper);
				}
				if (shareEnabled) {
					menu.add(3, position, Menu.NONE, R.string.photo_context_menu_share);
				}
	        }
        }
        
        // Constructor loads cache and the photo index file names. 
        public PhotoAdapter(Context context, int itemSize, OnIndexItemClickListener listener){
            inflater = LayoutInflater.from(context);
            imageCache = ContentAdHelper.getInstance(context);
            resources = context.getResources();
            // The thumbnail list and the photo_files array read by getPhotoPath are indexed by the
            // same position. They must keep the same order and length.
            photoFiles = resources.getStringArray(indexFilesResId);
            this.itemSize = itemSize;
			this.listener = listener;
        }

		@Override
		public final int getItemCount() {
			return photoFiles.length;
		}
		
		
		// onCreateViewHolder creates the item views, then onBindViewHolder
		// assigns data to each of them.
		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
			View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.index_grid_entry, viewGroup, false);
			PhotoViewHolder holder = new PhotoViewHolder(view, itemSize, this.listener);
			return holder;

		}
		@Override
		public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
			PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
			if (holder != null && holder.thumbnail != null) {
				// This prefix must match the folder that getPhotoPath builds.
				String imageName = "Gallery219142/gallery_799490_660523_219142/" + photoFiles[i];
	            final ThumbnailLoadTask loadTask = new ThumbnailLoadTask(holder.thumbnail, imageName);
	
	            // Store a reference to this bound thumbnail.
	            holder.thumbnail.setTag(imageName);
	            
	            // If the thumbnail is in cache then use it without delay.
	            final BitmapDrawable holderDrawable = imageCache.getDrawable(imageName, loadTask);
	            if (holderDrawable!=null) {
	            	holder.thumbnail.setImageDrawable(holderDrawable);
	            	// Remove the id so that if we assign a different image to the view it isn't overwritten with this one.
	            	holder.thumbnail.setTag(null);
	            }
			}
		}
	}
	
    /**
     * Returns an Intent that can be used to share the photo at the
     * position given.
     */
    private Intent share(int photoIdx, String type) {
        Intent shareIntent = null;
        if (shareEnabled) {
	    	
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType(type);

            final String photoPath = getPhotoPath(photoIdx);
            if (photoPath!="") {
            	// The shared URI is the provider authority followed by the asset path, so
            	// recipients read the photo through that provider.
            	Uri photoUri = Uri.parse("content://com.mivorio.dev660523.app799490.provider.FileAssetProvider/" + photoPath);
	            shareIntent.putExtra(Intent.EXTRA_STREAM, photoUri);
				String chooserTitle = getString(R.string.share_using);
		        shareIntent = Intent.createChooser(shareIntent, chooserTitle);
				
            } else {
            	// A position without a photo yields null. onContextItemSelected then starts
            	// nothing.
            	shareIntent = null;
            }
        }
        
        return shareIntent;
    }
    
}
