/*
 * Coupon-style LinearLayout whose gradient background uses the same default colour at both ends,
 * so it shows as one flat colour, with a white circle drawn on its right edge. The constructor
 * reads a corner radius attribute, sets both colour fields to the default, and builds the
 * background once through updateBackground.
 */
package com.belrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belrovio.R;
import com.belrovio.util.DHCC_ColorUtils;
import com.belrovio.util.DHCC_CommonUtils;
import com.belrovio.util.DHCC_ScreenUtils;

public class DHCC_DiscountCouponView3 extends LinearLayout {

    public static final String DEFAULT_COLOR = "#ea2f1c";
    public static final float DEFAULT_CORNER_RADIUS = 0f;

    public Context context;
    public String template_color_start;
    public String template_color_end;

    public float cornerRadius;//弧度

    public DHCC_DiscountCouponView3(Context context) {
        this(context, null);
    }

    public DHCC_DiscountCouponView3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DHCC_DiscountCouponView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //取出自定义属性里设置的值
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundGradientTextView, defStyleAttr, 0);
        int defaultRadius = DHCC_ScreenUtils.dp2px(context, DEFAULT_CORNER_RADIUS);
        cornerRadius = a.getDimension(R.styleable.RoundGradientTextView_cgt_corner_radius, defaultRadius);
        a.recycle();

        template_color_start = DEFAULT_COLOR;
        template_color_end = DEFAULT_COLOR;

        updateBackground();

    }

    public final void updateBackground() {

        // cornerRadius is reset to 2dp on every call, so the value the constructor read from the
        // attribute is replaced before it reaches the drawable.
        cornerRadius = DHCC_CommonUtils.dp2px(getContext(), 2);

        GradientDrawable newGradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{DHCC_ColorUtils.parseColor(template_color_start), DHCC_ColorUtils.parseColor(template_color_end)});
        newGradientDrawable.setShape(GradientDrawable.RECTANGLE);

        newGradientDrawable.setCornerRadius(cornerRadius);

        setBackground(newGradientDrawable);

    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Paint mArcPaint = new Paint();
        mArcPaint.setColor(Color.WHITE);
        int h = getHeight();
        int w = getWidth();
        // This is a fifth of the height by integer division, e.g. h = 30 gives 6. Any height under
        // 5px gives 0 and falls back to 2dp.
        int r = h / 5;
        if (r == 0) {
            r = DHCC_ScreenUtils.dp2px(context, 2);
        }

        // The circle is centred on the right edge at mid-height, so only its left half lies over
        // the view. It is drawn after super.draw, so it covers the background and the children.
        canvas.drawCircle(w, h / 2, r, mArcPaint);


    }


}
