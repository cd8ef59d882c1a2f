/*
 * RecyclerView decoration that reserves a strip of headerHeight above every adapter position that
 * has a text in headerTexts, and draws those strips. It also pins the current group's header at
 * the top of the list. On each frame onDrawOver first draws the inline strips, then draws the
 * pinned one over them. The pinned strip uses the nearest header at or before the first visible
 * item, and it shrinks when the next header item comes near the top, so it looks pushed away.
 * Painting is delegated to a DHCC_DecorationDrawer. The paints and text-centering values are built
 * in initPaints and updated by the setters. The layout manager must be a LinearLayoutManager.
 */
package com.belrovio.widget.customDecoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 下拉分组头部悬停
 */
public class DHCC_PinHeadItemDecoration extends RecyclerView.ItemDecoration {

    public DHCC_DecorationDrawer decorationDrawer;
    /**
     * 位置对应的头部文字
     */
    public Map<Integer, String> headerTexts;
    /**
     * Also the space reserved above each header item in getItemOffsets.
     */
    public int headerHeight;

    public Paint backgroundPaint;
    public Paint textPaint;
    /**
     * 文字中心线和baseline之间的距离
     */
    public float centerOffset;
    public float textHeight;
    /**
     * 绘制Header文字时baseline相对底部向上偏移的距离
     */
    public float drawOffset;
    public float baseline;
    /*是否让后面的头将前面的推动*/
    public boolean pushHeader;
    public boolean drawHeaders;

    public DHCC_PinHeadItemDecoration() {
        this.headerTexts = new HashMap<>();
        this.headerHeight = 100;
        this.pushHeader = true;
        this.drawHeaders = true;

        // Must run after headerHeight is set to 100, because initPaints derives drawOffset from
        // it.
        initPaints();
    }

    /**
     * 寻找下一个header的位置
     */
    public final int findNextHeaderPosition(int pos) {
        // Finds the largest key first, then walks the positions above pos up to it. With headers
        // {0, 5, 12} and pos 7 the walk checks 8 to 12 and returns 12. It returns -1 when no
        // header lies after pos.
        int max = 0;
        Iterator<Map.Entry<Integer, String>> iterator = headerTexts.entrySet().iterator();
        while (iterator.hasNext()) {
            Integer key = iterator.next().getKey();
            if (key > max) {
                max = key;
            }
        }

        for (int i = pos + 1; i <= max; i++) {
            if (headerTexts.containsKey(i)) {
                return i;
            }
        }

        return -1;
    }

    public final String findHeaderText(int pos) {
        // Walks down to the nearest header at or before pos. With headers {0, 5, 12} and pos 7 it
        // returns the text of 5, and null when no key is 7 or less.
        for (int i = pos; i >= 0; i--) {
            if (headerTexts.containsKey(i)) {
                return headerTexts.get(i);
            }
        }
        return null;
    }

    /**
     * 是否绘制顶部悬停
     */
    public void setDrawHeaders(boolean isDraw){
        this.drawHeaders = isDraw;
    }
    /**
     * 是否将前面的头推动
     */
    public DHCC_PinHeadItemDecoration setPushHeader(boolean isPush) {
        this.pushHeader = isPush;
        return this;
    }

    public DHCC_PinHeadItemDecoration setBackgroundColor(@ColorInt int color) {
        backgroundPaint.setColor(color);

        return this;
    }

    public DHCC_PinHeadItemDecoration setTextColor(@ColorInt int color) {
        textPaint.setColor(color);

        return this;
    }

    /**
     * Recomputes the text metrics and drawOffset for the current headerHeight. Either order of
     * this and setHeaderHeight therefore gives the same centering.
     */
    public DHCC_PinHeadItemDecoration setTextSize(int textSize) {
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textHeight = fontMetrics.bottom - fontMetrics.top;
        centerOffset = textHeight / 2 - fontMetrics.bottom;
        baseline = fontMetrics.bottom;

        drawOffset = headerHeight / 2 - centerOffset;

        return this;
    }


