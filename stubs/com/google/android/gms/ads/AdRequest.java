// Stand-in for AdMob, an ad service, which is not rebuilt here: a request asks for nothing.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
