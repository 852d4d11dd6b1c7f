package com.lanravo.game;

/**
 * The size the scene is laid out in: the base size as the current orientation sees it.
 */
public class ScreenInfo
{
	public static boolean landscape = false;
	
	static int baseWidth;
	static int baseHeight;
	static int rotation;
	
	public static void setLandscape(boolean isLandscape)
	{
		landscape = isLandscape;
	}
	
	public static void setBaseSize(int width, int height)
	{
		baseWidth = width;
		baseHeight = height;
	}
	
	public static void setRotation(int displayRotation)
	{
		rotation = displayRotation;
	}
	
	/**
	 * The longer base side in landscape, the shorter one in portrait.
	 */
	public static int getWidth()
	{
		return landscape ? Math.max(baseWidth, baseHeight) : Math.min(baseWidth, baseHeight);
	}
	
	public static int getHeight()
	{
		return landscape ? Math.min(baseWidth, baseHeight) : Math.max(baseWidth, baseHeight);
	}
	
	/**
	 * The shorter side.
	 */
	public static int getSize()
	{
		return Math.min(baseWidth, baseHeight);
	}
}
