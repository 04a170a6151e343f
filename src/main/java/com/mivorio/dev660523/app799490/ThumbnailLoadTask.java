/*
 * ContentAdHelper.getDrawable starts this task on a cache miss. The decoded drawable goes into
 * that shared cache from the background thread, so later requests for the same path hit even if
 * this view has moved on to another photo.
 */
package com.mivorio.dev660523.app799490;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an asset off the main thread into the image cache, then shows it in the view if the
 * view's tag still names that asset.
 */
public class ThumbnailLoadTask extends AsyncTask<Void, Void, BitmapDrawable> {
	private final ImageView imageView;
	private final String assetPath;

	public ThumbnailLoadTask(ImageView imageView, String assetPath) {
		this.imageView = imageView;
		this.assetPath = assetPath;
	}

	@Override
	protected BitmapDrawable doInBackground(Void... params) {
		try (InputStream is = imageView.getContext().getAssets().open(assetPath)) {
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			// decodeStream returns null for data it cannot decode; nothing is cached then, and the
			// view keeps whatever it showed.
			if (bitmap == null) {
				return null;
			}
			BitmapDrawable drawable = new BitmapDrawable(imageView.getResources(), bitmap);
			ContentAdHelper.getInstance(imageView.getContext()).put(assetPath, drawable);
			return drawable;
		} catch (IOException e) {
			// A missing asset likewise caches nothing and leaves the view unchanged.
			return null;
		}
	}

	@Override
	protected void onPostExecute(BitmapDrawable drawable) {
		// Drops the result when the view has since been tagged with another photo, as with a
		// reused page.
		if (drawable != null && assetPath.equals(imageView.getTag())) {
			imageView.setImageDrawable(drawable);
		}
	}
}
