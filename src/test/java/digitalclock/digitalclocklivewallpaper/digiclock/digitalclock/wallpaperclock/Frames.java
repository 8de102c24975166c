package digitalclock.digitalclocklivewallpaper.digiclock.digitalclock.wallpaperclock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

/** Test helpers: canvases of a 1080x1920 surface, and the texts drawn on them. */
final class Frames {

	static Canvas canvas() {
		return new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
	}

	/** A surface holder whose lockCanvas hands out the given canvases. */
	static SurfaceHolder holder(Supplier<Canvas> canvases) {
		return (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(), new Class<?>[] {SurfaceHolder.class},
				(proxy, method, args) -> method.getName().equals("lockCanvas") ? canvases.get() : null);
	}

	static List<String> texts(Canvas canvas) {
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
			texts.add(shadowOf(canvas).getDrawnTextEvent(i).text);
		}
		return texts;
	}

	/**
	 * Draws frames until one falls within a single second, then checks that it shows just these
	 * parts, in order: date patterns, or "BAT:" texts as they are.
	 */
	static Canvas assertFrame(Supplier<Canvas> frame, String... parts) {
		while (true) {
			List<String> expected = now(parts);
			Canvas canvas = frame.get();
			if (expected.equals(now(parts))) {
				assertEquals(expected, texts(canvas));
				return canvas;
			}
		}
	}

	private static List<String> now(String... parts) {
		Date date = new Date();
		List<String> texts = new ArrayList<>();
		for (String part : parts) {
			texts.add(part.startsWith("BAT:") ? part : new SimpleDateFormat(part).format(date).toUpperCase());
		}
		return texts;
	}
}
