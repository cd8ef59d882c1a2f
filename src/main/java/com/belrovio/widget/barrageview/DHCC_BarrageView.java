/*
 * Shows a list of barrage items one at a time in a single row of avatar and text, cycling through
 * the list until stopped. setDataList copies the data into barrageList and posts a first message.
 * Each handled message shows the next item, fades the view in and out, and posts the next message
 * 4000 ms later. The handler holds the view only through a weak reference. destroy, or a new
 * setDataList, clears pending messages to end the chain.
 */
package com.belrovio.widget.barrageview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.R;
import com.belrovio.image.DHCC_ImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DHCC_BarrageView extends LinearLayout {

    public ImageView avatarView;
    public TextView contentView;


    public MHandler handler;
    public Context context;
    public List<DHCC_BarrageBean> barrageList = new ArrayList<>();
    public static final int DISPLAY_DELAY_MS = 4000;
    public static final int ANIM_DURATION_MS = 2000;


    public DHCC_BarrageView(Context context) {
        super(context);
        initViews(context);
    }

    public DHCC_BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DHCC_BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context){
        this.context = context;
        LayoutInflater factory = LayoutInflater.from(context);
        // The row is inflated without a parent and then added, so this view is its container. The
        // view stays hidden until the first message arrives.
        View barrageView = factory.inflate(R.layout.dhcc_view_barrage, null);
        avatarView = barrageView.findViewById(R.id.iv_avatar);
        contentView = barrageView.findViewById(R.id.tv_content);
        addView(barrageView);
        setVisibility(View.GONE);

        handler = new MHandler(this);
    }


    public final void animateAlpha() {
        // The five values are spaced evenly over 2000 ms, 500 ms apart: fade in for 500 ms, stay
        // opaque for 1000 ms, then fade out for 500 ms. With the 4000 ms message delay, the view
        // then stays transparent for about 2000 ms before the next item.
        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f, 1f, 1f, 0f);
        oa.setDuration(ANIM_DURATION_MS);
        oa.start();
    }

    /**
     * Counts the items still to show in this round. The handler decrements it before indexing, so
     * it walks the list from the last index down to 0.
     */
    public int count;
    public static class MHandler extends Handler {

        public WeakReference<DHCC_BarrageView> barrageViewWeakReference;

        public MHandler(DHCC_BarrageView barrageView) {
            barrageViewWeakReference = new WeakReference<>(barrageView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            DHCC_BarrageView barrageView = barrageViewWeakReference.get();
            // If the view has been collected, nothing is shown for this message.
            if (null != barrageView) {
                barrageView.setVisibility(View.VISIBLE);
                // For three items, count goes from 3 to 2, 1 and 0, showing indexes 2, 1 and 0.
                // After index 0 it is reset to 3, so the next message shows index 2 again.
                barrageView.count --;
                DHCC_BarrageBean barrageBean = barrageView.barrageList.get(barrageView.count);
                barrageView.contentView.setText(barrageBean.getContent());
                DHCC_ImageLoader.displayCircleImage(barrageView.context, barrageView.avatarView, barrageBean.getAvatar(), R.drawable.dhcc_barrage_bg);
                barrageView.animateAlpha();

                if (barrageView.count == 0) {
                    barrageView.count = barrageView.barrageList.size();
                }
            }

            // Reposting from inside the handler keeps the cycle running; only
            // removeCallbacksAndMessages stops it.
            this.sendEmptyMessageDelayed(1, DISPLAY_DELAY_MS);
        }

    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public void setDataList(List<DHCC_BarrageBean> data) {
        // Ends the running display chain; new data starts a single new one.
        handler.removeCallbacksAndMessages(null);
        if (null != data && data.size() > 0) {
            barrageList.clear();
            barrageList.addAll(data);
            count = barrageList.size();
            // The first item appears 500 ms after the data is set. Empty or null data hides the
            // view and leaves no message pending.
            handler.sendEmptyMessageDelayed(1, 500);
        } else {
            setVisibility(View.GONE);
        }
    }
}
