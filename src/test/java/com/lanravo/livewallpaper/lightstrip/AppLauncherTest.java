/*
 * Robolectric tests that drive the launcher and the info screen through their menus. They check
 * that each choice starts the right activity or finishes the screen, that Stay does nothing, and
 * that a failed AdMob load hands the ad to AppBrain. Rows are clicked by enum ordinal only after
 * the row text is checked against the constant's name, so a reordered string array fails early.
 */
package com.lanravo.livewallpaper.lightstrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ListActivity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest
{
	static void choose(ListActivity screen, Enum<?> option)
	{
		// Fails if the string array and the enum drift apart, before any click is made.
		assertEquals(option.name(), screen.getListAdapter().getItem(option.ordinal()));
		// A null view is enough: the list turns the click into onListItemClick with this position.
		screen.getListView().performItemClick(null, option.ordinal(), 0);
	}
	
	/** Preview opens the wallpaper's preview, Setting opens Settings and Exit ends the screen. */
	static void assertChoicesCarriedOut(ListActivity screen, Enum<?> preview, Enum<?> setting, Enum<?> exit)
	{
		choose(screen, preview);
		// getNextStartedActivity removes the intent it returns, so each later check sees only the
		// next start.
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		assertEquals(new ComponentName(screen, LightWallpaperService.class), intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		choose(screen, setting);
		assertEquals(Settings.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		choose(screen, exit);
		assertTrue(screen.isFinishing());
	}
	
	@Test
	public void launcherCarriesOutEachChoiceAfterTheInterstitial()
	{
		AppLauncher launcher = Robolectric.setupActivity(AppLauncher.class);
		assertChoicesCarriedOut(launcher, MenuOption.Preview, MenuOption.Setting, MenuOption.Exit);
		// Only the first choice found the interstitial loaded; after it was shown it reads as not
		// loaded, so the other two choices ran without an ad.
		assertFalse(launcher.interstitial.isLoaded());
	}
	
	@Test
	public void infoScreenCarriesOutEachChoiceAfterTheInterstitial()
	{
		AppLauncherInfo info = Robolectric.setupActivity(AppLauncherInfo.class);
		assertChoicesCarriedOut(info, InfoMenuOption.Preview, InfoMenuOption.Setting, InfoMenuOption.Exit);
		assertFalse(info.interstitial.isLoaded());
	}
	
	@Test
	public void launcherStaysOnStayAndTurnsToAppBrainWhenAdMobFails()
	{
		AppLauncher launcher = Robolectric.setupActivity(AppLauncher.class);
		choose(launcher, MenuOption.Stay);
		// Stay starts nothing and leaves the screen open.
		assertNull(shadowOf(launcher).getNextStartedActivity());
		assertFalse(launcher.isFinishing());
		
		// Error code 2 leaves adFailed unset, while code 3 sets it.
		new LauncherAdListener(launcher).onAdFailedToLoad(2);
		assertFalse(launcher.adFailed);
		new LauncherAdListener(launcher).onAdFailedToLoad(3);
		choose(launcher, MenuOption.Exit);
		// The AdMob interstitial is still loaded because Exit took the AppBrain branch, yet the
		// screen still finishes.
		assertTrue(launcher.interstitial.isLoaded());
		assertTrue(launcher.isFinishing());
	}
	
	@Test
	public void infoScreenShowsItsBannerAndTurnsToAppBrainWhenAdMobFails()
	{
		AppLauncherInfo info = Robolectric.setupActivity(AppLauncherInfo.class);
		assertEquals(View.VISIBLE, info.findViewById(R.id.adView).getVisibility());
		choose(info, InfoMenuOption.Stay);
		assertNull(shadowOf(info).getNextStartedActivity());
		
		// Code 5 leaves adFailed unset and code 1 sets it.
		new InfoAdCloseListener(info).onAdFailedToLoad(5);
		assertFalse(info.adFailed);
		new InfoAdCloseListener(info).onAdFailedToLoad(1);
		choose(info, InfoMenuOption.Setting);
		assertTrue(info.interstitial.isLoaded());
		// Setting still opens Settings after taking the AppBrain branch.
		assertEquals(Settings.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
	}
}
