/*
 * Draws a PIN-style input box: a bordered strip split into pwdCount equal cells, with one filled
 * dot per typed character instead of the text. Constructors read XML attributes first and then
 * build paints and input settings from them, so readAttributes must run before initPaints.
 * onSizeChanged derives the cell width that the border, divider and dot drawing in onDraw all
 * share. An internal TextWatcher forwards every text event to an optional OnTextChangedListener,
 * updates inputLength for the dots, and calls OnTextInputListener.onComplete when the text reaches
 * pwdCount characters.
 */
package com.belrovio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.EditText;

import com.belrovio.R;
import com.belrovio.util.DHCC_ColorUtils;

public class DHCC_PwdEditText extends EditText {
    public OnTextInputListener textInputListener;
    public OnTextChangedListener textChangedListener;
    public final int defaultZero = 0;
    public final int defaultOne = 1;
    public final int defaultOneAlt = 1;
    public final int defaultPwdCount = 6;
    /**
     * Field initializers run after the EditText constructor, so getResources is usable here; these
     * dp defaults scale with density, e.g. 6dp is 12px at density 2.
     */
    public final float defaultStrokeRadius = dpToPx(6);
    public final float defaultStrokeWidth = dpToPx(1);
    public final int defaultStrokeColor = DHCC_ColorUtils.parseColor("#DDDDDD");
    public final int defaultDotColor = 0xFF000000;
    public final float defaultDotRadius = dpToPx(4);
    // 边框样式
    public int style;
    /**
     * Number of cells; it is also the input length cap and the divisor of itemWidth, so it must be
     * positive.
     */
    public int pwdCount;
    public float strokeRadius;
    public float strokeWidth;
    public int strokeColor;
    public int dotColor;
    public float dotRadius;
    public Paint strokePaint;
    public Paint dotPaint;
    public int viewWidth;
    public int viewHeight;
    public int inputLength;
    /**
     * Width of one cell, set in onSizeChanged; it is zero until the first layout pass.
     */
    public float itemWidth;
    /**
     * The stroke is centered on the path, so every shape is inset by half its width to keep the
     * whole line inside the view.
     */
    public float halfStrokeWidth;

    public DHCC_PwdEditText(Context context) {
        this(context, null);
    }

