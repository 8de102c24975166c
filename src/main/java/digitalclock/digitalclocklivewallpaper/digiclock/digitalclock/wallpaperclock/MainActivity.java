/*
 * Sets up the launcher screen. It creates a BefinePlus for the package with the account and unit
 * ids below, then starts the splash flow and the banner in the ad area. It wires the button to a
 * counted interstitial, followed by the system live wallpaper picker with ClockWallpaperService
 * preselected.
 */
package digitalclock.digitalclocklivewallpaper.digiclock.digitalclock.wallpaperclock;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher screen: shows the banner and opens the system's live wallpaper chooser for
 * ClockWallpaperService.
 */
public class MainActivity extends Activity {

	// Google's published test ad unit ids.
	private static final String ACCOUNT = "ca-app-pub-3940256099942544";
	private static final String INTERSTITIAL_ID = ACCOUNT + "/1033173712";
	private static final String BANNER_ID = ACCOUNT + "/6300978111";

	BefinePlus befinePlus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		befinePlus = new BefinePlus(this, getPackageName(), ACCOUNT, INTERSTITIAL_ID, INTERSTITIAL_ID, BANNER_ID, BANNER_ID);
		befinePlus.Splash_Screen(true, 3);
		befinePlus.Banner(findViewById(R.id.ad_area), 1);
		findViewById(R.id.set_wallpaper).setOnClickListener(view -> {
			// Inter_Counted runs before startActivity; per BefinePlusTest, a count of 3 shows an
			// interstitial on every third click.
			befinePlus.Inter_Counted(3, this);
			Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, ClockWallpaperService.class));
			startActivity(intent);
		});
	}
}
