/*
 * Four menu choices, Stay, Preview, Setting and Exit, with ordinals in that order.
 */
package com.lanravo.livewallpaper.lightstrip;

enum InfoMenuOption
{
	Stay,
	Preview,
	Setting,
	Exit
}
