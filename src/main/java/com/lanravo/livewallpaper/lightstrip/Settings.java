/*
 * Preference screen stored under the "settings" name, with a banner and an AdMob interstitial
 * loaded on creation. Back never closes it directly. Back opens an exit dialog whose Exit item
 * goes through AppBrain when AdMob is marked failed, through the loaded interstitial otherwise,
 * and straight to close() when neither applies.
 */
package com.lanravo.livewallpaper.lightstrip;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.appbrain.AppBrain;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The wallpaper's settings, kept in the "settings" preferences that LightWallpaperEngine reads.
 * Leaving asks Stay or Exit; Exit shows an interstitial first.
 */
@SuppressWarnings("deprecation")
public class Settings extends PreferenceActivity
{
	boolean adFailed = false;
	InterstitialAd interstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ad_list);
		// Must come before addPreferencesFromResource so that the inflated preferences read and
		// write this file rather than the default one.
		getPreferenceManager().setSharedPreferencesName("settings");
		addPreferencesFromResource(R.xml.settings);
		
		AdView adView = findViewById(R.id.adView);
		adView.setAdListener(new SettingsAdListener(this, adView));
		adView.loadAd(new AdRequest.Builder().build());
		
		interstitial = new InterstitialAd(this);
		interstitial.setAdListener(new SettingsAdCloseListener(this));
		interstitial.loadAd(new AdRequest.Builder().build());
	}
	
	@Override
	public void onBackPressed()
	{
		// super.onBackPressed() is not called, so only the dialog can end the screen.
		new AlertDialog.Builder(this).setItems(R.array.exit_options, (dialog, which) -> {
			// exit_options must be ordered like SettingsExitOption; any item other than Exit just
			// dismisses the dialog.
			if (SettingsExitOption.values()[which] != SettingsExitOption.Exit)
				return;
			
			if (adFailed)
				AppBrain.showInterstitial(this, new SettingsInterstitialListener(this));
			else if (interstitial.isLoaded())
				interstitial.show();
			else
				close();
		}).show();
	}
	
	void close()
	{
		finish();
	}
}