    public DHCC_PinHeadItemDecoration setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
        // Keeps the text centered in the new height using the current centerOffset.
        this.drawOffset = headerHeight / 2 - centerOffset;

        return this;
    }

    public DHCC_PinHeadItemDecoration setDecorationDrawer(DHCC_DecorationDrawer decorationDrawer) {
        this.decorationDrawer = decorationDrawer;
        return this;
    }

    /**
     * 设置header
     */
    public void setHeaderTexts(Map<Integer, String> headers) {
        // Copies the entries into this decoration's own map, so later edits to the caller's map
        // are not seen.
        headerTexts.clear();
        headerTexts.putAll(headers);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only positions with a header get the top gap; other items keep the empty rect set by
        // super.
        int pos = parent.getChildViewHolder(view).getAdapterPosition();
        if (headerTexts.containsKey(pos)) {
            outRect.set(0, headerHeight, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // The cast requires a LinearLayoutManager; NO_POSITION, as with an empty list, draws
        // nothing.
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        // Inline strips are drawn before the pinned header so the pinned one ends up on top.
        drawVertical(c, parent);
        if (drawHeaders) {
            String curText = findHeaderText(pos);
            if (TextUtils.isEmpty(curText)) {
                return;
            }
            int nextHeaderPos = findNextHeaderPosition(pos);
            if (nextHeaderPos == -1) {
                drawHeader(c, parent, curText, headerHeight);
            } else {
                RecyclerView.ViewHolder vh = parent.findViewHolderForAdapterPosition(nextHeaderPos);
                if (null == vh) {
                    // A null holder means the next header item is not laid out, so it is off
                    // screen and the pinned strip keeps full height.
                    drawHeader(c, parent, curText, headerHeight);
                    return;
                }
                View v = vh.itemView;
                int top = v.getTop();

                // Push mode starts once the next header item is within twice the header height of
                // the top. Its own strip then starts within one header height. With headerHeight
                // 100 and next top 150, push mode gives offset 50, so the pinned strip ends where
                // the next strip begins.
                if (top > headerHeight * 2) {
                    drawHeader(c, parent, curText, headerHeight);
                } else {
                    int offset = pushHeader ? v.getTop() - headerHeight : headerHeight;
                    drawHeader(c, parent, curText, offset);
                }
            }
        }
    }

    /**
     * Draws the pinned strip from the top padding down by offset, across the padded width, and
     * places its text baseline drawOffset above its bottom.
     */
    public final void drawHeader(Canvas c, RecyclerView parent, String text, int offset) {
        Rect cRect = new Rect();

        cRect.top = parent.getPaddingTop();
        cRect.bottom = parent.getPaddingTop() + offset;

        cRect.left = parent.getPaddingLeft();
        cRect.right = parent.getWidth() - parent.getPaddingRight();
        decorationDrawer.drawHeaderInverted(c, text, cRect.left, cRect.top, cRect.right, cRect.bottom,
                backgroundPaint, textPaint, cRect.bottom - drawOffset, headerHeight);
    }

    /**
     * Uses layout positions, while getItemOffsets uses adapter positions.
     */
    public final void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int pos = lp.getViewLayoutPosition();
            if (headerTexts.containsKey(pos)) {
                // Places the strip in the gap reserved above the item; with item top 300,
                // topMargin 0 and headerHeight 100 it spans 200 to 300.
                int top = view.getTop() - lp.topMargin - headerHeight;
                int bottom = top + headerHeight;
                decorationDrawer.drawHeader(c, headerTexts.get(pos), left, top, right, bottom, backgroundPaint,
                        textPaint, bottom - drawOffset, headerHeight);
            }
        }
    }

    public final void initPaints() {
        // This default drawer can be replaced through setDecorationDrawer.
        decorationDrawer = new DHCC_NormalDecorationDrawer();

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(40f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textHeight = fontMetrics.bottom - fontMetrics.top;
        centerOffset = textHeight / 2 - fontMetrics.bottom;
        baseline = fontMetrics.bottom;

        drawOffset = headerHeight / 2 - centerOffset;

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(0xFFFF00FF);
    }
}
