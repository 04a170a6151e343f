/*
 * Callback that receives the position of the index item that was clicked.
 */
package com.mivorio.dev660523.app799490;

public interface OnIndexItemClickListener {
	void onIndexItemClick(int itemIdx);
}
