/*
 * Stores the wallpaper's settings through static getters and setters over the app's private
 * SharedPreferences file, which is named after the package. Each setter writes one key and commits
 * synchronously. Each getter reads the file again and supplies a fixed default when the key is
 * absent, so a new value takes effect the next time a caller reads it. The draw code in
 * Canva_DT_Blur_Effect reads several of these values on each frame and treats 0 in the show flags
 * as shown. The three font arrays hold the asset file names that getfont indexes into.
 */
package digitalclock.digitalclocklivewallpaper.digiclock.digitalclock.wallpaperclock;

import android.content.Context;
import android.graphics.Color;

public class LovelySame {

	/**
	 * Each string is the key for one setting; renaming a key leaves the value saved under the old
	 * name unread, so its getter falls back to the default.
	 */
	private static String ONETIME="onetime";
	private static String WIDTH="width";	
	private static String HEIGHT="height";	
	private static String COLOR="color";	
	private static String DATE_FORMATE="date_formate";	
	private static String SECOND_NO_YES="second_no_yes";	
	private static String SHOWDATE_NOT1="showdate_not1";
	private static String SHOWDATE_NOT2="showdate_not2";
	private static String SHOWDATE_NOT3="showdate_not3";
	private static String SHOWDAY_OFWEEK_NOT="showday_ofweek_not";	
	private static String TIME_FORMAT="time_format";	
	private static String CLOCK_SIZE="clock_size";	
	private static String GLOW="glow";	
	private static String BAT="bat";	
	private static String STYLE="style";	
	private static String NEON="neon";	
	private static String CLOCK_SPACE="clock_space";	
	private static String CLOCK_SPACE_HORI="clock_space_hori";		
	private static String BACKGROUND="background";
	private static String FONT="font";

	/**
	 * Each font array has a single entry, so getfont must return 0 or the draw code's array index
	 * throws ArrayIndexOutOfBoundsException; a new font needs an entry at the same index in all
	 * three arrays.
	 */
	public static String[] Font = {

			"bold.ttf"
	};

	public static String[] Font_med = {

			"med.ttf"
	};


	public static String[] Font_yr = {

			"years.ttf"
	};
	
	/**
	 * Mode 0 is Context.MODE_PRIVATE; commit blocks until the write finishes, and its boolean
	 * result is discarded.
	 */
	public static void setonetime(Context context,int value) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(ONETIME,value).commit();	
	}
	public static int getonetime(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0)
				.getInt(ONETIME,0);
	}	
	
	public static void setwidth(Context context,int value) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(WIDTH,value).commit();	
	}
	/**
	 * The 480 by 800 defaults set the clock's scale until setwidth and setheight store real
	 * values; the draw code reads these two only when it is constructed.
	 */
	public static int getwidth(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0)
				.getInt(WIDTH,480);
	}
	
	public static void setheight(Context context,int value) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(HEIGHT,value).commit();	
	}
	public static int getheight(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0)
				.getInt(HEIGHT,800);
	}
	
	public static void setcolor(Context context,int value) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(COLOR,value).commit();	
	}
	/**
	 * The default colour is the green parsed from "#2ffb24", and the draw code uses it as the text
	 * colour.
	 */
	public static int getcolor(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0)
				.getInt(COLOR,Color.parseColor("#2ffb24"));
	}
	
	public static void setdate_formate(Context context,int value) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(DATE_FORMATE,value).commit();	
	}
	public static int getdate_formate(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0)
				.getInt(DATE_FORMATE,0);
	}
	
	public static void setsecond_no_yes(Context context,int value) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(SECOND_NO_YES,value).commit();	
	}
	/**
	 * 0 means seconds are shown, so by default they are.
	 */
	public static int getsecond_no_yes(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0)
				.getInt(SECOND_NO_YES,0);
	}
	
	public static void setshowdate_not1(Context context,int value) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(SHOWDATE_NOT1,value).commit();	
	}
	/**
	 * The three date flags separately control the day of month, the month and the year, and 0
	 * shows each one.
	 */
	public static int getshowdate_not1(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0)
				.getInt(SHOWDATE_NOT1,0);
	}

	public static void setshowdate_not2(Context context,int value) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(SHOWDATE_NOT2,value).commit();
	}
	public static int getshowdate_not2(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0)
				.getInt(SHOWDATE_NOT2,0);
	}

	public static void setshowdate_not3(Context context,int value) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(SHOWDATE_NOT3,value).commit();
	}
	public static int getshowdate_not3(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0)
				.getInt(SHOWDATE_NOT3,0);
	}	
	
	public static void setshowday_ofweek_not(Context context,int value) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(SHOWDAY_OFWEEK_NOT,value).commit();	
	}
	public static int getshowday_ofweek_not(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0)
				.getInt(SHOWDAY_OFWEEK_NOT,0);
	}	
	
	public static void settime_format(Context context,int value) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(TIME_FORMAT,value).commit();	
	}
	/**
	 * 0 selects the 12-hour layout with an AM/PM marker in draw; any other value selects 24-hour.
	 */
	public static int gettime_format(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0)
				.getInt(TIME_FORMAT,0);
	}
	
	/**
	 * The Float argument is unboxed for putFloat, so passing null throws NullPointerException.
	 */
	public static void setclock_size(Context context,Float value) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putFloat(CLOCK_SIZE,value).commit();	
	}
	/**
	 * clockScale is proportional to this size, so larger values make the clock text smaller; the
	 * 2.2 default gives a clockScale of about 4.77 on a 480 by 800 screen.
	 */
	public static float getclock_size(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0)
				.getFloat(CLOCK_SIZE,2.2f);
	}
	
	public static void setglow(Context context,int value) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(GLOW,value).commit();	
	}
	public static int getglow(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0)
				.getInt(GLOW,0);
	}
	
	public static void setbat(Context context,int value) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(BAT,value).commit();	
	}
	/**
	 * 0 shows the battery percentage, and the receiver is registered the first time a frame is
	 * drawn with it shown.
	 */
	public static int getbat(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0)
				.getInt(BAT,0);
	}
	
	public static void setstyle(Context context,int value) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(STYLE,value).commit();	
	}
	/**
	 * Unlike the other int settings, the default style is 1 rather than 0.
	 */
	public static int getstyle(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0)
				.getInt(STYLE,1);
	}

	public static void setneon(Context context,int value) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(NEON,value).commit();	
	}
	public static int getneon(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0)
				.getInt(NEON,0);
	}
	
	public static void setclock_space(Context context,Float value) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putFloat(CLOCK_SPACE,value).commit();	
	}
	/**
	 * Both spacing getters default to 0.0, and their setters have the same null rule as
	 * setclock_size.
	 */
	public static float getclock_space(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0)
				.getFloat(CLOCK_SPACE,0.0f);
	}		

	public static void setclock_space_hori(Context context,Float value) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putFloat(CLOCK_SPACE_HORI,value).commit();
	}
	public static float getclock_space_hori(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0)
				.getFloat(CLOCK_SPACE_HORI,0.0f);
	}
	
	public static void setbackground(Context context,int value) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(BACKGROUND,value).commit();	
	}
	public static int getbackground(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0)
				.getInt(BACKGROUND,0);
	}

	public static void setfont(Context context,int value) {
		context.getSharedPreferences(context.getPackageName(), 0).edit().putInt(FONT,value).commit();
	}
	/**
	 * Indexes into Font, Font_med and Font_yr, so the single-entry rule on those arrays applies to
	 * the stored value.
	 */
	public static int getfont(Context context) {
		return context.getSharedPreferences(context.getPackageName(), 0)
				.getInt(FONT,0);
	}
}
