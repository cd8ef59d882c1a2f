package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

/**
 * Empty-view RecyclerView that lets children keep every gesture after the initial press.
 */
public class DHCC_EmptyRecyclerView2 extends DHCC_EmptyRecyclerView {


    public float downX;
    public float downY;


    public DHCC_EmptyRecyclerView2(Context context) {
        super(context);
    }

    public DHCC_EmptyRecyclerView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DHCC_EmptyRecyclerView2(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the press reaches RecyclerView's interception, so it can record the
                // starting state. All other actions return false and are never intercepted.
                return super.onInterceptTouchEvent(e);

            default:
                break;
        }

        return false;
    }
    /**
     * Returns a char code as an int: 'r', 'l', 'b' or 't'. It is horizontal only when |dx| > |dy|,
     * so ties count as vertical, and zero counts as the negative direction.
     */
    public final int getSwipeDirection(float dx, float dy ) {
        if (Math.abs(dx) > Math.abs(dy)) {
            if (dx > 0) {
                return 'r';
            }
            else {
                return 'l';
            }
        } else {
            if (dy > 0) {
                return 'b';
            }
            else {
                return 't';
            }
        }

    }
}
