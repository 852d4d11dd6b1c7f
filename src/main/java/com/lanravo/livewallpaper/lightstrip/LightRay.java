/*
 * A band that moves vertically under its own velocity and acceleration while its alpha and
 * vertical stretch ease toward their targets. Once it passes the top or bottom margin, it snaps
 * back to origin with its starting velocity. update integrates motion and calls checkBounds, which
 * triggers reset, and draw renders the shared texture tinted by the stored colour.
 */
package com.lanravo.livewallpaper.lightstrip;

import android.graphics.Color;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.lanravo.game.GameObject;

public class LightRay extends GameObject 
{	
	public TextureRegion texture;
	
	public int index = 0;
	public float time = 0f;
	
	public float alpha = 0.4f;
	public float targetAlpha = 0.02f;
	
	public float speed = 0f;
	public float targetSpeed = 1f;
	
	public float rotation = 0f;
	
	float red = 1f;
	float green = 1f;
	float blue = 1f;
	float phase = 0f;

	public float fade = 0f;
	
	/**
	 * Point that reset returns to; the engine copies location into it after construction.
	 */
	public final Vector2 origin;
	/**
	 * Velocity restored by reset; it is zero until the engine stores the initial velocity here.
	 */
	public final Vector2 start;
	
	final int screenWidth;
	final int screenHeight;
	
	public LightRay(float x, float y, float width, float height, int screenWidth, int screenHeight)
	{
		super(x, y, width, height);
		origin = new Vector2(x, y);
		start = new Vector2(0f, 0f);
		
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}
	
	/**
	 * Speed and alpha each close 2% of the gap to their targets per call, so alpha of 0.4
	 * heading to 0.02 becomes 0.3924.
	 */
	public void update(float deltaTime)
	{
		speed += (targetSpeed - speed) * 0.02f;
		alpha += (targetAlpha - alpha) * 0.02f;
		
		velocity.add(acceleration.x * deltaTime, acceleration.y * deltaTime);
		location.add(velocity.x * deltaTime, velocity.y * deltaTime);
		
		bounds.x = location.x;
		bounds.y = location.y;
		
		checkBounds();
	}
	
	public void draw(SpriteBatch batch)
	{
		batch.setColor(red, green, blue, alpha);
        // speed doubles as the vertical scale about the bottom-left corner, so after reset the
        // band grows from zero height toward targetSpeed times its height.
        batch.draw(texture, location.x, location.y, 0, 0, bounds.width, bounds.height, 1f, speed, rotation);
	}
	
	public void checkBounds()
	{
		// The margins grow with targetSpeed, matching the drawn height: a 50-high ray with
		// targetSpeed 2 resets below -100 or above screenHeight plus 100.
		if (location.y < -bounds.height * targetSpeed)
		{
			reset();
		}
		else if (location.y > screenHeight + bounds.height * targetSpeed)
		{
			reset();
		}
	}
	
	/**
	 * Restores position, bounds and velocity from origin and start, alpha to 0.4 and speed to
	 * 0. targetSpeed and colour are kept.
	 */
	public void reset()
	{
		location.x = origin.x;
		location.y = origin.y;
		
		velocity.x = start.x;
		velocity.y = start.y;
		
		bounds.x = origin.x;
		bounds.y = origin.y;
		
		alpha = 0.4f;
		
		speed = 0f;
		time = 0f;
	}
	
	public void setColor(int color)
	{
		// Channels come out as 0 to 255 and are scaled to 0..1 for SpriteBatch, so 192 becomes
		// about 0.753.
		red = Color.red(color)/255f;
		green = Color.green(color)/255f;
		blue = Color.blue(color)/255f;		
	}
}
