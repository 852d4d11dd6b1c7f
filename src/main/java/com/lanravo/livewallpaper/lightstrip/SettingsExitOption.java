/*
 * Two choices, Stay and Exit, with Stay first in ordinal order.
 */
package com.lanravo.livewallpaper.lightstrip;

enum SettingsExitOption
{
	Stay,
	Exit
}
