// Stand-in for MVPArms' DeviceUtils: unit conversion used by the VIP screen and an adapter.
package com.jess.arms.utils;

import android.content.Context;

/**
 * Device metrics helpers.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * Converts dp to pixels with the context's display density.
     */
    public static float dpToPixel(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
