/*
 * Robolectric tests, run under the landscape qualifier, that build the wallpaper engine without a
 * live GL thread. start() captures the engine from the service, fills libGDX's Gdx globals and
 * runs create(). startScene() then sets an 800 by 480 base size and builds the scene. The tests
 * render frames and check rays, the strip, theme colours, the light effect, scrolling and
 * orientation changes. ScreenInfo and the Gdx fields are static, so their values carry over from
 * one test to the next.
 */
package com.lanravo.livewallpaper.lightstrip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.opengl.GLES20;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGL20;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaper;
import com.badlogic.gdx.backends.android.DefaultAndroidFiles;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.lanravo.game.ScreenInfo;

import java.lang.reflect.Method;
import java.nio.IntBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class LightWallpaperEngineTest
{
	/** The wallpaper service, keeping the listener that onCreateApplication hands to libGDX. */
	public static class StartedService extends LightWallpaperService
	{
		/**
		 * Null until onCreateApplication() hands it over.
		 */
		ApplicationListener listener;
		
		@Override
		public void initialize(ApplicationListener applicationListener)
		{
			// super is skipped, so no libGDX application starts; start() sets up the Gdx globals
			// itself.
			listener = applicationListener;
		}
	}
	
	/** Starts the service, does the GL thread's part with libGDX's own classes and runs create(). */
	static LightWallpaperEngine start()
	{
		StartedService service = Robolectric.setupService(StartedService.class);
		service.onCreateApplication();
		// Native code must be loaded before create() touches textures or the batch.
		GdxNativesLoader.load();
		Context context = RuntimeEnvironment.getApplication();
		Gdx.app = new AndroidLiveWallpaper(service);
		Gdx.graphics = new MockGraphics();
		// create() runs only after all four globals are set, and the texture checks after start()
		// depend on it having loaded them.
		Gdx.files = new DefaultAndroidFiles(context.getAssets(), (ContextWrapper)context, false);
		// Robolectric's GLES20 answers only the int[] overloads
		Gdx.gl = Gdx.gl20 = new AndroidGL20() {
			@Override
			public void glGetShaderiv(int shader, int name, IntBuffer params) {
				int[] value = new int[1];
				GLES20.glGetShaderiv(shader, name, value, 0);
				// Absolute put at the buffer's current position, so the position does not move and
				// the caller reads the value where it expects it.
				params.put(params.position(), value[0]);
			}
			
			@Override
			public void glGetProgramiv(int program, int name, IntBuffer params) {
				int[] value = new int[1];
				GLES20.glGetProgramiv(program, name, value, 0);
				params.put(params.position(), value[0]);
			}
		};
		// The cast holds because onCreateApplication() passes a LightWallpaperEngine to
		// initialize().
		LightWallpaperEngine engine = (LightWallpaperEngine)service.listener;
		engine.create();
		return engine;
	}
	
	/** What initialize() does behind its package-name check. */
	static LightWallpaperEngine startScene() throws Exception
	{
		LightWallpaperEngine engine = start();
		// With ScreenInfo in landscape, 800 by 480 gives a camera 800 wide and 480 high; in
		// portrait the two sides swap.
		ScreenInfo.setBaseSize(800, 480);
		engine.camera = new OrthographicCamera(ScreenInfo.getWidth(), ScreenInfo.getHeight());
		engine.batch = new SpriteBatch();
		// getDeclaredMethod finds the method whatever its access, and setAccessible lifts the
		// access check so invoke() does not throw IllegalAccessException.
		Method createScene = LightWallpaperEngine.class.getDeclaredMethod("createScene");
		createScene.setAccessible(true);
		createScene.invoke(engine);
		// Set by hand so that render() draws the scene instead of staying in Setup.
		engine.state = RenderState.Running;
		return engine;
	}
	
	static void renderFrames(LightWallpaperEngine engine, int count)
	{
		for (int i = 0; i < count; i++) {
			((MockGraphics)Gdx.graphics).updateTime();
			engine.render();
		}
	}
	
	static SharedPreferences settings()
	{
		// Same file name that Settings uses, so values committed here reach the engine.
		return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
	}
	
	@Test
	public void wallpaperLoadsItsAssetsAndDrawsMovingFrames() throws Exception
	{
		LightWallpaperEngine engine = start();
		// The region widths in pixels show that create() loaded the textures.
		assertEquals(510, engine.textures.backgroundRegion.getRegionWidth());
		assertEquals(32, engine.textures.itemRegion.getRegionWidth());
		// Under the app's own id the check in initialize() keeps the scene unbuilt.
		engine.render();
		assertEquals(RenderState.Setup, engine.state);
		
		engine = startScene();
		// Twenty rays, so rays[19] is the last one.
		assertEquals(20, engine.rays.length);
		float rayY = engine.rays[0].location.y;
		engine.offsetChange(1f, 0f, 0f, 0f, 0, 0);
		renderFrames(engine, 3);
		// Zero tolerance means any change in y passes; the strip must lie strictly between 160 and
		// 320, so it is moving but has not settled.
		assertNotEquals(rayY, engine.rays[0].location.y, 0f);
		assertTrue(engine.strip.location.x > 160f && engine.strip.location.x < 320f);
	}
	
	@Test
	public void pinkThemeColoursStripAndRaysAndAThemeChangeRebuilds() throws Exception
	{
		// commit() writes before the engine is built, so the scene starts in Pink.
		settings().edit().putString("theme", "Pink").commit();
		LightWallpaperEngine engine = startScene();
		// Pink is rgb(255, 0, 150): red is 255/255 = 1 and blue is 150/255, about 0.588, in both
		// the strip and the last ray.
		assertEquals(1f, engine.strip.red, 0f);
		assertEquals(150 / 255f, engine.strip.blue, 0f);
		assertEquals(150 / 255f, engine.rays[19].blue, 0f);
		
		// A theme change drops the state back to Setup so the scene is rebuilt.
		engine.onSharedPreferenceChanged(engine.prefs, "theme");
		assertEquals(RenderState.Setup, engine.state);
	}
	
	@Test
	public void lightShowPreferenceTurnsTheEffectOffAndOn() throws Exception
	{
		settings().edit().putBoolean("light_show", false).commit();
		LightWallpaperEngine engine = startScene();
		renderFrames(engine, 2);
		// With the effect off, two frames leave the first emitter with no active particles.
		assertEquals(0, engine.lightEffect.getEmitters().first().getActiveCount());
		
		settings().edit().putBoolean("light_show", true).commit();
		// The test commits, then notifies by hand; turning the effect on keeps the state Running,
		// unlike a theme change.
		engine.onSharedPreferenceChanged(engine.prefs, "light_show");
		renderFrames(engine, 2);
		assertTrue(engine.lightEffect.getEmitters().first().getActiveCount() > 0);
		assertEquals(RenderState.Running, engine.state);
	}
	
	@Test
	public void scrollMovesTheStripAndPreviewCentresIt() throws Exception
	{
		LightWallpaperEngine engine = start();
		// Before the scene exists an offset is ignored.
		engine.offsetChange(0.5f, 0f, 0f, 0f, 0, 0);
		engine = startScene();
		// Offset 0.5 puts the strip's target at 160, and a following offset of 0 leaves it there.
		engine.offsetChange(0.5f, 0f, 0f, 0f, 0, 0);
		assertEquals(160f, engine.strip.position.x, 0f);
		engine.offsetChange(0f, 0f, 0f, 0f, 0, 0);
		assertEquals(160f, engine.strip.position.x, 0f);
		
		// In preview, even offset 1 keeps the target at 160.
		engine.previewStateChange(true);
		engine.offsetChange(1f, 0f, 0f, 0f, 0, 0);
		assertEquals(160f, engine.strip.position.x, 0f);
	}
	
	@Test
	public void onlyAnOrientationFlipRebuildsTheScene() throws Exception
	{
		LightWallpaperEngine engine = startScene();
		// A resize at the base size keeps the scene running.
		engine.resize(800, 480);
		assertEquals(RenderState.Running, engine.state);
		
		RuntimeEnvironment.setQualifiers("port");
		// In portrait the width becomes the shorter side, min(800, 480) = 480, and the state
		// returns to Setup.
		engine.resize(480, 800);
		assertEquals(RenderState.Setup, engine.state);
		assertEquals(480, ScreenInfo.getWidth());
	}
	
	@Test
	public void rayResetsOnlyPastTheScreenByItsMargin()
	{
		LightRay ray = new LightRay(0f, 100f, 800f, 40f, 800, 480);
		ray.targetSpeed = 2f;
		ray.start.set(0f, 5f);
		ray.update(0f);
		assertEquals(0.3924f, ray.alpha, 1e-6f);
		
		// A y of -79 is kept and -81 resets, so the lower limit lies between them; 561 is likewise
		// just over 80 above the 480 height.
		ray.location.y = -79f;
		ray.checkBounds();
		assertEquals(-79f, ray.location.y, 0f);
		ray.location.y = -81f;
		ray.checkBounds();
		// A reset puts y back to the constructor's 100, velocity.y to start.y, alpha to 0.4 and
		// speed to 0, but keeps targetSpeed.
		assertEquals(100f, ray.location.y, 0f);
		assertEquals(5f, ray.velocity.y, 0f);
		assertEquals(0.4f, ray.alpha, 0f);
		assertEquals(0f, ray.speed, 0f);
		assertEquals(2f, ray.targetSpeed, 0f);
		
		ray.location.y = 561f;
		ray.checkBounds();
		assertEquals(100f, ray.location.y, 0f);
	}
	
	@Test
	public void stripEasesTowardItsTargetInItsColour()
	{
		ColoredStrip strip = new ColoredStrip(0f, 0f, 480f, 480f);
		strip.position.x = 100f;
		// One update() moves location.x from 0 to 2 toward the target of 100, so the strip eases
		// instead of jumping.
		strip.update();
		assertEquals(2f, strip.location.x, 1e-6f);
		
		// Each channel is the colour's 0 to 255 value over 255, so 51/255 = 0.2.
		strip.setColor(Color.rgb(255, 0, 51));
		assertEquals(1f, strip.red, 0f);
		assertEquals(0f, strip.green, 0f);
		assertEquals(0.2f, strip.blue, 0f);
	}
	
	@Test
	public void themeNamesOtherThanPinkGiveBlue()
	{
		// applyTheme sets the shared Theme.primaryColor; "Blue" gives rgb(0, 192, 255).
		Theme.applyTheme("Pink");
		assertEquals(Color.rgb(255, 0, 150), Theme.primaryColor);
		Theme.applyTheme("Blue");
		assertEquals(Color.rgb(0, 192, 255), Theme.primaryColor);
	}
}
