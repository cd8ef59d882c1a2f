/*
 * Draws two filled triangles, one pointing up above the vertical centre and one pointing down
 * below it, coloured by mode. Mode 0 is both grey, 1 highlights the lower triangle with the theme
 * colour, and 2 highlights the upper one. The theme colour comes from the app template's start
 * colour, with black as fallback, and setTemColor can replace it while keeping the current mode.
 * The paths are built on the first draw from the size at that moment.
 */
package com.belrovio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.belrovio.entity.DHCC_AppTemplateEntity;
import com.belrovio.manager.DHCC_AppConfigManager;
import com.belrovio.util.DHCC_ColorUtils;
import com.belrovio.util.DHCC_CommonUtils;

public class DHCC_CustomDropDownView extends View {
    public float viewWidth;
    public float viewHeight;
    public Paint arrowPaint;
    public Path upArrowPath, downArrowPath;
    public float arrowThickness; // 箭头厚度

    public int normalColor; //普通色
    public int themeColor; //主题色
    public int topColor; //上（下）侧色
    public int bottomColor; //下（上）侧色
    public int type; //模式

    public DHCC_CustomDropDownView(Context context) {
        super(context);
        initView(context);
    }

    public DHCC_CustomDropDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DHCC_CustomDropDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 初始化
     */
    public final void initView(Context context) {
        arrowThickness = DHCC_CommonUtils.dp2px(context, 2);
        arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arrowPaint.setAntiAlias(true); // 抗锯齿
        arrowPaint.setStyle(Paint.Style.FILL); // 填充样式
        normalColor = Color.parseColor("#BCBCBC");
        themeColor = DHCC_ColorUtils.parseColor(getTempStart());
        // Starts in mode 0 with both triangles grey.
        setNormal();
    }


    /**
     * Any exception while reading the template, including a null template, is printed and yields
     * black.
     */
    private String getTempStart() {
        try {
            DHCC_AppTemplateEntity.Template template = DHCC_AppConfigManager.getInstance().getAppTemplate().getTemplate();
            String color_start = template.getColor_start();
            if (!TextUtils.isEmpty(color_start)) {
                return color_start;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "#000000";
    }

    /**
     * 创建UI 路径
     */
    public final void createPaths() {
        upArrowPath = new Path();
        // Each triangle is half the view width tall, and the two are separated by arrowThickness
        // around the centre. With width 20, height 40 and thickness 4, the up arrow runs from its
        // tip at y 8 to its base at 18, and the down arrow from its base at 22 to its tip at 32.
        upArrowPath.moveTo(viewWidth / 2, viewHeight / 2 - arrowThickness / 2 - viewWidth / 2); // 尖端点稍上移动
        upArrowPath.lineTo(0, viewHeight / 2 - arrowThickness / 2);
        upArrowPath.lineTo(viewWidth, viewHeight / 2 - arrowThickness / 2);
        upArrowPath.close();

        downArrowPath = new Path();
        downArrowPath.moveTo(0, viewHeight / 2 + arrowThickness / 2);
        downArrowPath.lineTo(viewWidth / 2, viewHeight / 2 + arrowThickness / 2 + viewWidth / 2);
        downArrowPath.lineTo(viewWidth, viewHeight / 2 + arrowThickness / 2);
        downArrowPath.close();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A width of 0 means the paths are not built yet. They are built once, so later size
        // changes keep the first geometry; a draw at zero width simply retries on the next draw.
        if (viewWidth == 0) {
            viewWidth = getWidth();
            viewHeight = getHeight();
            createPaths();
        }

        // 绘制上箭头
        arrowPaint.setColor(topColor);
        canvas.drawPath(upArrowPath, arrowPaint);
        // 绘制下箭头
        arrowPaint.setColor(bottomColor);
        canvas.drawPath(downArrowPath, arrowPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * 设置 下拉
     */
    public void setDown() {
        setType(1);
    }

    /**
     * 设置 默认模式
     */
    public void setNormal() {
        setType(0);
    }

    /**
     * 设置 主题色
     */
    public void setTemColor(int color) {
        this.themeColor = color;
        // Reapplies the current mode so the new theme colour shows at once.
        setType(type);
    }

    /**
     * 设置 上拉
     */
    public void setUp() {
        setType(2);
    }

    /**
     * 设置模式
     */
    private void setType(int type) {
        // Any value other than 1 or 2 behaves as mode 0. invalidate must run on the UI thread.
        this.type = type;
        switch (type) {
            case 1:
                topColor = normalColor;
                bottomColor = themeColor;
                break;
            case 2:
                topColor = themeColor;
                bottomColor = normalColor;
                break;
            default:
                bottomColor = topColor = normalColor;
                break;
        }
        invalidate(); // 重绘
    }
}
