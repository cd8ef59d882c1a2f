// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served: the base view of a chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public abstract class Chart extends ViewGroup {

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    /**
     * Children stay unlaid here; MPAndroidChart lays each over the chart.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
