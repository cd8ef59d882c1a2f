/*
 * Coupon-style LinearLayout. Its background is a left-to-right two-colour gradient rectangle with
 * rounded corners, and it paints white circles centred on its vertical edges over that background.
 * The constructor reads a corner radius attribute and takes the start and end colours from the app
 * template held by DHCC_AppConfigManager. If that template is null the colours stay null and
 * updateBackground falls back to the defaults. setCfg and the four-corner setRadius only change
 * fields; the drawable is rebuilt when updateBackground runs again, directly or through reInit or
 * setRadius(float).
 */
package com.belrovio.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.belrovio.R;
import com.belrovio.entity.DHCC_AppTemplateEntity;
import com.belrovio.manager.DHCC_AppConfigManager;
import com.belrovio.util.DHCC_ColorUtils;
import com.belrovio.util.DHCC_ScreenUtils;

public class DHCC_DiscountCouponView extends LinearLayout {

    public static final String DEFAULT_COLOR_START = "#D0021B";
    public static final String DEFAULT_COLOR_END = "#D0021B";
    public static final String DEFAULT_COLOR_FALLBACK = "#D0021B";
    public static final float DEFAULT_CORNER_RADIUS_DP = 2.5f;

    public Context context;
    public String template_color_start;
    public String template_color_end;

    public float cornerRadius;

//    各个角的弧度，调用setRadius方法设置
    public float radiusTopLeft, radiusBottomLeft, radiusTopRight, radiusBottomRight;
//圆点 0是两侧，1是右侧，其他是左侧
    public int radiusState;

    public DHCC_DiscountCouponView(Context context) {
        this(context, null);
    }

    public DHCC_DiscountCouponView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DHCC_DiscountCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //取出自定义属性里设置的值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundGradientTextView, defStyleAttr, 0);
        // The 2.5dp default is converted to pixels, and getDimension also returns the attribute
        // value in pixels, so cornerRadius is always held in px.
        int defaultRadius = DHCC_ScreenUtils.dp2px(context, DEFAULT_CORNER_RADIUS_DP);
        cornerRadius = a.getDimension(R.styleable.RoundGradientTextView_cgt_corner_radius, defaultRadius);
        a.recycle();

        DHCC_AppTemplateEntity.Template tmp = DHCC_AppConfigManager.getInstance().getAppTemplate().getTemplate();
        if (tmp != null) {
            template_color_start = tmp.getColor_start();
            template_color_end = tmp.getColor_end();
        }

        updateBackground();

    }

    public final void updateBackground() {
        // If either colour is missing, both are replaced, so a lone start or end colour is never
        // mixed with a default.
        if (TextUtils.isEmpty(template_color_start) || TextUtils.isEmpty(template_color_end)) {
            template_color_start = DEFAULT_COLOR_START;
            template_color_end = DEFAULT_COLOR_END;
        }

        GradientDrawable newGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{DHCC_ColorUtils.parseColor(template_color_start), DHCC_ColorUtils.parseColor(template_color_end)});
        newGradientDrawable.setShape(GradientDrawable.RECTANGLE);

        //        默认所有角都为cornerRadius
        if (radiusTopLeft == 0 && radiusTopRight == 0 && radiusBottomRight == 0 && radiusBottomLeft == 0) {
            // The uniform radius applies only while all four per-corner radii are zero; once any
            // is set, setRadius(float) no longer changes the shape.
            newGradientDrawable.setCornerRadius(cornerRadius);
        } else {
            //            设置各个角的radii
            float[] radii = new float[8];
            // GradientDrawable reads eight values as x/y pairs in the order top-left, top-right,
            // bottom-right, bottom-left.
            radii[0] = radii[1] = radiusTopLeft;
            radii[2] = radii[3] = radiusTopRight;
            radii[4] = radii[5] = radiusBottomRight;
            radii[6] = radii[7] = radiusBottomLeft;

            newGradientDrawable.setCornerRadii(radii);
        }
        setBackground(newGradientDrawable);
    }


    public int dp2px(float dpVal) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 2.5dp at density 3 gives
        // 7.5 + 0.5 = 8.
        return (int) (dpVal * scale + 0.5f);
    }

//    向外提供的几个可以设置弧度的接口，setRadius相当于一个统一设置的方法
    /**
     * 这是用来统一设置上下左右弧度的
     */
    public void setRadius(float radius) {
        Context c = getContext();
        Resources r;
        if (c == null) {
            r = Resources.getSystem();
        } else {
            r = c.getResources();
        }
        // With no Context, the system display metrics stand in for the view's own.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, r.getDisplayMetrics());
        updateBackground();
    }

    /**
     * Parameters are taken left side first, unlike the radii array order. They are stored in
     * pixels and show up on the next updateBackground or reInit.
     */
    public void setRadius(float TopLeft, float BottomLeft, float TopRight, float BottomRight) {
        radiusTopLeft = dp2px(TopLeft);
        radiusBottomLeft = dp2px(BottomLeft);
        radiusTopRight = dp2px(TopRight);
        radiusBottomRight = dp2px(BottomRight);
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Paint mArcPaint = new Paint();
        mArcPaint.setColor(Color.WHITE);

        int h = getHeight();
        int w = getWidth();
        // The radius is a fifth of the height by integer division, e.g. h = 40 gives 8. Under 5px
        // this is 0, and 2dp is used instead.
        int r = h / 5;
        if (r == 0) {
            r = DHCC_ScreenUtils.dp2px(context, 2);
        }
        // Each circle is centred on an edge at mid-height, so only its inner half lies over the
        // view. A radiusState of 0, the field's default, marks both edges, 1 marks the right edge
        // only, and any other value marks the left edge only.
        switch (radiusState){
            case 0:
                canvas.drawCircle(0, h / 2, r, mArcPaint);
                canvas.drawCircle(w, h / 2, r, mArcPaint);
                break;
            case 1:
                canvas.drawCircle(w, h / 2, r, mArcPaint);
                break;
            default:
                canvas.drawCircle(0, h / 2, r, mArcPaint);
                break;
        }

    }

    public void reInit() {
        updateBackground();
    }

    /**
     * A non-empty start sets both colours even if end is empty, and updateBackground then swaps
     * both for the defaults. An empty start reloads the template colours and leaves the fields as
     * they are when the template is null.
     */
    public void setCfg(String start, String end) {
        if (!TextUtils.isEmpty(start)) {
            template_color_start = start;
            template_color_end = end;
        } else {
            DHCC_AppTemplateEntity.Template tmp = DHCC_AppConfigManager.getInstance().getAppTemplate().getTemplate();
            if (tmp != null) {
                template_color_start = tmp.getColor_start();
                template_color_end = tmp.getColor_end();
            }
        }

    }

    public void setRadiuState(int radiuState){
        this.radiusState = radiuState;
    }



}
