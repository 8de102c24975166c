/*
 * Drives a ClockWallpaperService engine through a holder that hands out a fresh canvas on each
 * lock, so frames are counted by the canvases taken. It checks that the surface change stores the
 * size and draws one black-cleared glow frame with the time centred at half the width. It then
 * checks that the plain face is used after the glow setting changes, and that redraws continue
 * only while the engine is visible.
 */
package digitalclock.digitalclocklivewallpaper.digiclock.digitalclock.wallpaperclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClockWallpaperServiceTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void engineStoresSizeAndDrawsEachSecondWhileVisible() {
		List<Canvas> frames = new ArrayList<>();
		WallpaperService.Engine engine = Robolectric.setupService(ClockWallpaperService.class).onCreateEngine();
		engine.onSurfaceChanged(Frames.holder(() -> {
			frames.add(Frames.canvas());
			return frames.get(frames.size() - 1);
		}), PixelFormat.RGBA_8888, 1080, 1920);
		assertEquals(1080, LovelySame.getwidth(context));
		assertEquals(1920, LovelySame.getheight(context));
		// The surface change draws exactly once and, with the engine not yet visible, schedules no
		// redraw.
		assertEquals(1, frames.size());
		Canvas black = Frames.canvas();
		black.drawColor(Color.BLACK);
		// The frame's drawing log begins with the same black fill a bare canvas records, so the
		// clear comes before any text.
		assertTrue(shadowOf(frames.get(0)).getDescription().startsWith(shadowOf(black).getDescription()));
		ShadowCanvas.TextHistoryEvent time = shadowOf(frames.get(0)).getDrawnTextEvent(0);
		assertEquals(540f, time.x, 0.5f);
		assertTrue(time.paint.getMaskFilter() instanceof BlurMaskFilter);

		LovelySame.setglow(context, 1);
		engine.onVisibilityChanged(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// There are three frames: the first, the one drawn when the engine becomes visible, and
		// one more a second later, which shows the redraw is rescheduled.
		assertEquals(3, frames.size());
		assertNull(shadowOf(frames.get(2)).getDrawnTextEvent(0).paint.getMaskFilter());

		engine.onVisibilityChanged(false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// After hiding, five idle seconds add no frame, so the pending redraw was removed.
		assertEquals(3, frames.size());
	}
}
