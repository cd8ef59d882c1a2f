/*
 * Runs a countdown to an absolute end time and writes the remaining time into a TextView given
 * through bind; it is not a view itself. The startFrom methods turn a date string, a Date or a
 * seconds string into epoch milliseconds. startTimer cancels any running timer, checks the
 * remaining time and starts the inner CountTimer. Each tick calls updateText, which formats the
 * time as zero-padded HH:mm:ss with an optional day prefix. On finish, onFinished calls the bound
 * listener.
 */
package com.belrovio.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DHCC_TimeCountDownUtils {

    public static String dateFormat = "D天 HH:mm:ss";

    public static long intervalMillis = 1000;

    public static String defaultText = "00：00：00";

    public CountTimer countTimer;

    /**
     * May be null; ticks then compute nothing and update nothing, while the finish listener still
     * fires.
     */
    public TextView textView;

    public DHCC_TimeCountDownUtils() {
    }

    //  获取本地时间
    public static long currentTime() {
        return System.currentTimeMillis();
    }


    public interface OnTimeFinishListener {
        void onFinish();
    }

    public OnTimeFinishListener onTimeListener;


    /**
     * Cancels first, so an end time of 0 or one already in the past still stops the running
     * countdown, and no finish callback fires for it.
     */
    public final void startTimer(long endTime) {
        if (countTimer != null) {
            countTimer.cancel();
        }
        if (endTime == 0) {
            return;
        }
        long countDownTime = endTime - currentTime();
        if (countDownTime < 0) {
            return;
        }
        countTimer = new CountTimer(countDownTime, intervalMillis);
        countTimer.start();

    }

    /**
     * An inner class, so it reaches the owning instance through the enclosing reference instead of
     * a stored field.
     */
    public class CountTimer extends CountDownTimer {
        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            DHCC_TimeCountDownUtils.this.updateText(millisUntilFinished);
        }

        @Override
        public void onFinish() {
            DHCC_TimeCountDownUtils.this.onFinished();
        }
    }

    // 格式化剩余时间
    public final String formatTime(long millis) {
        // For example, 90,061,000 ms gives "1天01:01:01", and 3,661,000 ms gives "01:01:01" with no
        // day prefix.
        long day = millis / (1000 * 60 * 60 * 24);
        long hour = (millis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minute = (millis - day * 1000 * 60 * 60 * 24 - hour * 60 * 60 * 1000) / (1000 * 60);
        long second = (millis - day * 1000 * 60 * 60 * 24 - hour * 60 * 60 * 1000 - minute * 1000 * 60) / 1000;
        String dayTime = "" + day + "天";
        if (day == 0) {
            dayTime = "";
        }

        String h = "" + hour;
        if (hour < 10) {
            h = "0" + h;
        }

        String m = "" + minute;
        if (minute < 10) {
            m = "0" + m;
        }

        String s = "" + second;
        if (second < 10) {
            s = "0" + s;
        }

        return "" + dayTime + h + ":" +
                m + ":" + s;
    }

    public final void updateText(long time) {
        if (textView != null) {
            String formatTime = formatTime(time);
            textView.setText(formatTime);
        }
    }

    /**
     * Notifies the listener first and then cancels the already finished timer.
     */
    public final void onFinished() {
        if (onTimeListener != null) {
            onTimeListener.onFinish();
        }

        if (countTimer != null) {
            countTimer.cancel();
        }
    }

    //绑定显示控件和结束监听
    public void bind(TextView timeView, OnTimeFinishListener presellFinishListener) {
        textView = timeView;
        onTimeListener = presellFinishListener;

    }

    /**
     * Parses in the default time zone. On a parse failure time stays 0, so startTimer only cancels
     * the current countdown.
     */
    public void startFromDateString(String dateString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        long time = 0;
        try {
            time = format.parse(dateString).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        startTimer(time);
    }

    public void startFromDate(Date date) {
        long time = date.getTime();
        startTimer(time);
    }

    /**
     * The number is taken as absolute epoch seconds, because startTimer subtracts the current
     * time. A parse failure is printed and nothing is started or cancelled.
     */
    public void startFromSeconds(String seconds) {
        try {
            long s = Long.parseLong(seconds);
            long time = s * 1000;
            startTimer(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
