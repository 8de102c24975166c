/*
 * Drives the real MainActivity and ClockWallpaperService from start to finish and prints what it
 * saw instead of asserting. Its results are the console lines and the PNG left in target.
 */
package digitalclock.digitalclocklivewallpaper.digiclock.digitalclock.wallpaperclock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric, as Android does: the launcher screen, then the wallpaper
 * engine on a 1080x1920 surface, whose first frame is saved as target/clock-frame.png. Not part of
 * the test run: `mvn -B test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {

	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Running the callbacks posted during setup makes the ad area visibility printed below
		// reflect the banner's load result rather than its initial state.
		ShadowLooper.idleMainLooper();
		View adArea = activity.findViewById(R.id.ad_area);
		Button button = activity.findViewById(R.id.set_wallpaper);
		System.out.println("MainActivity started: ad area " + (adArea.getVisibility() == View.VISIBLE ? "shown" : "hidden")
				+ ", button \"" + button.getText() + "\"");

		Bitmap surface = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
		WallpaperService.Engine engine = Robolectric.setupService(ClockWallpaperService.class).onCreateEngine();
		// Frames.holder answers every lockCanvas call with a canvas over the same bitmap, so
		// whatever onSurfaceChanged draws lands in surface.
		engine.onSurfaceChanged(Frames.holder(() -> new Canvas(surface)), PixelFormat.RGBA_8888, 1080, 1920);
		// onDestroy marks the engine invisible and clears any pending redraw, leaving the bitmap
		// with only the frame drawn by onSurfaceChanged.
		engine.onDestroy();
		File png = new File("target/clock-frame.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			surface.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The face named is read back from the same glow setting drawFrame branched on, where 0
		// means glow.
		System.out.println("ClockWallpaperService drew a 1080x1920 frame with the "
				+ (LovelySame.getglow(activity) == 0 ? "glow" : "plain") + " clock face: " + png.getAbsolutePath());
	}
}
