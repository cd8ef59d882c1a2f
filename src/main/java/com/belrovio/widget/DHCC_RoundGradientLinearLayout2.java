/*
 * Reads a corner radius from the RoundGradientLinearLayout styleable when built and, only when
 * setGradientColor is called, replaces the background with a solid rounded rectangle in that
 * colour. Until then the layout keeps whatever background its XML gave it.
 */
package com.belrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belrovio.R;

/**
 * LinearLayout on a rounded background in a colour set from code.
 */
public class DHCC_RoundGradientLinearLayout2 extends LinearLayout {

    /**
     * In pixels; 0 when the attribute is absent, giving square corners. A change made after
     * setGradientColor only shows on the next call.
     */
    public float cornerRadius;

    public DHCC_RoundGradientLinearLayout2(Context context) {
        this(context, null);
    }

    public DHCC_RoundGradientLinearLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DHCC_RoundGradientLinearLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundGradientLinearLayout, defStyleAttr, 0);
        cornerRadius = a.getDimension(R.styleable.RoundGradientLinearLayout_cgt_corner_radius, 0);
        a.recycle();
    }

    public void setGradientColor(int color) {
        // Both gradient stops are the same colour, so the result is a flat fill rather than a
        // visible gradient.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{color, color});
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(cornerRadius);
        setBackground(drawable);
    }
}
