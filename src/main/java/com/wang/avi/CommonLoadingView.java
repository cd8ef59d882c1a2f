/*
 * Puts an indeterminate platform spinner behind show() and hide(), which switch it between VISIBLE
 * and GONE, so a hidden spinner takes no layout space.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The app's loading spinner: an indeterminate ProgressBar that show()/hide() put on and off screen.
 */
public class CommonLoadingView extends ProgressBar {

    public CommonLoadingView(Context context) {
        this(context, null);
    }

    public CommonLoadingView(Context context, AttributeSet attrs) {
        // Uses the platform's default progress bar style when no style is given.
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public CommonLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
