/*
 * Loads the two textures the wallpaper draws and cuts one region from each; all four fields stay
 * null until loadTextures runs, which the engine does in create.
 */
package com.lanravo.livewallpaper.lightstrip;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.lanravo.game.ImageTextureData;

public class TextureHolder 
{
	public Texture backgroundTexture;
	public Texture itemTexture;
	public TextureRegion backgroundRegion;
	public TextureRegion itemRegion;
	
	public void loadTextures()
	{
		backgroundTexture = new Texture(new ImageTextureData(Gdx.files.internal("textures/background.png"), null, null, false, 4883));
		itemTexture = new Texture(Gdx.files.internal("textures/item.png"), Pixmap.Format.RGBA8888, false);
		
		// The background region starts one texel in and spans 510 by 510; the item region is the
		// top-left 32 by 32.
		backgroundRegion = new TextureRegion(backgroundTexture, 1, 1, 510, 510);
		itemRegion = new TextureRegion(itemTexture, 0, 0, 32, 32);	
	}
}
