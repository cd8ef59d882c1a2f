/*
 * Shows the remaining time of a countdown of a relative number of seconds directly as its own
 * text, for example "02:05" or "1:02:03". start launches the nested CountTimer and stores a finish
 * listener. Each tick formats the remaining milliseconds into the view. On finish, the listener is
 * notified, defaultText is shown and the timer is cancelled. cancel stops the countdown without
 * notifying the listener.
 */
package com.belrovio.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Extends the platform TextView instead of the AppCompat one, so the matching lint check is
 * suppressed.
 */
@SuppressLint("AppCompatCustomView")
public class DHCC_TimeCountDownButton3 extends TextView {

    public static long intervalMillis = 1000;

    /**
     * Shown when the countdown finishes or is cancelled.
     */
    public static String defaultText = "00:00";

    public CountTimer countTimer;

    public DHCC_TimeCountDownButton3(Context context) {
        super(context);
    }

    public DHCC_TimeCountDownButton3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DHCC_TimeCountDownButton3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnTimeFinishListener {
        void onFinish();
    }

    public OnTimeFinishListener onTimeListener;

    /**
     * A value of 0 returns and leaves any running timer alone; otherwise the old timer is
     * cancelled before the new one starts.
     */
    public final void startTimer(long seconds) {
        if (seconds == 0) {
            return;
        }
        if (countTimer != null) {
            countTimer.cancel();
        }
        long countDownTime = seconds * 1000;
        countTimer = new CountTimer(countDownTime, intervalMillis, this);
        countTimer.start();
    }

    /**
     * The listener is cleared before the timer stops, so a cancelled countdown never reports
     * finish.
     */
    public void cancel() {
        onTimeListener = null;
        setText(defaultText);
        if (countTimer != null) {
            countTimer.cancel();
        }
    }

    public static class CountTimer extends CountDownTimer {
        public DHCC_TimeCountDownButton3 button;

        public CountTimer(long millisInFuture, long countDownInterval, DHCC_TimeCountDownButton3 button) {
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
        // For example, 125,000 ms gives "02:05" and 3,723,000 ms gives "1:02:03". The hour is not
        // padded and is left out when zero, so 1 day and 5 minutes gives "1天05:00".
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
        String hourTime = hourStr + ":";
        if (hour == 0) {
            hourTime = "";
        }


        String m = "" + minute;
        if (minute < 10) {
            m = "0" + m;
        }

        String s = "" + second;
        if (second < 10) {
            s = "0" + s;
        }

        return "" + dayTime + hourTime + m + ":" + s;
    }

    public final void refreshTime(long time) {
        String timeString = formatTime(time);
        setText(timeString);
    }

    /**
     * The listener runs before the text resets to defaultText.
     */
    public final void onFinished() {
        if (null != onTimeListener) {
            onTimeListener.onFinish();
        }

        setText(defaultText);

        if (countTimer != null) {
            countTimer.cancel();
        }
    }

    /**
     * The listener is stored after the timer starts and replaces any earlier one.
     */
    public void start(long seconds, OnTimeFinishListener timeFinishListener) {
        startTimer(seconds);
        onTimeListener = timeFinishListener;

    }
}
