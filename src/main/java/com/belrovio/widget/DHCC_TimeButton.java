/*
 * Implements a countdown button for requesting a verification code. It starts idle, showing
 * idleText and enabled. During a countdown it is disabled and shows retryText with the seconds
 * left. When the countdown ends or is stopped it is enabled again and shows resendText. The border
 * and text colour follow the enabled state: the app template's color_start (or DEFAULT_COLOR) when
 * enabled, gray when disabled. The nested CountTimer drives the display by calling updateCountdown
 * on each tick and resetButton on finish. The running flag and status are shared between the
 * button and its timer.
 */
package com.belrovio.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.belrovio.entity.DHCC_AppTemplateEntity;
import com.belrovio.manager.DHCC_AppConfigManager;
import com.belrovio.util.DHCC_ColorUtils;
import com.belrovio.util.DHCC_CommonUtils;

public class DHCC_TimeButton extends AppCompatTextView {

    /**
     * Sixty seconds in milliseconds.
     */
    public static final long COUNT_DOWN_BUTTON_CACHE_TIME = 60000L;

    /**
     * Mutable and static, so a change affects every button. start() with no argument reads it at
     * call time, while totalTime copies it only once, at construction.
     */
    public static long DEFAULT_COUNT_DOWN_TIME = COUNT_DOWN_BUTTON_CACHE_TIME;

    /**
     * Stroke and enabled-text colour used when the template has no color_start.
     */
    public static final String DEFAULT_COLOR = "#FFF3D6";
    public static final String ALT_COLOR = "#E8C48A";

    /**
     * Kept so applyTheme can convert dp sizes to pixels.
     */
    public Context context;
    public long totalTime = DEFAULT_COUNT_DOWN_TIME;
    public DHCC_TimeButton.CountTimer countTimer;
    /**
     * Set by startCountDown and cleared only by resetButton; a second start while true is ignored.
     */
    public boolean running = false;
    public String idleText = "获取验证码";
    public String resendText = "重新发送";
    public String retryText = "重新获取";
    /**
     * 0 means idle (showIdle), 1 means counting (setCenterStyle) and 2 means ready to resend
     * (showResend); getStatus exposes it.
     */
    public int status = 0;

    public DHCC_TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public DHCC_TimeButton(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * The idle text is set before the theme is applied; both constructors call this.
     */
    public final void init() {
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        showIdle();
        applyTheme();
    }

    /**
     * Reads the app template each time it is called, so calling it again picks up a changed
     * template colour.
     */
    public final void applyTheme() {
        DHCC_AppTemplateEntity templateEntity = DHCC_AppConfigManager.getInstance().getAppTemplate();
        DHCC_AppTemplateEntity.Template style = templateEntity.getTemplate();

        String hex = null;
        if (style != null) {
            hex = style.getColor_start();
        }
        // Both a missing template and an empty color_start fall back to DEFAULT_COLOR.
        if (TextUtils.isEmpty(hex)) {
            hex = DEFAULT_COLOR;
        }

        // enabled 背景：浅色底 + 主题色描边
        GradientDrawable enabled = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.WHITE, Color.WHITE}
        );
        enabled.setShape(GradientDrawable.RECTANGLE);
        enabled.setStroke(
                DHCC_CommonUtils.dp2px(context, 1.0F),
                DHCC_ColorUtils.parseColor(hex)
        );
        enabled.setCornerRadius(DHCC_CommonUtils.dp2px(context, 3.0F));

