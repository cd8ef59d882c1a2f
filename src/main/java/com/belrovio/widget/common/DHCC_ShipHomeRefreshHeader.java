/*
 * Pull-down refresh header for SmartRefreshLayout. Every constructor runs initView, which inflates
 * the header layout into this view, finds its title text and image, and leaves the image's
 * AnimationDrawable stopped. The refresh layout then drives the header through its RefreshHeader
 * callbacks. onStateChanged swaps the title between the pull, release and refreshing strings.
 * onStartAnimator starts the image animation, and onFinish stops it and shows a success or failure
 * text. The drag, color and auto-open callbacks do nothing or return false.
 */
package com.belrovio.widget.common;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belrovio.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

/**
 * 下拉刷新样式
 */
public class DHCC_ShipHomeRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * Container inside the inflated layout; the title and image are looked up within it, so both
     * must sit under it in the layout.
     */
    public FrameLayout innerLayout;
    public SpinnerStyle mSpinnerStyle;

    public AnimationDrawable animation;
    public ImageView pullImage;
    public TextView titleText;

    public static final int LAYOUT_ID = R.layout.dhcc___smart_ptr_header_home;

    public boolean isDragging;
    public int cachedState;
    /**
     * Color applied to the title only inside initView, where 0 keeps the layout's own color. Only
     * the two-argument constructor sets it, before calling initView; assigning it later would not
     * recolor the text.
     */
    public int textColor = 0;

    public DHCC_ShipHomeRefreshHeader(Context context) {
        super(context);
        initView();
    }

    public DHCC_ShipHomeRefreshHeader(Context context, int textColor) {
        super(context);
        this.textColor = textColor;
        initView();
    }

    public DHCC_ShipHomeRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DHCC_ShipHomeRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        // Attaches the layout with this view as root, so the lookups below find its views.
        LayoutInflater.from(getContext()).inflate(LAYOUT_ID, this);
        innerLayout = findViewById(R.id.fl_inner);
        this.titleText = innerLayout.findViewById(R.id.pull_to_refresh_text);
        this.pullImage = innerLayout.findViewById(R.id.pull_to_refresh_image);

        // getSpinnerStyle hands this value to the refresh layout to choose how the header moves
        // while being pulled.
        this.mSpinnerStyle = SpinnerStyle.Translate;

        // The cast needs the image drawable to be an AnimationDrawable or null. It is stopped here
        // so it only plays after onStartAnimator.
        animation = (AnimationDrawable) pullImage.getDrawable();
        if (animation != null) {
            animation.stop();
        }

        if (textColor != 0) {
            titleText.setTextColor(textColor);
        }
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * The returned 200 is the delay in milliseconds the refresh layout waits before closing the
     * header, which keeps the finish text visible that long.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (animation != null) {
            animation.stop();
        }

        if (success) {
            titleText.setText("刷新完成");
        } else {
            titleText.setText("刷新失败");
        }

        return 200;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        // Starts the frame animation, which then runs until onFinish stops it.
        if (animation != null) {
            animation.start();
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // None shares the pull label, so a header that opens again starts from the pull text;
        // states with no case leave the title as it was.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleText.setText(R.string.pull_to_refresh_pull_label);
                break;
            case Refreshing:
                titleText.setText(R.string.pull_to_refresh_refreshing_label);
                break;
            case ReleaseToRefresh:
                titleText.setText(R.string.pull_to_refresh_release_label);
                break;
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }
}
