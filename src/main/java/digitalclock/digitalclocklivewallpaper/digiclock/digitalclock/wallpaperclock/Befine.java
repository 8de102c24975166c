/*
 * Reads and writes four integer ad settings in the app's private preferences file, which is named
 * after the package. Each setter commits the value at once, and each getter falls back to a
 * default when the key is absent.
 */
package digitalclock.digitalclocklivewallpaper.digiclock.digitalclock.wallpaperclock;

import android.content.Context;

/**
 * Static accessors for the ad toggles and counters that BefinePlus keeps, stored like LovelySame's
 * settings in the preferences named after the package.
 */
public class Befine {

	/**
	 * Changing a key string leaves the value already stored under the old key unread.
	 */
	private static String SPLASHCOUNT="splashcount";
	private static String INTER="inter";
	private static String BANNER="banner";
	private static String COUNT="count";

	public static void setsplashcount(Context context,int value) {
		// commit() writes synchronously on the calling thread, so a getter called right afterwards
		// sees the new value.
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(SPLASHCOUNT,value).commit();
	}
	public static int getsplashcount(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0)
				.getInt(SPLASHCOUNT,0);
	}

	public static void setinter(Context context,int value) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(INTER,value).commit();
	}
	public static int getinter(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0)
				.getInt(INTER,0);
	}

	public static void setbanner(Context context,int value) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(BANNER,value).commit();
	}
	public static int getbanner(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0)
				.getInt(BANNER,0);
	}

	/**
	 * Inter_Counted's counter starts at 1.
	 */
	public static void setcount(Context context,int value) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(COUNT,value).commit();
	}
	public static int getcount(Context context) {
		// Unlike the other three settings, the count defaults to 1, so with nothing stored
		// counting starts from one.
		return context.getSharedPreferences(context.getPackageName(), 0)
				.getInt(COUNT,1);
	}
}
