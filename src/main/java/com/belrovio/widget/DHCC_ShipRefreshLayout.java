/*
 * A SmartRefreshLayout that ties its finish calls together. Finishing a load-more also finishes
 * the refresh, and finishing a refresh vibrates the device if a refresh is under way, then calls
 * finishLoadMore(0) and finishRefresh(0).
 */
package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.belrovio.util.DHCC_VibratorUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class DHCC_ShipRefreshLayout extends SmartRefreshLayout {
    public Context context;
    public DHCC_ShipRefreshLayout(Context context) {
        super(context);
        setContext(context);
    }

    public DHCC_ShipRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }


    private void setContext(Context context){
        this.context =context;
    }
    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        finishRefresh(true);
        return super.finishLoadMore(success);
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The vibration happens only in the Refreshing state, so a call in any other state stays
        // silent.
        if (mState == RefreshState.Refreshing) {
            DHCC_VibratorUtil vibrator = new DHCC_VibratorUtil(context);
            vibrator.vibrate(60);
        }
        finishLoadMore(0);
        return super.finishRefresh(0);
    }
}