        // disabled 背景：灰色弱势
        GradientDrawable disabled = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.WHITE, Color.WHITE}
        );
        disabled.setShape(GradientDrawable.RECTANGLE);
        disabled.setStroke(
                DHCC_CommonUtils.dp2px(context, 1.0F),
                Color.parseColor("#C7C7C7")
        );
        disabled.setCornerRadius(DHCC_CommonUtils.dp2px(context, 3.0F));

        // selector
        StateListDrawable bg = new StateListDrawable();
        // The enabled and disabled shapes share stroke width and corner radius, so toggling
        // setEnabled changes only colours, not size.
        bg.addState(new int[]{android.R.attr.state_enabled}, enabled);
        bg.addState(new int[]{-android.R.attr.state_enabled}, disabled);
        setBackground(bg);

        // 文字颜色
        setTextColor(new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled},
                        new int[]{-android.R.attr.state_enabled}
                },
                new int[]{
                        DHCC_ColorUtils.parseColor(hex),
                        Color.parseColor("#C7C7C7")
                }
        ));
    }

    /**
     * For example, 59 produces retryText + "(59s)", which reads "重新获取(59s)" with the default
     * texts.
     */
    private void setCenterStyle(int time) {
        status = 1;
        String text = retryText + "(" + time + "s)";
        setTxtStyle(text);
    }

    private void setTxtStyle(String text) {
        setText(text);
    }

    /**
     * Integer division truncates, so a tick of 59,600 ms shows 59.
     */
    public final void updateCountdown(final long time) {
        setCenterStyle((int) (time / 1000));
    }

    /**
     * Reached from CountTimer.onFinish and from stopCountDown; clearing running lets the next
     * startCountDown run.
     */
    public final void resetButton() {
        running = false;
        showResend();
        setEnabled(true);
    }

    public final void showResend() {
        status = 2;
        setTxtStyle(resendText);
    }

    public int getStatus() {
        return status;
    }

    public final void showIdle() {
        status = 0;
        setTxtStyle(idleText);
    }

    /**
     * Reuses the existing timer only when its duration still equals totalTime.
     * CountDownTimer.start always runs from the full duration again.
     */
    public final void startCountDown() {
        if (!running) {
            running = true;
            // For example, after a 60,000 ms run, start(30000) sets totalTime to 30,000, the
            // durations differ, and a new timer is built.
            if (countTimer == null || countTimer.getDuration() != totalTime) {
                countTimer = new DHCC_TimeButton.CountTimer(totalTime, 1000L, this);
            }
            setEnabled(false);
            countTimer.start();
        }
    }

    /**
     * Also works when no countdown ever ran: the button still ends up enabled and showing
     * resendText.
     */
    public final void stopCountDown() {
        if (countTimer != null) {
            countTimer.cancel();
        }
        resetButton();
    }

    /**
     * Only stores the texts; what is shown changes on the next showIdle or showResend.
     */
    public void setTimeButtonText(String idleText, String resendText) {
        this.idleText = idleText;
        this.resendText = resendText;
    }

    public void start() {
        start(DEFAULT_COUNT_DOWN_TIME);
    }

    public void stop() {
        stopCountDown();
    }

    /**
     * Shows the full seconds right away, before the first tick arrives. totalTime must be set
     * before startCountDown so that the reuse check compares the new length.
     */
    public void start(long time) {
        setCenterStyle((int) (time / 1000));
        totalTime = time;
        startCountDown();
    }

    /**
     * Records its own duration so the button can tell whether it can be reused for the current
     * totalTime.
     */
    public static class CountTimer extends CountDownTimer {

        public DHCC_TimeButton button;
        public long duration;

        /**
         * Chains to the two-argument constructor, which also records the duration, and then
         * attaches the button that receives callbacks.
         */
        public CountTimer(long millisInFuture, long countDownInterval, DHCC_TimeButton button) {
            this(millisInFuture, countDownInterval);
            this.button = button;
            this.duration = millisInFuture;
        }

        public long getDuration() {
            return duration;
        }

        public CountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            duration = millisInFuture;
        }

        /**
         * Re-enables the button and shows resendText.
         */
        @Override
        public void onFinish() {
            button.resetButton();
        }

        /**
         * Forwards the remaining milliseconds; the button turns them into whole seconds.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            button.updateCountdown(millisUntilFinished);
        }
    }
}
