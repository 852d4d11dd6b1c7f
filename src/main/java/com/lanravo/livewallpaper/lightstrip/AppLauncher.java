/*
 * Menu screen that loads an AdMob interstitial when it is created. A tap stores the chosen option
 * and then picks one of three routes: AppBrain's interstitial if AdMob has been marked failed, the
 * AdMob ad if one is loaded, or no ad, in which case continueAfterAd() runs at once.
 */
package com.lanravo.livewallpaper.lightstrip;

import android.app.ListActivity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The launcher's menu: a choice other than Stay shows an interstitial, then continueAfterAd()
 * carries it out.
 */
public class AppLauncher extends ListActivity
{
	// Set when AdMob failed, so AppBrain serves the interstitial.
	boolean adFailed = false;
	InterstitialAd interstitial;
	/**
	 * Kept in a field rather than passed on, because continueAfterAd() takes no argument and reads
	 * it whenever it runs.
	 */
	MenuOption choice = MenuOption.Stay;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setListAdapter(ArrayAdapter.createFromResource(this, R.array.menu_options, android.R.layout.simple_list_item_1));
		
		interstitial = new InterstitialAd(this);
		interstitial.setAdListener(new LauncherAdListener(this));
		// Loaded up front so that isLoaded() can already be true when a row is tapped.
		interstitial.loadAd(new AdRequest.Builder().build());
	}
	
	@Override
	protected void onListItemClick(ListView list, View view, int position, long id)
	{
		// Rows map to MenuOption by position, so menu_options must list its items in the enum's
		// order; a position past the constants throws.
		choice = MenuOption.values()[position];
		if (choice == MenuOption.Stay)
			return;
		
		// Fallback order: AppBrain once AdMob is marked failed, else the loaded AdMob ad, else no
		// ad.
		if (adFailed)
			AppBrain.showInterstitial(this, new LauncherInterstitialListener(this));
		else if (interstitial.isLoaded())
			interstitial.show();
		else
			continueAfterAd();
	}
	
	/**
	 * Stay matches no branch here and does nothing.
	 */
	void continueAfterAd()
	{
		if (choice == MenuOption.Preview)
			startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, LightWallpaperService.class)));
		else if (choice == MenuOption.Setting)
			startActivity(new Intent(this, Settings.class));
		else if (choice == MenuOption.Exit)
			finish();
	}
}
