/*
 * Rotates a list of item views vertically, one at a time. Setting an adapter rebuilds the children
 * from it and wires each click to the adapter's onItemClick. The flipper runs only when there is
 * more than one item, and each change uses in and out animations at a fixed interval.
 */
package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.belrovio.R;

/**
 * 上下滚动消息
 */
public class DHCC_UpDownMarqueeView extends ViewFlipper {

    public DHCC_UpDownMarqueeViewAdapter upAdapter;
    public Context context;
    public boolean animEnabled = true;     //是否有动画，默认有
    public int flipInterval = 3*1000;      //滚动时间间隔（ms）
    public int animDuration = 500;         //动画时间（ms）

    public DHCC_UpDownMarqueeView(Context context) {
        super(context);
        init(context, null, 0);
    }
    public DHCC_UpDownMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }
    public int getAnimDuration() {
        return animDuration;
    }
    public int getInterval() {
        return flipInterval;
    }

    /**
     * 初始化
     *
     * @param context
     */
    public final void init(Context context, AttributeSet attrs, int defStyle) {
        // Both constructors call this, so the interval and animation settings are applied here
        // with their field values at construction. Later calls to setInterval, setAnimDuration or
        // setAnimEnabled only update the fields.
        this.context = context;

        setFlipInterval(flipInterval);
        // setDuration overrides whatever duration the anim resources declare.
        if (animEnabled) {
            //设置进入时的动画
            Animation inAnimation = AnimationUtils.loadAnimation(this.context, R.anim.dhcc_anim_marquee_in);
            inAnimation.setDuration(animDuration);
            setInAnimation(inAnimation);
            //设置出去时的动画
            Animation outAnimation = AnimationUtils.loadAnimation(this.context, R.anim.dhcc_anim_marquee_out);
            outAnimation.setDuration(animDuration);
            setOutAnimation(outAnimation);
        }
    }
    public void initViews() {
        // Clearing first means a second call replaces the items rather than appending to them.
        removeAllViews();
        int count = upAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final View itemView = upAdapter.createView(this, i, upAdapter.getItem(i));
            // Each listener captures its own index and fetches the item from the adapter again at
            // click time.
            final int position = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    upAdapter.onItemClick(position, itemView, upAdapter.getItem(position));
                }
            });
            // With focus in touch mode off, the first tap counts as a click instead of taking
            // focus.
            itemView.setFocusableInTouchMode(false); //禁焦
            addView(itemView);
        }
        // With zero or one item there is nothing to rotate, so flipping stops.
        if (count > 1) {
            startFlipping();
        } else {
            stopFlipping();
        }
    }
    public boolean isAnimEnabled() {
        return animEnabled;
    }
    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
    }
    public void setInterval(int interval) {
        flipInterval = interval;
    }
    public void setAnimEnabled(boolean animEnabled) {
        this.animEnabled = animEnabled;
    }
    /**
     * Rebuilds right away, so the adapter must be non-null and its list ready.
     */
    public void setViewAdapter(DHCC_UpDownMarqueeViewAdapter adapter) {
        this.upAdapter = adapter;
        initViews();
    }

}
