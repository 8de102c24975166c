/*
 * Exercises BefinePlus through the ad views it adds to an area and the log lines its ads write.
 * The main looper is idled so that posted load results are delivered. Tests reach the failure
 * paths by passing null or empty unit ids. Befine's stored counters are checked after each flow to
 * pin how BefinePlus updates them.
 */
package digitalclock.digitalclocklivewallpaper.digiclock.digitalclock.wallpaperclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.bannerstandard.BannerStandard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BefinePlusTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Only the four unit ids vary between tests; the interstitial ids double as the text matched
	 * in the shown log lines.
	 */
	private BefinePlus ads(String interstitialId1, String interstitialId2, String bannerId1, String bannerId2) {
		return new BefinePlus(context, context.getPackageName(), "acc", interstitialId1, interstitialId2, bannerId1, bannerId2);
	}

	/** An ad area as the launcher screen has it: hidden, inside a RelativeLayout. */
	private RelativeLayout adArea() {
		RelativeLayout area = new RelativeLayout(context);
		area.setVisibility(View.GONE);
		// Giving the area a RelativeLayout parent with RelativeLayout.LayoutParams supplies the
		// topMargin, height and rule values the assertions below read, as in the launcher layout.
		new RelativeLayout(context).addView(area, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return area;
	}

	/** What the ad stand-ins logged as shown, in order. */
	private static List<String> shown() {
		List<String> shown = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			// Only messages beginning with "shown" count, which drops lines such as "splash
			// disabled". Each entry keeps its tag so the two ad kinds can be told apart.
			if (item.msg.startsWith("shown")) {
				shown.add(item.tag + " " + item.msg);
			}
		}
		return shown;
	}

	@Test
	public void bannerThatLoadsShowsItsArea() {
		// A nonzero starting count lets the last assertion show that a loaded banner resets it to
		// 0.
		Befine.setsplashcount(context, 5);
		RelativeLayout area = adArea();
		ads("i1", "i2", "b1", "b2").Banner(area, 1);
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, area.getVisibility());
		assertEquals(1, area.getChildCount());
		assertTrue(area.getChildAt(0) instanceof AdView);
		// The topMargin is a raw pixel value set on the area once the ad loads.
		assertEquals(10, ((RelativeLayout.LayoutParams) area.getLayoutParams()).topMargin);
		assertEquals(0, Befine.getsplashcount(context));
	}

	@Test
	public void bannerThatFailsSizesItsAreaAndAddsStartAppBanner() {
		Befine.setsplashcount(context, 2);
		RelativeLayout area = adArea();
		// With both banner ids null or empty the load fails. The AdView should stay at index 0,
		// with a BannerStandard added at index 1.
		ads("i1", "i2", null, "").Banner(area, 2);
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, area.getVisibility());
		// 192 px is 64 dp at the xxhdpi density set in @Config.
		assertEquals(192, area.getLayoutParams().height);
		BannerStandard banner = (BannerStandard) area.getChildAt(1);
		int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		// A failed banner raises the splash count instead of resetting it: 2 to 3 here, and 3 to 4
		// below.
		assertEquals(3, Befine.getsplashcount(context));
		// Clicking the fallback banner should hide only that banner, while the area stays visible.
		banner.performClick();
		assertEquals(View.GONE, banner.getVisibility());

		// "+land" puts later views in landscape, where the failing banner's area is expected to be
		// shorter.
		RuntimeEnvironment.setQualifiers("+land");
		RelativeLayout landscapeArea = adArea();
		ads("i1", "i2", null, "").Banner(landscapeArea, 3);
		ShadowLooper.idleMainLooper();
		assertEquals(166, landscapeArea.getLayoutParams().height);
		assertEquals(4, Befine.getsplashcount(context));
	}

	@Test
	public void unitIdsTakeTurns() {
		// Only the second banner id is null. With ids taken in turn, the three Banner calls use
		// b1, null and b1, so only the middle area falls back.
		BefinePlus ads = ads("i1", "i2", "b1", null);
		List<RelativeLayout> areas = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			areas.add(adArea());
			ads.Banner(areas.get(i), 1);
		}
		ShadowLooper.idleMainLooper();
		for (int i = 0; i < 2; i++) {
			ads.Interstial(context);
			ShadowLooper.idleMainLooper();
		}
		assertEquals(1, areas.get(0).getChildCount());
		assertTrue(areas.get(1).getChildAt(1) instanceof BannerStandard);
		assertEquals(1, areas.get(2).getChildCount());
		// Interstitial ids alternate the same way: i1, then i2.
		assertEquals(List.of("InterstitialAd shown i1", "InterstitialAd shown i2"), shown());
	}

	@Test
	public void splashRunsOnlyBelowACountOfTen() {
		// At 10 the splash does nothing at all, not even the disable log line.
		Befine.setsplashcount(context, 10);
		BefinePlus ads = ads("i1", "i2", "b1", "b2");
		ads.Splash_Screen(true, 3);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(ShadowLog.getLogsForTag("StartAppAd").isEmpty());
		assertTrue(shown().isEmpty());

		Befine.setsplashcount(context, 9);
		// Passing false logs the disable call and shows no ad.
		ads.Splash_Screen(false, 3);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("splash disabled", ShadowLog.getLogsForTag("StartAppAd").get(0).msg);
		assertTrue(shown().isEmpty());

		// With true and 3, the ad appears at 3000 ms. Nothing is shown at 2900 ms, i1 appears
		// after the next 100 ms, and the splash count then reads 0.
		ads.Splash_Screen(true, 3);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertTrue(shown().isEmpty());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(List.of("InterstitialAd shown i1"), shown());
		assertEquals(0, Befine.getsplashcount(context));
	}

	@Test
	public void interstitialThatFailsFallsBackToStartApp() {
		// Both interstitial ids are unusable, so Interstial falls back to a StartAppAd, and the
		// count rises from its default of 1 to 2.
		BefinePlus ads = ads(null, "", "b1", "b2");
		ads.Interstial(context);
		ShadowLooper.idleMainLooper();
		assertEquals(List.of("StartAppAd shown"), shown());
		assertEquals(2, Befine.getcount(context));

		// With 2, Intrestial_Ads_My_Second shows nothing new at 1900 ms and adds one ad at 2000
		// ms. It also raises the count from 2 to 3.
		ads.Intrestial_Ads_My_Second(2, context);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertEquals(1, shown().size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(2, shown().size());
		assertEquals(3, Befine.getcount(context));
	}

	@Test
	public void interCountedShowsOnEveryThirdCall() {
		BefinePlus ads = ads("i1", "i2", "b1", "b2");
		List<Integer> shownAfterEachCall = new ArrayList<>();
		// Six calls with 3 show ads after the third and sixth calls only, and leave the stored
		// count back at its default of 1.
		for (int i = 0; i < 6; i++) {
			ads.Inter_Counted(3, context);
			ShadowLooper.idleMainLooper();
			shownAfterEachCall.add(shown().size());
		}
		assertEquals(List.of(0, 0, 1, 1, 1, 2), shownAfterEachCall);
		assertEquals(1, Befine.getcount(context));
	}
}
