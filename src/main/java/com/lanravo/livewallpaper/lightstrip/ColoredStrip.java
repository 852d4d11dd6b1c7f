/*
 * A square textured strip, tinted by a stored colour, that eases horizontally toward position, a
 * target the engine sets from the scroll offset; update and then draw run each frame.
 */
package com.lanravo.livewallpaper.lightstrip;

import android.graphics.Color;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.lanravo.game.GameObject;

public class ColoredStrip extends GameObject 
{
	float red = 1f;
	float green = 1f;
	float blue = 1f;
	
	public final Vector2 position;
	
	public ColoredStrip(float x, float y, float width, float height)
	{
		super(x, y, width, height);
		position = new Vector2(x, y);
	}
	
	public void update()
	{
		// Closes 2% of the gap on each call, so moving from x 0 toward 100 gives 2, then 3.96; y
		// is not eased.
		location.x += (position.x - location.x) * 0.02f;
	}
	
	public void draw(SpriteBatch batch, TextureRegion texture)
	{
		batch.setColor(red, green, blue, 1f);
		batch.draw(texture, location.x, location.y, bounds.width, bounds.height);
		batch.setColor(1f, 1f, 1f, 1f);
	}
	
	public void setColor(int color)
	{
		red = Color.red(color)/255f;
		green = Color.green(color)/255f;
		blue = Color.blue(color)/255f;		
	}
}
