/*
 * Draws a digital clock onto a Canvas: time, AM/PM marker, seconds, battery level, weekday, day of
 * month, month and year. Each part is switched on or off and styled by settings read through
 * LovelySame on every frame. draw derives one factor, textScale, from the display size captured at
 * construction and the clock-size setting, then sizes and places every part by dividing by
 * multiples of it. The battery level comes from a receiver that draw registers the first time the
 * battery is shown, and it is kept in a field between frames. Orientation is judged from the width
 * and height passed to draw, not from the device.
 */
package digitalclock.digitalclocklivewallpaper.digiclock.digitalclock.wallpaperclock;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.view.Surface;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Canva_DT {

	Context context;
	Paint paint;
	/**
	 * Display size captured once at construction; it sets text sizes, while draw's own width and
	 * height set positions.
	 */
	int mWidth;
	int mHeight;
	Float textScale;
	String [] Day_Formate = { "EEE", "EEEE" };
	int orientation;
	/**
	 * Stays 0 until the first battery broadcast reaches the receiver.
	 */
	int batteryLevel;
	boolean batteryRegistered;

	public Canva_DT(Context c) {
		context = c;
		paint = new Paint();
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		mWidth = LovelySame.getwidth(context);
		mHeight = LovelySame.getheight(context);
	}

	/**
	 * Turns the broadcast's level and scale into a percentage: level 45 of scale 100 gives 45, and
	 * level 7 of scale 10 gives 70. If both extras are missing, -1/-1 gives 100.
	 */
	private BroadcastReceiver broadcastreceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
			int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
			batteryLevel = (int) (((float)level / (float)scale) * 100.0f);
		}
	};

	@SuppressLint({ "SimpleDateFormat", "DefaultLocale" })
	public void draw(Canvas canvas,int height, int width) {
		Typeface tf = Typeface.createFromAsset(context.getAssets(),"fonts/" + LovelySame.Font[LovelySame.getfont(context)]);
		paint.setTypeface(tf);
		// Works out to mHeight·clock_size·1.3/mWidth. For a 1080x1920 display and clock size 3
		// that is 1920·3.9/1080 ≈ 6.93, giving time text of 1080/6.93 ≈ 156 px; a larger clock
		// size makes the text smaller.
		textScale = (float) (mHeight / (mWidth / (LovelySame.getclock_size(context) * 1.3)));
		// A style of 0 draws outlined glyphs with rounded joins, with stroke width textScale/5
		// (about 1.4 px in the example above); any other value fills them.
		if (LovelySame.getstyle(context)==0) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeCap(Paint.Cap.ROUND);
			paint.setStrokeWidth(textScale / 5);
		}else {
			paint.setStyle(Paint.Style.FILL);
		}
		paint.setColor(LovelySame.getcolor(context));
		orientation = getScreenOrientation(width, height);
		// This save and the inner one below pair with the two restores at the end. The shift moves
		// the whole clock left by width/(7·textScale) and up by a quarter of the height, then
		// further up by height/15 in portrait or another quarter in landscape.
		canvas.save();
		canvas.translate(-(width / (textScale * 7)), -(height / 4));
		{
			if (orientation == Surface.ROTATION_0) {
				canvas.translate(0, -(height / 15));
			} else {
				canvas.translate(0, -(height / 4));
			}
			canvas.save();
			{
				// A time format of 0 draws a 12-hour time with an AM/PM marker; any other value
				// draws 24-hour time with no marker.
				if (LovelySame.gettime_format(context)==0) {
					paint.setTextSize(mWidth / textScale);
					if (orientation == Surface.ROTATION_0) {
						canvas.drawText(Get("hh:mm"), (width / 2), (height / 2), paint);
					} else {
						canvas.drawText(Get("hh:mm"), (width / 2), (height / 2), paint);
					}
					paint.setTextSize((float) (mWidth / (textScale * 8.5)));
					if (orientation == Surface.ROTATION_0) {
						// The marker is drawn at one eighth and a half of the time's size and sits
						// above the time, because its y is smaller than the time's baseline.
						canvas.drawText(Get("a"), (width / 2),(float) (height / 2 - width / (textScale * 4.5)), paint);
					} else {
						canvas.drawText(Get("a"), (width / 2), (height / 2 - (width / (textScale * 9))), paint);
					}
				}else{
					paint.setTextSize(mWidth / textScale);
					if (orientation == Surface.ROTATION_0) {
						canvas.drawText(Get("HH:mm"), (width / 2), (height / 2), paint);
					} else {
						canvas.drawText(Get("HH:mm"), (width / 2), (height / 2), paint);
					}
				}		
				// For this flag and the ones below, a value of 0 shows the part.
				if (LovelySame.getsecond_no_yes(context)==0) {
					paint.setTextSize((float) (mWidth / (textScale * 2.5)));
					// Each part draws with a copy of the shared paint, which carries its current
					// size, colour and style, so it can take its own typeface without changing the
					// paint for later parts.
					Paint paint_Sec = new Paint();
					paint_Sec.set(paint);
					paint_Sec.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + LovelySame.Font_med[LovelySame.getfont(context)]));
					if (orientation == Surface.ROTATION_0) {
						canvas.drawText(Get("ss"), (width / 2), (float) (height / 2 + (width / (textScale * 1.3))),paint_Sec);
					} else {
						canvas.drawText(Get("ss"), (width / 2 ), (float)(height / 2 + (width / (textScale * 2.35))),paint_Sec);
					}
				}				
				if (LovelySame.getbat(context)==0) {
					paint.setTextSize(mWidth / (textScale * 5));
					Paint paint_Bat = new Paint();
					paint_Bat.set(paint);
					paint_Bat.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + LovelySame.Font[LovelySame.getfont(context)]));
					IntentFilter intentfilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
					// The receiver is registered once, on the first frame that shows the battery. The
					// value drawn is the one stored by an earlier broadcast, not by this registration.
					if (!batteryRegistered) {
						context.registerReceiver(broadcastreceiver, intentfilter);
						batteryRegistered = true;
					}
					if (orientation == Surface.ROTATION_0) {
						// The battery text goes to the right of centre and below the time; its
						// offsets shrink roughly by half in landscape.
						canvas.drawText("BAT:"+batteryLevel+"%",(float)(width / 2 + (width / (textScale * 1.1))),(float)(height / 2 + (width / (textScale * 0.83))),paint_Bat);
					} else {
						canvas.drawText("BAT:"+batteryLevel+"%",(float) (width / 2 + (width / (textScale * 2.2))), (float)(height / 2 + (width / (textScale * 1.65))),paint_Bat);
					}
				}					
				// Pops the inner save. Nothing was transformed since it, so the translations stay
				// in force for the date parts.
				canvas.restore();
				if (LovelySame.getshowday_ofweek_not(context)==0) {
					paint.setTextSize((float) (mWidth / (textScale * 2.5)));
					Paint paint_Day = new Paint();
					paint_Day.set(paint);
					paint_Day.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + LovelySame.Font_med[LovelySame.getfont(context)]));
					if (orientation == Surface.ROTATION_0) {
						// Full weekday name in the default locale, upper-cased.
						canvas.drawText(Get(Day_Formate[1]).toUpperCase(), (width / 2), (float)(height / 2 + (width / (textScale * 3.1))), paint_Day);
					} else {
						canvas.drawText(Get(Day_Formate[1]).toUpperCase(), (width / 2 ), (float)(height / 2 + (width / (textScale * 5.7))), paint_Day);
					}
				}
				if (LovelySame.getshowdate_not1(context)==0) {
					// Day of month uses the same size as the time and sits left of centre, below
					// it.
					paint.setTextSize(mWidth / (textScale * 1));
					Paint paint_Day_Of_Month = new Paint();
					paint_Day_Of_Month.set(paint);
					paint_Day_Of_Month.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + LovelySame.Font_med[LovelySame.getfont(context)]));
					if (orientation == Surface.ROTATION_0) {
						canvas.drawText(Get("d"),(float) (width / 2 -(width / (textScale * 1.1))), (float)(height / 2 + (width / (textScale * 0.95))), paint_Day_Of_Month);
					} else {
						canvas.drawText(Get("d"), (float)(width / 2 - (width / (textScale * 2.3))),(float) (height / 2 + (width / (textScale * 1.85))), paint_Day_Of_Month);
					}
				}				
				if (LovelySame.getshowdate_not2(context)==0) {
					paint.setTextSize((float) (mWidth / (textScale * 2.5)));
					Paint paint_Day_Of_Month = new Paint();
					paint_Day_Of_Month.set(paint);
					paint_Day_Of_Month.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + LovelySame.Font_med[LovelySame.getfont(context)]));
					if (orientation == Surface.ROTATION_0) {
						canvas.drawText(Get("MMM").toUpperCase(), (width / 2 + (width / (textScale * 1))), (float)(height / 2 + (width / (textScale * 1.55))), paint_Day_Of_Month);
					} else {
						canvas.drawText(Get("MMM").toUpperCase(), (width / 2 + (width / (textScale * 2))), (float)(height / 2 + (width / (textScale * 2.95))), paint_Day_Of_Month);
					}
				}				
				if (LovelySame.getshowdate_not3(context)==0) {
					paint.setTextSize(mWidth / (textScale * 2));
					Paint paint_yr = new Paint();
					paint_yr.set(paint);
					paint_yr.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + LovelySame.Font_yr[LovelySame.getfont(context)]));
					if (orientation == Surface.ROTATION_0) {
						canvas.drawText(Get("yyyy").toUpperCase(), (float )(width / 2 + (width / (textScale * 1.2))), (float)(height / 2+ (width / (textScale * 0.98))), paint_yr);
					} else {
						canvas.drawText(Get("yyyy").toUpperCase(), (float)(width / 2 + (width / (textScale * 2.4))), (float)(height / 2 + (width / (textScale * 1.9))), paint_yr);
					}
				}	
				// Pops the outer save, undoing both translations so the canvas is left as it came
				// in.
				canvas.restore();
			}
		}

	}

	@SuppressLint("SimpleDateFormat")
	private String Get(String pattern) {
		DateFormat df = new SimpleDateFormat(pattern);
		return df.format(Calendar.getInstance().getTime());
	}
	
	/**
	 * Returns ROTATION_0 only when width is strictly less than height; a square or wider surface
	 * gives ROTATION_90, and no other value is returned.
	 */
	public int getScreenOrientation(int width,int height) {
		int rotation = Surface.ROTATION_0;

		if (width < height) {
			rotation =Surface.ROTATION_0;
		} else {
			rotation = Surface.ROTATION_90;
		}
		return  rotation;
	}


}
