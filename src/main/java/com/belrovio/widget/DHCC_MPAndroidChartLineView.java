/*
 * Line chart that keeps touch gestures away from scrolling parents so chart drags are not taken
 * over.
 */
package com.belrovio.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;

public class DHCC_MPAndroidChartLineView extends LineChart {
    public DHCC_MPAndroidChartLineView(Context context) {
        super(context);
    }

    public DHCC_MPAndroidChartLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DHCC_MPAndroidChartLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs on every event, so an enclosing scroll container never intercepts touches that
        // start on the chart.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);

    }

    /**
     * Position of the last ACTION_DOWN, used to measure vertical travel during a move.
     */
    public PointF downPoint = new PointF();
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN://按下的坐标
                downPoint.x = event.getX();
                downPoint.y = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Asks again when the view is scrolled and the finger has moved more than 5 px
                // vertically since the press.
                if (getScrollY() > 1 && Math.abs(event.getY() - downPoint.y) > 5) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                break;

        }
        return super.onTouchEvent(event);
    }
}
