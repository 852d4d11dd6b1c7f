// Stand-in for AdMob, an ad service, which is not rebuilt here: the callbacks the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int error) {
	}

	public void onAdClosed() {
	}
}
