/*
 * Gives a RelativeLayout a left-to-right two-colour gradient background with square corners, built
 * anew on each setMainBackGroundColor call.
 */
package com.belrovio.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.belrovio.util.DHCC_ColorUtils;

/**
 * Layout whose background is a left-to-right gradient between two colours.
 */
public class DHCC_RoundGradientView extends RelativeLayout {

    public DHCC_RoundGradientView(Context context) {
        super(context);
    }

    public DHCC_RoundGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMainBackGroundColor(String startColor, String endColor) {
        // Colour strings are parsed by DHCC_ColorUtils.parseColor and passed to the int overload,
        // so both forms build the same drawable.
        setMainBackGroundColor(DHCC_ColorUtils.parseColor(startColor), DHCC_ColorUtils.parseColor(endColor));
    }

    /**
     * Each call replaces the whole background, dropping any earlier drawable.
     */
    public void setMainBackGroundColor(int startColor, int endColor) {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{startColor, endColor});
        drawable.setShape(GradientDrawable.RECTANGLE);
        setBackground(drawable);
    }
}
