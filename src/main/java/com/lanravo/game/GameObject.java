/*
 * Holds an object's location, velocity, acceleration and bounds. Velocity and acceleration start
 * at zero, and location and bounds both start at (x, y) as separate objects that nothing here
 * keeps aligned.
 */
package com.lanravo.game;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class GameObject
{
	public final Vector2 location;
	public final Vector2 velocity = new Vector2();
	public final Vector2 acceleration = new Vector2();
	public final Rectangle bounds;
	
	public GameObject(float x, float y, float width, float height)
	{
		location = new Vector2(x, y);
		bounds = new Rectangle(x, y, width, height);
	}
}
