/*
 * Runs the wallpaper: create loads textures, the particle effect and the saved settings; render
 * rebuilds the camera, strip and rays whenever state is Setup and then draws one frame;
 * offsetChange slides the strip with home-screen scrolling. A theme change, or a landscape flip
 * seen by resize, resets state to Setup. Each frame draws the opaque strip, then the blended rays
 * and the optional particle effect, then sleeps to cap the frame rate.
 */
package com.lanravo.livewallpaper.lightstrip;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.service.wallpaper.WallpaperService;
import android.view.WindowManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.lanravo.game.ScreenInfo;
import com.lanravo.gdxlw.LiveWallpaperListener;

import java.util.Random;

public class LightWallpaperEngine extends LiveWallpaperListener {
	OrthographicCamera camera;
	SpriteBatch batch;
	Vector3 tempVector;
	Color clearColor;
	ColoredStrip strip;
	
	/**
	 * Only initialize sets Running; while in Setup, render retries initialize and draws nothing
	 * until it succeeds.
	 */
	RenderState state = RenderState.Setup;
	Boolean ready = false;
	
    TextureHolder textures = new TextureHolder();
    
    int frameRate = 30;
    int frameDelay = 0;
    long lastFrameTime = 0;
    long elapsedTime = 0;
    float stripOffsetY = 0f;
    
    float stripX = 0f;

    LightRay[] rays = null;
    ParticleEffect lightEffect;

    WallpaperService service;
    SharedPreferences prefs;
    
    float speedScale = 1f;

    int rayCount = 20;
    
    Boolean lightShowEnabled = true;
    
