/*
 * Video player that swaps in the app's own layout and can reveal a download button in it.
 */
package com.belrovio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class DHCC_MStandardGSYVideoPlayer extends StandardGSYVideoPlayer {

    public DHCC_MStandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DHCC_MStandardGSYVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dhcc_video_view;
    }

    /**
     * Does nothing if the layout has no download view. Once shown, the button stays visible with
     * this listener.
     */
    public void setVideoDown(View.OnClickListener onClickListener) {
        View downView = findViewById(R.id.video_download);
        if (downView != null) {
            downView.setVisibility(View.VISIBLE);
            downView.setOnClickListener(onClickListener);

        }
    }

}
