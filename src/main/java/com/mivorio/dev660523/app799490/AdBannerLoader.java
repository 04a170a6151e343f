/*
 * Shows a screen's ad slot when that screen allows ads and hides it when it does not.
 */
package com.mivorio.dev660523.app799490;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Fills or hides a screen's ad slot. The ad network is not part of this app: where ads are
 * allowed, the slot is shown for the network's banner, and this stand-in puts none in it.
 */
public final class AdBannerLoader {
	public static void load(MivorioActivity activity, LinearLayout adLayout, AdSettings.Location location) {
		// GONE, unlike INVISIBLE, gives the slot's space back to the layout, so the content fills
		// it.
		adLayout.setVisibility(activity.areAdsAllowed() ? View.VISIBLE : View.GONE);
	}
}
