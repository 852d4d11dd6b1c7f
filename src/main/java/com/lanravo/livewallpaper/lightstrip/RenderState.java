/*
 * Setup makes the next render rebuild the scene; Running lets frames draw.
 */
package com.lanravo.livewallpaper.lightstrip;

enum RenderState
{
	Setup,
	Running,
}
