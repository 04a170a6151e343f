/*
 * Converts a dp gap to pixels once, in the constructor, and then gives every item the same
 * half-gap inset on all four sides.
 */
package com.mivorio.dev660523.app799490;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Puts the given space, in dp, between the grid's items: half of it on each side of every item.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
	private final int halfSpace;

	public SpacingItemDecoration(Context context, float dp) {
		// E.g. 4 dp at density 2.0 is 8 px, so 4 px a side and 8 px between neighbours; an odd 5
		// px truncates to 2 px a side.
		halfSpace = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) / 2);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.set(halfSpace, halfSpace, halfSpace, halfSpace);
	}
}
