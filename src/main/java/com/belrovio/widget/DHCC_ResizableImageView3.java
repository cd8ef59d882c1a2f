/*
 * Sizes an image against contentWidth, a width derived from the screen, and ignores the parent's
 * measure specs once a drawable is set. Wide images take the full width or two thirds of it, tall
 * and square images take three quarters. The height follows the drawable's ratio, capped at 7/4 of
 * the width for very tall images.
 */
package com.belrovio.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.belrovio.util.DHCC_ScreenUtils;

/**
 * @desc 根据图片自适应，横向图片宽度为最大尺寸的2/3（宽高比达到2时取最大尺寸）、纵向图片宽度为3/4，高度等比缩放（纵向最高为宽度的7/4）
 */
public class DHCC_ResizableImageView3 extends AppCompatImageView {
    public int contentWidth;

    public DHCC_ResizableImageView3(Context context) {
        this(context, null);
    }

    public DHCC_ResizableImageView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Screen width minus 120dp, computed once when the view is constructed.
        this.contentWidth = DHCC_ScreenUtils.getScreenWidth(context) - DHCC_ScreenUtils.dp2px(context, 120.0F);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w;
        int h;
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int drawableW = drawable.getIntrinsicWidth();
            int drawableH = drawable.getIntrinsicHeight();
            // Square images fail this test and take the portrait branch.
            if (drawableW > drawableH) {
                // With contentWidth 960, an 800x300 image is at least 2:1 and gets 960x360, while
                // 600x400 gets 640x427.
                if (drawableW >= drawableH * 2) {
                    w = contentWidth;
                    h = Math.round((float) w * drawableH / drawableW);
                } else {
                    w = contentWidth * 2 / 3;
                    h = Math.round((float) w * drawableH / drawableW);
                }
            } else {
                // Uses integer math: 300x600 meets 600 >= 525 and gets 720x1260, while 400x500
                // does not and gets 720x900.
                if (drawableH >= drawableW * 7 / 4) {
                    w = contentWidth * 3 / 4;
                    h = w * 7 / 4;
                } else {
                    w = contentWidth * 3 / 4;
                    h = Math.round((float) w * drawableH / drawableW);
                }
            }
            setMeasuredDimension(w, h);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
