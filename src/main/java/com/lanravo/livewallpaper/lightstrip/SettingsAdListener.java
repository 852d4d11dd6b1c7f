/*
 * Makes the given AdView visible once an ad has loaded; a null view is skipped, so the listener
 * can be built without one.
 */
package com.lanravo.livewallpaper.lightstrip;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class SettingsAdListener extends AdListener
{
	final Settings settings;
	private final AdView adView;
	
	SettingsAdListener(Settings settings, AdView adView) {
        this.settings = settings;
        this.adView = adView;
	}
	
    @Override
    public void onAdLoaded() {
    	if (adView != null)
    		adView.setVisibility(AdView.VISIBLE);
    }
}
