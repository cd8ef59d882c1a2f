// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer (not served).
// A plain renderer with no media engine: it inflates getLayoutId() and shows the thumb (in the view
// with id "thumb") and the title (id "title"); pausing only records the state.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class StandardGSYVideoPlayer extends FrameLayout {

    protected String mUrl;
    protected boolean mCache;
    protected boolean mIsTouchWiget = true;
    protected boolean mPaused;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        if (getLayoutId() != 0) {
            inflate(context, getLayoutId(), this);
        }
    }

    /** The player's layout; 0 = none. */
    public int getLayoutId() {
        return 0;
    }

    private View findViewByName(String name) {
        return findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCache = cacheWithPlay;
        View titleView = findViewByName("title");
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
        return true;
    }

    public void setThumbImageView(View view) {
        View thumb = findViewByName("thumb");
        if (thumb instanceof ViewGroup) {
            ((ViewGroup) thumb).removeAllViews();
            ((ViewGroup) thumb).addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void onVideoPause() {
        mPaused = true;
    }
}
