/*
 * Display sizes read from the context's resources, all in pixels.
 */
package com.belrovio.util;

import android.content.Context;

public class DHCC_ScreenUtils {

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5 + 0.5 = 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Status-bar height in px (0 when the system does not define one).
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimen by name at runtime. A resId of 0 means the resource was not
        // found.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
