/*
 * Holds the kinds of ad placement; CONTENT is the only one.
 */
package com.mivorio.dev660523.app799490;

public final class AdSettings {
	/**
	 * Where on the screen an ad goes.
	 */
	public enum Location {
		CONTENT
	}
}
