package com.belrovio.util;

import android.graphics.Color;
import android.text.TextUtils;

public class DHCC_ColorUtils {

    public static final int DEFAULT_COLOR = 0xFFD0021B;

    /**
     * "#RRGGBB" / "#AARRGGBB" (the '#' may be missing); null or a bad value gives the default red.
     */
    public static int parseColor(String color) {
        return parseColorOrDefault(color, DEFAULT_COLOR);
    }

    public static int parseColorOrDefault(String color, int defaultColor) {
        if (TextUtils.isEmpty(color)) {
            return defaultColor;
        }
        String value = color.trim();
        if (!value.startsWith("#")) {
            value = "#" + value;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }

    /**
     * The colour with its alpha replaced by alpha (0..1) x 255.
     */
    public static int withAlpha(int color, float alpha) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return (color & 0x00FFFFFF) | (a << 24);
    }
}
