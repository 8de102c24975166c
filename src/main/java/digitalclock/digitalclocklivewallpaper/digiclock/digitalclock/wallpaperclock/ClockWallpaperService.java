/*
 * Runs a live wallpaper whose engine redraws a clock face once a second while visible.
 * onSurfaceChanged stores the surface size in LovelySame, builds both painters and draws the first
 * frame. drawFrame clears the canvas to black, picks a painter from LovelySame.getglow, posts the
 * frame and reschedules itself on the main looper. Visibility loss, surface destruction and engine
 * destruction each remove the pending redraw.
 */
package digitalclock.digitalclocklivewallpaper.digiclock.digitalclock.wallpaperclock;

import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * The live wallpaper: while visible, its engine draws the clock once a second, with the glow
 * painter when LovelySame.getglow is 0 and the plain one otherwise.
 */
public class ClockWallpaperService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new ClockEngine();
	}

	class ClockEngine extends Engine {

		private final Handler handler = new Handler(Looper.getMainLooper());
		private final Runnable drawRunner = this::drawFrame;
		private SurfaceHolder holder;
		private Canva_DT canva_DT;
		private Canva_DT_Blur_Effect canva_DT_Blur_Effect;
		private boolean visible;
		private int width;
		private int height;

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			this.holder = holder;
			this.width = width;
			this.height = height;
			// The painters read the size once, when they are made.
			LovelySame.setwidth(ClockWallpaperService.this, width);
			LovelySame.setheight(ClockWallpaperService.this, height);
			canva_DT = new Canva_DT(ClockWallpaperService.this);
			canva_DT_Blur_Effect = new Canva_DT_Blur_Effect(ClockWallpaperService.this);
			drawFrame();
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if (visible) {
				drawFrame();
			} else {
				handler.removeCallbacks(drawRunner);
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			this.holder = null;
			handler.removeCallbacks(drawRunner);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			visible = false;
			handler.removeCallbacks(drawRunner);
		}

		private void drawFrame() {
			// Before the first surface change, or after the surface is destroyed, there is nothing
			// to draw on. Returning here also skips the rescheduling below, so the loop restarts
			// only from onSurfaceChanged or onVisibilityChanged.
			if (holder == null) {
				return;
			}
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				try {
					canvas.drawColor(Color.BLACK);
					if (LovelySame.getglow(ClockWallpaperService.this) == 0) {
						// draw takes height before width, the reverse of the order stored above.
						canva_DT_Blur_Effect.draw(canvas, height, width);
					} else {
						canva_DT.draw(canvas, height, width);
					}
				} finally {
					holder.unlockCanvasAndPost(canvas);
				}
			}
			// Clearing first keeps at most one redraw pending, so calls from onSurfaceChanged and
			// onVisibilityChanged do not stack extra once-a-second loops.
			handler.removeCallbacks(drawRunner);
			if (visible) {
				handler.postDelayed(drawRunner, 1000);
			}
		}
	}
}
