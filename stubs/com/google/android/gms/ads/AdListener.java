// Stand-in for AdMob, which no registry here serves: the callbacks the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int error) {
	}

	public void onAdClosed() {
	}
}
