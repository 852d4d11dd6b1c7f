/*
 * Forwards ad events to an AppLauncherInfo: closing the ad calls its continueAfterAd, and a load
 * failure with code 0, 1 or 3 sets its adFailed flag, while other codes change nothing.
 */
package com.lanravo.livewallpaper.lightstrip;

import com.google.android.gms.ads.AdListener;

class InfoAdCloseListener extends AdListener
{
	final AppLauncherInfo info;
	
    InfoAdCloseListener(AppLauncherInfo info) {
    	this.info = info;
    }

    @Override
    public void onAdClosed() {
        info.continueAfterAd();
    }
    
    @Override
    public void onAdFailedToLoad(int error) {
    	// Internal error, invalid request or no fill
   		if (error == 0 || error == 1 || error == 3)
   		{
   			info.adFailed = true;
   		}
    }
}