    public DHCC_PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaints();
    }

    public DHCC_PwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaints();
    }

    /**
     * Overload for the custom listener type: it holds one listener, so a second call replaces the
     * first, and it leaves the platform TextWatcher list alone.
     */
    public void addTextChangedListener(final OnTextChangedListener changedListener) {
        this.textChangedListener = changedListener;
    }

    /**
     * dp转换为px
     *
     * @param dpRatio dp值
     */
    public final float dpToPx(int dpRatio) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpRatio, getResources().getDisplayMetrics());
    }

    public final void drawDots(Canvas canvas) {
        for (int i = 1; i <= inputLength; i++) {
            // Dot i sits at the center of cell i: with a 2px stroke, a 300px width and 6 cells,
            // itemWidth is 49.67 and the first dot is at x = 1 + 24.83 = 25.83.
            float cx = halfStrokeWidth + itemWidth / 2 + itemWidth * (i - 1);
            float cy = viewHeight / 2;
            canvas.drawCircle(cx, cy, dotRadius, dotPaint);
        }
    }

    public final void drawBorder(Canvas canvas) {
        // Style 0 draws square corners; any other value, including the default 1, rounds them by
        // strokeRadius.
        if (style == 0) {
            canvas.drawRect(halfStrokeWidth, halfStrokeWidth, viewWidth - halfStrokeWidth, viewHeight - halfStrokeWidth,
                    strokePaint);
        } else {
            RectF rectF = new RectF(halfStrokeWidth, halfStrokeWidth, viewWidth - halfStrokeWidth,
                    viewHeight - halfStrokeWidth);
            canvas.drawRoundRect(rectF, strokeRadius, strokeRadius, strokePaint);
        }
    }

    /**
     * 绘制分割线
     */
    public final void drawDividers(Canvas canvas) {
        if (pwdCount == defaultOneAlt) {
            return;
        }
        // pwdCount cells need pwdCount - 1 lines, one per inner boundary; in the example above the
        // first is at x = 1 + 49.67.
        for (int i = 1; i < pwdCount; i++) {
            float startX = halfStrokeWidth + itemWidth * i;
            float startY = halfStrokeWidth;
            float stopX = halfStrokeWidth + itemWidth * i;
            float stopY = viewHeight - halfStrokeWidth;
            canvas.drawLine(startX, startY, stopX, stopY, strokePaint);
        }
    }

    public final void initPaints() {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(dotColor);

        halfStrokeWidth = strokeWidth / 2.0F;
        setCursorVisible(false);
        // Caps the text at pwdCount characters, which is why the completion check below can test
        // for equality.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdCount)});
        setBackgroundColor(0xFFFFFFFF);
        setMaxLines(defaultOneAlt);
        setFocusable(false);
        // The argument is a TextWatcher, so this resolves to EditText's own overload and not the
        // custom-listener one above.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textChangedListener != null) {
                    textChangedListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textChangedListener != null) {
                    textChangedListener.onTextChanged(s, start, before, count);
                }
                // Updated here because drawDots draws exactly inputLength dots on the next redraw.
                inputLength = s.toString().length();
                // Fires on every change that leaves the text at full length, so replacing a full
                // value with another full value calls onComplete again.
                if (inputLength == pwdCount && textInputListener != null) {
                    textInputListener.onComplete(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangedListener != null) {
                    textChangedListener.afterTextChanged(s);
                }
            }
        });
    }

    /**
     * 读取配置
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, every value below falls back to
        // its default.
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.PwdEditText);
        style = tArray.getInt(R.styleable.PwdEditText_style, defaultOneAlt);
        pwdCount = tArray.getInt(R.styleable.PwdEditText_pwdCount, defaultPwdCount);
        strokeColor = tArray.getColor(R.styleable.PwdEditText_strokeColor, defaultStrokeColor);
        strokeWidth = tArray.getDimension(R.styleable.PwdEditText_strokeWidth, defaultStrokeWidth);
        strokeRadius = tArray.getDimension(R.styleable.PwdEditText_strokeRadius, defaultStrokeRadius);
        dotColor = tArray.getColor(R.styleable.PwdEditText_dotColor, defaultDotColor);
        dotRadius = tArray.getDimension(R.styleable.PwdEditText_dotRadius, defaultDotRadius);
        tArray.recycle();
    }

    /**
     * 重绘
     */
    @Override
    public void onDraw(Canvas canvas) {
        // Order matters: border, then dividers, then dots, so the dots paint over the lines.
        drawBorder(canvas);
        // 绘制分割线
        drawDividers(canvas);
        // 绘制圆点
        drawDots(canvas);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enter skips EditText's own key handling and is reported as not consumed.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldwidth, int oldheight) {
        super.onSizeChanged(w, h, oldwidth, oldheight);
        viewWidth = w;
        viewHeight = h;
        // Subtracting one full stroke width leaves the span between the two half-stroke insets,
        // e.g. (300 - 2) / 6 = 49.67px per cell.
        itemWidth = (w - strokeWidth) / pwdCount;
    }

    public void setOnTextInputListener(OnTextInputListener listener) {
        textInputListener = listener;
    }

    /**
     * Mirror of TextWatcher, called from the internal watcher in the same before, on, after order.
     */
    public interface OnTextChangedListener {
        void beforeTextChanged(CharSequence sequence, int start, int count, int after);

        void onTextChanged(CharSequence sequence, int start, int before, int count);

        void afterTextChanged(Editable editable);
    }

    public interface OnTextInputListener {
        void onComplete(String content);
    }
}
