/*
 * Info screen with a banner loaded next to the interstitial, laid out by ad_list. A tap stores the
 * choice, then shows AppBrain's interstitial if AdMob has been marked failed, else a loaded AdMob
 * interstitial, and otherwise carries the choice out at once through continueAfterAd(), which
 * reads the stored choice.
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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's info screen: the launcher's menu with a banner below it.
 */
public class AppLauncherInfo extends ListActivity
{
	boolean adFailed = false;
	InterstitialAd interstitial;
	InfoMenuOption choice = InfoMenuOption.Stay;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// ad_list must hold the ListView that ListActivity looks up, since this layout replaces
		// the default list layout before the adapter is set.
		setContentView(R.layout.ad_list);
		// Reuses the launcher's menu_options strings, so their order must match InfoMenuOption's
		// constants.
		setListAdapter(ArrayAdapter.createFromResource(this, R.array.menu_options, android.R.layout.simple_list_item_1));
		
		AdView adView = findViewById(R.id.adView);
		// The banner gets its own listener, which holds the view, separate from the interstitial's
		// listener.
		adView.setAdListener(new InfoAdListener(this, adView));
		adView.loadAd(new AdRequest.Builder().build());
		
		interstitial = new InterstitialAd(this);
		// The tests mark AdMob failed through this interstitial listener, not the banner's.
		interstitial.setAdListener(new InfoAdCloseListener(this));
		interstitial.loadAd(new AdRequest.Builder().build());
	}
	
	@Override
	protected void onListItemClick(ListView list, View view, int position, long id)
	{
		// A position past InfoMenuOption's constants throws.
		choice = InfoMenuOption.values()[position];
		if (choice == InfoMenuOption.Stay)
			return;
		
		if (adFailed)
			AppBrain.showInterstitial(this, new InfoInterstitialListener(this));
		else if (interstitial.isLoaded())
			interstitial.show();
		else
			continueAfterAd();
	}
	
	void continueAfterAd()
	{
		// Stay matches no branch here and does nothing.
		if (choice == InfoMenuOption.Preview)
			startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, LightWallpaperService.class)));
		else if (choice == InfoMenuOption.Setting)
			startActivity(new Intent(this, Settings.class));
		else if (choice == InfoMenuOption.Exit)
			finish();
	}
}
