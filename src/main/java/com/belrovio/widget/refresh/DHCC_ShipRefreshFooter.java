/*
 * Supplies SmartRefreshLayout's load-more footer as one centred TextView whose text follows the
 * loading state: pull prompt, release prompt, then loading. Once setNoMoreData(true) is called,
 * state changes are ignored and the "no more" text stays until setNoMoreData(false) restores the
 * pull prompt.
 */
package com.belrovio.widget.refresh;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The app-wide load-more footer: one line of text that follows the loading state.
 */
public class DHCC_ShipRefreshFooter extends SimpleComponent implements RefreshFooter {
    private final TextView titleView;
    /**
     * Latched by setNoMoreData; while true, onStateChanged returns before touching the text.
     */
    private boolean noMoreData;

    public DHCC_ShipRefreshFooter(Context context) {
        super(context, null, 0);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        // Padding is raw pixels, 30 above and below, not dp, so the footer's height changes with
        // screen density.
        titleView.setPadding(0, 30, 0, 30);
        titleView.setText("上拉加载更多");
        addView(titleView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        titleView.setText(noMoreData ? "没有更多了" : "上拉加载更多");
        // Returns true to tell the refresh layout that this footer supports the no-more-data
        // state.
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (noMoreData) {
            return;
        }
        switch (newState) {
            case ReleaseToLoad:
                titleView.setText("释放立即加载");
                break;
            case Loading:
            // LoadReleased shares the loading text with Loading, so the text changes as soon as
            // the finger lifts.
            case LoadReleased:
                titleView.setText("正在加载...");
                break;
            // Every other state, including the one after a load finishes, goes back to the pull
            // prompt.
            default:
                titleView.setText("上拉加载更多");
                break;
        }
    }
}
