/*
 * Counts down a relative number of seconds inside an inflated layout with front, description and
 * back text views. start sets the front and back labels and launches the nested CountTimer. Each
 * tick writes text such as "1小时2分3秒" into the description view, leaving out the day and hour parts
 * when they are zero. On finish, onFinished notifies the listener, shows defaultText and cancels
 * the timer. Detaching from the window cancels it too.
 */
package com.belrovio.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.belrovio.R;

public class DHCC_TimeCountDownButton2 extends LinearLayout {

    /**
     * Serves as both the tick period and the milliseconds-per-second divisor in formatTime, so
     * changing it changes both.
     */
    public static long intervalMillis = 1000;

    /**
     * Written into the description view when the countdown finishes.
     */
    public static String defaultText = "0分0秒";

    public CountTimer countTimer;
    public TextView tv_time_back;
    public TextView tv_time_front;
    public TextView tv_time_des;


    public DHCC_TimeCountDownButton2(Context context) {
        super(context);
        initView(context);
    }

    public DHCC_TimeCountDownButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DHCC_TimeCountDownButton2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public interface OnTimeFinishListener {
        void onFinish();
    }

    public OnTimeFinishListener onTimeListener;

    /**
     * The views are looked up after the inflate, because they exist only once the layout is
     * attached to this container.
     */
    public final void initView(Context context) {
        View.inflate(context, R.layout.dhcc_layout_time_count_down2, this);
        tv_time_front = findViewById(R.id.tv_time_front);
        tv_time_back = findViewById(R.id.tv_time_back);
        tv_time_des = findViewById(R.id.tv_time_des);

    }

    /**
     * A value of 0 returns and leaves any running timer alone. A negative value gives a negative
     * length, which CountDownTimer finishes immediately.
     */
    public final void startTimer(long seconds) {
        if (seconds == 0) {
            return;
        }
        long countDownTime = seconds * 1000;
        if (countTimer != null) {
            countTimer.cancel();
        }
        countTimer = new CountTimer(countDownTime, intervalMillis, this);
        countTimer.start();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Off the screen the countdown stops, so the timer no longer holds this view.
        if (countTimer != null) {
            countTimer.cancel();
        }
    }

    public static class CountTimer extends CountDownTimer {
        public DHCC_TimeCountDownButton2 button;

        public CountTimer(long millisInFuture, long countDownInterval, DHCC_TimeCountDownButton2 button) {
            this(millisInFuture, countDownInterval);
            this.button = button;
        }

        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            button.onFinished();

        }

        @Override
        public void onTick(long millisUntilFinished) {
            button.refreshTime(millisUntilFinished);
        }
    }

    // 格式化剩余时间
    public final String formatTime(long millis) {
        // For example, 3,723,000 ms is 3,723 s, which gives day 0, hour 1, minute 2 and second 3,
        // and so "1小时2分3秒".
        long day = millis / intervalMillis / (60 * 60 * 24);
        long hour = (millis / intervalMillis % (60 * 60 * 24)) / (60 * 60);
        long minute = ((millis / intervalMillis) % (60 * 60)) / 60;
        long second = (millis / intervalMillis % 60);

        String dayStr = "" + day;

        String dayTime = dayStr + "天";
        if (day == 0) {
            dayTime = "";
        }

        String hourStr = "" + hour;
        String hourTime = hourStr + "小时";
        // The hour part is left out even when days are present: 1 day, 0 hours and 5 minutes gives
        // "1天5分0秒".
        if (hour == 0) {
            hourTime = "";
        }

        String minuteStr = "" + minute;
        // Minutes and seconds always appear and are not padded.
        String minuteTime = minuteStr + "分";

        String secondStr = "" + second;
        String secondTime = secondStr + "秒";

        return "" + dayTime + hourTime + minuteTime + secondTime;
    }

    public final void refreshTime(long time) {
        String timeString = formatTime(time);
        tv_time_des.setText(timeString);
    }

    /**
     * The listener runs before the finished text is shown.
     */
    public final void onFinished() {
        if (null != onTimeListener) {
            onTimeListener.onFinish();
        }

        if (tv_time_des != null) {
            tv_time_des.setText(defaultText);
        }

        if (countTimer != null) {
            countTimer.cancel();
        }
    }

    public void setOnPresellFinishListener(OnTimeFinishListener listener) {
        onTimeListener = listener;
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through the view's resources
     * for all three text views.
     */
    public void setTextColor(@ColorRes int color) {
        tv_time_front.setTextColor(getResources().getColor(color));
        tv_time_back.setTextColor(getResources().getColor(color));
        tv_time_des.setTextColor(getResources().getColor(color));
    }

    /**
     * The labels are set right after the timer starts; the first tick runs later, on the timer's
     * looper.
     */
    public void start(long seconds, String textFront, String textBack) {
        startTimer(seconds);
        tv_time_front.setText(textFront);
        tv_time_back.setText(textBack);
    }
}
