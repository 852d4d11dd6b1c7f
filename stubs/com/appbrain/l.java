// Stand-in for AppBrain, which no registry here serves: the interstitial listener the app implements.
package com.appbrain;

public interface l {
	void a();

	void b();

	void a(boolean shown);
}
