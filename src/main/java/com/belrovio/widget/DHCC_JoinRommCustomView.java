/*
 * Shows queued join messages one at a time in a single TextView, each sliding in from the right
 * over 2 s. addMsg appends to msgList and starts the display only when nothing is animating. Each
 * slide's end callback clears the animation and pulls the next message, so messages chain until
 * the queue empties and the view hides itself.
 */
package com.belrovio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrovio.R;
import com.belrovio.util.DHCC_ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间进入消息提示控件
 */
public class DHCC_JoinRommCustomView extends LinearLayout {
    public Context context;
    public List<String> msgList;
    /**
     * Starting horizontal offset for each slide, set in initView to the screen width minus 12 dp.
     */
    public int width;
    public TextView join_room_msg;

    public DHCC_JoinRommCustomView(Context context) {
        this(context, null);
    }

    public DHCC_JoinRommCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initView();
    }

    public final void initView() {
        View.inflate(this.context, R.layout.dhcc_layout_join_room_custom, this);
        this.join_room_msg = this.findViewById(R.id.join_room_msg);
        // Hidden until the first message arrives.
        this.setVisibility(GONE);
        this.width = DHCC_ScreenUtils.getScreenWidth(this.context) - DHCC_ScreenUtils.dp2px(this.context, 12.0F);
    }

    public void addMsg(String msg) {
        if (msgList == null) {
            msgList = new ArrayList();
        }
        msgList.add(msg);
        // A message still sliding in shows the next one when its animation ends.
        if (join_room_msg.getAnimation() == null) {
            showNextMessage();
        }
    }

    /**
     * Requires msgList to be non-null, which addMsg guarantees before its first call.
     */
    public final void showNextMessage() {
        if (msgList.size() == 0) {
            this.setVisibility(GONE);
        } else {
            // Caps the backlog by keeping only the earliest queued entries once more than 40 are
            // waiting.
            if (msgList.size() > 40) {
                msgList = msgList.subList(0, 39);
            }
            this.setVisibility(this.VISIBLE);

            String msg = this.msgList.remove(0);
            this.join_room_msg.setVisibility(this.VISIBLE);
            this.join_room_msg.setText(msg);
            // Moves from x = width to x = 0, decelerating into place.
            Animation animation = new TranslateAnimation(this.width, 0.0F, 0.0F, 0.0F);
            animation.setDuration(2000L);
            animation.setRepeatCount(0);
            animation.setInterpolator(this.context, android.R.anim.decelerate_interpolator);
            this.join_room_msg.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    // Clearing makes getAnimation null again, so a later addMsg can restart the
                    // chain once the queue has run dry.
                    join_room_msg.clearAnimation();
                    DHCC_JoinRommCustomView.this.showNextMessage();
                }

                public void onAnimationRepeat(Animation animation) {
                }
            });
        }

    }
}