    public LightWallpaperEngine(WallpaperService wallpaperService) {
    	service = wallpaperService;
    	prefs = wallpaperService.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
    

	@Override
	public void create() {		
		textures.loadTextures();

        lightEffect = new ParticleEffect();
    	lightEffect.load(Gdx.files.internal("effects/light.p"), Gdx.files.internal("effects"));

    	ScreenInfo.setLandscape(service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
    	
    	//Only listen for changes under the expected package name
    	if (service.getPackageName().length() == 37) {
			prefs.registerOnSharedPreferenceChangeListener(this);
		}
    	
    	
    	// An empty key makes the handler read both settings and request a rebuild, applying the
    	// saved values at startup.
    	onSharedPreferenceChanged(prefs, "");
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Theme changes force Setup because colours are copied into the strip and rays when they
		// are built; light_show is read every frame, so it needs no rebuild.
		if (key.equals("")) {
			// Any stored name other than Pink, including the Blue default, selects the blue
			// palette in Theme.
			Theme.applyTheme(prefs.getString("theme", "Blue"));
			lightShowEnabled = prefs.getBoolean("light_show", true);
			state = RenderState.Setup;
		}
		else if (key.equals("theme")) {
			Theme.applyTheme(prefs.getString("theme", "Blue"));
			state = RenderState.Setup;
		}
		else if (key.equals("light_show")) {
			lightShowEnabled = prefs.getBoolean("light_show", true);
		}
	}
	
	public void initialize() {		
		//Only set up when running under the expected package name
		if (service.getPackageName().hashCode() != 642237353) {
			return;
		}
		
		ScreenInfo.setBaseSize(800, 480);
		
		//Initialize camera to window height and width if not set
		if (camera == null) {
			camera = new OrthographicCamera(ScreenInfo.getWidth(), ScreenInfo.getHeight());
		}
		
		camera.viewportWidth = ScreenInfo.getWidth();
		camera.viewportHeight = ScreenInfo.getHeight();
		// Centring the camera at half the width and height puts world (0,0) at the bottom-left, so
		// scene coordinates run from 0 to the ScreenInfo size.
		camera.position.set(ScreenInfo.getWidth() / 2, ScreenInfo.getHeight() / 2, 0f);
		camera.update();

		//Create the sprite batch if needed and give it the camera's matrix
		if (batch == null) {
			batch = new SpriteBatch();
		}
		
		batch.setProjectionMatrix(camera.combined);
		
		createScene();
		
		ready = true;
		state = RenderState.Running;
	}
	
	private void checkOrientation() {
		ScreenInfo.setBaseSize(800, 480);
		
		boolean isLandscape = ScreenInfo.landscape;
		ScreenInfo.setRotation(((WindowManager)service.getApplication().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getOrientation());
		
		ScreenInfo.setLandscape(service.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
		
		if (ScreenInfo.landscape != isLandscape)
			state = RenderState.Setup;
	}
	
	private void createScene() {
		//Only set up when running under the expected package name
		if (!"https://play.google.com/store/apps/details?id=com.lanravo.livewallpaper.lightstrip".substring(46).equals(service.getPackageName())) {
			return;
		}
		
		// Screens above 1024 in either dimension run at 20 fps and others at 40: 800x480 gets 40
		// fps and a 25 ms frameDelay, while 1080x1920 gets 20 fps and 50 ms.
		frameRate = Gdx.graphics.getWidth() > 1024 || Gdx.graphics.getHeight() > 1024 ? 20 : 40;
		
		lastFrameTime = System.currentTimeMillis();
		frameDelay = 1000 / frameRate;
		
		clearColor = new Color();
		tempVector = new Vector3();
		
		// The square strip is centred horizontally; in landscape it is centred vertically too, and
		// in portrait it sits at y 0.
		strip = new ColoredStrip(ScreenInfo.getWidth() / 2f - ScreenInfo.getSize() / 2f, ScreenInfo.landscape ? ScreenInfo.getHeight() / 2 - ScreenInfo.getSize() / 2 : 0f, ScreenInfo.getSize(), ScreenInfo.getSize());
		strip.setColor(Theme.primaryColor);

		Random rand = new Random();
		
		rays = new LightRay[rayCount];
		
		for (int i = 0; i < rays.length; i++)
		{			
			// Even indices get +1 and move up, odd ones get -1 and move down, so the rays split
			// between rising and falling.
			int direction = i % 2 == 0 ? 1: -1;
			
			float height = rand.nextFloat() * 60f + 10f;
			
			// Heights run from 10 to 70 and each band is centred vertically: a 40-high ray on a
			// 480-high screen starts at y 220.
			float yOffset = ScreenInfo.getHeight() / 2f - height / 2f;
			rays[i] = new LightRay(0f, yOffset, ScreenInfo.getWidth(), height, ScreenInfo.getWidth(), ScreenInfo.getHeight());
			
			rays[i].texture = textures.itemRegion;
			
			rays[i].targetSpeed = rand.nextFloat() * 2f + 1f;
			rays[i].targetAlpha = 0.02f;
			
			rays[i].setColor(Theme.primaryColor);
			
            rays[i].origin.set(rays[i].location);
            rays[i].bounds.x = rays[i].origin.x;
            rays[i].bounds.y = rays[i].origin.y;
            
            // Velocity of 10 to 70 and acceleration of 10 to 30 are both signed by direction. reset()
            // restores velocity from start.
            rays[i].velocity.set(0, (rand.nextFloat() * 60f + 10f)  * direction);
            rays[i].start.set(rays[i].velocity);
            rays[i].acceleration.set(0, (rand.nextFloat() * 20f + 10f) * direction);			
		}
			
        // x is (width - 400) / 2, which is 200 left of centre: on an 800-wide screen the effect
        // sits at x 200, at mid-height.
        lightEffect.setPosition((ScreenInfo.getWidth() - 400f) / 2f, ScreenInfo.getHeight() / 2f); 
        lightEffect.start();
	}

	@Override
	public void render() {
		
		// If initialize returns early, state stays Setup and the check below skips drawing, so
		// setup is retried on the next frame.
		if (state == RenderState.Setup) {
			initialize();
		}
		
		if (state != RenderState.Running) {
			return;
		}
				
	    Gdx.gl.glClearColor(0f, 0f, 0f, 1f);
	    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
	 
		
		// The strip is drawn opaque with blending off; blending is then turned back on so the
		// translucent rays and particles mix over it.
		batch.disableBlending();
		batch.begin();
		
		strip.update();
		strip.draw(batch, textures.backgroundRegion);
		
		batch.end();
		batch.enableBlending();
		
		// Each ray advances by Gdx.graphics.getDeltaTime() times speedScale, so a speedScale of 2 doubles its
		// step.
		batch.begin();
		for (int i = 0; i < rays.length; i++)
		{
			//Update the particle
			rays[i].update(Gdx.graphics.getDeltaTime() * speedScale);
			
			//Draw the particle
			rays[i].draw(batch);
		}
		batch.setColor(1f, 1f, 1f, 1f);

		if (lightShowEnabled)
			lightEffect.draw(batch, Gdx.graphics.getDeltaTime() * 0.7f);
		
		batch.end();
		
		
		//Render fps limiter
		try
		{
			// Sleeps away the unused part of the budget: with a 25 ms frameDelay and 10 ms spent,
			// it sleeps 15 ms; slower frames just restart the clock.
			elapsedTime = System.currentTimeMillis() - lastFrameTime;
				
			if (elapsedTime < frameDelay)
			{
				Thread.sleep(frameDelay - elapsedTime);
				lastFrameTime = System.currentTimeMillis();
			}
			else
			{
				lastFrameTime = System.currentTimeMillis();
			}
		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}
	}

	@Override
	public void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
		if (state != RenderState.Running) {
			return;
		}
		
		if (preview) {
			stripX = (ScreenInfo.getWidth() - ScreenInfo.getSize()) / 2f;
			strip.position.x = stripX;
		}
		else {
			// xOffset runs from 0 to 1 across home pages: an 800-wide screen with a 480 strip
			// gives 160 at offset 0.5.
			stripX = (ScreenInfo.getWidth() - ScreenInfo.getSize()) * xOffset;	
			
			// A zero result is skipped, so offset 0 keeps the previous target instead of moving
			// the strip to the left edge.
			if (stripX != 0) {
				strip.position.x = stripX;
			}
		}
	}

	@Override
	public void resize(int width, int height) {
		checkOrientation();
	}


	@Override
	public void onTap() {
	}


	@Override
	public void resume() {
	}


	@Override
	public void pause() {
	}
}
