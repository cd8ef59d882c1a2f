/*
 * Lets a recycler view decide, on each move of a touch gesture, whether its parent may intercept
 * that gesture. A down event records the start point and claims the gesture for the list. Each
 * later move classifies the direction from that start point. Horizontal swipes are released to the
 * parent, and so is a downward drag when the list is already at its top and toolBarState is 0. For
 * downward drags, the choice is also reported to an optional listener. Every event is still passed
 * on to normal scrolling.
 */
package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DHCC_ZoomEmptyRecyclerView extends DHCC_EmptyRecyclerView {

    public DHCC_ZoomEmptyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public DHCC_ZoomEmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DHCC_ZoomEmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float downX;
    public float downY;
    /**
     * 判断当前的滑动方向
     * Returns 'r' (114) right, 'l' (108) left, 'b' (98) down or 't' (116) up.
     */
    public final int getScrollDirection(float dx, float dy) {
        // Horizontal wins only when its distance is strictly larger. A tie such as dx 20, dy -20
        // counts as vertical and gives 't', and no movement at all (0, 0) also gives 't'.
        if(Math.abs(dx) > Math.abs(dy)) {
            if(dx > 0) {
                return 'r';
            } else {
                return 'l';
            }
        } else {
            if(dy > 0) {
                return 'b';
            } else {
                return 't';
            }
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                // The gesture is claimed at every down event, so the parent cannot take it before
                // the first move is classified.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                //判断方向
                float dx = x - downX;
                float dy = y - downY;
                int direction = getScrollDirection(dx, dy);
                // 获取RecyclerView在当前窗口内的位置信息
                int[] location = new int[2];
                getLocationOnScreen(location);
                    // An upward drag ('t') matches no case, so the last choice stays in force.
                    switch (direction) {
                        case 'r':
                            getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                        case 'b':
                            /* 状态要考虑进来 如果收起了 也是需要放开事件的 否则就被拦截了*/
                            if(!this.canScrollVertically(-1) && toolBarState == 0) {
                                getParent().requestDisallowInterceptTouchEvent(false);
                                /* 通知回调 */
                                if (interceptListener != null) {
                                    interceptListener.onIntercept(false);
                                }
                            } else {
                                getParent().requestDisallowInterceptTouchEvent(true);
                                /* 通知回调 */
                                if (interceptListener != null) {
                                    interceptListener.onIntercept(true);
                                }
                            }
                            break;
                        case 'l':
                            getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }

                break;
        }
        return super.onTouchEvent(e);
    }

    /**
     * This is only compared against 0 in onTouchEvent; any other value keeps downward drags inside
     * the list.
     */
    public int toolBarState;
    public void setToolBarState(int state) {
        toolBarState = state;
    }

    public NeedIntercepectListener interceptListener;

    public void setNeedIntercepectListener(NeedIntercepectListener listener) {
        interceptListener = listener;
    }

    public interface NeedIntercepectListener{
        void onIntercept(boolean need);
    }
}
