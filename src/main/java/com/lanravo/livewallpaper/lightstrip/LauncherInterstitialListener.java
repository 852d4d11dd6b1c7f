/*
 * Calls continueAfterAd on the held AppLauncher from the a override that takes a boolean, whatever
 * its value; the other two overrides are empty.
 */
package com.lanravo.livewallpaper.lightstrip;

class LauncherInterstitialListener implements com.appbrain.l 
{
	final AppLauncher launcher;

	LauncherInterstitialListener(AppLauncher launcher) {
		this.launcher = launcher;
	}

	@Override
    public void b() {}
	
  @Override
  public void a(boolean shown) {
    launcher.continueAfterAd();
  }
  
  @Override
  public void a() {}
}
