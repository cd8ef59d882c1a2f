/*
 * Draws text over a left-to-right gradient rounded rectangle built from startColor, endColor,
 * radii and the stroke fields. The constructor seeds every corner from the styleable radius and
 * the colours from the app template held by DHCC_AppConfigManager. Each setter stores its value
 * and calls updateBackground, which builds a new drawable from all current fields, so setters can
 * run in any order and the latest values win.
 */
package com.belrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.belrovio.R;
import com.belrovio.entity.DHCC_AppTemplateEntity;
import com.belrovio.manager.DHCC_AppConfigManager;
import com.belrovio.util.DHCC_ColorUtils;

import java.util.Arrays;

/**
 * TextView on a rounded gradient background (template colours until set) with an optional stroke.
 */
public class DHCC_RoundGradientTextView2 extends AppCompatTextView {
    public static final String DEFAULT_COLOR = "#D0021B";

    public int startColor;
    public int endColor;
    /**
     * Eight values, an x and y radius per corner, in GradientDrawable.setCornerRadii order:
     * top-left, top-right, bottom-right, bottom-left.
     */
    public float[] radii = new float[8];
    /**
     * Stroke colour and width (px) only take effect while stokeEnable is true; both default to 0.
     */
    public int stokeColor;
    public int stokeWidth;
    public boolean stokeEnable;

    public DHCC_RoundGradientTextView2(Context context) {
        this(context, null);
    }

    public DHCC_RoundGradientTextView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DHCC_RoundGradientTextView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundGradientTextView, defStyleAttr, 0);
        float radius = a.getDimension(R.styleable.RoundGradientTextView_cgt_corner_radius, 0);
        a.recycle();
        Arrays.fill(radii, radius);

        String colorStart = null, colorEnd = null;
        DHCC_AppTemplateEntity.Template tpl = DHCC_AppConfigManager.getInstance().getAppTemplate().getTemplate();
        if (tpl != null) {
            colorStart = tpl.getColor_start();
            colorEnd = tpl.getColor_end();
        }
        // If either colour is empty both fall back to DEFAULT_COLOR, so a half-filled template
        // never gives a mixed gradient.
        if (TextUtils.isEmpty(colorStart) || TextUtils.isEmpty(colorEnd)) {
            colorStart = DEFAULT_COLOR;
            colorEnd = DEFAULT_COLOR;
        }
        startColor = DHCC_ColorUtils.parseColor(colorStart);
        endColor = DHCC_ColorUtils.parseColor(colorEnd);
        updateBackground();
    }

    public final void updateBackground() {
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
        drawable.setShape(GradientDrawable.RECTANGLE);
        // A copy is passed, so the drawable does not share the array the radius setters keep
        // writing into.
        drawable.setCornerRadii(radii.clone());
        if (stokeEnable) {
            drawable.setStroke(stokeWidth, stokeColor);
        }
        setBackground(drawable);
    }

    /**
     * Same colour at both ends gives a flat fill.
     */
    public void setGradientColor(int color) {
        applyColors(color, color);
    }

    /**
     * Both strings go through DHCC_ColorUtils.parseColor before being stored.
     */
    public void setGradientColor(String start, String end) {
        applyColors(DHCC_ColorUtils.parseColor(start), DHCC_ColorUtils.parseColor(end));
    }

    private void applyColors(int start, int end) {
        startColor = start;
        endColor = end;
        updateBackground();
    }

    /**
     * One radius in px for all corners.
     */
    public void setRadius(float radius) {
        Arrays.fill(radii, radius);
        updateBackground();
    }

    /**
     * Corner radii in dp, in the order of DHCC_DiscountCouponView.setRadius: both left corners first.
     */
    public void setRadius(float topLeft, float bottomLeft, float topRight, float bottomRight) {
        // Arguments are dp scaled by display density; for example topLeft 4 at density 3 sets
        // radii[0] and radii[1] to 12 px. The parameters run left, left, right, right, so
        // bottomLeft lands in the last pair of the clockwise array.
        float density = getResources().getDisplayMetrics().density;
        radii[0] = radii[1] = topLeft * density;
        radii[2] = radii[3] = topRight * density;
        radii[4] = radii[5] = bottomRight * density;
        radii[6] = radii[7] = bottomLeft * density;
        updateBackground();
    }

    public void setStokeColor(int color) {
        stokeColor = color;
        updateBackground();
    }

    public void setStokeWidth(int width) {
        stokeWidth = width;
        updateBackground();
    }

    public void setStokeEnable(boolean enable) {
        // Toggling the stroke keeps the stored colour and width, so it can be switched off and on
        // without setting them again.
        stokeEnable = enable;
        updateBackground();
    }
}
