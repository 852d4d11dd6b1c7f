/*
 * Forwards ad events to an AppLauncher: closing the ad calls its continueAfterAd, and a load
 * failure with code 0, 1 or 3 sets its adFailed flag, while other codes change nothing.
 */
package com.lanravo.livewallpaper.lightstrip;

import com.google.android.gms.ads.AdListener;

class LauncherAdListener extends AdListener
{
	final AppLauncher launcher;
	
    LauncherAdListener(AppLauncher launcher) {
    	this.launcher = launcher;
    }

    @Override
    public void onAdClosed() {
        launcher.continueAfterAd();
    }

    @Override
    public void onAdFailedToLoad(int error) {
    	// Internal error, invalid request or no fill
   		if (error == 0 || error == 1 || error == 3)
   		{
   			launcher.adFailed = true;
   		}
    }
}
