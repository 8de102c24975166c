/*
 * Launches MainActivity and checks the ad area and the wallpaper button through the views and
 * started intents that Robolectric records.
 */
package digitalclock.digitalclocklivewallpaper.digiclock.digitalclock.wallpaperclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void showsBannerAndButtonOpensTheWallpaperChooser() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		RelativeLayout area = activity.findViewById(R.id.ad_area);
		// The AdView is already in the area right after setup, before its load result arrives;
		// visibility is checked only after idling.
		assertTrue(area.getChildAt(0) instanceof AdView);
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, area.getVisibility());

		// The click also goes through Inter_Counted, but only the next started activity is
		// checked: the picker with ClockWallpaperService preselected.
		activity.findViewById(R.id.set_wallpaper).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
		assertEquals(new ComponentName(activity, ClockWallpaperService.class),
				chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}
}
