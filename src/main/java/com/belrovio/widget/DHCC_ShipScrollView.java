/*
 * A ScrollView that reports each scroll-position change to at most one listener, passing the new
 * and previous horizontal and vertical offsets in pixels.
 */
package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class DHCC_ShipScrollView extends ScrollView {

    public OnScrollListener scrollListener;

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class handles the change before the listener is told; with no listener set,
        // only the base handling runs.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    public DHCC_ShipScrollView(Context context) {
        super(context);
    }

    public DHCC_ShipScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DHCC_ShipScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListener = listener;
    }

    public interface OnScrollListener {
        void onScrolled(int x, int y, int oldx, int oldy);
    }

}
