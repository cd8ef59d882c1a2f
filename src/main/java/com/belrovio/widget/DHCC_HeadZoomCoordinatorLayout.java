/*
 * Coordinator layout that stretches a header view downward while the user drags down from the top,
 * then animates it back to its first measured height on release. The header comes from
 * setZoomView, and setZoom caps its height at maxZoomHeight. onInterceptTouchEvent decides from
 * swipe direction and distance whether to take a gesture. onTouchEvent turns vertical movement
 * into extra height through scrollRate, unless toolBarState is negative.
 */
package com.belrovio.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.belrovio.util.DHCC_ScreenUtils;

public class DHCC_HeadZoomCoordinatorLayout extends CoordinatorLayout {
    public float downX, downY;
    public View zoomView;
    public float scrollRate = 0.8f;// 滑动期间，放大图片有个滑动比例
    public float replyRate = 0.6f;// 还原动画时间的一个比例
    public boolean needIntercept = false;//是否需要拦截事件
    public int zoomViewWidth;
    public int zoomViewHeight;
    /**
     * This default holds only until onFinishInflate replaces it with the screen height minus 60. A
     * layout built in code, without inflation, keeps 1000.
     */
    public int maxZoomHeight = 1000;// 最大放大高度值
    public float dragStartY;
    public boolean zooming;
    public int toolBarState;
    public Context context;
    
    public DHCC_HeadZoomCoordinatorLayout(Context context) {
        super(context, null);
        this.context = context;
    }
    
    public DHCC_HeadZoomCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
    }
    
    public DHCC_HeadZoomCoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
    
    /**
     * 获取手指的滑动方向
     *
     * @param dx x增量
     * @param dy y增量
     * @return 上下左右四个方向
     */
    public final int getSwipeDirection(float dx, float dy) {
        // Returns the character codes as ints. When |dx| equals |dy|, the move counts as vertical.
        if (Math.abs(dx) > Math.abs(dy)) {
            // 左右
            return dx > 0 ? 'r' : 'l';
        } else {
            // 上下
            return dy > 0 ? 'b' : 't';
        }
    }
    
    public final void updateMaxZoomHeight() {
        maxZoomHeight = DHCC_ScreenUtils.getScreenHeight(context) - 60;
    }
    
    /**
     * 恢复图片动画
     */
    public final void animateRestore() {
        // The extra height above the base also sets the duration. Example: 300 extra pixels at
        // replyRate 0.6 run for 180 ms, animating from 300 down to 0 through setZoom.
        float distance = zoomView.getMeasuredHeight() - zoomViewHeight;
        ValueAnimator animator = ValueAnimator.ofFloat(distance, 0).setDuration((long) (distance * replyRate));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                setZoom((Float) valueAnimator.getAnimatedValue());
            }
        });
        animator.start();
    }
    
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        updateMaxZoomHeight();
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        float moveX, moveY, dx, dy;
        moveX = event.getX();
        moveY = event.getY();
        
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = moveX;
                downY = moveY;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                dx = moveX - downX;
                dy = moveY - downY;
                int direction = getSwipeDirection(dx, dy);
                // Horizontal swipes clear needIntercept so children receive them. Vertical swipes
                // leave it as it was, and only the public setter sets it back to true.
                switch (direction) {
                    case 'r':
                        setNeedIntercept(false);
                        break;
                    case 'l':
                        setNeedIntercept(false);//如果的确是向左滑动了，那就可以滑动到子View了，不进行拦截
                        break;
                }
                
                // 如果 移动的距离太小， 交给子View处理
                if ((Math.abs(dx) < 30) && (Math.abs(dy) < 30)) {
                    return super.onInterceptTouchEvent(event);
                }
                // A move past 30 px on either axis is intercepted only while needIntercept is
                // true.
                return needIntercept;
            }
        }
        
        return super.onInterceptTouchEvent(event);
    }
    
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Captures the base size on the first touch. zoomView must be set through setZoomView
        // before any touch.
        if (this.zoomViewWidth <= 0 || this.zoomViewHeight <= 0) {
            this.zoomViewWidth = this.zoomView.getMeasuredWidth();
            this.zoomViewHeight = this.zoomView.getMeasuredHeight();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A negative toolBarState skips zooming and passes the move to super.
                if (toolBarState < 0) {
                    break;
                }
                
                if (!zooming) {
                    // Until a zoom starts, dragStartY follows the finger while the layout is
                    // unscrolled, so the first counted move yields gap 0. When the layout is
                    // scrolled, zooming never starts.
                    if (getScrollY() == 0) {
                        dragStartY = event.getY();
                    } else {
                        break;
                    }
                }
                
                // getY中相对于自身左上角的坐标，而getRawY是相对于屏幕左上角的坐标值
                int gap = (int) ((event.getY() - dragStartY) * scrollRate);
                // Example: dragStartY 100, finger at 200 and scrollRate 0.8 give gap 80. A finger
                // above the start gives a negative gap and skips zooming for that move.
                if (gap < 0) {
                    break;
                }
                zooming = true;
                setZoom(gap);
                // Consuming the move keeps super from handling it while zooming.
                return true;
            // There is no break, so execution falls into default and then super. The restore runs
            // on every release or cancel, even when no zoom happened.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                zooming = false;
                animateRestore();
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
    
    
    public void setNeedIntercept(boolean needIntercept) {
        this.needIntercept = needIntercept;
    }
    
    public void setToolBarState(int state) {
        toolBarState = state;
    }
    
    public void setZoom(float gap) {
        // Ignored until onTouchEvent has captured a positive base size.
        if (zoomViewWidth <= 0 || zoomViewHeight <= 0) {
            return;
        }
        
        ViewGroup.LayoutParams lp = this.zoomView.getLayoutParams();
        // The height is base plus gap, capped at the maximum. Example: base 500, gap 600 and
        // maxZoomHeight 1000 give 1000.
        lp.height = ((zoomViewHeight + gap) <= maxZoomHeight) ? (int) (zoomViewHeight + gap) : this.maxZoomHeight;
        this.zoomView.setLayoutParams(lp);
    }
    
    public void setScrollRate(float scrollRate) {
        this.scrollRate = scrollRate;
    }
    
    public void setReplyRate(float replyRate) {
        this.replyRate = replyRate;
    }
    
    
    public void setZoomView(View zoomView) {
        // The base size is captured only while it is not positive, so a header swapped in after
        // the first touch keeps the previous header's size.
        this.zoomView = zoomView;
    }
}
