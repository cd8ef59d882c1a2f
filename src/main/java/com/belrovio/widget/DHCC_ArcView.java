/*
 * A view that fills its bounds with bgColor but leaves a bowl-shaped gap open at the top edge.
 * onMeasure takes width and height only from EXACTLY specs, and onDraw rebuilds the curved path
 * from those sizes on every draw.
 */
package com.belrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.belrovio.R;

public class DHCC_ArcView extends View {

    public Paint paint;
    public Context context;
    public int bgColor;//背景色
    public int arcHeight;//弧高
    /**
     * Under any spec other than EXACTLY, these keep their previous values (0 at first), and
     * onMeasure reports them as the size.
     */
    public int width, height;//宽高
    public Path arcPath;//圆弧路径

    public DHCC_ArcView(Context context) {
        this(context, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        // Reset before each draw so paths from earlier frames don't build up.
        arcPath.reset();
        arcPath.moveTo(0, 0);
        // With the control point at twice the height, the curve's midpoint lands on the bottom
        // edge. Example: width 400 and height 100 put the control at (200,200) and the curve's
        // lowest point at (200,100), so the fill covers the two side regions under the curve.
        arcPath.quadTo(width / 2.0f, height * 2 / 1.0f, width, 0);
        arcPath.lineTo(width, height);
        arcPath.lineTo(0, height);
        arcPath.close();
        canvas.drawPath(arcPath, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //宽
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        //高
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        //如果为精确的值或者是match_parent的情况
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        // Overrides whatever super.onMeasure measured with the sizes worked out above.
        setMeasuredDimension(width, height);
    }

    public DHCC_ArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DHCC_ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // If the attributes are missing, arcHeight falls back to 0 and bgColor to white. Recycling
        // releases the TypedArray after it is read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        arcHeight =  typedArray.getDimensionPixelSize(R.styleable.ArcView_arcHeight, 0);
        bgColor = typedArray.getColor(R.styleable.ArcView_bgColor, Color.parseColor("#ffffff"));
        typedArray.recycle();

        arcPath = new Path();
        this.context = context;
        paint = new Paint();
    }
}
