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

    /**
     * Only error codes 0, 1 and 3 set launcher.service; any other code leaves it unchanged.
     */
    @Override
    public void onAdFailedToLoad(int error) {
    	// Internal error, invalid request or no fill
   		if (error == 0 || error == 1 || error == 3)
   		{
   			launcher.service = true;
   		}
    }
}
