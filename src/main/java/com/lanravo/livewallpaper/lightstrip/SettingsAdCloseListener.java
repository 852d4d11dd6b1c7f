/*
 * Forwards ad events to a Settings object: closing the ad calls its close, and a load failure with
 * code 0, 1 or 3 sets its adFailed flag, while other codes change nothing.
 */
package com.lanravo.livewallpaper.lightstrip;

import com.google.android.gms.ads.AdListener;

class SettingsAdCloseListener extends AdListener
{
	final Settings settings;
	
    SettingsAdCloseListener(Settings settings) {
    	this.settings = settings;
    }

    @Override
    public void onAdClosed() {
        settings.close();
    }
    
    @Override
    public void onAdFailedToLoad(int error) {
    	// Internal error, invalid request or no fill
   		if (error == 0 || error == 1 || error == 3)
   		{
   			settings.adFailed = true;
   		}
    }
}
