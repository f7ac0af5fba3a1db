package com.quatato.handbookImpl.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * 尺寸工具
 * <p>
 * Besides dp conversion it pins the font scale of a screen: the system "font size" setting would
 * otherwise enlarge every sp text and break the fixed layouts. getResources and attachBaseContext
 * are used together with the same factor.
 */
public class DensityUtils {

    private DensityUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * dp to px with the context's density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * dp to px with the system (device) density, rounded to the nearest pixel.
     */
    public static int dp2px(float dpValue) {
        // Resources.getSystem() ignores any configuration overrides of an activity or application.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * Returns resources whose font scale is fontScale (1f = sp equals dp). The passed resources are
     * updated in place only when their font scale differs, so the common case costs nothing.
     */
    @SuppressWarnings("deprecation")
    public static Resources getResources(Context context, Resources resources, float fontScale) {
        Configuration current = resources.getConfiguration();
        if (current.fontScale != fontScale) {
            // A copy is passed, since the returned configuration may be the live one and an
            // in-place change would look like no change at all.
            Configuration config = new Configuration(current);
            config.fontScale = fontScale;
            // updateConfiguration also recomputes DisplayMetrics.scaledDensity from the new scale.
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Base context for Activity.attachBaseContext with the font scale fixed to fontScale; the
     * context is returned unchanged when it already has that scale.
     */
    public static Context attachBaseContext(Context context, float fontScale) {
        Configuration current = context.getResources().getConfiguration();
        if (current.fontScale == fontScale) {
            // Returning the same context avoids creating a new configuration context on every
            // attach.
            return context;
        }
        Configuration config = new Configuration(current);
        config.fontScale = fontScale;
        // createConfigurationContext leaves context unchanged and returns a new one with the fixed
        // scale.
        return context.createConfigurationContext(config);
    }

    /**
     * True when the display has a cutout (notch). On Android 9 the cutout is known only once the
     * window is attached, so it reads false before that.
     */
    public static boolean hasNotchScreen(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Display display = activity.getWindowManager().getDefaultDisplay();
            // From Android 10 the display reports its cutout without an attached window.
            return display != null && display.getCutout() != null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            View decorView = activity.getWindow().getDecorView();
            // getRootWindowInsets is null until the view is attached to a window.
            WindowInsets insets = decorView.getRootWindowInsets();
            return insets != null && insets.getDisplayCutout() != null;
        }
        return false;
    }

    /**
     * Full physical screen height in px, including the status and navigation bars.
     */
    @SuppressWarnings("deprecation")
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            // Fallback: the resources' height can leave out the system bars and be smaller than
            // the real height.
            return context.getResources().getDisplayMetrics().heightPixels;
        }
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics includes the status and navigation bars.
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }
}
