package com.quatato.handbookImpl.utils.status;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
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
     * alpha (0 = fully transparent). darkText switches the status bar icons to dark for light
     * pages. needOffsetView, if not null, gets a top padding of the status bar height so its
     * content is not covered.
     */
    @SuppressWarnings("deprecation")
    public static void setTranslucentForImageView(Activity activity, int statusBarAlpha, boolean darkText, View needOffsetView) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.argb(statusBarAlpha, 0, 0, 0));
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);

        if (needOffsetView != null) {
            needOffsetView.setPadding(needOffsetView.getPaddingLeft(), getStatusBarHeight(activity),
                    needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
