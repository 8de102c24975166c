/*
 * Checks both clock painters through the text calls they make on a 1080x1920 canvas: which parts
 * are drawn, in what order and with what paint. Frames.assertFrame retries until the expected
 * texts are computed within one second, so a clock tick between drawing and formatting cannot fail
 * a test. Settings are changed through LovelySame between frames to show the painters follow them,
 * and a battery broadcast checks the BAT text of both.
 */
package digitalclock.digitalclocklivewallpaper.digiclock.digitalclock.wallpaperclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ClockFaceTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private Canvas plainFrame(Canva_DT face) {
		Canvas canvas = Frames.canvas();
		// Height is passed before width, the same order ClockWallpaperService uses.
		face.draw(canvas, 1920, 1080);
		return canvas;
	}

	private Canvas glowFrame(Canva_DT_Blur_Effect face) {
		Canvas canvas = Frames.canvas();
		face.draw(canvas, 1920, 1080);
		return canvas;
	}

	@Test
	public void plainFaceDrawsShownPartsAndFollowsChangedSettings() {
		Canva_DT face = new Canva_DT(context);
		// With nothing stored, the face shows 12-hour time with am/pm, then seconds, battery at 0%
		// before any broadcast, weekday, day, month and year.
		Canvas canvas = Frames.assertFrame(() -> plainFrame(face), "hh:mm", "a", "ss", "BAT:0%", "EEEE", "d", "MMM", "yyyy");
		Paint time = shadowOf(canvas).getDrawnTextEvent(0).paint;
		assertEquals(Paint.Style.FILL, time.getStyle());
		assertEquals(Color.parseColor("#2ffb24"), time.getColor());
		assertNull(time.getMaskFilter());

		// Setting time_format to 1 gives 24-hour time without am/pm. second_no_yes, bat and
		// showdate_not2 at 1 hide the seconds, battery and month, and style 0 draws the text as an
		// outline.
		LovelySame.settime_format(context, 1);
		LovelySame.setsecond_no_yes(context, 1);
		LovelySame.setbat(context, 1);
		LovelySame.setshowdate_not2(context, 1);
		LovelySame.setstyle(context, 0);
		LovelySame.setcolor(context, Color.RED);
		// The same face object is redrawn, so the new settings are read on each draw rather than
		// only at construction.
		canvas = Frames.assertFrame(() -> plainFrame(face), "HH:mm", "EEEE", "d", "yyyy");
		time = shadowOf(canvas).getDrawnTextEvent(0).paint;
		assertEquals(Paint.Style.STROKE, time.getStyle());
		assertEquals(Color.RED, time.getColor());
	}

	@Test
	public void glowFaceDrawsShownPartsWithBlur() {
		Canva_DT_Blur_Effect face = new Canva_DT_Blur_Effect(context);
		Canvas canvas = Frames.assertFrame(() -> glowFrame(face), "hh:mm", "a", "ss", "BAT:0%", "EEEE", "d", "MMM", "yyyy");
		// Every text the glow face draws, not only the time, carries a blur mask filter.
		for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
			assertTrue(shadowOf(canvas).getDrawnTextEvent(i).paint.getMaskFilter() instanceof BlurMaskFilter);
		}

		// showday_ofweek_not, showdate_not1 and showdate_not3 at 1 drop the weekday, day and year,
		// leaving only the month of the date parts.
		LovelySame.settime_format(context, 1);
		LovelySame.setshowday_ofweek_not(context, 1);
		LovelySame.setshowdate_not1(context, 1);
		LovelySame.setshowdate_not3(context, 1);
		Frames.assertFrame(() -> glowFrame(face), "HH:mm", "ss", "BAT:0%", "MMM");
	}

	@Test
	public void batteryBroadcastChangesTheBatText() {
		Canva_DT plain = new Canva_DT(context);
		Canva_DT_Blur_Effect glow = new Canva_DT_Blur_Effect(context);
		plainFrame(plain);
		glowFrame(glow);
		context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50));
		ShadowLooper.idleMainLooper();
		assertTrue(Frames.texts(plainFrame(plain)).contains("BAT:90%"));
		assertTrue(Frames.texts(glowFrame(glow)).contains("BAT:90%"));
		// One registration a painter, however many frames it draws.
		assertEquals(2, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
	}
}
