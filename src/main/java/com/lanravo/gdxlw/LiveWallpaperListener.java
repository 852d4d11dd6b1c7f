/*
 * Base listener for a libGDX live wallpaper that also hears preference changes. It records the
 * preview flag libGDX reports so subclasses can read it, ignores dropped icons and disposes
 * nothing, and leaves onTap() and the rest to subclasses.
 */
package com.lanravo.gdxlw;

import android.content.SharedPreferences;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;

/**
 * The base of a libGDX live wallpaper that follows its preferences.
 */
public abstract class LiveWallpaperListener implements ApplicationListener, AndroidWallpaperListener, SharedPreferences.OnSharedPreferenceChangeListener {
	/**
	 * False until previewStateChange reports otherwise.
	 */
	protected boolean preview = false;
	
	public abstract void onTap();
	
	@Override
	public void previewStateChange(boolean isPreview) {
		preview = isPreview;
	}
	
	@Override
	public void iconDropped(int x, int y) {
	}
	
	@Override
	public void dispose() {
	}
}
