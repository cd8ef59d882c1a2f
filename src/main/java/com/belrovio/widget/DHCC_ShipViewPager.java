/*
 * A ViewPager whose swipe paging can be switched off by the scrollable attribute or setScrollable,
 * and whose one-argument setCurrentItem animates or jumps according to smooth_scroll or
 * setSmoothScroll; both default to true.
 */
package com.belrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.belrovio.R;

public class DHCC_ShipViewPager extends ViewPager {

    public boolean scrollable = true;

    public boolean smoothScroll;

    public GestureDetector gestureDetector;

    public DHCC_ShipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShipViewPager);
        scrollable = a.getBoolean(R.styleable.ShipViewPager_scrollable, true);
        smoothScroll = a.getBoolean(R.styleable.ShipViewPager_smooth_scroll, true);
        a.recycle();

        gestureDetector = new GestureDetector(getContext(), new YScrollDetector());
    }

    public boolean isSmoothScroll() {
        return smoothScroll;
    }

    public void setScrollable(Boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setSmoothScroll(boolean smooth) {
        this.smoothScroll = smooth;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When paging is off, returning false lets child views receive every touch instead of the
        // pager taking over a drag.
        if (this.scrollable) {
            return super.onInterceptTouchEvent(event);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes touches that reach the pager, so a disabled pager neither pages
        // nor passes them back to its parent.
        if (this.scrollable) {
            return super.onTouchEvent(event);
        } else {
            return true;
        }
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, smoothScroll);
    }

    /**
     * Treats a scroll as vertical when the vertical distance is at least the horizontal one: dx 3
     * and dy 5 give true, and so do equal distances.
     */
    public class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return Math.abs(distanceY) >= Math.abs(distanceX);
        }
    }
}
