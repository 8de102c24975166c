/*
 * Draws a digital clock face with an outer blur glow onto a canvas supplied by the caller: the
 * time, an optional AM/PM marker, seconds, battery percentage, weekday, day of month, month and
 * year. Each call to draw reads the current settings again from LovelySame. One shared Paint gets
 * its text size and blur filter set before each element and is then copied into a Paint for that
 * element. Get reads the clock separately for each element. Text sizes come from a scale built
 * from the stored screen size, while positions come from the width and height passed to draw. A
 * battery receiver is registered on the first draw that shows the battery, and it then keeps
 * batteryLevel current.
 */
package digitalclock.digitalclocklivewallpaper.digiclock.digitalclock.wallpaperclock;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.view.Surface;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Canva_DT_Blur_Effect {

    Context context;
    Paint paint;
    /**
     * Read once in the constructor from stored preferences (480 by 800 when unset), not from the
     * surface passed to draw; they feed only clockScale and the text sizes.
     */
    int mWidth, mHeight;
    int screenOrientation;
    /**
     * Recomputed on every draw; a larger value shrinks all text and pulls every offset toward the
     * centre, because each size and offset divides by it.
     */
    Float clockScale;
    String[] Date_Formate = {"d MMM yyyy", "MMM d yyyy", "yyyy MMM d", "dd-MM-yyyy", "yyyy-MM-dd", "dd-yyyy-MM", "d-MMM-yyyy", "MMM-d-yyyy", "yyyy-MMM-d", "dd:MM:yyyy", "yyyy:MM:dd", "dd:yyyy:MM"};
    /**
     * Only index 1, the full day name, is used by draw.
     */
    String[] Day_Formate = {"EEE", "EEEE"};
    /**
     * Stays 0 until the receiver gets its first battery broadcast, so frames drawn before that
     * show BAT:0%.
     */
    int batteryLevel;
    /**
     * Guards registerReceiver so the receiver is registered at most once per instance, however
     * many frames are drawn.
     */
    boolean batteryRegistered;
    private BroadcastReceiver broadcastreceiver = new BroadcastReceiver() {

        @Override

        public void onReceive(Context context, Intent intent) {
            // Converts the raw level to a percentage of the reported scale; for example level 45
            // with scale 100 gives 45, and if both extras are missing the -1 defaults give 100.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            batteryLevel = (int) ((float) level / (float) scale * 100.0f);
        }
    };

    /**
     * Sets up the shared Paint once; centred alignment makes every drawText x coordinate below the
     * horizontal centre of its text.
     */
    public Canva_DT_Blur_Effect(Context c) {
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
     * Expects the canvas's own width and height. All text is placed relative to (width / 2, height
     * / 2) after the shifts below. The two saves are matched by the two restores, so the canvas
     * state is the same on return as on entry.
     */
    @SuppressLint({"SimpleDateFormat", "DefaultLocale"})
    public void draw(Canvas canvas, int height, int width){
        // The typeface is loaded from assets on every draw, and the index from getfont must lie
        // within Font or this throws.
        Typeface tf = Typeface.createFromAsset(context.getAssets(),"fonts/"+LovelySame.Font[LovelySame.getfont(context)]);
        paint.setTypeface(tf);

        // With the defaults 480 by 800 and clock size 2.2, clockScale is 800 / (480 / 2.86), about
        // 4.77, so the time text size mWidth / clockScale comes to about 100.7 pixels.
        clockScale = (float) (mHeight / (mWidth / (LovelySame.getclock_size(context) * 1.3)));
        paint.setColor(LovelySame.getcolor(context));
        screenOrientation = getScreenOrientation(width, height);
        canvas.save();

        // height / 4 is integer division; with width 480, height 800 and the default scale this
        // moves the origin about 14 px left and 200 px up.
        canvas.translate(-(width / (clockScale * 7f)), -(height / 4));

        // Portrait moves up a further height / 15 (53 px for a height of 800), and landscape moves
        // up a further height / 4.
        if (screenOrientation == Surface.ROTATION_0) {
            canvas.translate(0f, -(height / 15));
        } else {
            canvas.translate(0f, -(height / 4));
        }

        // This inner save is popped at the restore after the battery block; the translations above
        // stay in force for the weekday and date elements until the final restore.
        canvas.save();
        // Setting 0 selects a 12-hour clock with an AM/PM marker; any other value draws a 24-hour
        // clock with no marker.
        if (LovelySame.gettime_format(context) == 0) {
            paint.setTextSize(mWidth / clockScale);
            paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.OUTER));
            if(screenOrientation == Surface.ROTATION_0){
                canvas.drawText(Get("hh:mm"), width / 2, height / 2, paint);
            }else{
                canvas.drawText(Get("hh:mm"), width / 2, height / 2,paint );
            }
            // The marker gets a smaller size and blur radius, and its y offset is subtracted,
            // which places it above the time baseline.
            paint.setTextSize((float) (mWidth / (clockScale * 8.5)));
            paint.setMaskFilter(new BlurMaskFilter(3, BlurMaskFilter.Blur.OUTER));
            if(screenOrientation == Surface.ROTATION_0){
                canvas.drawText(Get("a"), width / 2, (float) (height / 2 - (width / (clockScale * 4.5))), paint);
            }else{
                canvas.drawText(Get("a"), width / 2, height / 2 - (width / (clockScale * 9.0f)),paint);
            }
        } else{

            paint.setTextSize(mWidth / clockScale);
            paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.OUTER));
            if(screenOrientation == Surface.ROTATION_0){
                canvas.drawText(Get("HH:mm"), width / 2, height / 2, paint);
            }else{
                canvas.drawText(Get("HH:mm"), width / 2, height / 2,paint );
            }

        }

        // A setting of 0 shows the element, as in the battery, weekday and date blocks below; the
        // LovelySame defaults for these are all 0, so each element is shown until turned off.
        if (LovelySame.getsecond_no_yes(context) == 0) {
            paint.setTextSize((float) (mWidth / (clockScale * 2.5)));
            paint.setMaskFilter(new BlurMaskFilter(7, BlurMaskFilter.Blur.OUTER));
            // The shared paint's size and filter must be set before this copy, because set copies
            // the attributes it has at that moment; the copy then gets its own typeface without
            // changing the shared paint.
            Paint paint_Sec = new Paint();
            paint_Sec.set(paint);
            paint_Sec.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/"+LovelySame.Font_med[LovelySame.getfont(context)]));
            if(screenOrientation == Surface.ROTATION_0) {
                canvas.drawText(Get("ss"), width / 2, (float) (height / 2 + (width / (clockScale * 1.3))), paint_Sec);
            } else {
                canvas.drawText(Get("ss"), width / 2, (float) (height / 2 + (width / (clockScale * 2.35))),paint_Sec);
            }
        }

        if (LovelySame.getbat(context) == 0) {
            paint.setTextSize(mWidth / (clockScale * 5));
            paint.setMaskFilter(new BlurMaskFilter(7, BlurMaskFilter.Blur.OUTER));
            Paint paint_Bat = new Paint();
            paint_Bat.set(paint);
            paint_Bat.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/"+LovelySame.Font[LovelySame.getfont(context)]));
            IntentFilter intentfilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver normally gets the
            // current state soon after registering; later changes reach onReceive and show on the
            // next frame.
            if (!batteryRegistered) {
                context.registerReceiver(broadcastreceiver, intentfilter);
                batteryRegistered = true;
            }

            if(screenOrientation == Surface.ROTATION_0) {
                canvas.drawText("BAT:" + batteryLevel + "%", (float) ((width / 2) + (width / (clockScale * 1.1))), (float) ((height / 2) + (width / (clockScale * 0.83))), paint_Bat);
            } else {
                canvas.drawText("BAT:" + batteryLevel + "%", (float) ((width / 2) + (width / (clockScale * 2.2))), (float) ((height / 2) + (width / (clockScale * 1.65))), paint_Bat);
            }
        }

        canvas.restore();

        if (LovelySame.getshowday_ofweek_not(context) == 0) {
            paint.setTextSize((float) (mWidth / (clockScale * 2.5)));
            paint.setMaskFilter(new BlurMaskFilter(7, BlurMaskFilter.Blur.OUTER));
            Paint paint_Day = new Paint();
            paint_Day.set(paint);
            paint_Day.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/"+LovelySame.Font_med[LovelySame.getfont(context)]));
            if(screenOrientation == Surface.ROTATION_0) {
                canvas.drawText(Get(Day_Formate[1]).toUpperCase(), width / 2, (float) (height / 2 + (width / (clockScale * 3.1))),paint_Day );
            }else{
                canvas.drawText(Get(Day_Formate[1]).toUpperCase(), width / 2, (float) (height / 2 + (width / (clockScale * 5.7))),paint_Day);
            }
        }

        // The day of month is drawn at the full time size with the larger blur, left of centre,
        // while the month and year sit right of centre.
        if (LovelySame.getshowdate_not1(context) == 0) {
            paint.setTextSize(mWidth / (clockScale * 1));
            paint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.OUTER));
            Paint paint_Day_Of_Month = new Paint();
            paint_Day_Of_Month.set(paint);
            paint_Day_Of_Month.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/"+LovelySame.Font_med[LovelySame.getfont(context)]));
            if(screenOrientation == Surface.ROTATION_0) {
                canvas.drawText(Get("d"), (float) ((width / 2) - (width / (clockScale * 1.1))), (float) (height / 2 + (width / (clockScale * 0.95))), paint_Day_Of_Month);
            }else{
                canvas.drawText(Get("d"), (float) ((width / 2) - (width / (clockScale * 2.3))), (float) (height / 2 + (width / (clockScale * 1.85))),paint_Day_Of_Month);
            }
        }

        if (LovelySame.getshowdate_not2(context) == 0) {
            paint.setTextSize((float) (mWidth / (clockScale * 2.5)));
            paint.setMaskFilter(new BlurMaskFilter(7, BlurMaskFilter.Blur.OUTER));
            Paint paint_Day_Of_Month = new Paint();
            paint_Day_Of_Month.set(paint);
            paint_Day_Of_Month.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/"+LovelySame.Font_med[LovelySame.getfont(context)]));
            if(screenOrientation == Surface.ROTATION_0) {
                canvas.drawText(Get("MMM").toUpperCase(), (width / 2) + (width / (clockScale * 1)), (float) (height / 2 + (width / (clockScale * 1.55))), paint_Day_Of_Month);
            }else{
                canvas.drawText(Get("MMM").toUpperCase(), (width / 2) + (width / (clockScale * 2)), (float) (height / 2 + (width / (clockScale * 2.95))), paint_Day_Of_Month);
            }
        }

        if (LovelySame.getshowdate_not3(context) == 0) {
            paint.setTextSize(mWidth / (clockScale * 2));
            paint.setMaskFilter(new BlurMaskFilter(7, BlurMaskFilter.Blur.OUTER));
            Paint paint_yr = new Paint();
            paint_yr.set(paint);
            paint_yr.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/"+LovelySame.Font_yr[LovelySame.getfont(context)]));
            if(screenOrientation == Surface.ROTATION_0) {
                canvas.drawText(Get("yyyy").toUpperCase(), (float) ((width / 2) + (width / (clockScale * 1.2))), (float) (height / 2 + (width / (clockScale * 0.98))), paint_yr);
            }else{
                canvas.drawText(Get("yyyy").toUpperCase(), (float) ((width / 2) + (width / (clockScale * 2.4))), (float) (height / 2 + (width / (clockScale * 1.90))),paint_yr );
            }
        }
        // Pops the outer save and undoes the translations, so later drawing by the caller is not
        // shifted.
        canvas.restore();
    }

    @SuppressLint("SimpleDateFormat")
    private String Get(String pattern) {
        DateFormat df = new SimpleDateFormat(pattern);
        return df.format(Calendar.getInstance().getTime());
    }

    /**
     * Returns Surface.ROTATION_0 when width < height, ROTATION_90 otherwise, so a square surface
     * counts as ROTATION_90.
     */
    public int getScreenOrientation(int width, int height) {
        int orientation;
        if (width < height) {
            orientation = Surface.ROTATION_0;
        } else {
            orientation = Surface.ROTATION_90;
        }
        return orientation;
    }
}
