package com.lanravo.livewallpaper.lightstrip;

import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

/**
 * The wallpaper that Android's picker starts; its engine is LightWallpaperEngine.
 */
public class LightWallpaperService extends AndroidLiveWallpaperService {
	@Override
	public void onCreateApplication() {
		initialize(new LightWallpaperEngine(this));
	}
}
