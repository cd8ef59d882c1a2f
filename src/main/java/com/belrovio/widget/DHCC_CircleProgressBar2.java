/*
 * Draws a countdown ring: the arc is advanced by an inner CountDownTimer ticking every 100 ms, and
 * maxProgress counts ten steps per second. The expected order is: setOnProgressChangeListener sets
 * the duration and restores any remaining time saved in shared preferences; setStart builds a
 * fresh timer from remainingTime; setPause cancels it; recordTime saves remainingTime so a later
 * setup can resume. remainingTime is the shared state: each tick updates it, finishing resets it
 * to the full total, and the listener is told when the countdown ends.
 */
package com.belrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import com.belrovio.manager.DHCC_SPManager;
import com.belrovio.util.DHCC_CommonUtils;

public class DHCC_CircleProgressBar2 extends View {
    public static final String RECORD_TIME_KEY = "bar_record_time"; //时间保存key
    public int maxProgress = 30 * 10; //最大进度，每秒10格
    /**
     * TICK_INTERVAL is a compile-time constant, so it is usable here although it is declared
     * below: 300 × 100 = 30000 ms.
     */
    public long totalTime = maxProgress * TICK_INTERVAL; //默认时间，自定义
    public static final long TICK_INTERVAL = 100; //间隔时长 100毫秒

    public float radius; // 圆弧的半径
    public float strokeWidth; //画笔宽度
    public int progressColor; //进度颜色
    public int backgroundColor; //进度背景色
    public int alpha = 255; //透明度

    public int viewWidth; //控件宽度
    public int viewHeight; //控件高度

    public RectF arcRect; //圆环位置
    public Paint progressPaint, backgroundPaint; //圆环画笔

    public int progress = 0; //当前进度
    public int extraOffsetX; //加大一些图片的偏移量（X轴）
    public int extraOffsetY; //加大一些图片的偏移量（Y轴）

    public CountTimer countTimer; //定时器
    /**
     * Holds the 30-second default until setOnProgressChangeListener replaces it.
     */
    public long remainingTime = totalTime; //剩余时间

    public ProgressChangeListener onProgressChangeListener; //倒计时完成回调


    public DHCC_CircleProgressBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        initPaints();
    }

    /**
     * 初始化各个配置项
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        radius = DHCC_CommonUtils.dp2px(context, 24);
        strokeWidth = DHCC_CommonUtils.dp2px(context, 3);
        progressColor = Color.parseColor("#FFE088");
        backgroundColor = Color.parseColor("#99000000");
    }

    /**
     * 初始化画笔
     */
    public final void initPaints() {
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);  // 设置拱形是圆形拱形
        progressPaint.setStrokeWidth(strokeWidth);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeWidth(strokeWidth);
        // With FILL_AND_STROKE, the 360° background arc paints a solid translucent disc, widened
        // by the stroke, rather than a thin ring. The progress arc is drawn along its edge.
        backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Negative progress skips drawing entirely.
        if (progress < 0) return;
        arcRect = new RectF(
                getWidth() / 2 - radius,
                getHeight() / 2 - radius,
                getWidth() / 2 + radius,
                getHeight() / 2 + radius
        );
        // The sweep is progress / maxProgress of a full turn from the top: for example, 150 of 300
        // steps gives 180°.
        canvas.drawArc(arcRect, -90, 360, false, backgroundPaint);
        // 绘制圆弧
        canvas.drawArc(arcRect, -90, ((float) progress / maxProgress) * 360, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    /**
     * 设置当前进度值
     */
    private void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    /**
     * 记录时间
     */
    public void recordTime() {
        // Stores whatever the last tick or onFinish left. After a finish this is the full total,
        // which setup then treats the same as no saved time.
        DHCC_SPManager.getInstance().putLong(RECORD_TIME_KEY, remainingTime);
    }

    /**
     * 设置倒计时时长与完成回调
     */
    public void setOnProgressChangeListener(int totalSecond,ProgressChangeListener listener) {
        // For example, totalSecond 20 gives 200 steps and 20000 ms.
        maxProgress = totalSecond * 10;
        totalTime = totalSecond * 1000;
        // A missing key yields 0, which falls through to the full duration.
        long recordTime = DHCC_SPManager.getInstance().getLong(RECORD_TIME_KEY, 0);
        // A saved value is used only if it lies strictly between 0 and the new total. With a total
        // of 20000, a saved 8000 resumes at 8 s, while a saved 30000 from a longer countdown
        // restarts at full length.
        if (recordTime > 0 && recordTime < totalTime) {
            remainingTime = recordTime;
        } else {
            remainingTime = totalTime;
        }
        this.onProgressChangeListener = listener;
    }

    /**
     * 暂停
     */
    public void setPause() {
        // Cancelling keeps remainingTime at the last tick's value, so the next setStart resumes
        // from there, up to one tick later than the true pause point.
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
        }
    }

    /**
     * 开始
     */
    public void setStart() {
        // Any running timer is cancelled first, so two timers never drive the same view.
        if (countTimer != null) countTimer.cancel();
        // Progress is not reset here; the first tick redraws the arc from the time left.
        countTimer = new CountTimer(remainingTime, TICK_INTERVAL);
        countTimer.start();
    }

    /**
     * 计时器
     */
    public class CountTimer extends CountDownTimer {

        public long millisInFuture; //总时长
        public long countDownInterval; //间隔时长

        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.millisInFuture = millisInFuture;
            this.countDownInterval = countDownInterval;
        }

        @Override
        public void onFinish() {
            // Resets so the next setStart runs a full countdown. Progress is left at whatever the
            // last tick drew.
            remainingTime = getTotalTime();
            if (onProgressChangeListener != null) {
                onProgressChangeListener.onCountdownFinished();
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 12345 ms left at a 100 ms interval gives leftCount 123. With
            // maxProgress 300 that is progress 177, a 212.4° sweep.
            int leftCount = (int) (millisUntilFinished / countDownInterval);
            updateProgress(DHCC_CircleProgressBar2.this, getMaxProgress() - leftCount);
            // Updated on every tick so that pausing and recordTime see the latest value.
            remainingTime = millisUntilFinished;
        }
    }


    /**
     * Static helpers that reach the private setProgress and the remainingTime field from outside
     * an instance method.
     */
    public static void updateProgress(DHCC_CircleProgressBar2 progressBar,int progress) {
        progressBar.setProgress(progress);
    }

    public static void setRemainingTime(DHCC_CircleProgressBar2 progressBar,long remainingTime) {
        progressBar.remainingTime = remainingTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public interface ProgressChangeListener {
        void onCountdownFinished(); //进度倒计时完成
    }
}
