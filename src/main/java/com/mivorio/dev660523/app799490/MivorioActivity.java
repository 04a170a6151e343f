/*
 * Gives the app's screens a common base of abstract hooks. initActivity uses three of these hooks
 * in a fixed order. The theme comes first because setTheme must run before the layout is inflated,
 * and the title last.
 */
package com.mivorio.dev660523.app799490;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens. A screen calls initActivity() right after super.onCreate, which
 * applies its theme, sets its layout and its title.
 */
public abstract class MivorioActivity extends AppCompatActivity {

	/**
	 * Tells whether ads of the named network may be shown. "none" names no network.
	 */
	public static class AdsHelper {
		public boolean isAllowed(Activity activity, String network) {
			// Any name other than "none" counts as allowed; null is allowed too, since equals then
			// returns false.
			return !"none".equals(network);
		}
	}

	protected abstract boolean areAdsAllowed();

	public abstract String[] getActivityClasses();

	protected abstract String getActivityTitle();

	protected abstract boolean isDetailActivity();

	protected abstract void setContentLayout();

	protected abstract String getActivityType();

	public void reloadAds() {
	}

	/**
	 * The Unpinned style picked by the theme index.
	 */
	protected int getThemeStyle() {
		// A stored index of 1 gives the style with the background image; 0 and any other value
		// give the one without.
		if (ThemeUtils.getThemeIndex(this) == 1) {
			return R.style.DetailOverrides_UnpinnedWithBackgroundImage;
		}
		return R.style.DetailOverrides_UnpinnedNoImage;
	}

	protected void initActivity() {
		setTheme(getThemeStyle());
		setContentLayout();
		setTitle(getActivityTitle());
	}
}
