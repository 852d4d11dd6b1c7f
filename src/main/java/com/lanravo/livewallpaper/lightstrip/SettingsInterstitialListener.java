/*
 * Calls close on the held Settings from the a override that takes a boolean, whatever its value;
 * the other two overrides are empty.
 */
package com.lanravo.livewallpaper.lightstrip;

class SettingsInterstitialListener implements com.appbrain.l 
{
	final Settings settings;

	SettingsInterstitialListener(Settings settings) {
		this.settings = settings;
	}

	@Override
    public void b() {}
	
  @Override
  public void a(boolean shown) {
    settings.close();
  }
  
  @Override
  public void a() {}
}
