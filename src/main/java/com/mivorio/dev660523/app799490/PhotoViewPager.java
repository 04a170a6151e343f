/*
 * A ViewPager built from layout attributes, plus a field that holds the view picked on its current
 * page.
 */
package com.mivorio.dev660523.app799490;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class PhotoViewPager extends ViewPager {
	/**
	 * The view picked on the current page; cleared when the page changes.
	 */
	View selectedView;

	/**
	 * Layout inflation calls this two-argument constructor.
	 */
	public PhotoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
