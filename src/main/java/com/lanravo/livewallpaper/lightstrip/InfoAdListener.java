/*
 * Makes the given AdView visible once an ad has loaded; a null view is skipped, so the listener
 * can be built without one.
 */
package com.lanravo.livewallpaper.lightstrip;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class InfoAdListener extends AdListener
{
	final AppLauncherInfo info;
	private final AdView adView;
	
	InfoAdListener(AppLauncherInfo info, AdView adView) {
        this.info = info;
        this.adView = adView;
	}
	
    @Override
    public void onAdLoaded() {
    	if (adView != null)
    		adView.setVisibility(AdView.VISIBLE);
    }
}
