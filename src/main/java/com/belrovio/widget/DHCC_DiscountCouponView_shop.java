/*
 * Coupon-style LinearLayout with a left-to-right two-colour gradient background, one uniform
 * corner radius, and white circles centred on both vertical edges. The constructor does not read
 * the app template, so the colours start null and the first updateBackground installs the
 * defaults. setCfg stores new colours without redrawing, so reInit has to follow it before they
 * show. setRadius rebuilds the background at once.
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

public class DHCC_DiscountCouponView_shop extends LinearLayout {

    public static final String DEFAULT_COLOR_START = "#D0021B";
    public static final String DEFAULT_COLOR_END = "#D0021B";
    public static final float DEFAULT_CORNER_RADIUS_DP = 2.5f;

    public Context context;
    public String template_color_start;
    public String template_color_end;

    public float cornerRadius;//弧度

    public DHCC_DiscountCouponView_shop(Context context) {
        this(context, null);
    }

    public DHCC_DiscountCouponView_shop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DHCC_DiscountCouponView_shop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //取出自定义属性里设置的值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundGradientTextView, defStyleAttr, 0);
        // The 2.5dp default is converted to pixels, and getDimension also yields pixels, so
        // cornerRadius is always in px.
        int defaultRadius = DHCC_ScreenUtils.dp2px(context, DEFAULT_CORNER_RADIUS_DP);
        cornerRadius = a.getDimension(R.styleable.RoundGradientTextView_cgt_corner_radius, defaultRadius);
        a.recycle();

        updateBackground();

    }

    public final void updateBackground() {
        // If either colour is missing, both fall back to the default pair, so a half-set
        // configuration never shows.
        if (TextUtils.isEmpty(template_color_start) || TextUtils.isEmpty(template_color_end)) {
            template_color_start = DEFAULT_COLOR_START;
            template_color_end = DEFAULT_COLOR_END;
        }
        GradientDrawable newGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{DHCC_ColorUtils.parseColor(template_color_start), DHCC_ColorUtils.parseColor(template_color_end)});
        newGradientDrawable.setShape(GradientDrawable.RECTANGLE);

        newGradientDrawable.setCornerRadius(cornerRadius);

        setBackground(newGradientDrawable);
    }

    public void setRadius(float radius) {
        Context c = getContext();
        Resources r;
        if (c == null)
            r = Resources.getSystem();
        else
            r = c.getResources();

        // dp becomes px through the display metrics, e.g. 4dp at density 2 gives 8px. The system
        // resources are used when there is no Context.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, r.getDisplayMetrics());
        updateBackground();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Paint mArcPaint = new Paint();
        mArcPaint.setColor(Color.WHITE);
        int h = getHeight();
        int w = getWidth();
        // This is an integer fifth of the height. Under 5px it is 0 and 2dp is used instead.
        int r = h / 5;
        if (r == 0) {
            r = DHCC_ScreenUtils.dp2px(context, 2);
        }

        // Both circles sit at mid-height, centred on the edges, so each shows as a half-disc over
        // what super.draw painted.
        canvas.drawCircle(0, h / 2, r, mArcPaint);
        canvas.drawCircle(w, h / 2, r, mArcPaint);
    }

    public void reInit() {
        updateBackground();
    }

    /**
     * A non-empty start sets both colours even when end is empty, and updateBackground then
     * restores both defaults. An empty start reloads the template colours and keeps the current
     * ones if the template is null.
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

}
