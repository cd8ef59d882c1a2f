/*
 * A rounded gradient text view that hides itself for empty text and can otherwise pulse with an
 * endless scale animation. setAnimTxt records whether animation is wanted, applies colours and a
 * border rule, and sets the text, but it does not start anything. startAnim shows the view and
 * calls playScaleAnimation, which reads showAnim to either start the pulse or clear it. So callers
 * set showAnim, usually through setAnimTxt, before starting.
 */
package com.belrovio.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import com.belrovio.util.DHCC_ColorUtils;

import java.util.Random;

/**
 * 包含渐变背景和动画的 TextView 组件
 */
public class DHCC_AnimTextView extends DHCC_RoundGradientTextView2 {
    /**
     * Read only by playScaleAnimation; setAnimTxt overwrites it on every call, even when the
     * content is empty.
     */
    public boolean showAnim = true;//（默认）显示缩放动画

    public DHCC_AnimTextView(Context context) {
        super(context);
    }

    public DHCC_AnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DHCC_AnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 内容为空时隐藏，否则显示并启动动画
     */
    public void startAnim(String content) {
        if (TextUtils.isEmpty(content)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // 执行脉冲放大动画
            playScaleAnimation();
        }
    }

    public final void playScaleAnimation() {
        if (showAnim) {
            // Scales from 80% to full size around the view's centre, because both pivots are 0.5
            // relative to the view itself.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(800); // 动画时长 800ms
            scaleAnimation.setFillAfter(true); // 动画执行完毕后保持状态
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            // With REVERSE and INFINITE, the view grows for 800ms, then shrinks for 800ms, and
            // repeats until clearAnimation is called.
            scaleAnimation.setRepeatMode(Animation.REVERSE);//重复结束，则倒向播放
            scaleAnimation.setRepeatCount(Animation.INFINITE);//无限次播放动画
            startAnimation(scaleAnimation);
        } else {
            // Stops any pulse an earlier call started, so passing false really freezes the view.
            clearAnimation();
        }
    }


    /**
     * 随机范围，max为最大值
     */
    public final int randomInRange(int min, int max) {
        Random r = new Random();
        // nextInt(max) needs max > 0. Example min=2, max=5: nextInt gives 0..4, % 4 folds 4 onto 0
        // to give 0..3, and + 2 gives 2..5.
        return r.nextInt(max) % (max - min + 1) + min;
    }

    /**
     * 设置组件样式
     */
    public final void applyStyle(String color, String textColor, boolean isAnim) {
        setTextColor(DHCC_ColorUtils.parseColorOrDefault(textColor, Color.WHITE));
        setGradientColor(DHCC_ColorUtils.parseColorOrDefault(color, Color.RED));
        // One corner gets radius 0 and the other three get 15, giving a tab-like shape.
        setRadius(15, 0, 15, 15);
        // 启用动画时不显示边框
        if (isAnim) {
            setStokeColor(Color.WHITE);
            setStokeWidth(1);
            setStokeEnable(false);
        } else {
            setStokeColor(Color.WHITE);
            setStokeWidth(1);
            setStokeEnable(true);
        }
    }

    @Override
    public void invalidate() {
        super.invalidate();
    }


    /**
     * Empty content hides the view and leaves the old style and text in place.
     */
    public void setAnimTxt(String content, String color, String textColor, boolean isAnim) {
        showAnim = isAnim;
        if (TextUtils.isEmpty(content)) {
            setVisibility(GONE);
        } else {
            // 应用样式
            applyStyle(color, textColor, isAnim);
            setVisibility(VISIBLE);
            setText(content);
        }
    }
}
