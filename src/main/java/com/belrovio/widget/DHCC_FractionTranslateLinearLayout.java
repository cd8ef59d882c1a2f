/*
 * Linear layout whose horizontal position is set as a fraction of its own width, through a
 * fractionX getter and setter named the way property animators look them up. setFractionX moves
 * the view, hides it at the ends and reports each value to an optional listener.
 */
package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DHCC_FractionTranslateLinearLayout extends LinearLayout {
    
    public DHCC_FractionTranslateLinearLayout(Context context) {
        super(context);
    }
    
    public DHCC_FractionTranslateLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public DHCC_FractionTranslateLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public float getFractionX() {
        return fractionX;
    }
    
    public int viewWidth;
    public float fractionX;
    
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Cached for setFractionX. Before the first size change it is 0.
        viewWidth = w;
        super.onSizeChanged(w, h, oldw, oldh);
    }
    
    public void setFractionX(float fractionX) {
        this.fractionX = fractionX;
        // Example: a width of 400 and a fraction of 0.5 give x = 200. With no width yet, x is set
        // to 0.
        setX(viewWidth > 0 ? viewWidth * fractionX : 0);
        
        // Exactly 1 or -1 makes the view fully transparent. Values strictly between them restore
        // full opacity, and setAlpha is called only when alpha is not already 1.
        if (fractionX == 1 || fractionX == -1) {
            setAlpha(0);
        } else if (fractionX < 1 || fractionX > -1) {
            if (this.getAlpha() != 1) {
                setAlpha(1);
            }
        }
        // Notified on every call, after position and alpha have been updated.
        if (translateListener != null) {
            translateListener.onTranslate(this, fractionX);
        }
    }
    
    public OnLayoutTranslateListener translateListener;
    
    public void setOnLayoutTranslateListener(OnLayoutTranslateListener listener) {
        this.translateListener = listener;
    }
    
    public interface OnLayoutTranslateListener {
        /**
         * @param fractionX 结束（1或-1）Or 开始（0）Or 执行中 （>-1 && <1）
         */
        void onTranslate(DHCC_FractionTranslateLinearLayout view, float fractionX);
    }
}
