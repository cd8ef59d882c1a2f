/*
 * Keeps the drawable's aspect ratio by taking the width from the measure spec and deriving the
 * height from it; with no drawable, ImageView's normal measuring applies.
 */
package com.belrovio.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * @desc 自适应等比缩放(高度等于原高宽比例乘以最大尺寸）
 */
public class DHCC_ResizableImageView extends AppCompatImageView {

    public DHCC_ResizableImageView(Context context) {
        super(context);
    }

    public DHCC_ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            int drawableW = d.getIntrinsicWidth();
            int drawableH = d.getIntrinsicHeight();
            int w = View.MeasureSpec.getSize(widthMeasureSpec);
            // Width 1080 with a 400x300 drawable gives 1080 * 300 / 400 = 810; only the spec size
            // is read, not its mode.
            int h = Math.round((float) w * drawableH / drawableW);
            setMeasuredDimension(w, h);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
