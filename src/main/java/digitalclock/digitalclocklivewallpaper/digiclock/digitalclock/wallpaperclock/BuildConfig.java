package digitalclock.digitalclocklivewallpaper.digiclock.digitalclock.wallpaperclock;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
