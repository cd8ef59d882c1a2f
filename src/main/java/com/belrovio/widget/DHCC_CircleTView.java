/*
 * Gives the view an oval background: the app template's start colour when selected, and a fixed
 * grey otherwise, switched through a StateListDrawable as the selected state changes. Each
 * constructor ends in applyBackground, which reads the template once, so a later template change
 * needs another applyBackground call.
 */
package com.belrovio.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.belrovio.entity.DHCC_AppTemplateEntity;
import com.belrovio.manager.DHCC_AppConfigManager;
import com.belrovio.util.DHCC_ColorUtils;

public class DHCC_CircleTView extends View {
    public static final String COLOR_START_DEFAULT = "#D0021B"; //默认色
    public static final String COLOR_DISABLED = "#BCBCBC"; //未选中色


    public DHCC_CircleTView(Context context) {
        this(context, null);
    }

    public DHCC_CircleTView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DHCC_CircleTView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyBackground();
    }

    public final void applyBackground() {
        String color_start = null;
        // Only the nested template is checked for null; the config manager and getAppTemplate
        // results are used directly.
        DHCC_AppTemplateEntity.Template template = DHCC_AppConfigManager.getInstance().getAppTemplate().getTemplate();
        if (template != null) {
            color_start = template.getColor_start();
        }
        // A null or empty start colour falls back to COLOR_START_DEFAULT.
        if (TextUtils.isEmpty(color_start)) {
            color_start = COLOR_START_DEFAULT;
        }

        // Both gradient stops use the same colour, so the fill is solid.
        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, // 渐变的方向,左到右（像vertical是从上到下 ORIENTATION）
                new int[]{ // 渐变的颜色
                        DHCC_ColorUtils.parseColor(color_start),
                        DHCC_ColorUtils.parseColor(color_start)});

        // OVAL fills the view's bounds, so the shape is a circle only when width equals height.
        drawable.setShape(GradientDrawable.OVAL);

        GradientDrawable disableDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, // 渐变的方向,左到右（像vertical是从上到下 ORIENTATION）
                new int[]{ // 渐变的颜色
                        DHCC_ColorUtils.parseColor(COLOR_DISABLED),
                        DHCC_ColorUtils.parseColor(COLOR_DISABLED)});

        disableDrawable.setShape(GradientDrawable.OVAL);


        //按选中状态切换背景
        StateListDrawable stateListDrawable = new StateListDrawable();
        // A StateListDrawable uses the first entry that matches. Selected views match this entry;
        // every other state matches the negated one below.
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, drawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, disableDrawable);
        setBackground(stateListDrawable);
    }

}
