/*
 * Draws five small icons stacked at the bottom centre of a FrameLayout and loops a staggered
 * float-up effect over them. initViews builds each ImageView and its AnimatorSet, playAnimations
 * starts the five sets 500 ms apart, and the last set's end listener calls playAnimations again,
 * so one cycle lasts 4 s (2000 ms delay plus 2000 ms run). Attaching to a window starts the loop
 * through anim(). cancel and onDetachedFromWindow remove that end listener so the loop stops.
 */
package com.belrovio.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrovio.R;
import com.belrovio.util.DHCC_CommonUtils;

import java.util.Random;

/**
 * 热销劲爆样式动画控件
 */
public class DHCC_HotAnimView extends FrameLayout {
    /**
     * One icon per animator field below; later-added children draw on top, so redView is drawn
     * above the rest.
     */
    public ImageView couponView;
    public ImageView giftView;
    public ImageView goldView;
    public ImageView kissView;
    public ImageView redView;

    public AnimatorSet couponAnimator;
    public AnimatorSet giftAnimator;
    public AnimatorSet goldAnimator;
    public AnimatorSet kissAnimator;
    public AnimatorSet redAnimator;

    public DHCC_HotAnimView(@NonNull Context context) {
        super(context);
        this.initViews();
    }

    public DHCC_HotAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initViews();
    }

    public DHCC_HotAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initViews();
    }

    /**
     * Cancels first so a repeated call restarts the sequence rather than layering a second run
     * over the first.
     */
    public void anim () {
        cancel();
        playAnimations();
    }

    /**
     * Builds one 2 s set that moves the icon up 80 dp, fades it from opaque to invisible and
     * drifts it right, all at once.
     */
    public final AnimatorSet createFloatAnimator(ImageView view) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY", 0.0F, -DHCC_CommonUtils.dp2px(getContext(), 80F));
        objectAnimator.setDuration(2000L);
        ObjectAnimator alphaObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0F, 0.0F);
        alphaObjectAnimator.setDuration(2000L);
        // The drift is drawn once here, 0 to 49 pixels, so an icon drifts the same distance on
        // every cycle.
        ObjectAnimator translateObjectAnimator = ObjectAnimator.ofFloat(view, "translationX", 0.0F, new Random().nextInt(50));
        translateObjectAnimator.setDuration(2000L);
        animatorSet.play(objectAnimator).with(alphaObjectAnimator).with(translateObjectAnimator);
        return animatorSet;
    }

    /**
     * Every icon shares the same bottom-centre anchor, so all start from one point and only the
     * drift separates them.
     */
    public final LayoutParams createLayoutParams(int size) {
        LayoutParams layoutParams = new LayoutParams(size, size);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        return layoutParams;
    }

    public void cancel() {
        if (couponAnimator != null) {
            couponAnimator.cancel();
        }

        if (giftAnimator != null) {
            giftAnimator.cancel();
        }

        if (goldAnimator != null) {
            goldAnimator.cancel();
        }

        if (kissAnimator != null) {
            kissAnimator.cancel();
        }
        // The listener is removed before cancel because cancelling fires onAnimationEnd, which
        // would otherwise call playAnimations and restart the loop.
        if (redAnimator != null) {
            redAnimator.removeAllListeners();
            redAnimator.cancel();
        }
    }

    public final void initViews() {
        // Each icon is a 15 dp square.
        int size = DHCC_CommonUtils.dp2px(getContext(), 15);
        couponView = new ImageView(getContext());
        couponView.setImageResource(R.drawable.dhcc_hot_anim_coupon);
        couponView.setLayoutParams(createLayoutParams(size));
        addView(couponView);
        giftView = new ImageView(this.getContext());
        giftView.setImageResource(R.drawable.dhcc_hot_anim_gift);
        giftView.setLayoutParams(createLayoutParams(size));
        addView(giftView);
        goldView = new ImageView(getContext());
        goldView.setImageResource(R.drawable.dhcc_hot_anim_gold);
        goldView.setLayoutParams(createLayoutParams(size));
        addView(goldView);
        kissView = new ImageView(getContext());
        kissView.setImageResource(R.drawable.dhcc_hot_anim_kiss);
        kissView.setLayoutParams(createLayoutParams(size));
        addView(kissView);
        redView = new ImageView(getContext());
        redView.setImageResource(R.drawable.dhcc_hot_anim_red);
        redView.setLayoutParams(createLayoutParams(size));
        addView(redView);
        couponAnimator = createFloatAnimator(couponView);
        giftAnimator = createFloatAnimator(giftView);
        goldAnimator = createFloatAnimator(goldView);
        kissAnimator = createFloatAnimator(kissView);
        redAnimator = createFloatAnimator(redView);
    }

    /**
     * The coupon check guards all five sets because initViews creates them together.
     */
    public final void playAnimations() {
        if (couponAnimator != null) {
            couponAnimator.start();
            // Start delays of 0, 500, 1000, 1500 and 2000 ms make the icons rise one after
            // another.
            giftAnimator.setStartDelay(500);
            giftAnimator.start();
            goldAnimator.setStartDelay(1000);
            goldAnimator.start();
            kissAnimator.setStartDelay(1500);
            kissAnimator.start();
            redAnimator.setStartDelay(2000);
            // Clears the listener from the previous cycle so each restart leaves exactly one end
            // callback.
            redAnimator.removeAllListeners();
            redAnimator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    playAnimations();
                }
                public void onAnimationPause(Animator animator) {
                    super.onAnimationPause(animator);
                }
            });
            redAnimator.start();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        anim();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the restart hook is removed; a cycle already running finishes on its own.
        if (redAnimator != null) {
            redAnimator.removeAllListeners();
        }
    }

}
