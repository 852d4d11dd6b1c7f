/*
 * Calls continueAfterAd on the held AppLauncherInfo from the a override that takes a boolean,
 * whatever its value; the other two overrides are empty.
 */
package com.lanravo.livewallpaper.lightstrip;

class InfoInterstitialListener implements com.appbrain.l 
{
	final AppLauncherInfo info;

	InfoInterstitialListener(AppLauncherInfo info) {
		this.info = info;
	}

	@Override
    public void b() {}
	
  @Override
  public void a(boolean shown) {
    info.continueAfterAd();
  }
  
  @Override
  public void a() {}
}
