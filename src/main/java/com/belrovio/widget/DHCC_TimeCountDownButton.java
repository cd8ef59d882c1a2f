/*
 * Counts down to an absolute end time with an inflated layout of separate day, hour, minute and
 * second text views plus three separator views. The start overloads turn a Date, a date string or
 * a seconds string into epoch milliseconds. startTimer subtracts the current clock from that value
 * and replaces any running timer. Each tick of the nested CountTimer goes through refreshTime into
 * formatAndShow, which writes two-digit fields and hides the day pair when the day count is zero.
 * On finish, onFinished notifies the listener and then zeroes the fields. Detaching from the
 * window cancels the timer.
 */
package com.belrovio.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.belrovio.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DHCC_TimeCountDownButton extends LinearLayout {

    public static String dateFormat = "D天 HH:mm:ss";

    /**
     * Tick period in milliseconds. It is static, so a change applies to timers created later by
     * every instance.
     */
    public static long intervalMillis = 1000;

    public static String defaultTime = "00：00：00";

    public CountTimer countTimer;
    public TextView tv_time_day;
    public TextView tv_time_hou;
    public TextView tv_time_min;
    public TextView tv_time_sec;
    /**
     * Hidden and shown together with tv_time_day. setDotColor colours it along with tv_time_01 and
     * tv_time_02.
     */
    public TextView tv_time_00;
    public TextView tv_time_01;
    public TextView tv_time_02;


    public DHCC_TimeCountDownButton(Context context) {
        super(context);
        initView(context);
    }

    public DHCC_TimeCountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DHCC_TimeCountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    //  获取本地时间
    public static long getNowTime() {
        return System.currentTimeMillis();
    }

    public interface OnTimeFinishListener {
        void onFinish();
    }

    /**
     * Called from onFinished when the countdown reaches zero; it may be null.
     */
    public OnTimeFinishListener onTimeListener;


    private void setTextSpan(SpannableString spannableString) {
        spannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#0062FD")), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The lookups must follow the inflate, because the views exist only once the layout has been
     * added to this container.
     */
    public final void initView(Context context) {
        View.inflate(context, R.layout.dhcc_layout_time_count_down, this);
        tv_time_day = findViewById(R.id.tv_time_day);
        tv_time_hou = findViewById(R.id.tv_time_hou);
        tv_time_min = findViewById(R.id.tv_time_min);
        tv_time_sec = findViewById(R.id.tv_time_sec);

        tv_time_00 = findViewById(R.id.tv_time_00);
        tv_time_01 = findViewById(R.id.tv_time_01);
        tv_time_02 = findViewById(R.id.tv_time_02);

    }

    /**
     * An endTime of 0 returns without touching a running timer. An end time in the past gives a
     * negative length, which CountDownTimer finishes at once, calling onFinished.
     */
    public final void startTimer(long endTime) {
        if (endTime == 0) {
            return;
        }
        long countDownTime = endTime - getNowTime();
        // Cancels the old timer so two timers never write to the same fields.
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

    /**
     * Static nested class holding an explicit reference to the view it updates.
     */
    public static class CountTimer extends CountDownTimer {
        public DHCC_TimeCountDownButton button;

        public CountTimer(long millisInFuture, long countDownInterval, DHCC_TimeCountDownButton button) {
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

    // 格式化并显示
    public final String formatAndShow(long millis) {
        // For example, 90,061,000 ms gives day 1 (86,400,000). The remaining 3,661,000 gives hour
        // 1, then minute 1, then second 1.
        long day = millis / (1000 * 60 * 60 * 24);
        long hour = (millis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minute = (millis - day * 1000 * 60 * 60 * 24 - hour * 60 * 60 * 1000) / (1000 * 60);
        long second = (millis - day * 1000 * 60 * 60 * 24 - hour * 60 * 60 * 1000 - minute * 1000 * 60) / 1000;
        // Returns before touching any view if the layout lookup found no day view.
        if (tv_time_day == null) {
            return "";
        }
        String dayTime = "" + day + "天";
        // Hides the day view and its separator tv_time_00 when under one day, showing only
        // hh:mm:ss.
        if (day == 0) {
            tv_time_day.setVisibility(GONE);
            tv_time_00.setVisibility(GONE);
        } else {
            tv_time_day.setVisibility(VISIBLE);
            tv_time_00.setVisibility(VISIBLE);
            tv_time_day.setText(dayTime);
        }

        // Pads to two digits, so 5 becomes "05"; values of 10 and above stay as they are.
        String h = "" + hour;
        if (hour < 10) {
            h = "0" + h;
        }
        tv_time_hou.setText(h);

        String m = "" + minute;
        if (minute < 10) {
            m = "0" + m;
        }
        tv_time_min.setText(m);

        String s = "" + second;
        if (second < 10) {
            s = "0" + s;
        }
        tv_time_sec.setText(s);

        // The returned text is unpadded, such as "1天 1:1:1"; refreshTime ignores it.
        return "" + day + "天 " + hour + ":" +
                minute + ":" + second;
    }

    public final void refreshTime(long time) {
        formatAndShow(time);
    }

    /**
     * The listener runs before the fields are reset to zero.
     */
    public final void onFinished() {
        if (null != onTimeListener) {
            onTimeListener.onFinish();
        }

        if (tv_time_day == null) {
            return;
        }

        tv_time_day.setVisibility(GONE);
        tv_time_00.setVisibility(GONE);
        tv_time_hou.setText("00");
        tv_time_min.setText("00");
        tv_time_sec.setText("00");

        if (countTimer != null) {
            countTimer.cancel();
        }
    }

    /**
     * Colours only the three separator views, not the digits.
     */
    public void setDotColor(@ColorInt int color) {
        tv_time_00.setTextColor(color);
        tv_time_01.setTextColor(color);
        tv_time_02.setTextColor(color);

    }

    public void setOnPresellFinishListener(OnTimeFinishListener listener) {
        onTimeListener = listener;
    }

    /**
     * A new method, since LinearLayout has none; TextView.setTextSize(float) reads the size in sp
     * and applies it to all seven views.
     */
    public void setTextSize(float size) {
        tv_time_day.setTextSize(size);
        tv_time_hou.setTextSize(size);
        tv_time_min.setTextSize(size);
        tv_time_sec.setTextSize(size);

        tv_time_00.setTextSize(size);
        tv_time_01.setTextSize(size);
        tv_time_02.setTextSize(size);
    }

    public void start(Date endDate) {
        long time = endDate.getTime();
        startTimer(time);
    }

    /**
     * The number is taken as absolute epoch seconds, because startTimer subtracts the current
     * time. A parse failure is swallowed and no timer changes.
     */
    public void startLong(String seconds) {
        try {
            startTimer(1000 * Long.parseLong(seconds));
        }catch (Exception e){}
    }

    /**
     * Parses with the default time zone. On a parse failure date stays 0, so startTimer returns
     * and any running countdown continues.
     */
    public void start(String endTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        long date = 0;
        try {
            date = format.parse(endTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        startTimer(date);
    }

    /**
     * The caller gives the pattern. A malformed pattern makes the SimpleDateFormat constructor
     * throw, outside the try block.
     */
    public void start(String endTime, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        long date = 0;
        try {
            date = simpleDateFormat.parse(endTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        startTimer(date);
    }
}
