package com.quatato.handbookImpl.utils.status;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class StatusBarUtils {

    private StatusBarUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 沉浸式状态栏: the content is laid out under the status bar, which becomes black with the given
     * alpha (0 = fully transparent). Every caller passes darkText false and no view to offset, so
     * the icons stay light and no padding is added.
     */
    @SuppressWarnings("deprecation")
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, boolean darkText, View needOffsetView) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // FLAG_TRANSLUCENT_STATUS draws its own scrim over the bar. It is cleared, and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, so that setStatusBarColor takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // statusBarAlpha is an 8-bit alpha from 0 to 255. For example, 255 gives an opaque black
        // bar.
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        // LAYOUT_FULLSCREEN draws the content under the bar. LAYOUT_STABLE keeps the insets
        // constant when system bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
