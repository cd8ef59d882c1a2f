/*
 * Draws a fixed-size ring centred in the view: a faint full circle as the track, with a
 * round-capped arc over it that sweeps clockwise from twelve o'clock in proportion to progress
 * over maxProgress. The constructor sets sizes and colours first, then switches to a software
 * layer, then builds both paints from those values, so initAttributes must run before initPaints.
 * Callers drive it through setProgress, which stores the value and schedules a redraw.
 */
package com.belrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.belrovio.util.DHCC_CommonUtils;

public class DHCC_CircleProgressBar extends View {
    public float radius; // 圆弧的半径
    public float strokeWidth; //画笔宽度
    public int progressColor; //进度颜色
    public int backgroundColor; //进度背景色
    public int alpha = 255; //透明度

    public int viewWidth; //控件宽度
    public int viewHeight; //控件高度

    public RectF arcRect; //圆环位置
    public Paint progressPaint, backgroundPaint; //圆环画笔

    public int maxProgress = 100; //最大进度
    public int progress = 0; //当前进度
    public int extraOffsetX; //加大一些图片的偏移量（X轴）
    public int extraOffsetY; //加大一些图片的偏移量（Y轴）


    public DHCC_CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        // Shadow layers on non-text drawing are not rendered by hardware acceleration on older API
        // levels, so the view draws on a software layer to keep the track's shadow.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        initPaints();
    }

    /**
     * 初始化各个配置项
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        // Radius and stroke are converted from dp so the ring keeps the same physical size on any
        // screen density.
        radius = DHCC_CommonUtils.dp2px(context, 25);
        strokeWidth = DHCC_CommonUtils.dp2px(context, 2);
        progressColor = Color.parseColor("#FF4800");
        backgroundColor = Color.parseColor("#D0021B");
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

        // Color.argb with float components exists only from API 26. On those devices it replaces
        // the colour set just above with black at 7% alpha, so backgroundColor shows only on older
        // devices.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            backgroundPaint.setColor(Color.argb(0.07f, 0, 0, 0));
        }

        backgroundPaint.setStyle(Paint.Style.STROKE);
        // Raw 4 px, not converted from dp like the progress stroke.
        backgroundPaint.setStrokeWidth(4);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            backgroundPaint.setShadowLayer(3, 0, 0, Color.GRAY);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Negative progress draws nothing at all, not even the track.
        if (progress < 0) return;
        // Rebuilt on every draw so the ring follows the current size. The integer halving of width
        // and height happens before the float radius is applied, so a width of 101 centres at 50.
        arcRect = new RectF(
                getWidth() / 2 - radius,
                getHeight() / 2 - radius,
                getWidth() / 2 + radius,
                getHeight() / 2 + radius
        );
        // The track is a full 360° circle. The progress arc then sweeps (progress / maxProgress) ×
        // 360 degrees from the top: for example, 25 of 100 gives 90°, ending at three o'clock.
        canvas.drawArc(arcRect, -90, 360, false, backgroundPaint);
        // 绘制圆弧
        canvas.drawArc(arcRect, -90, ((float) progress / maxProgress) * 360, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getWidth and getHeight return the size from the last layout, not the one just measured,
        // and are 0 before the first layout.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    /**
     * 设置当前进度值
     */
    public void setProgress(int progress) {
        // postInvalidate lets this be called from a thread other than the UI thread.
        this.progress = progress;
        postInvalidate();
    }

}
