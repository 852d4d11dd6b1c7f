// Stand-in for AppBrain, which no registry here serves: shows no interstitial and says so.
package com.appbrain;

import android.content.Context;

public class AppBrain {
	public static void showInterstitial(Context context, l listener) {
		listener.a(false);
	}
}
