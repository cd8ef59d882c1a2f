/*
 * Supplies SmartRefreshLayout's pull-to-refresh header as one centred TextView whose text follows
 * the refresh state: pull prompt, release prompt, refreshing, then finished.
 */
package com.belrovio.widget.refresh;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The app-wide pull-to-refresh header: one line of text that follows the refresh state.
 */
public class DHCC_ShipRefreshHeader extends SimpleComponent implements RefreshHeader {
    private final TextView titleView;

    public DHCC_ShipRefreshHeader(Context context) {
        super(context, null, 0);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        // Padding is raw pixels, 30 above and below, so the header's height changes with screen
        // density.
        titleView.setPadding(0, 30, 0, 30);
        titleView.setText("下拉刷新");
        addView(titleView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case ReleaseToRefresh:
                titleView.setText("释放立即刷新");
                break;
            case Refreshing:
            // RefreshReleased shares the refreshing text, so it appears as soon as the finger
            // lifts.
            case RefreshReleased:
                titleView.setText("正在刷新...");
                break;
            // Unlike the footer, the finished state gets its own text here instead of returning to
            // the prompt.
            case RefreshFinish:
                titleView.setText("刷新完成");
                break;
            // All remaining states reset the text to the pull prompt.
            default:
                titleView.setText("下拉刷新");
                break;
        }
    }
}
