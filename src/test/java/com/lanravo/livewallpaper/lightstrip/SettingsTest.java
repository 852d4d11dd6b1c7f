/*
 * Robolectric tests for the settings screen. A theme picked in its list preference must land in
 * the "settings" file the engine reads. Leaving through the back dialog either stays, exits after
 * the interstitial, or, once AdMob is marked failed, exits through AppBrain.
 */
package com.lanravo.livewallpaper.lightstrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.preference.ListPreference;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("deprecation")
public class SettingsTest
{
	static void leave(Settings settings, SettingsExitOption option)
	{
		// Back opens the exit dialog; the latest dialog must list the option's name at its ordinal
		// before that item is clicked.
		settings.onBackPressed();
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(option.name(), dialog.getItems()[option.ordinal()]);
		dialog.clickOnItem(option.ordinal());
	}
	
	@Test
	public void themeIsSavedWhereTheEngineReadsItAndExitEndsTheScreenThroughTheInterstitial()
	{
		Settings settings = Robolectric.setupActivity(Settings.class);
		((ListPreference)settings.findPreference("theme")).setValue("Pink");
		// "Blue" is only the fallback for a missing key, so reading "Pink" shows the value was
		// written.
		assertEquals("Pink", settings.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("theme", "Blue"));
		
		leave(settings, SettingsExitOption.Exit);
		// Exit found the interstitial loaded and showed it, which leaves it not loaded, and the
		// screen then finishes.
		assertFalse(settings.interstitial.isLoaded());
		assertTrue(settings.isFinishing());
	}
	
	@Test
	public void stayKeepsTheScreenAndAFailedAdMobHandsExitToAppBrain()
	{
		Settings settings = Robolectric.setupActivity(Settings.class);
		// The banner is visible once the screen is set up.
		assertEquals(View.VISIBLE, settings.findViewById(R.id.adView).getVisibility());
		leave(settings, SettingsExitOption.Stay);
		assertFalse(settings.isFinishing());
		
		// Code 2 leaves adFailed unset and code 3 sets it, so the next Exit goes to AppBrain and
		// the loaded interstitial is never shown.
		new SettingsAdCloseListener(settings).onAdFailedToLoad(2);
		assertFalse(settings.adFailed);
		new SettingsAdCloseListener(settings).onAdFailedToLoad(3);
		leave(settings, SettingsExitOption.Exit);
		assertTrue(settings.interstitial.isLoaded());
		assertTrue(settings.isFinishing());
	}
}
