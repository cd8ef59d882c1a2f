/*
 * Gives a LinearLayout a rounded left-to-right gradient background in the app template's colors
 * when enabled, and a flat light grey one when disabled. The corner radius comes from XML.
 * applyTemplateBackground then reads the template from the shared config manager, falls back to
 * fixed default colors, and installs a StateListDrawable that switches between the two gradients
 * with the enabled state. The template is read when the constructor runs, so later template
 * changes show only if applyTemplateBackground is called again.
 */
package com.belrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belrovio.R;
import com.belrovio.entity.DHCC_AppTemplateEntity;
import com.belrovio.manager.DHCC_AppConfigManager;
import com.belrovio.util.DHCC_ColorUtils;

/**
 * @desc 按模板配色设置圆角渐变背景，不可用时显示灰色背景
 */
public class DHCC_RoundGradientLinearLayout extends LinearLayout {

    public static final float DEFAULT_RADIUS = 0;
    public static final String DISABLED_COLOR = "#F7F7F7";
    public static final String DEFAULT_COLOR_START = "#D0021B";
    public static final String DEFAULT_COLOR_END = "#D0021B";

    public float cornerRadius;

    public DHCC_RoundGradientLinearLayout(Context context) {
        this(context, null);
    }

    public DHCC_RoundGradientLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DHCC_RoundGradientLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundGradientLinearLayout, defStyleAttr, 0);
        // The default of 0 gives square corners.
        cornerRadius = a.getDimension(R.styleable.RoundGradientLinearLayout_cgt_corner_radius, DEFAULT_RADIUS);
        a.recycle();

        applyTemplateBackground();
    }

    public final void applyTemplateBackground() {
        DHCC_AppTemplateEntity.Template tpl = DHCC_AppConfigManager.getInstance().getAppTemplate().getTemplate();
        String colorStart = null, colorEnd = null;
        if (tpl != null) {
            colorStart = tpl.getColor_start();
            colorEnd = tpl.getColor_end();
        }
        // Both colors fall back together when either is empty, so a template with only a start
        // color still gets the default pair.
        if (TextUtils.isEmpty(colorStart) || TextUtils.isEmpty(colorEnd)) {
            colorStart = DEFAULT_COLOR_START;
            colorEnd = DEFAULT_COLOR_END;
        }

        GradientDrawable enabledDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{DHCC_ColorUtils.parseColorOrDefault(colorStart, 0xFFD0021B),
                        DHCC_ColorUtils.parseColorOrDefault(colorEnd, 0xFFD0021B)});
        enabledDrawable.setShape(GradientDrawable.RECTANGLE);
        enabledDrawable.setCornerRadius(cornerRadius);

        GradientDrawable disabledDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{DHCC_ColorUtils.parseColorOrDefault(DISABLED_COLOR, 0xD0021B),
                        DHCC_ColorUtils.parseColorOrDefault(DISABLED_COLOR, 0xD0021B)});
        disabledDrawable.setShape(GradientDrawable.RECTANGLE);
        disabledDrawable.setCornerRadius(cornerRadius);

        StateListDrawable background = new StateListDrawable();
        // StateListDrawable uses the first matching state set; the negated attribute matches when
        // the view is not enabled, so exactly one of the two drawables applies in either state.
        background.addState(new int[]{android.R.attr.state_enabled}, enabledDrawable);
        background.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);
        setBackground(background);
    }
}
