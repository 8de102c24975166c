/*
 * Shows Google Mobile Ads interstitials and banners, and falls back to StartApp ads when a Google
 * request fails. Each public entry point first picks one of two ad unit IDs by reading a flag
 * through Befine and writing the opposite value, so successive requests alternate between the
 * pair. Counters kept through Befine link the methods: a loaded Google ad resets the splash count,
 * a failed banner raises it, and Splash_Screen acts only while it is below 10. A StartApp
 * interstitial raises the count that Inter_Counted compares against. The ad IDs and the Context
 * are fixed at construction.
 */
package digitalclock.digitalclocklivewallpaper.digiclock.digitalclock.wallpaperclock;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.ads.banner.bannerstandard.BannerStandard;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class BefinePlus {
	
	/**
	 * StartApp interstitial used as the fallback by the delayed and immediate interstitial paths;
	 * created once in the constructor and reloaded on each fallback.
	 */
	StartAppAd startAppAd;
	Context context;
	ConnectivityManager connec;
	String Packages_name;
	String Acc_Name;
	String interstitialId1;
	/**
	 * Overwritten by every interstitial call, so it holds only the ID for the load being set up at
	 * that moment.
	 */
	String currentInterstitialId;
	String interstitialId2;
	/**
	 * Replaced by each interstitial call, so it points only at the most recently created ad.
	 */
	InterstitialAd interstitialAd;
	String bannerId1;
	String bannerId2;
	String currentBannerId;
	RelativeLayout relative;
	
	/**
	 * II_ID and II_ID1 are the two interstitial unit IDs, and BB_ID and BB_ID1 are the two banner
	 * unit IDs that the alternation switches between.
	 */
	public BefinePlus(Context con,String Packagename,String acc,String II_ID,String II_ID1,String BB_ID,String BB_ID1) {
		context=con;
		Packages_name=Packagename;
		Acc_Name=acc;
		interstitialId1=II_ID;
		interstitialId2=II_ID1;
		bannerId1=BB_ID;
		bannerId2=BB_ID1;
		startAppAd = new StartAppAd(context);
		connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}
	
	
	/**
	 * Acts only while the splash count is below 10. That count rises on each failed banner and
	 * drops to 0 on each loaded Google ad. Inside that gate the StartApp splash is disabled
	 * whatever bool is. bool only decides whether a Google interstitial is loaded after
	 * Splash_Screen_Time seconds, so 3 gives a 3000 ms delay.
	 */
	public void Splash_Screen(boolean bool,final int Splash_Screen_Time) {
		if (Befine.getsplashcount(context)<10) {
			StartAppAd.disableSplash();
			if (bool) {
				// new Handler() binds to the calling thread's Looper, so this must be called from
				// a thread that has one, such as the main thread.
				new Handler().postDelayed(new Runnable(){
					@Override
					public void run() {
						Load_Splash_Goog(Splash_Screen_Time, context);
					}}, Splash_Screen_Time*1000);
			}
		}
	}

	/**
	 * Loads one Google interstitial and shows it as soon as it loads. Unlike the other
	 * interstitial paths, a failed load shows nothing. splash_Screen_Time is not read here.
	 */
	private void Load_Splash_Goog(int splash_Screen_Time, final Context context) {
		Load_Popup(context);
		// A stored 0 picks the first ID and stores 1; any other value picks the second ID and
		// stores 0.
		if (Befine.getinter(context)==0) {
			currentInterstitialId=interstitialId1;
			Befine.setinter(context, 1);
		}else {
			currentInterstitialId=interstitialId2;
			Befine.setinter(context, 0);
		}	
		// An exception while building or loading the request is caught and dropped, so that call
		// shows no ad.
		try {
			AdRequest adRequest = new AdRequest.Builder().build();
			final InterstitialAd loadingAd = new InterstitialAd(context);
			interstitialAd = loadingAd;
			interstitialAd.setAdUnitId(currentInterstitialId);
			interstitialAd.loadAd(adRequest);
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {		
					// Shows the ad that this call loaded, even when a later call has replaced the
					// field.
					loadingAd.show();
					Befine.setsplashcount(context, 0);
				}
				@Override
				public void onAdFailedToLoad(int errorCode) {
				}
			});	
		} catch (Exception e) {
		}
	}

	/**
	 * Uses the same seconds-to-milliseconds delay as Splash_Screen, but has no splash-count gate
	 * and falls back to StartApp when Google fails.
	 */
	public void Intrestial_Ads_My_Second(final int Splash_Screen_Time,final Context context) {
		new Handler().postDelayed(new Runnable(){
			@Override
			public void run() {
				Load_Intrestial_On_My_Second(Splash_Screen_Time, context);
			}
		}, Splash_Screen_Time*1000);
	}

	private void Load_Intrestial_On_My_Second(int splash_Screen_Time, final Context context) {
		Load_Popup(context);
		if (Befine.getinter(context)==0) {
			currentInterstitialId=interstitialId1;
			Befine.setinter(context, 1);
		}else {
			currentInterstitialId=interstitialId2;
			Befine.setinter(context, 0);
		}
		try {
			AdRequest adRequest = new AdRequest.Builder().build();
			final InterstitialAd loadingAd = new InterstitialAd(context);
			interstitialAd = loadingAd;
			interstitialAd.setAdUnitId(currentInterstitialId);
			interstitialAd.loadAd(adRequest);
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {		
					loadingAd.show();	
					Befine.setsplashcount(context, 0);
				}
				@Override
				public void onAdFailedToLoad(int errorCode) {
					// On a Google failure the StartApp ad is loaded and shown at once, and the
					// count used by Inter_Counted goes up by one.
					startAppAd.loadAd(new AdEventListener() {
						@Override
						public void onReceiveAd(Ad arg0) {
							startAppAd.showAd();
							Befine.setcount(context,Befine.getcount(context) + 1);
						}
						@Override
						public void onFailedToReceiveAd(Ad arg0) {
						}
					});	
				}
			});	
		} catch (Exception e) {
		}
	}
	
	/**
	 * Banner_Type 2 gives LARGE_BANNER, 3 gives MEDIUM_RECTANGLE, and 1 or any other value gives
	 * SMART_BANNER. Both banner IDs alternate the same way the interstitial IDs do.
	 */
	public void Banner(final RelativeLayout Ad_Layout, int Banner_Type) {
		AdSize Banner_Type_Size;
		if (Banner_Type==1) {
			Banner_Type_Size=AdSize.SMART_BANNER;
		}else if (Banner_Type==2) {
			Banner_Type_Size=AdSize.LARGE_BANNER;
		}else if (Banner_Type==3) {
			Banner_Type_Size=AdSize.MEDIUM_RECTANGLE;
		}else {
			Banner_Type_Size=AdSize.SMART_BANNER;
		}
		if (Befine.getbanner(context)==0) {
			currentBannerId=bannerId1;
			Befine.setbanner(context, 1);
		}else {
			currentBannerId=bannerId2;
			Befine.setbanner(context, 0);
		}
		AdView mAdView = new AdView(context);	
		mAdView.setAdSize(Banner_Type_Size);	
		mAdView.setAdUnitId(currentBannerId);
		AdRequest adre = new AdRequest.Builder().build();
		mAdView.loadAd(adre);
		Ad_Layout.addView(mAdView);	
		// The cast requires Ad_Layout to already carry RelativeLayout.LayoutParams, meaning it
		// sits inside a RelativeLayout. Its top margin is set to 10 px.
		RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams)Ad_Layout.getLayoutParams();
		relativeParams.setMargins(0, 10, 0, 0);
		Ad_Layout.setLayoutParams(relativeParams);
		mAdView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {	
				Ad_Layout.setVisibility(View.VISIBLE);	
				Befine.setsplashcount(context, 0);
				super.onAdLoaded();
			}	
			@SuppressWarnings("deprecation")
			@Override
			public void onAdFailedToLoad(int errorCode) {
				// On failure the container height comes from the screen. Portrait or square gives
				// a tenth of the height, landscape gives height/6.5. For 1080x1920 portrait that
				// is 192 px; for 1920x1080 landscape it is (int)(1080/6.5) = 166 px.
				DisplayMetrics metrics = context.getResources().getDisplayMetrics();
				if (metrics.heightPixels > metrics.widthPixels) {
					Ad_Layout.getLayoutParams().height = metrics.heightPixels / 10;
				} else if (metrics.widthPixels > metrics.heightPixels) {
					Ad_Layout.getLayoutParams().height = (int) (metrics.heightPixels / 6.5);
				} else {
					Ad_Layout.getLayoutParams().height = metrics.heightPixels / 10;
				}
				// The StartApp banner is added to the same container next to the failed AdView,
				// centred at the bottom, and a click on it hides it.
				final BannerStandard startAppBanner = new BannerStandard(context);
				RelativeLayout.LayoutParams bannerParameters =new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
				bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				Ad_Layout.setVisibility(View.VISIBLE);
				Ad_Layout.setBackgroundColor(Color.TRANSPARENT);
				Ad_Layout.addView(startAppBanner,bannerParameters);
				startAppBanner.setBannerListener(new BannerListener() {
					@Override
					public void onReceiveAd(View arg0) {
					}
					@Override
					public void onFailedToReceiveAd(View arg0) {
						Ad_Layout.destroyDrawingCache();
					}
					@Override
					public void onClick(View arg0) {
						startAppBanner.hideBanner();
					}
				});
				// Each failed Google banner raises the splash count by one, which brings
				// Splash_Screen closer to its limit of 10.
				Befine.setsplashcount(context, Befine.getsplashcount(context)+1);
			}
		});	
	}
	
	/**
	 * Loads a Google interstitial right away, with no delay, and shows it once loaded. On failure
	 * it falls back to StartApp as the delayed path does.
	 */
	public void Interstial(final Context context) {
		if (Befine.getinter(context)==0) {
			currentInterstitialId=interstitialId1;
			Befine.setinter(context, 1);
		}else {
			currentInterstitialId=interstitialId2;
			Befine.setinter(context, 0);
		}	
		Load_Popup(context);
		try {
			AdRequest adRequest = new AdRequest.Builder().build();
			final InterstitialAd loadingAd = new InterstitialAd(context);
			interstitialAd = loadingAd;
			interstitialAd.setAdUnitId(currentInterstitialId);
			interstitialAd.loadAd(adRequest);
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {		
					loadingAd.show();	
					Befine.setsplashcount(context, 0);
				}
				@Override
				public void onAdFailedToLoad(int errorCode) {
					startAppAd.loadAd(new AdEventListener() {
						@Override
						public void onReceiveAd(Ad arg0) {
							startAppAd.showAd();
							Befine.setcount(context,Befine.getcount(context)+1);
						}

						@Override
						public void onFailedToReceiveAd(Ad arg0) {

						}
					});
				}
			});	
		} catch (Exception e) {
		}

	}

	/**
	 * Shows an interstitial on the call where Count equals the stored count, then resets that
	 * count to 1; any other call adds one. With Count 3 and a stored 1, the calls go 1→2, 2→3,
	 * then show and reset, so an ad appears every third call. A StartApp fallback also adds one,
	 * which brings the next show one call closer. Only equality is checked, so a stored count
	 * already above Count just keeps rising. The count is read and written through the
	 * constructor's context, not the context parameter.
	 */
	public void Inter_Counted(int Count,final Context context) {
		if (Count==Befine.getcount(this.context)) {
			Interstial(this.context);
			Befine.setcount(this.context,1);
		}else {
			Befine.setcount(this.context,Befine.getcount(this.context)+1);
		}
	}

	
	// Intentionally does nothing.
	private void Load_Popup(Context context) {
	}
	
}
