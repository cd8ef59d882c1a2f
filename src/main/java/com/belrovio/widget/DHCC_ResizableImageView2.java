/*
 * Keeps the drawable's aspect ratio by taking the height from the measure spec and deriving the
 * width from it; with no drawable, ImageView's normal measuring applies.
 */
package com.belrovio.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * @desc 自适应等比缩放(宽度等于原高宽比例乘以最大尺寸）
 */
public class DHCC_ResizableImageView2 extends AppCompatImageView {
    public DHCC_ResizableImageView2(Context context) {
        super(context);
    }

    public DHCC_ResizableImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            int drawableW = d.getIntrinsicWidth();
            int drawableH = d.getIntrinsicHeight();
            int h = View.MeasureSpec.getSize(heightMeasureSpec);
            // Height 600 with a 400x300 drawable gives 600 * 400 / 300 = 800; only the spec size
            // is read, not its mode.
            int w = Math.round((float) h * drawableW / drawableH);
            setMeasuredDimension(w, h);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
