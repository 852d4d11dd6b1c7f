/*
 * Shared theme colours; the engine copies primaryColor into the strip and rays when it builds the
 * scene, and applyTheme picks pink only for the exact name Pink and a lighter blue for any other
 * name.
 */
package com.lanravo.livewallpaper.lightstrip;

import android.graphics.Color;

public class Theme
{
	public static int primaryColor = Color.rgb(0, 100, 255);
	public static int secondaryColor = Color.rgb(0, 100, 255);
	
	public static void applyTheme(String theme)
	{
		if (theme.equals("Pink"))
		{
			primaryColor = Color.rgb(255, 0, 150);
			secondaryColor = Color.rgb(255, 0, 150);
		}
		else
		{
			primaryColor = Color.rgb(0, 192, 255);
			secondaryColor = Color.rgb(0, 192, 255);
		}
	}
}
