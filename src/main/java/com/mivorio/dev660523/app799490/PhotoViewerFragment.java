/*
 * Builds one pager page from its arguments. newInstance stores the photo's asset path, title,
 * caption and caption state in a Bundle. onCreateView reads them back, fills the texts, applies
 * the caption state without a fade, and asks the shared image cache for the photo. On a cache
 * miss, the ThumbnailLoadTask sets the image later, and only while the view's tag still names that
 * asset. setCaptions may be called before or after the view exists, because it writes the argument
 * first and touches the view only when there is one.
 */
package com.mivorio.dev660523.app799490;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One page of the photo screen: the photo, and a caption block with its title and caption.
 */
public class PhotoViewerFragment extends Fragment {
	private static final String ARG_PHOTO_FILE = "photo_file";
	private static final String ARG_TITLE = "title";
	private static final String ARG_CAPTION = "caption";
	private static final String ARG_CAPTIONS_VISIBLE = "captions_visible";

	private ContentAdHelper imageCache;
	private View captionBlock;

	public static PhotoViewerFragment newInstance(String photoFile, String title, String caption,
			boolean captionsVisible, ContentAdHelper imageCache) {
		PhotoViewerFragment fragment = new PhotoViewerFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PHOTO_FILE, photoFile);
		args.putString(ARG_TITLE, title);
		args.putString(ARG_CAPTION, caption);
		args.putBoolean(ARG_CAPTIONS_VISIBLE, captionsVisible);
		fragment.setArguments(args);
		// Kept in a plain field rather than the Bundle, so a fragment the system recreates starts
		// with it null.
		fragment.imageCache = imageCache;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		View view = inflater.inflate(R.layout.photo_viewer_fragment, container, false);
		((TextView) view.findViewById(R.id.photo_title)).setText(args.getString(ARG_TITLE));
		((TextView) view.findViewById(R.id.photo_caption)).setText(args.getString(ARG_CAPTION));
		captionBlock = view.findViewById(R.id.caption_block);
		// false, so a page's first appearance does not fade.
		setCaptions(args.getBoolean(ARG_CAPTIONS_VISIBLE), false);

		ImageView photoView = view.findViewById(R.id.photo);
		// A long press on the photo opens the screen's context menu.
		registerForContextMenu(photoView);
		// A page that the pager restores was not handed the cache; it is the app's one cache.
		if (imageCache == null) {
			imageCache = ContentAdHelper.getInstance(getActivity());
		}
		String photoFile = args.getString(ARG_PHOTO_FILE);
		// The tag lets the load task check, when it finishes, that this view still shows this
		// photo.
		photoView.setTag(photoFile);
		BitmapDrawable drawable = imageCache.getDrawable(photoFile, new ThumbnailLoadTask(photoView, photoFile));
		// null means the cache started the load task, which sets the image itself once decoding is
		// done.
		if (drawable != null) {
			photoView.setImageDrawable(drawable);
		}
		return view;
	}

	/**
	 * Shows or hides the caption block, fading it when animate is set. The state is kept in the
	 * arguments, so a page that is not shown yet, or is restored, takes it too.
	 */
	public void setCaptions(boolean visible, boolean animate) {
		// getArguments must not be null here, so the fragment has to come from newInstance.
		getArguments().putBoolean(ARG_CAPTIONS_VISIBLE, visible);
		// captionBlock is null until onCreateView runs; until then only the argument is stored,
		// and onCreateView applies it.
		if (captionBlock != null) {
			if (animate) {
				AlphaAnimation fade = visible ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
				// The fade runs for 300 ms, from transparent to opaque when showing and from
				// opaque to transparent when hiding.
				fade.setDuration(300);
				captionBlock.startAnimation(fade);
			}
			captionBlock.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}
}
